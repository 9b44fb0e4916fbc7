/*
 * Declares a source-only Android IntDef annotation, HealthMetrics, whose companion object holds
 * the Int codes for body-composition and vital-sign metrics. Putting it on an Int parameter, field
 * or return value lets lint flag any value that is not one of the listed constants. None of it
 * survives compilation, so at run time the codes are plain Ints.
 */
package zalvotia.net.eightscale.Utils.metrics

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention

/**
 * Lint accepts only the constants named in this list, so a new code needs both a const in the
 * companion object and an entry here.
 */
@IntDef(
    HealthMetrics.PHYSICAL_SCORE,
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
    HealthMetrics.SKELETAL_MUSCLE_MASS,
    HealthMetrics.WATER_WEIGHT,
    HealthMetrics.PROTEIN_MASS,
    HealthMetrics.SUBCUTANEOUS_FAT_MASS,
    HealthMetrics.OBESITY_LEVEL,
    HealthMetrics.LIMBS_MUSCLE_MASS_INDEX,
    HealthMetrics.EXERCISE_PROGRAM,
    HealthMetrics.MINERAL_WEIGHT,
    HealthMetrics.CELL_MASS_WEIGHT,
    HealthMetrics.EXTRACELLULAR_WATER,
    HealthMetrics.INTRACELLULAR_WATER,
    HealthMetrics.MUSCLE_CONTROL_MEASURE,
    HealthMetrics.WAIST_TO_HIP_RATIO,
    HealthMetrics.BODY_TYPE,
    HealthMetrics.BODY_SHAPE,
    HealthMetrics.RECOMMENDED_INTAKE,
    HealthMetrics.HEART_RATE,
    HealthMetrics.MICRO_CIRCULATION,
    HealthMetrics.BLOOD_OXYGEN_SATURATION,
    HealthMetrics.HEART_RATE_VARIABILITY,
    HealthMetrics.ARRHYTHMIA,
    HealthMetrics.RESPIRATORY_RATE,
    HealthMetrics.BLOOD_PRESSURE,
    HealthMetrics.FATIGUE_STATE,
    HealthMetrics.LIMBS_FAT,
    HealthMetrics.LIMBS_MUSCLE,
    HealthMetrics.OBESITY_INDEX,
    HealthMetrics.MUSCLE_ASSESSMENT
)
/**
 * SOURCE retention keeps the annotation out of class files, so it constrains code only through
 * static checks and never at run time.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class HealthMetrics {
    // The codes run from 0 to 45 in steps of one, with no gaps and no repeats. Changing an
    // existing number changes the meaning of every Int that already holds it, so new codes belong
    // after 45.
    companion object {
        const val PHYSICAL_SCORE = 0 //综合评分
        const val WEIGHT = 1 //体重
        const val BMI = 2 //BMI
        const val BFR = 3 //脂肪率
        const val MUSCLE_RATE = 4 //肌肉率
        const val BODY_WATER_RATE = 5 //身体水分率
        const val BONE_MASS = 6 //骨量
        const val BMR = 7 //基础代谢
        const val PROTEIN_RATE = 8 //蛋白质
        const val BODY_AGE = 9 //身体年龄
        const val VFI = 10 //内脏脂肪
        const val SUBCUTANEOUS_FAT_RATE = 11 //皮下脂肪率
        const val STANDARD_BODY_WEIGHT = 12 //标准体重
        const val WEIGHT_CONTROL_MEASURE = 13 //体重控制量
        const val FAT_MASS = 14 //脂肪量
        const val FAT_CONTROL_MEASURE = 15 //脂肪控制量
        const val LBM = 16 //去脂体重
        const val MUSCLE_MASS = 17 //肌肉量
        const val SKELETAL_MUSCLE_MASS = 18 //骨骼肌质量
        const val WATER_WEIGHT = 19 //水分量
        const val PROTEIN_MASS = 20 //蛋白质量
        const val SUBCUTANEOUS_FAT_MASS = 21 //皮下脂肪量
        const val OBESITY_LEVEL = 22 //肥胖等级
        const val LIMBS_MUSCLE_MASS_INDEX = 23 //四肢肌肉质量指数
        const val EXERCISE_PROGRAM = 24 //运动方案
        const val MINERAL_WEIGHT = 25 //无机盐量
        const val CELL_MASS_WEIGHT = 26 //细胞量
        const val EXTRACELLULAR_WATER = 27 //细胞外液
        const val INTRACELLULAR_WATER = 28 //细胞内液
        const val MUSCLE_CONTROL_MEASURE = 29 //肌肉控制量
        const val WAIST_TO_HIP_RATIO = 30 //腰臀比
        const val BODY_TYPE = 31 //体型
        const val BODY_SHAPE = 32 //体型

        /**
         * Codes from 33 onward cover intake, cardiovascular, respiratory and fatigue readings,
         * plus limb, obesity-index and muscle assessments, and they continue the sequence from 32
         * without a break.
         */
        const val RECOMMENDED_INTAKE = 33 //推荐摄入符合率
        const val HEART_RATE = 34 //心率
        const val MICRO_CIRCULATION = 35 //微循环
        const val BLOOD_OXYGEN_SATURATION = 36 //血氧饱和度
        const val HEART_RATE_VARIABILITY = 37 //心率变异率
        const val ARRHYTHMIA = 38 //心脏异常
        const val RESPIRATORY_RATE = 39 //呼吸次数
        const val BLOOD_PRESSURE = 40//血压
        const val FATIGUE_STATE = 41 //疲劳状态
        const val LIMBS_FAT = 42//四肢脂肪
        const val LIMBS_MUSCLE = 43//四肢肌肉
        const val OBESITY_INDEX = 44//肥胖指数
        const val MUSCLE_ASSESSMENT = 45//肌肉评估
    }
}
