/*
 * A weight as display text, an integer unit code and the kilogram value.
 */
package zalvotia.net.modulebroadcastscale.Bean

class WeightBean(
        /**
         * 要显示的体重
         */
        val weightStr: String,
        /**
         * 对比后的体重单位
         */
        val weightUnit: Int,
        /**
         * kg的体重
         */
        val weightKg: Float) {

}
