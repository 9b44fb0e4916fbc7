package cn.net.zalvotia.modulebodyfatscale.ble;

import android.content.Context;
import android.text.TextUtils;

import cn.net.zalvotia.modulebodyfatscale.R;
import cn.net.zalvotia.modulebodyfatscale.Util.HealthStatusUtils;
import cn.net.zalvotia.modulebodyfatscale.Util.UnitUtil;

import com.normevik.modulebase.utils.AllUnitUtils;

public class HealthyStatusUtil {

    /**
     * BMI==体质指数
     * 公式bmi=体重（kg）÷身高（m）^2
     *
     * @param unit    体重单位
     * @param heights 身高
     * @param weight  体重
     * @return bmi
     */
    public static float getBMI(String heights, String heightUnit, String weight,
            int unit) {
        // The weight is converted to kilograms before it is used, so the BMI never depends on the
        // unit the scale reports in.
        float weightCom = Float.parseFloat(AllUnitUtils.getWeightToKg(unit, weight, 1));
        int heightUnit1;
        try {
            // The unit code may arrive as "1" or "1.0", so it is parsed as a float and truncated.
            // Text that is not a number falls back to unit code 0.
            heightUnit1 = Float.valueOf(heightUnit).intValue();
        } catch (NumberFormatException e) {
            heightUnit1 = 0;
        }
        float height = Float.parseFloat(AllUnitUtils.getHeightToCm(heightUnit1, heights, 1)) / 100;
        // The result is rounded to one decimal. Example: 70 kg at 1.75 m gives 70 / 3.0625 =
        // 22.857, then 228.57 rounds to 229, giving 22.9.
        return Math.round(weightCom / Math.pow(height, 2) * 10.0) / 10.0F;
    }

    /**
     * 获取标准体重
     *
     * @param sex    性别
     * @param height 身高
     * @return 标准体重
     */
    public static float getStandardsWeightKg(int sex, String height, String heightUnit) {
        int unitInt_ = 0;
        if (!TextUtils.isEmpty(heightUnit)) {
            // An empty or null unit keeps code 0. Unlike getBMI, non-numeric text is not caught
            // here and throws NumberFormatException.
            unitInt_ = Float.valueOf(heightUnit).intValue();
        }

        // The height is scaled to metres and back to centimetres in the formulas. Example: sex 1
        // at 175 cm gives (175 - 80) * 0.7 = 66.5 kg; any other sex at 165 cm gives (165 - 70) *
        // 0.6 = 57.0 kg.
        float heights = Float.parseFloat(AllUnitUtils.getHeightToCm(unitInt_, height, 1)) / 100;
        float weight;
        // Any sex value other than 1, including 0 or unknown, takes the second formula.
        if (sex == 1) {
            weight = ((heights * 100) - 80) * 0.7f;
        } else {
            weight = ((heights * 100) - 70) * 0.6f;
        }
        return weight;
    }

    /**
     * 得到体重控制量
     *
     * @param sex    性别
     * @param height 身高
     * @param weight 当前体重
     * @return 结果
     */
    @Deprecated
    public static float getWeightControl(int sex, String height, String heightUnit, float weight,
            int unit) {
        weight = weight - getStandardsWeightKg(sex, height, heightUnit);
        return weight;
    }

    /**
     * 得到体重控制量
     *
     * @param sex         性别
     * @param height      身高 cm
     * @param weightKg    当前体重 kg
     * @return 结果
     */
    public static float getWeightControlKg(int sex, String height, String heightUnit,
            float weightKg) {
        weightKg = weightKg - getStandardsWeightKg(sex, height, heightUnit);
        return weightKg;
    }

    /**
     * 计算去脂体重
     *
     * @param fat    脂肪
     * @param weight 体重
     * @return 结果
     */
    public static float getWeightWithout(float fat, float weight) {
        // The result is rounded to two decimals. Example: fat 20 and weight 70 give 0.8 * 70 =
        // 56.00.
        float weightWithout = (float) Math.round((1 - fat / 100) * weight * 100) / 100;
        return weightWithout;
    }

    /**
     * 根据体重、标准体重比较判断肥痩标准：
     *
     * @param context      上下文
     * @param level        1标准；2偏痩；3超重；4严重偏痩；5肥胖；
     * @return 判断结果
     */
    public static String obesityLevelsStatusString(Context context, int level) {
        // A level outside 1 to 5 returns sNoData instead of a resource string.
        String resultString = HealthStatusUtils.sNoData;
        switch (level) {
            case 1:
                resultString = context.getResources()
                        .getString(R.string.body_fat_scale_judge_standard);
                break;
            case 2:
                resultString = context.getResources()
                        .getString(R.string.body_fat_scale_obesity_level_slim);
                break;
            case 3:
                resultString = context.getResources()
                        .getString(R.string.body_fat_scale_weight_judge_overweight);
                break;
            case 4:
                resultString = context.getResources()
                        .getString(R.string.body_fat_scale_weight_judge_lowweight);
                break;
            case 5:
                resultString = context.getResources()
                        .getString(R.string.body_fat_scale_weight_judge_overweight_best);
                break;

        }
        return resultString;

    }

    /**
     * 根据体重、标准体重比较判断肥痩标准：
     *
     * @param weight   体重
     * @param unit     体重单位
     * @param standard 标准体重
     * @return 1标准；2偏痩；3超重；4严重偏痩；5肥胖；
     */
    public static int obesityLevelsStatus(String weight, int unit, float standard) {
        float weightFloatKg = UnitUtil.getKg(weight, unit);
        return obesityLevelsStatus(weightFloatKg, standard);
    }

    /**
     * 根据体重、标准体重比较判断肥痩标准：
     *
     * @param weightKg 体重 kg
     * @param standard 标准体重
     * @return 1标准；2偏痩；3超重；4严重偏痩；5肥胖；
     */
    public static int obesityLevelsStatus(float weightKg, float standard) {
        // Relative deviation from the standard weight. Example: 80 kg against 66.5 gives 0.203,
        // which is level 5. The boundaries are -0.1 and 0.1 (standard) and 0.2 (overweight). A
        // standard of 0 gives NaN or Infinity, which reaches the final else and returns 5.
        float curFloat = (weightKg - standard) / standard;

        if (curFloat < -0.2) {
            //严重偏痩,低于参考体重的20%
            return 4;
        } else if (curFloat < -0.1) {
            //偏瘦
            return 2;
        } else if (curFloat <= 0.1) {
            //标准
            return 1;
        } else if (curFloat <= 0.2) {
            //超重
            return 3;
        } else {
            //肥胖
            return 5;
        }
    }

    /**
     * 计算脂肪量
     *
     * @param fat   脂肪率
     * @param value 当前体重
     * @return 结果
     */
    public static float getFatMass(float fat, float value) {
        // fat is a percentage of value. Example: 20 and 70 give 14.
        float fatMass = fat * value / 100;
        return fatMass;
    }

    /**
     * 计算肌肉量
     *
     * @param muscle 肌肉率
     * @param value  当前体重
     * @return 结果
     */
    public static float getMuscleMass(float muscle, float value) {
        float muscleMass = muscle * value / 100;
        return muscleMass;
    }

    /**
     * 计算蛋白量
     *
     * @param protein 蛋白质率
     * @param value   当前体重
     * @return 结果
     */
    public static float getProteinMass(float protein, float value) {
        float proteinMass = protein * value / 100;
        return proteinMass;
    }

}
