/*
 * Helpers for dual-frequency scales. isDual picks out scale type 82. toReqDualEightBean builds the
 * cloud request from the user, the measurement and the 20 kHz and 100 kHz impedance sets.
 * toEightBodyFatBean writes the reply back into that same measurement. Standard ranges are stored
 * as comma-joined strings with arrayToStr and read back with strToArray.
 */
package zalvotia.net.eightscale.Utils

import com.normevik.greendaolib.bean.Device
import com.normevik.greendaolib.bean.User
import com.normevik.httplib.device.eightScale.dualEight.ReqDualEightBean
import com.normevik.httplib.device.eightScale.dualEight.ReqDualEightItemBean
import com.normevik.modulebase.utils.AllUnitUtils
import com.normevik.modulebase.utils.TimeUtils
import zalvotia.net.eightscale.Bean.DualEightAdcBean
import zalvotia.net.eightscale.EightBodyFatBean

/**
 * Type 82 is the dual-frequency (20 kHz + 100 kHz) scale; 19, 50 and 104 measure at one frequency.
 */
fun isDual(device: Device?): Boolean = device?.type == 82

/**
 * A standard range as the cloud sends it (lower, upper, ...) kept in one comma-separated string.
 */
fun arrayToStr(array: FloatArray?): String? = array?.joinToString(",")

/**
 * This is the reverse of arrayToStr. Null or blank text gives an empty array, and any entry that
 * does not parse is dropped: "1.5, x,2" gives [1.5, 2.0].
 */
fun strToArray(str: String?): FloatArray {
    if (str.isNullOrBlank()) return FloatArray(0)
    return str.split(",").mapNotNull { it.trim().toFloatOrNull() }.toFloatArray()
}

/**
 * The request of the dual-frequency algorithm from the two impedance sets (frequencyId 1 = 20 kHz,
 * 2 = 100 kHz); null when the user's height is missing or a set is absent.
 */
fun List<DualEightAdcBean>.toReqDualEightBean(user: User, bodyFatBean: EightBodyFatBean, device: Device): ReqDualEightBean? {
    // Only the first set of each frequency is used, and any duplicates are ignored.
    val adc20 = firstOrNull { it.is20kHz() } ?: return null
    val adc100 = firstOrNull { it.is100kHz() } ?: return null
    // A missing or empty height stops the request before anything is built.
    if (user.height.isNullOrEmpty()) return null
    return ReqDualEightBean().apply {
        clientUser = user.subUserId.toString()
        age = TimeUtils.getAge(user.birthday).toString()
        sex = user.sex.toString()
        // The height is converted to cm from the user's stored height unit.
        heightCm = AllUnitUtils.getHeightToCm(user.heightUnit.toInt(), user.height, 1)
        // The weight is converted to kg using the measurement's unit and decimal point.
        weightKg = AllUnitUtils.getWeightToKg(bodyFatBean.weightUnit, bodyFatBean.weight, bodyFatBean.weightPoint)
        // A scale with no vid sends 0.
        vid = device.vid ?: 0
        z20KhzLeftArmEnCode = adc20.adcLeftArm.toString()
        z20KhzRightArmEnCode = adc20.adcRightArm.toString()
        z20KhzLeftLegEnCode = adc20.adcLeftLeg.toString()
        z20KhzRightLegEnCode = adc20.adcRightLeg.toString()
        z20KhzTrunkEnCode = adc20.adcBody.toString()
        z100KhzLeftArmEnCode = adc100.adcLeftArm.toString()
        z100KhzRightArmEnCode = adc100.adcRightArm.toString()
        z100KhzLeftLegEnCode = adc100.adcLeftLeg.toString()
        z100KhzRightLegEnCode = adc100.adcRightLeg.toString()
        z100KhzTrunkEnCode = adc100.adcBody.toString()
    }
}

/**
 * Writes the dual-frequency result into the measurement (masses in the measurement's weight unit)
 * and returns it.
 */
