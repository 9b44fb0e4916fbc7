/*
 * Defines the integer codes for each body-composition and cardiovascular metric, plus an
 * annotation that lets Android lint check that an Int holds one of them. The codes are
 * compile-time constants in the annotation's companion object. Callers pass values such as
 * HealthMetrics.WEIGHT, and the receiving Int is marked @HealthMetrics so lint can reject other
 * numbers.
 */
package zalvotia.net.modulebroadcastscale.Util.metrics

import androidx.annotation.IntDef

@IntDef(
        HealthMetrics.WEIGHT,
        HealthMetrics.BMI,
        HealthMetrics.BFR,
        HealthMetrics.MUSCLE_RATE,
        HealthMetrics.BODY_WATER_RATE,
        HealthMetrics.BONE_MASS,
        HealthMetrics.BMR,
        HealthMetrics.PROTEIN_RATE,
        HealthMetrics.BODY_AGE,
        HealthMetrics.VFI,
        HealthMetrics.SUBCUTANEOUS_FAT_RATE,
        HealthMetrics.STANDARD_BODY_WEIGHT,
        HealthMetrics.WEIGHT_CONTROL_MEASURE,
        HealthMetrics.FAT_MASS,
        HealthMetrics.LBM,
        HealthMetrics.MUSCLE_MASS,
        HealthMetrics.PROTEIN_MASS,
        HealthMetrics.BODY_TYPE,
        HealthMetrics.HEART_RATE,
        HealthMetrics.MICRO_CIRCULATION,
        HealthMetrics.BLOOD_OXYGEN_SATURATION,
        HealthMetrics.HEART_RATE_VARIABILITY,
        HealthMetrics.ARRHYTHMIA,
        HealthMetrics.RESPIRATORY_RATE,
        HealthMetrics.BLOOD_PRESSURE,
        HealthMetrics.FATIGUE_STATE,
        HealthMetrics.OBESITY_INDEX
)
/**
 * SOURCE retention drops the annotation after compilation, so the check happens only in lint and
 * nothing can be read through reflection at run time.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class HealthMetrics {
    /**
     * Each code is a distinct const Int, numbered upward from 1, so it can be stored, compared or
     * switched on as a plain integer. Reusing a number would make two metrics indistinguishable.
     */
    companion object {
        /**
         * 体重
         */
        const val WEIGHT = 1
        /**
         * BMI
         */
        const val BMI = 2
        /**
         *脂肪所占比例
         */
        const val BFR = 3
        /**
         *肌肉所占
         */
        const val MUSCLE_RATE = 4
        /**
         * 水分百分比
         */
        const val BODY_WATER_RATE = 5
        /**
         * 骨量
         */
        const val BONE_MASS = 6
        /**
         * 基礎代謝
         */
        const val BMR = 7
        /**
         * 蛋白質百分比
         */
        const val PROTEIN_RATE = 8
        /**
         * 体内年齢
         */
        const val BODY_AGE = 9
        /**
         * 内臓脂肪レベル
         */
        const val VFI = 10

        /**
         * 皮下脂肪率
         */
        const val SUBCUTANEOUS_FAT_RATE = 11
        /**
         * 標準体重
         */
        const val STANDARD_BODY_WEIGHT = 12
        /**
         * 体重コントロール Weight control
         */
        const val WEIGHT_CONTROL_MEASURE = 13
        /**
         * 脂肪質量 Fat mass
         */
        const val FAT_MASS = 14
        /**
         * 除脂肪質量 Lean Body Mass
         */
        const val LBM = 15
        /**
         * 筋肉質量 Muscle mass
         */
        const val MUSCLE_MASS = 16
        /**
         * たんぱく質質量 Protein mass
         */
        const val PROTEIN_MASS = 17
        /**
         * 肥満タイプ/Obesity Level
         */
        const val OBESITY_LEVEL = 18
        /**
         * 体形タイプ Body type
         */
        const val BODY_TYPE = 19


        /**
         * 心率
         */
        const val HEART_RATE = 20

        /**
         * 微循环
         */
        const val MICRO_CIRCULATION = 21

        /**
         * 血氧饱和度
         */
        const val BLOOD_OXYGEN_SATURATION = 22

        /**
         * 心率变异
         */
        const val HEART_RATE_VARIABILITY = 23

        /**
         * 心律失常
         */
        const val ARRHYTHMIA = 24

        /**
         * 呼吸率
         */
        const val RESPIRATORY_RATE = 25

        /**
         * 血压
         */
        const val BLOOD_PRESSURE = 26

        /**
         * 疲劳状态
         */
        const val FATIGUE_STATE = 27

        /**
         * 肥胖指数
         */
        const val OBESITY_INDEX = 28
    }

}
