/*
 * Lists the integer codes that identify each body-composition and vital-sign metric. It also
 * declares an IntDef annotation, so that Android lint accepts only these codes in any Int
 * parameter, field or return value marked with @HealthMetrics. The codes run from 1 to 28 with no
 * gaps or repeats. The check happens only in lint and at compile time; nothing is enforced while
 * the app runs.
 */
package cn.net.zalvotia.modulebodyfatscale.Util.metrics

import androidx.annotation.IntDef

/**
 * Each constant must appear in this list; a code defined below but left out here would be flagged
 * by lint wherever it is passed to an annotated parameter.
 */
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
    HealthMetrics.OBESITY_LEVEL,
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
 * With SOURCE retention the annotation is dropped from the compiled classes, so a raw integer
 * outside 1 to 28 still compiles and runs, and lint only warns about it.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class HealthMetrics {
    /**
     * The values are const vals because annotation arguments such as the IntDef list must be
     * compile-time constants. Callers can use them either as HealthMetrics.WEIGHT or as plain Int
     * codes.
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
         * ＢＦＲ
         */
        const val BFR = 3

        /**
         * 肌肉率
         */
        const val MUSCLE_RATE = 4

        /**
         * 水分率
         */
        const val BODY_WATER_RATE = 5

        /**
         * 骨量
         */
        const val BONE_MASS = 6

        /**
         * 基础代谢
         */
        const val BMR = 7

        /**
         * 蛋白质率
         */
        const val PROTEIN_RATE = 8

        /**
         * 身体年龄
         */
        const val BODY_AGE = 9

        /**
         * 内脏脂肪指数
         */
        const val VFI = 10

        /**
         * 皮下脂肪率
         */
        const val SUBCUTANEOUS_FAT_RATE = 11

        /**
         * 标准体重
         */
        const val STANDARD_BODY_WEIGHT = 12

        /**
         * 体重控制量
         */
        const val WEIGHT_CONTROL_MEASURE = 13

        /**
         * 脂肪量
         */
        const val FAT_MASS = 14

        /**
         * 去脂体重
         */
        const val LBM = 15

        /**
         * 肌肉量
         */
        const val MUSCLE_MASS = 16

        /**
         * 蛋白质量
         */
        const val PROTEIN_MASS = 17

        /**
         * 肥胖等级
         */
        const val OBESITY_LEVEL = 18

        /**
         * 身体类型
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
         * 心律不齐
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
