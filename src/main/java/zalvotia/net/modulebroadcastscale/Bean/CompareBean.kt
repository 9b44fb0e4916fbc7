/*
 * Holds a comparison taken at one time: weight is always present, while BMI and body fat rate may
 * be null.
 */
package zalvotia.net.modulebroadcastscale.Bean

class CompareBean(
        /**
         * 对比的时间
         */
        val compareTime: Long,
        /**
         * 对比重量
         */
        val vsWeight: CompareItemBean,
        /**
         * 对比bmi
         */
        val vsBmi: CompareItemBean? = null,
        /**
         * 对比体脂率
         */
        val vsBfr: CompareItemBean? = null) {

}
