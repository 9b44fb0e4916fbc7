/*
 * Helpers for showing and grading body measurements. getNoData turns empty, "null", unparseable or
 * zero values into the "--" placeholder, and the other static methods compute BMI, standard
 * weight, weight control, lean weight, an obesity level code and masses taken as a percentage of
 * weight. The standard weight from getStandardsWeightKg feeds getWeightControl and the obesity
 * grading. obesityLevelsStatusString maps the resulting level code to a label from resources.
 */
package zalvotia.net.eightscale.Utils;

import zalvotia.net.eightscale.R;

import android.content.Context;
import android.text.TextUtils;

import com.normevik.modulebase.utils.AllUnitUtils;

public class HealthStatusUtils {
    /**
     * The placeholder for missing values. It is a public static that is not final, so any change
     * to it applies to every later call.
     */
    public static String sNoData = "--";

    /** 无数据 */
    public static String getNoData(Integer data) {
        // A null Integer or Float becomes the text "null" through String.valueOf and so yields
        // "--".
        return getNoData(String.valueOf(data));
    }

    public static String getNoData(Float data) {
        return getNoData(String.valueOf(data));
    }

    public static String getNoData(String data) {
        if (TextUtils.isEmpty(data) || data.equalsIgnoreCase("null")) {
            return sNoData;
        } else {
            double dataDouble = 0d;
            try {

                // Text containing ':' is read as two numbers: the first times 14, plus the second.
                // "5:3" gives 73 and is returned as "5:3", while "0:0" gives 0 and yields "--".
                // Text that fails to parse leaves the value at 0, so it also yields "--".
                if (data.contains(":")) {
                    //带 ':' 的格式：前段乘以 14 再加后段
                    String[] strings = data.split(":");
                    dataDouble = Double.parseDouble(strings[0]);
                    dataDouble = dataDouble * 14 + Double.parseDouble(strings[1]);
                } else {
                    dataDouble = Double.parseDouble(data);
                }

            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

            if (dataDouble == 0) {
                return sNoData;
            } else {
                // The original text is returned rather than the parsed number, so formatting such
                // as "60.50" is kept.
                return data;
            }
        }
    }

    /**
     * BMI公式:体重kg除以身高m的平方
     */
    public static float getBMI(String height, String unit, String weight, int weightUnit) {
        // unit arrives as text, is parsed to a float and is truncated to an int code. For example,
        // 70 kg at 175 cm gives 70 / 1.75² ≈ 22.857; times 10 that rounds to 229, so the result is
        // 22.9.
        height = AllUnitUtils.getHeightToCm(Float.valueOf(unit).intValue(), height, 1);

        float kg = Float.valueOf(AllUnitUtils.getWeightToKg(weightUnit, weight, 1));
        float heightM = Float.valueOf(height) / 100;

        return Math.round(kg / Math.pow(heightM, 2) * 10) / 10f;
    }

    /**
     * 标准体重
     *
     * @param sex       0 女  ，  1 男
     * @param height    身高
     * @param unit      身高单位
     */
    public static float getStandardsWeightKg(int sex, String height, String unit) {
        float aFloat = 0.0f;

        height = AllUnitUtils.getHeightToCm(Float.valueOf(unit).intValue(), height, 1);
        float heightM = Float.parseFloat(height) / 100;
        if (sex == 1) {
            //男士 标准体重(千克)= (身高(厘米)-80)x 0.7
            aFloat = (heightM * 100 - 80) * 0.7f;
        } else {
            //女士  标准体重(千克)=(身高(厘米)-70)x 0.6
            aFloat = (heightM * 100 - 70) * 0.6f;
        }
        return aFloat;
    }

    /**
     * 获取控制体重
     * 控制体重=当前体重-标准体重（千克）
     */
    public static float getWeightControl(int sex, String height, String unit, float nowKg, int weightUnit) {
        float standardWeightKg = getStandardsWeightKg(sex, height, unit);
        // nowKg is subtracted as it is, without conversion; for example, 60 against a 54 kg
        // standard gives 6.
        float weightKg = nowKg - standardWeightKg;
        return weightKg;
    }

    /**
     * 瘦体重
     */
    public static float getWeightWithout(float bfr, float weightKg) {
        // Rounded to two decimals: 70 kg at 20% fat gives 70 * 0.8 = 56.0.
        return Math.round(weightKg * (1 - bfr / 100) * 100) / 100f;
    }

    /**
     * 肥胖等级判断
     *
     * @param weight 体重
     * @param weightUnit 体重单位
     * @param standardWeightKg 标准体重根据性别计算
     */
    public static int obesityLevelsStatus(String weight, int weightUnit, float standardWeightKg) {
        // Converts the weight to kg with UnitUtil.getKg before grading it.
        float weightKg = UnitUtil.getKg(weight, weightUnit);
        return obesityLevelsStatus(weightKg, standardWeightKg);
    }

    /**
     * 肥胖等级判断
     * 当肥胖度<-20%时，为消瘦；
     * 当-20%≤肥胖度<-10%时，为偏瘦；
     * 当-10%≤肥胖度≤+10%时，为标准；
     * 当+10%<肥胖度≤+20%时，为偏胖；
     * 当肥胖度>+20%时，为肥胖；
     *
     * @param weightKg         当前体重
     * @param standardWeightKg 标准体重根据性别计算
     */
    public static int obesityLevelsStatus(float weightKg, float standardWeightKg) {
        //肥胖度(%) = ((实测体重-标准体重)÷标准体重)×100%
        double obesity = (weightKg - standardWeightKg) / standardWeightKg;
        // At the boundaries, exactly -10% and exactly +10% grade as 1, and exactly +20% grades as
        // 3. The codes are not ordered by size: 4 is the thinnest, then 2, 1, 3 and 5.
        if (obesity < -0.2) {
            //消瘦
            return 4;
        } else if (obesity < -0.1) {
            //偏瘦
            return 2;
        } else if (obesity <= 0.1) {
            //标准
            return 1;
        } else if (obesity <= 0.2) {
            //偏胖
            return 3;
        } else {
            //肥胖
            return 5;
        }
    }


    public static String obesityLevelsStatusString(Context context, int status) {
        switch (status) {
            // Any code outside 1 to 5, including 0, falls through to "--".
            default:
            case 0:
                return "--";
            case 1://标准
                return context.getResources().getString(R.string.eight_body_fat_scale_judge_standard);
            case 2://偏瘦
                return context.getResources().getString(R.string.eight_body_fat_scale_obesity_level_slim);
            case 3://偏胖
                return context.getResources().getString(R.string.eight_body_fat_scale_weight_judge_overweight);
            case 4://消瘦
                return context.getResources().getString(R.string.eight_body_fat_scale_weight_judge_lowweight);
            case 5://肥胖
                return context.getResources().getString(R.string.eight_body_fat_scale_weight_judge_overweight_best);
        }
    }

    /**
     * 计算脂肪重量
     */
    public static float getFatMass( float bodyFatKg,float weightKg) {
        // The bodyFatKg argument acts as a percentage of weightKg, so 20 and 70 give 14.
        return bodyFatKg * weightKg / 100f ;
    }

    /**
     * 计算肌肉重量
     */
    public static float getMuscleMass( float weightKg, float muscleKg) {
        // The second argument is the percentage, so 70 and 40 give 28.
        return weightKg * muscleKg / 100f;
    }

    /**
     * 计算蛋白重量
     */
    public static float getProteinMass( float weightKg, float ppKg) {
        // Same percentage rule: 70 kg at 18 gives 12.6.
        return weightKg * ppKg / 100f;
    }
}
