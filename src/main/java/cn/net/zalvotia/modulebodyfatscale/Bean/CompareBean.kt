/*
 * Pairs a comparison time with a required weight item; BMI and vsBfr items may be null.
 */
package cn.net.zalvotia.modulebodyfatscale.Bean

class CompareBean(
    val compareTime: Long,
    val vsWeight: CompareItemBean,
    val vsBmi: CompareItemBean? = null,
    val vsBfr: CompareItemBean? = null,
) {
}
