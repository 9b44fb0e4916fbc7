package com.normevik.modulebase.utils;

/**
 * The standard sections of the body-composition values: the boundaries between their grades
 * (e.g. low / standard / high / obese), lowest first. sex: 1 male, 0 female; weights in kg;
 * heights in cm. The scales of the modules draw and grade their values against these.
 */
public class StandardHealthUtil {

    private static final int MALE = 1;
    private static StandardHealthUtil instance;

    public static StandardHealthUtil getInstance() {
        if (instance == null) {
            instance = new StandardHealthUtil();
        }
        return instance;
    }

    private static float round1(float value) {
        return Math.round(value * 10) / 10f;
    }

    private static float[] times(float[] section, float factor) {
        float[] result = new float[section.length];
        for (int i = 0; i < section.length; i++) {
            result[i] = round1(section[i] * factor);
        }
        return result;
    }

    /**
     * BMI: thin / standard / plump / obese.
     */
    public float[] getBMIStandardSection() {
        return new float[]{10f, 18.5f, 24f, 28f, 40f};
    }

    public float[] getBMIStandardSection(int sex, int age) {
        return getBMIStandardSection();
    }

    /**
     * Weight (kg) of the BMI section at the given height.
     */
    public float[] getWeightStandardSection(int heightUnit, String height, int decimal) {
        float m = Float.parseFloat(AllUnitUtils.getHeightToCm(heightUnit, height, decimal)) / 100f;
        return times(getBMIStandardSection(), m * m);
    }

    /**
     * Body fat rate (%): low / standard / high / obese, by sex and age.
     */
    public float[] getBFRStandardSection(int sex, int age) {
        if (sex == MALE) {
            if (age < 40) return new float[]{5f, 11f, 22f, 27f, 45f};
            if (age < 60) return new float[]{5f, 12f, 23f, 28f, 45f};
            return new float[]{5f, 14f, 25f, 30f, 45f};
        }
        if (age < 40) return new float[]{5f, 21f, 35f, 40f, 55f};
        if (age < 60) return new float[]{5f, 22f, 36f, 41f, 55f};
        return new float[]{5f, 23f, 37f, 42f, 55f};
    }

    /**
     * Body fat rate of the height body-fat scale: the same grades.
     */
    public float[] getBFRHeightBodyFat(int sex, int age) {
        return getBFRStandardSection(sex, age);
    }

    /**
     * Fat mass (kg): the body fat rate section applied to the weight.
     */
    public float[] getfatStandardSection(int sex, int age, float weightKg) {
        return times(getBFRStandardSection(sex, age), weightKg / 100f);
    }

    /**
     * Muscle rate (%): low / standard / excellent.
     */
    public float[] getMuscleRateStandardSection(int sex) {
        return sex == MALE ? new float[]{20f, 40f, 60f, 80f} : new float[]{15f, 30f, 50f, 70f};
    }

    /**
     * Muscle mass (kg): the muscle rate section applied to the weight.
     */
    public float[] getMuslceStandardSection(int sex, float weightKg) {
        return times(getMuscleRateStandardSection(sex), weightKg / 100f);
    }

    /**
     * Body water (%): low / standard / excellent.
     */
    public float[] getWaterStandardSection(int sex) {
        return sex == MALE ? new float[]{35f, 55f, 65f, 80f} : new float[]{30f, 45f, 60f, 75f};
    }

    /**
     * Protein rate (%): low / standard / excellent.
     */
    public float[] getProteinRateStandardSection(int sex) {
        return sex == MALE ? new float[]{10f, 16f, 20f, 30f} : new float[]{8f, 14f, 18f, 28f};
    }

    /**
     * Protein mass (kg): the protein rate section applied to the weight.
     */
    public float[] getProteinStandardSection(int sex, float weightKg) {
        return times(getProteinRateStandardSection(sex), weightKg / 100f);
    }

    /**
     * Subcutaneous fat (%): low / standard / high.
     */
    public float[] getSubcutaneousFatStandardSection(int sex) {
        return sex == MALE ? new float[]{5f, 8.6f, 16.7f, 30f} : new float[]{10f, 18.5f, 26.7f, 40f};
    }

    /**
     * Visceral fat index: standard / high / very high.
     */
    public float[] getVisceralFatStandardSection() {
        return new float[]{1f, 10f, 15f, 30f};
    }

    /**
     * Bone mass (kg): low / standard / high, the standard depending on sex and weight.
     */
    public float[] getBmStandardSection(int sex, float weightKg) {
        float standard;
        if (sex == MALE) {
            standard = weightKg < 60 ? 2.5f : weightKg <= 75 ? 2.9f : 3.2f;
        } else {
            standard = weightKg < 45 ? 1.8f : weightKg <= 60 ? 2.2f : 2.5f;
        }
        return new float[]{round1(standard - 1), round1(standard - 0.1f), round1(standard + 0.1f), round1(standard + 1)};
    }

    /**
     * Basal metabolism (kcal): not reached / reached / excellent (from 1.2 times the standard), the
     * standard being the reference value per kg of weight for the sex and age.
     */
    public float[] getBmrStandardSection(int sex, int age, float weightKg) {
        float perKg;
        if (sex == MALE) {
            perKg = age < 3 ? 61.0f : age < 6 ? 54.8f : age < 8 ? 44.3f : age < 10 ? 40.8f : age < 12 ? 37.4f
                    : age < 15 ? 31.0f : age < 18 ? 27.0f : age < 30 ? 24.0f : age < 50 ? 22.3f : 21.5f;
        } else {
            perKg = age < 3 ? 59.7f : age < 6 ? 52.2f : age < 8 ? 41.9f : age < 10 ? 38.3f : age < 12 ? 34.8f
                    : age < 15 ? 29.6f : age < 18 ? 25.3f : age < 30 ? 22.1f : age < 50 ? 21.7f : 20.7f;
        }
        float standard = perKg * weightKg;
        return new float[]{Math.round(standard * 0.5f), Math.round(standard), Math.round(standard * 1.2f), Math.round(standard * 1.5f)};
    }

    /**
     * Body age (years): younger / standard / older than the real age.
     */
    public float[] getBodyAgeStandardSection(int age) {
        return new float[]{Math.max(0, age - 20), Math.max(0, age - 2), age + 3, age + 20};
    }

    /**
     * Skeletal muscle mass (kg): low / standard / excellent, by sex and age.
     */
    public float[] getSkeletalMuscleMassIndex(int sex, int age) {
        float[] section = sex == MALE ? new float[]{15f, 24.3f, 35.3f, 45f} : new float[]{10f, 16.3f, 24.1f, 35f};
        return age >= 60 ? times(section, 0.93f) : section;
    }

    /**
     * Appendicular (limb) muscle mass index (kg/m²): low / standard / excellent, for adults of
     * 140 cm or more; shorter users (children) get sections scaled by height.
     */
    public float[] getLimbMuscleIndex(int sex, float heightCm) {
        float[] section = sex == MALE ? new float[]{4f, 7.0f, 9.5f, 12f} : new float[]{3f, 5.7f, 8f, 10f};
        return heightCm > 0 && heightCm < 140 ? times(section, heightCm / 140f) : section;
    }
}
