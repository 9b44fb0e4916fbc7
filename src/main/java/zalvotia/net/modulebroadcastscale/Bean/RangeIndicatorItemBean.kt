/*
 * One band of a range indicator: color, optional name, and min and max as both display text and
 * numbers.
 */
package zalvotia.net.modulebroadcastscale.Bean

class RangeIndicatorItemBean(
        val color: Int = 0,
        val name: String? = null,
        val showMin: String = "",
        val valueMin: Float = 0F,
        val showMax: String = "",
        val valueMax: Float = 0F,
        /**
         * 范围指示器显示值比对的符号
         */
        @Calculate
        val calculate: String =  Calculate.LT_MAX) {


}
