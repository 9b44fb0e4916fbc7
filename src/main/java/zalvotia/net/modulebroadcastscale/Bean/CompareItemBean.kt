/*
 * One compared value with its display text, unit, direction and type label.
 */
package zalvotia.net.modulebroadcastscale.Bean

class CompareItemBean(
        val valueShow: String,
        val unit: String,
        /**
         * 对比状态
         */
        val compareStatus: CompareResult,
        val typeName: String) {


}
