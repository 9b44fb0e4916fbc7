/*
 * Holds compareTime, a required weight item, and optional vsBmi and vsBfr items.
 */
package zalvotia.net.eightscale.Bean

class CompareBean(
    val compareTime: Long,
    val vsWeight: CompareItemBean,
    val vsBmi: CompareItemBean? = null,
    val vsBfr: CompareItemBean? = null,
)
