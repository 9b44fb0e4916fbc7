/*
 * Holds one person's body-composition result as a data class: totals and per-limb and trunk values
 * for fat and muscle, scores, five impedance readings and mineral data, with `message` defaulting
 * to an empty string. The derived `is50kHzAdcValid` is recomputed on every read from the five
 * `z…DeCode` fields, so no state is stored for it. `toString` is written by hand and replaces the
 * generated one, while `equals`, `hashCode` and `copy` stay generated from all constructor
 * properties. For the `FloatArray` field `mineralKgStd`, generated equality compares array
 * references rather than contents.
 */
package com.normevik.httplib.device.eightScale.oneEight

/**
 * 单个人的数据
 */
data class ReqOneEightItemBean(
    val bMI: Float,
    val bMR: Int,
    val bodyAge: Int,
    val bodyFatFreeMassKg: Float,
    val bodyFatKg: Float,
    val bodyFatKgCon: Float,
    val bodyFatKgLeftArm: Float,
    val bodyFatKgLeftLeg: Float,
    val bodyFatKgRightArm: Float,
    val bodyFatKgRightLeg: Float,
    val bodyFatKgTrunk: Float,
    val bodyFatRate: Float,
    val bodyFatRateLeftArm: Float,
    val bodyFatRateLeftLeg: Float,
    val bodyFatRateRightArm: Float,
    val bodyFatRateRightLeg: Float,
    val bodyFatRateTrunk: Float,
    val bodyFatSubCutKg: Float,
    val bodyFatSubCutRate: Float,
    val bodyScore: Int,
    val bodyType: String,
    val boneKg: Float,
    val cellMassKg: Float,
    val dCI: Int,
    val idealWeightKg: Float,
    val muscleKg: Float,
    val muscleKgLeftArm: Float,
    val muscleKgLeftLeg: Float,
    val muscleKgRightArm: Float,
    val muscleKgRightLeg: Float,
    val muscleKgTrunk: Float,
    val muscleRate: Float,
    val muscleRateLeftArm: Float,
    val muscleRateLeftLeg: Float,
    val muscleRateRightArm: Float,
    val muscleRateRightLeg: Float,
    val muscleRateTrunk: Float,
    val sDKVersion: String,
    val skeletalMuscleKg: Float,
    val waterRate: Float,
    val proteinRate: Float,
    val vFAL: Int,
    val weightKg: Float,
    val zRightArmDeCode: Float ,
    val zLeftLegDeCode: Float,
    val zLeftBodyDeCode: Float,
    val zLeftArmDeCode: Float,
    val zRightLegDeCode: Float,
    val mineralKg: Float,
    val mineralKgStd: FloatArray,
    val message:String="",
){
    /** True when all five 50 kHz impedance values are non-zero. */
    val is50kHzAdcValid: Boolean
        get() = zRightArmDeCode != 0f && zLeftLegDeCode != 0f && zLeftBodyDeCode != 0f && zLeftArmDeCode != 0f && zRightLegDeCode != 0f

    // mineralKg and mineralKgStd are not part of the text form
    override fun toString(): String {
        // Builds the text from string templates in constructor order. The three `String` fields
        // (`bodyType`, `sDKVersion`, `message`) are wrapped in single quotes, and Floats print in
        // Kotlin's default form, so `0f` shows as `0.0`. The derived flag is appended last and
        // evaluated at call time. For example, if only `zLeftBodyDeCode` is `0f`, the text ends
        // with `is50kHzAdcValid=false)`. Because this override replaces the generated form, any
        // property added to the constructor appears here only if it is added to this template by
        // hand.
        return "ReqOneEightItemBean(bMI=$bMI, bMR=$bMR, bodyAge=$bodyAge, bodyFatFreeMassKg=$bodyFatFreeMassKg, " +
                "bodyFatKg=$bodyFatKg, bodyFatKgCon=$bodyFatKgCon, bodyFatKgLeftArm=$bodyFatKgLeftArm, " +
                "bodyFatKgLeftLeg=$bodyFatKgLeftLeg, bodyFatKgRightArm=$bodyFatKgRightArm, " +
                "bodyFatKgRightLeg=$bodyFatKgRightLeg, bodyFatKgTrunk=$bodyFatKgTrunk, bodyFatRate=$bodyFatRate, " +
                "bodyFatRateLeftArm=$bodyFatRateLeftArm, bodyFatRateLeftLeg=$bodyFatRateLeftLeg, " +
                "bodyFatRateRightArm=$bodyFatRateRightArm, bodyFatRateRightLeg=$bodyFatRateRightLeg, " +
                "bodyFatRateTrunk=$bodyFatRateTrunk, bodyFatSubCutKg=$bodyFatSubCutKg, " +
                "bodyFatSubCutRate=$bodyFatSubCutRate, bodyScore=$bodyScore, bodyType='$bodyType', " +
                "boneKg=$boneKg, cellMassKg=$cellMassKg, dCI=$dCI, idealWeightKg=$idealWeightKg, " +
                "muscleKg=$muscleKg, muscleKgLeftArm=$muscleKgLeftArm, muscleKgLeftLeg=$muscleKgLeftLeg, " +
                "muscleKgRightArm=$muscleKgRightArm, muscleKgRightLeg=$muscleKgRightLeg, " +
                "muscleKgTrunk=$muscleKgTrunk, muscleRate=$muscleRate, muscleRateLeftArm=$muscleRateLeftArm, " +
                "muscleRateLeftLeg=$muscleRateLeftLeg, muscleRateRightArm=$muscleRateRightArm, " +
                "muscleRateRightLeg=$muscleRateRightLeg, muscleRateTrunk=$muscleRateTrunk, " +
                "sDKVersion='$sDKVersion', skeletalMuscleKg=$skeletalMuscleKg, waterRate=$waterRate, " +
                "proteinRate=$proteinRate, vFAL=$vFAL, weightKg=$weightKg, zRightArmDeCode=$zRightArmDeCode, " +
                "zLeftLegDeCode=$zLeftLegDeCode, zLeftBodyDeCode=$zLeftBodyDeCode, " +
                "zLeftArmDeCode=$zLeftArmDeCode, zRightLegDeCode=$zRightLegDeCode, message='$message', " +
                "is50kHzAdcValid=$is50kHzAdcValid)"
    }
}
