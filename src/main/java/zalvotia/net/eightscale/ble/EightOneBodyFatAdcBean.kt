package zalvotia.net.eightscale.ble

/**
 * One set of impedances (adc) the scale measured for the app algorithm, as an offline record or
 * a live measurement carries it; -1 marks a reading the scale did not take.
 */
class EightOneBodyFatAdcBean {
    var adcFoot: Long = 0
    var adcHand: Long = 0
    var adcLeftHand: Long = 0
    var adcRightHand: Long = 0
    var adcLeftFoot: Long = 0
    var adcRightFoot: Long = 0
    var adcLeftBody: Long = 0
    var adcRightBody: Long = 0
    var adcRightHandLeftFoot: Long = 0
    var adcLeftHandRightFoot: Long = 0
    var adcBody: Long = 0
    /** 算法编号 */
    var algorithmsId: Int = 0
}
