/*
 * Static helpers that turn weight and height inputs into body figures: BMI, standard weight, the
 * gap to standard weight, an obesity grade with its localized label, and several masses derived
 * from percentages. Height and weight are first converted to centimetres and kilograms, and the
 * standard weight feeds both the gap and the grade.
 */
package zalvotia.net.modulebroadcastscale.ble;

import zalvotia.net.modulebroadcastscale.R;
import zalvotia.net.modulebroadcastscale.Util.HealthStatusUtils;
import zalvotia.net.modulebroadcastscale.Util.UnitUtil;

import android.content.Context;

import com.normevik.modulebase.utils.AllUnitUtils;

/**
 * 身体指标健康
 */

public class HealthyStatusUtil {

    /**
     * Weight is converted to a kilogram string by AllUnitUtils and then parsed. Example: 70 kg and
     * 175 cm give 70 / 1.75² ≈ 22.857, returned as 22.9.
     */
    public static float getBMI(String height, String heightUnit, String Weight, int weightUnit) {
        float mWeightKg = Float.parseFloat(AllUnitUtils.getWeightToKg(weightUnit, Weight, 1));
        int Type=0;
        try{
            // heightUnit may be a decimal string such as "1.0"; if it is not numeric, the unit
            // type stays 0.
            Type=Float.valueOf(heightUnit).intValue();
        }catch (NumberFormatException e){
  		}
        float mHeight = Float.parseFloat(AllUnitUtils.getHeightToCm(Type, height, 1));
        double bmi = mWeightKg / Math.pow(mHeight / 100, 2);

        // Rounds to one decimal place by scaling by ten.
        return Math.round(bmi * 10) / 10f;
    }

    /**
     * 标准体重kg
     *
     */
    public static float getStandardsWeight_kg(int Sex, String height, String heightUnit) {
        float Weight=0;
        int Type=0;
        try{
            Type=Float.valueOf(heightUnit).intValue();
        }catch (NumberFormatException e){
        }
        float mHeight = Float.parseFloat(AllUnitUtils.getHeightToCm(Type, height, 1)) / 100;
        //标准体重公式：男（身高cm-80）*0.7 女（身高cm-70）*0.6
        if (Sex == 1) {
            // Example: a man at 175 cm gets (175 - 80) × 0.7 = 66.5 kg; any Sex other than 1 uses
            // the women's formula, so 160 cm gives 54 kg.
            Weight = (mHeight * 100 - 80) * 0.7f;
        } else {
            Weight = (mHeight * 100 - 70) * 0.6f;
        }
        return Weight;
    }

    /**
     * 体重管控 差值
     */
    public static float getWeightContol(int Sex, String height, String heightUnit, float kg, int weightUnit) {
        float Weightwunxin = 0;
        float StandardsWeight = getStandardsWeight_kg(Sex, height, heightUnit);
        //体重kg - 标准体重kg
        Weightwunxin = kg - StandardsWeight;
        return Weightwunxin;
    }

    /**
     * 肥胖程度 状态 标签
     */
    public static String ObesitylevelsStatus_String(Context context, int Status) {
        // 1：标准；2：偏瘦；3：超重；4：消瘦；5：肥胖
        switch (Status) {
            case 1:
                return context.getResources().getString(R.string.broad_body_fat_scale_judge_standard);
            case 2:
                return context.getResources().getString(R.string.broad_body_fat_scale_obesity_level_slim);
            case 3:
                return context.getResources().getString(R.string.broad_body_fat_scale_weight_judge_overweight);
            case 4:
                return context.getResources().getString(R.string.broad_body_fat_scale_weight_judge_lowweight);
            case 5:
                return context.getResources().getString(R.string.broad_body_fat_scale_weight_judge_overweight_best);
            default:
                // Codes outside 1 to 5 produce the shared no-data text.
                return HealthStatusUtils.nodata;
        }
    }

    //肥胖程度
    public static int ObesitylevelsStatus(String value, int weightUnit, float Standard_kg) {
        // 1：标准；2：偏瘦；3：超重；4：消瘦；5：肥胖
        double deviation = (UnitUtil.getKg(value, weightUnit) - Standard_kg) / Standard_kg;
        // Example: a standard weight of 66.5 and a weight of 75 give a deviation of about 0.128,
        // which is grade 3. A deviation of exactly -0.20 is not below -0.20, so it falls to grade
        // 2.
        if (deviation < -0.20) {
            return 4;
        }
        if (deviation < -0.10) {
            return 2;
        }
        // A deviation of exactly ±0.10 still counts as standard.
        if (deviation <= 0.10) {
            return 1;
        }
        if (deviation <= 0.20) {
            return 3;
        }
        return 5;
    }

    //脂肪量
    public static float getFatMass(float kg, float fat_ratio) {
        // fat_ratio is a percentage; for example 70 kg at 20 gives 14 kg.
        float mfat = kg * fat_ratio / 100;
        return mfat;
    }

    //脂肪量
    public static float getFatMass(float kg, float standardWeight, int fat_ratio) {
        // Uses the same kg × ratio / 100 formula with an integer percentage; for example 70 kg at
        // 25 gives 17.5.
        float mfat = kg * fat_ratio / 100;
        return mfat;
    }

    //获取肌肉量 ，肌肉率
    public static float getMuscleMass(float kg, float muscleRatio) {
        float mMuscle = kg * muscleRatio / 100;
        return mMuscle;
    }

    //去脂体重 = (1 - 体脂率/100) * 体重
    public static float getWeightWithout(float fatRatio, float kg) {

        // Example: 70 kg at 20 % body fat gives 0.8 × 70 = 56 kg.
        float mWeightWithout = (1.0f - fatRatio / 100) * kg;

        return mWeightWithout;
    }

    //蛋白质量 = 体重 * 蛋白率 / 100
    public static float getproteinmass(float kg, float proteinRatio) {
        // Example: 70 kg at a 16 % protein rate gives 11.2 kg.
        float mProteinMass = kg * proteinRatio / 100;
        return mProteinMass;
    }

}
