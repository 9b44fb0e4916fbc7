/*
 * Describes one colored band of a range indicator, keeping display strings apart from numeric
 * bounds.
 */
package zalvotia.net.eightscale.Bean

class RangeIndicatorItemBean(
    val color : Int = 0,
    val name : String? = null,
    val showMin : String = "",
    val valueMin : Float = 0F,
    val showMax : String = "",
    val valueMax : Float = 0F,
    val calculate : String = "<"
)
