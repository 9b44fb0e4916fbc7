package zalvotia.net.eightscale

/**
 * One measurement of the eight-electrode scale as the BLE layer delivers it: weight with its unit
 * and decimal point, the five impedances (adc) for the app algorithm, and the body composition the
 * scale computes itself (MCU algorithm). Masses in kg unless the name says otherwise; the segment
 * fat/muscle masses are strings in the weight unit.
 */
class EightBodyFatBean {
    var cid = 0
    var vid = 0
    var deviceId = 0L
    var appUserId = 0L
    var subUserId = 0L
    var weight = "0"
    var weightUnit = 0
    var weightPoint = 1
    /** 算法编号 */
    var arithmetic = 0
    var adcLeftHand = 0L
    var adcRightHand = 0L
    var adcLeftFoot = 0L
    var adcRightFoot = 0L
    var adcLeftBody = 0L
    var adcRightBody = 0L
    var bmi = 0f
    var bfr = 0f
    var rom = 0f
    var vwc = 0f
    var bmr = 0f
    var pp = 0f
    var uvi = 0f
    var sfr = 0f
    var bm: String? = null
    var bodyAge = 0
    var fatMassLeftTop: String? = null
    var fatMassRightTop: String? = null
    var fatMassBody: String? = null
    var fatMassLeftBottom: String? = null
    var fatMassRightBottom: String? = null
    var musleMassLeftTop: String? = null
    var musleMassRightTop: String? = null
    var musleMassBody: String? = null
    var musleMassLeftBottom: String? = null
    var musleMassRightBottom: String? = null
    var fatMassKg = 0f
    var muscleMassKg = 0f
    var skeletalMuscleMass = 0f
    var limbsMuscle = 0f
    var bodyFatKgCon: Float? = null
    var muscleKgCon: Float? = null
    var waterKg: Float? = null
    var cellMassKg: Float? = null
    var waterECWKg: Float? = null
    var waterICWKg: Float? = null
    var mineralKg: Float? = null
    var whr: Float? = null
    var obesity: Float? = null
    var dci: Int? = null
    var mineralKgStand: String? = null
    var waterECWKgStand: String? = null
    var cellMassKgStand: String? = null
    var waterICWKgStand: String? = null
    var bodyScore: Int? = null
    var fatMassRightTopRate: Float? = null
    var fatMassRightBottomRate: Float? = null
    var fatMassLeftTopRate: Float? = null
    var fatMassLeftBottomRate: Float? = null
    var fatMassBodyRate: Float? = null
    var musleMassRightTopRate: Float? = null
    var musleMassRightBottomRate: Float? = null
    var musleMassLeftTopRate: Float? = null
    var musleMassLeftBottomRate: Float? = null
    var musleMassBodyRate: Float? = null

    override fun toString() = "EightBodyFatBean(cid=$cid, weight=$weight, unit=$weightUnit, point=$weightPoint, " +
            "arithmetic=$arithmetic, adc=[$adcLeftHand,$adcRightHand,$adcLeftFoot,$adcRightFoot,$adcLeftBody,$adcRightBody], " +
            "bmi=$bmi, bfr=$bfr, rom=$rom, vwc=$vwc, bmr=$bmr, bm=$bm, bodyAge=$bodyAge)"
}
