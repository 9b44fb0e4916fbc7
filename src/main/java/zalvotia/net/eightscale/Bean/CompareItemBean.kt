/*
 * Describes one compared value as display text, unit, type name and CompareResult direction.
 */
package zalvotia.net.eightscale.Bean

class CompareItemBean(
    val valueShow: String,
    val unit: String,
    val compareStatus: CompareResult,
    val typeName: String,
)
