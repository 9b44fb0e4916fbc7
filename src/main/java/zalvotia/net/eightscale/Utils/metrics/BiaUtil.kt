/*
 * Formats the five impedance readings of a DualEightDeCodeAdcBean as display text: two arms, body
 * and two legs. Each reading of exactly 0 shows as "--", otherwise as the float's own text.
 */
package zalvotia.net.eightscale.Utils.metrics

import zalvotia.net.eightscale.Bean.DualEightDeCodeAdcBean

object BiaUtil {
    /**
     * "Top" reads the arm fields and "Bottom" reads the leg fields; left and right follow the
     * field names.
     */
    fun getRightTopBia(adcBean: DualEightDeCodeAdcBean): String {
        // A zero reading counts as missing, so it shows "--" and not "0.0".
        return if (0f == adcBean.adcRightArm) "--" else adcBean.adcRightArm.toString()
    }

    fun getLeftTopBia(adcBean: DualEightDeCodeAdcBean): String {
        return if (0f == adcBean.adcLeftArm) "--" else adcBean.adcLeftArm.toString()
    }

    fun getBodyBia(adcBean: DualEightDeCodeAdcBean): String {
        return if (0f == adcBean.adcBody) "--" else adcBean.adcBody.toString()
    }

    fun getRightBottomBia(adcBean: DualEightDeCodeAdcBean): String {
        return if (0f == adcBean.adcRightLeg) "--" else adcBean.adcRightLeg.toString()
    }

    fun getLeftBottomBia(adcBean: DualEightDeCodeAdcBean): String {
        return if (0f == adcBean.adcLeftLeg) "--" else adcBean.adcLeftLeg.toString()
    }
}