fun ReqDualEightItemBean.toEightBodyFatBean(bean: EightBodyFatBean): EightBodyFatBean {
    val unit = bean.weightUnit
    // A local helper that converts a kg value into the measurement's weight unit, as text. Only
    // the bone and segment masses go through it; fatMassKg, muscleMassKg and the other whole-body
    // masses stay in kg.
    fun kg(v: Float) = AllUnitUtils.getWeightKgToOther(unit, v.toString(), bean.weightPoint)
    bean.bmi = bMI
    bean.bfr = bodyFatRate
    bean.sfr = bodyFatSubCutRate
    bean.uvi = vFAL.toFloat()
    bean.rom = muscleRate
    bean.bmr = bMR.toFloat()
    bean.bm = kg(boneKg)
    // Water is given as a percent of weight: waterKg 35 with weightKg 70 gives 50. A weight of 0
    // or below gives 0 rather than dividing by zero.
    bean.vwc = if (weightKg > 0) waterKg * 100 / weightKg else 0f
    bean.bodyAge = bodyAge
    // Protein is given as a percent of weight in the same way: 14 kg of 70 gives 20.
    bean.pp = if (weightKg > 0) proteinKg * 100 / weightKg else 0f
    bean.fatMassBody = kg(bodyFatKgTrunk)
    bean.fatMassLeftTop = kg(bodyFatKgLeftArm)
    bean.fatMassRightTop = kg(bodyFatKgRightArm)
    bean.fatMassLeftBottom = kg(bodyFatKgLeftLeg)
    bean.fatMassRightBottom = kg(bodyFatKgRightLeg)
    bean.musleMassBody = kg(muscleKgTrunk)
    bean.musleMassLeftTop = kg(muscleKgLeftArm)
    bean.musleMassRightTop = kg(muscleKgRightArm)
    bean.musleMassLeftBottom = kg(muscleKgLeftLeg)
    bean.musleMassRightBottom = kg(muscleKgRightLeg)
    bean.fatMassKg = bodyFatKg
    bean.muscleMassKg = muscleKg
    bean.skeletalMuscleMass = skeletalMuscleKg
    // The four limb muscle masses are summed in kg, and the trunk is left out: 3 + 3 + 9 + 9 gives
    // 24.
    bean.limbsMuscle = muscleKgLeftArm + muscleKgRightArm + muscleKgLeftLeg + muscleKgRightLeg
    bean.bodyFatKgCon = bodyFatKgCon
    bean.muscleKgCon = muscleKgCon
    bean.waterKg = waterKg
    bean.cellMassKg = cellMassKg
    bean.waterECWKg = waterECWKg
    bean.waterICWKg = waterICWKg
    bean.mineralKg = mineralKg
    bean.whr = wHR
    bean.obesity = obesity
    bean.dci = dCI
    bean.bodyScore = bodyScore
    // Each standard range is stored as a comma-joined string, and a null range stays null.
    // strToArray turns it back into numbers.
    bean.mineralKgStand = arrayToStr(mineralKgStand)
    bean.waterECWKgStand = arrayToStr(waterECWKgStand)
    bean.cellMassKgStand = arrayToStr(cellMassKgStand)
    bean.waterICWKgStand = arrayToStr(waterICWKgStand)
    bean.fatMassLeftTopRate = bodyFatRateLeftArm
    bean.fatMassRightTopRate = bodyFatRateRightArm
    bean.fatMassLeftBottomRate = bodyFatRateLeftLeg
    bean.fatMassRightBottomRate = bodyFatRateRightLeg
    bean.fatMassBodyRate = bodyFatRateTrunk
    bean.musleMassLeftTopRate = muscleRateLeftArm
    bean.musleMassRightTopRate = muscleRateRightArm
    bean.musleMassLeftBottomRate = muscleRateLeftLeg
    bean.musleMassRightBottomRate = muscleRateRightLeg
    bean.musleMassBodyRate = muscleRateTrunk
    // The same instance passed in is returned after being changed in place.
    return bean
}
