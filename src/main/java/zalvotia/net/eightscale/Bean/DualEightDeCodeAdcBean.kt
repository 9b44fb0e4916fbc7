package zalvotia.net.eightscale.Bean

/**
 * frequencyId has no default and must be passed; any limb or body ADC not given stays 0F.
 */
data class DualEightDeCodeAdcBean(
    //频率ID
    var frequencyId:Int,

    // 左上肢 ADC
    var adcLeftArm: Float = 0F,
    // 右上肢 ADC
    var adcRightArm: Float = 0F,
    // 左下肢 ADC
    var adcLeftLeg: Float = 0F,
    // 右下肢 ADC
    var adcRightLeg: Float = 0F,
    // 躯干 ADC
    var adcBody: Float = 0F
)
