/*
 * Turns one brushing session's timings into a score, and maps scores to string resource ids for
 * feedback text. getGrade adds three independent parts: a duration part of up to 40 from total
 * time against the target duration, a coverage part from the left- and right-hand times against
 * the target, and a balance part of up to 30 from how evenly the time is split between the two
 * hands. The evaluation methods take either a total score or a single part's score and pick a
 * resource id by fixed bands. Nothing here holds state, so calls can come in any order.
 */
package zalvotia.net.modulebletoothbrush.Utils;

import zalvotia.net.modulebletoothbrush.R;

import android.util.Log;

/**
 * 刷牙得分计算方式
 */

public class GradeUtil {


    /**
     * 刷牙评分
     *
     * @param type           刷牙模式
     * @param defaultTime    时长
     * @param totalTime      总刷牙时间
     * @param leftTime       左手时间
     * @param rightTime      右手时间
     * @return 刷牙得分
     */
    public static int getGrade(int type, int defaultTime, int totalTime, int leftTime, int rightTime) {
        int durationGrade = getDurationGrade(type, defaultTime, totalTime);
        int rangeGrade = getRangeGrade(type, defaultTime, leftTime, rightTime);
        int avgGrade = getAvgGrade(type, leftTime, rightTime);
        Log.i("Tag1", "计算得分：defaultTime：" + defaultTime + "，totalTime：" + totalTime + "，leftTime：" + leftTime + "，rightTime：" + rightTime + "，得分1：" + durationGrade + "，得分2：" + rangeGrade + "，得分3：" + avgGrade);
        // The sum is the total score. With both hand times non-zero, the three parts cap at 40, 30
        // and 30, so the total is at most 100, and getEvaluate treats 100 and above alike.
        return durationGrade + rangeGrade + avgGrade;
    }

    /**
     * 刷牙得分：根据时间获取最终得分
     *
     * @param type           刷牙模式
     * @param defaultTime    时长，为0时按120计算
     * @param totalTime 刷牙时间
     * @return 刷牙得分
     */
    public static int getDurationGrade(int type, int defaultTime, int totalTime) {
        Float grade = 0F;
        // A target of 0 means unset and is replaced by 120, which also keeps the division below
        // from dividing by zero.
        if (defaultTime == 0) {
            defaultTime = 120;
        }
        if (totalTime <= 0.2 * defaultTime) {
            //刷牙时长不超过20%，得分为0
            grade = 0F;
        } else if (totalTime <= 0.89 * defaultTime) {
            // Between 20% and 89% of the target, the score grows linearly with the ratio and is
            // truncated by intValue. With a target of 120, a total of 60 gives 60/120*40 = 20, and
            // 106 (under 106.8) gives 35; from 107 on the score jumps to the full 40.
            grade = totalTime * 1f / defaultTime * 1f * 40f;
        } else {
            grade = 40f;
        }
        return grade.intValue();

    }

    /**
     * 刷牙得分：根据左右手时间的差值计算出来的最终得分
     *
     * @param type      刷牙模式
     * @param leftTime  左手时间
     * @param rightTime 右手时间
     * @return 刷牙得分
     */
    public static int getAvgGrade(int type, int leftTime, int rightTime) {
        // When both times are zero it returns early, because the mean below would be 0 and the
        // division would give NaN.
        if (leftTime == 0 && rightTime == 0) {
            return 0;
        }
        int grade = 0;
        // v is the gap between the hands relative to their mean. For non-negative times it runs
        // from 0 for equal times to 2 when one side is 0; left 50 and right 70 give 20/60 ≈ 0.33.
        double v = Math.abs(leftTime - rightTime) / (((leftTime + rightTime) / 2f));
        if (v <= 0.1) {
            grade = 30;
        } else if (v < 1.8) {
            // Within 10% of the mean the full 30 is given; past that the score falls linearly to 0
            // at 1.8. v ≈ 0.33 gives (1.8-0.33)/1.8*30 ≈ 24.4, truncated to 24, and one hand at 0
            // gives v = 2 and so 0.
            grade = (int) ((1.8 - v) / 1.8 * 30.0);
        } else if (v >= 1.8) {
            grade = 0;
        }
        return grade;
    }

