/*
 * Holds one body-composition result as an immutable record. It carries whole-body and per-segment
 * fat and muscle figures, water, mineral, protein and score values, impedance readings at 20 kHz
 * and 100 kHz, and four FloatArray fields suffixed Stand. All values are fixed through the
 * constructor, and only message may be omitted. The only logic is the 20 kHz check, and toString
 * calls it so that every printed record shows that flag.
 */
package com.normevik.httplib.device.eightScale.dualEight

/**
 * Being a data class, equals, hashCode and copy are generated from the constructor properties, but
 * the four FloatArray properties are compared by reference. Two records with identical array
 * contents are therefore unequal unless they share the same array objects. copy also passes the
 * same array references into the new record.
 */
data class ReqDualEightItemBean(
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
    val idealWeightKg: Float,
    val mineralKg: Float,
    val muscleKg: Float,
    val muscleKgCon: Float,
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
    val obesity: Float,
    val dCI: Int,
    val proteinKg: Float,
    val sDKVersion: String,
    val skeletalMuscleKg: Float,
    val vFAL: Int,
    val wHR: Float,
    val waterECWKg: Float,
    val waterICWKg: Float,
    val waterKg: Float,
    val cellMassKg: Float,
    val weightKg: Float,
    val weightKgCon: Float,
    val z100KhzLeftArmDeCode: Float,
    val z100KhzLeftLegDeCode: Float,
    val z100KhzRightArmDeCode: Float,
    val z100KhzRightLegDeCode: Float,
    val z100KhzTrunkDeCode: Float,
    val z20KhzLeftArmDeCode: Float,
    val z20KhzLeftLegDeCode: Float,
    val z20KhzRightArmDeCode: Float,
    val z20KhzRightLegDeCode: Float,
    val z20KhzTrunkDeCode: Float,
    val mineralKgStand: FloatArray,
    val waterECWKgStand: FloatArray,
    val cellMassKgStand: FloatArray,
    val waterICWKgStand: FloatArray,
    val message: String = "",
) {
    /**
     * 判断20kHz阻抗ADC值是否有效（五个20kHz阻抗值均不为0时有效）
     */
    fun is20kHzAdcValid(): Boolean {
        // All five 20 kHz readings must be non-zero, and && stops at the first zero. For example,
        // with four readings at 500f and the trunk reading at 0f, the result is false. The
        // comparison follows IEEE rules, so -0f counts as zero while NaN is not equal to zero and
        // passes. The 100 kHz readings are not checked here.
        return z20KhzLeftArmDeCode != 0f &&
                z20KhzRightArmDeCode != 0f &&
                z20KhzLeftLegDeCode != 0f &&
                z20KhzRightLegDeCode != 0f &&
                z20KhzTrunkDeCode != 0f
    }

    // Replaces the generated toString, which would print each FloatArray as a type name and hash.
    // contentToString prints the elements instead, for example [1.0, 2.0]. String fields are
    // wrapped in single quotes. The output ends with is20kHzAdcValid, which is computed at call
    // time and is not a stored property.
    override fun toString(): String {
        // The field list is written out by hand, so any constructor property added later will not
        // be printed unless it is also added to this string.
        return "ReqDualEightItemBean(bMI=$bMI, bMR=$bMR, bodyAge=$bodyAge, bodyFatFreeMassKg=$bodyFatFreeMassKg, " +
                "bodyFatKg=$bodyFatKg, bodyFatKgCon=$bodyFatKgCon, bodyFatKgLeftArm=$bodyFatKgLeftArm, " +
                "bodyFatKgLeftLeg=$bodyFatKgLeftLeg, bodyFatKgRightArm=$bodyFatKgRightArm, " +
                "bodyFatKgRightLeg=$bodyFatKgRightLeg, bodyFatKgTrunk=$bodyFatKgTrunk, bodyFatRate=$bodyFatRate, " +
                "bodyFatRateLeftArm=$bodyFatRateLeftArm, bodyFatRateLeftLeg=$bodyFatRateLeftLeg, " +
                "bodyFatRateRightArm=$bodyFatRateRightArm, bodyFatRateRightLeg=$bodyFatRateRightLeg, " +
                "bodyFatRateTrunk=$bodyFatRateTrunk, bodyFatSubCutKg=$bodyFatSubCutKg, " +
                "bodyFatSubCutRate=$bodyFatSubCutRate, bodyScore=$bodyScore, bodyType='$bodyType', boneKg=$boneKg, " +
                "idealWeightKg=$idealWeightKg, mineralKg=$mineralKg, muscleKg=$muscleKg, muscleKgCon=$muscleKgCon, " +
                "muscleKgLeftArm=$muscleKgLeftArm, muscleKgLeftLeg=$muscleKgLeftLeg, " +
                "muscleKgRightArm=$muscleKgRightArm, muscleKgRightLeg=$muscleKgRightLeg, " +
                "muscleKgTrunk=$muscleKgTrunk, muscleRate=$muscleRate, muscleRateLeftArm=$muscleRateLeftArm, " +
                "muscleRateLeftLeg=$muscleRateLeftLeg, muscleRateRightArm=$muscleRateRightArm, " +
                "muscleRateRightLeg=$muscleRateRightLeg, muscleRateTrunk=$muscleRateTrunk, obesity=$obesity, " +
                "dCI=$dCI, proteinKg=$proteinKg, sDKVersion='$sDKVersion', skeletalMuscleKg=$skeletalMuscleKg, " +
                "vFAL=$vFAL, wHR=$wHR, waterECWKg=$waterECWKg, waterICWKg=$waterICWKg, waterKg=$waterKg, " +
                "cellMassKg=$cellMassKg, weightKg=$weightKg, weightKgCon=$weightKgCon, " +
                "z100KhzLeftArmDeCode=$z100KhzLeftArmDeCode, z100KhzLeftLegDeCode=$z100KhzLeftLegDeCode, " +
                "z100KhzRightArmDeCode=$z100KhzRightArmDeCode, z100KhzRightLegDeCode=$z100KhzRightLegDeCode, " +
                "z100KhzTrunkDeCode=$z100KhzTrunkDeCode, z20KhzLeftArmDeCode=$z20KhzLeftArmDeCode, " +
                "z20KhzLeftLegDeCode=$z20KhzLeftLegDeCode, z20KhzRightArmDeCode=$z20KhzRightArmDeCode, " +
                "z20KhzRightLegDeCode=$z20KhzRightLegDeCode, z20KhzTrunkDeCode=$z20KhzTrunkDeCode, " +
                "mineralKgStand=${mineralKgStand.contentToString()}, " +
                "waterECWKgStand=${waterECWKgStand.contentToString()}, " +
                "cellMassKgStand=${cellMassKgStand.contentToString()}, " +
                "waterICWKgStand=${waterICWKgStand.contentToString()}, " +
                "message='$message', is20kHzAdcValid=${is20kHzAdcValid()})"
    }
}
