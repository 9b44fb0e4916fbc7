/*
 * Holds one frequency's impedance readings from the four limbs and the body, each starting at
 * 0xFFFFFFFF, plus the algorithm number.
 */
package zalvotia.net.eightscale.Bean

data class DualEightAdcBean(
    var frequencyId: Int,//频率ID：1=20KHz   2=100KHz
    var adcLeftArm: Long = 0xFFFFFFFF,
    var adcRightArm: Long = 0xFFFFFFFF,
    var adcLeftLeg: Long = 0xFFFFFFFF,
    var adcRightLeg: Long = 0xFFFFFFFF,
    var adcBody: Long = 0xFFFFFFFF,
    var algorithmsId:Int//算法编号
){
    /**
     * True only when no channel still holds its 0xFFFFFFFF default or equals 0xFFFFFFFE.
     */
    fun isValid() = adcLeftArm != 0xFFFFFFFF && adcLeftArm != 0xFFFFFFFE
            && adcRightArm != 0xFFFFFFFF && adcRightArm != 0xFFFFFFFE
            && adcLeftLeg != 0xFFFFFFFF && adcLeftLeg != 0xFFFFFFFE
            && adcRightLeg != 0xFFFFFFFF && adcRightLeg != 0xFFFFFFFE
            && adcBody != 0xFFFFFFFF && adcBody != 0xFFFFFFFE

    /**
     * Any other frequencyId makes both checks false.
     */
    fun is20kHz() = frequencyId == 1
    fun is100kHz() = frequencyId == 2
}