    /**
     * 刷牙得分评价
     */
    public static int getEvaluate(int score){
        int EvaluateId;
        // Bands on the total score are 59 and under, 60–79, 80–89, 90–99, and 100 or more.
        if(score<=59){
            EvaluateId=R.string.tooth_brush_grade_evaluate_five;
        }else if(score<=79){
            EvaluateId=R.string.tooth_brush_grade_evaluate_four;
        }else if(score<=89) {
            EvaluateId=R.string.tooth_brush_grade_evaluate_third;
        }else if(score<=99) {
            EvaluateId=R.string.tooth_brush_grade_evaluate_two;
        }else {
            EvaluateId=R.string.tooth_brush_grade_evaluate_one;
        }
        return EvaluateId;
    }

    /**
     * 得分区间
     */
    public static int getEvaluateOne(int score) {
        // Uses the same score bands as getEvaluate but maps them to a second set of string
        // resources.
        if (score <= 59) {
            return R.string.tooth_brush_grade_evaluate_one_five;
        } else if (score <= 79) {
            return R.string.tooth_brush_grade_evaluate_one_four;
        } else if (score <= 89) {
            return R.string.tooth_brush_grade_evaluate_one_third;
        } else if (score <= 99) {
            return R.string.tooth_brush_grade_evaluate_one_two;
        } else {
            return R.string.tooth_brush_grade_evaluate_one_one;
        }
    }

    /**
     * 时长评价
     */
    public static int getDurationEvaluate(int duration){
        int EvaluateId;
        // Bands are 20 and under, 21–27, 28–35 and above 35, all within the 0–40 range of
        // getDurationGrade.
        if(duration<=20){
            EvaluateId=R.string.tooth_brush_grade_evaluate_insufficient;
        }else if(duration<=27){
            EvaluateId=R.string.tooth_brush_grade_evaluate_short;
        }else if(duration<=35){
            EvaluateId=R.string.tooth_brush_grade_evaluate_reach;
        }else {
            EvaluateId=R.string.tooth_brush_grade_evaluate_excellent;
        }
        return EvaluateId;
    }

    /**
     * 左右、上下分区得分评价
     */

    public static int getRangAndAvgEvaluate(int duration){
        int EvaluateId;
        // Bands are 17 and under, 18–25 and above 25, all within the 0–30 range that getAvgGrade
        // produces.
        if(duration<=17){
            EvaluateId=R.string.tooth_brush_grade_evaluate_low;
        }else if(duration<=25){
            EvaluateId=R.string.tooth_brush_grade_evaluate_reach;
        }else {
            EvaluateId=R.string.tooth_brush_grade_evaluate_excellent;
        }
        return EvaluateId;
    }

    /**
     * 刷牙得分：根据左右手分区得到的得分
     *
     * @param type        刷牙模式
     * @param defaultTime 时长
     * @param leftTime    左手时间
     * @param rightTime   右手时间
     * @return 刷牙得分
     */
    public static int getRangeGrade(int type, int defaultTime, int leftTime, int rightTime) {
        if (defaultTime == 0) {
            defaultTime = 120;
        }
        // When only one hand's time is non-zero, that time alone is scored at half weight,
        // reaching 15 when it equals the target: right 60 of 120 gives 7. When both are zero it
        // falls through to the final return of 0.
        if (leftTime == 0) {
            if (rightTime != 0) {
                return (int) ((1f * rightTime / defaultTime) * 15);
            }
        } else {
            if (rightTime != 0) {
                // When both hands are used, their combined time against the target is scored: at
                // or below 20% gives 0, up to 94% gives v*30 truncated, and above that gives 30.
                // Left 50 and right 60 of 120 give v ≈ 0.917 and a score of 27.
                float v = (float) (leftTime + rightTime) / defaultTime * 1f;
                if (v <= 0.2) {
                    return 0;
                } else if (v <= 0.94) {
                    return (int) (v * 30);
                } else {
                    return 30;
                }
            } else {
                if(leftTime != 0){
                    return (int) ((1f * leftTime / defaultTime) * 15);
                }else {
                    return 0;
                }
            }
        }
        return 0;
    }

}
