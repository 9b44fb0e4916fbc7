/*
 * Exposes comparison and range symbols as string constants; the annotation itself is kept only in
 * source.
 */
package zalvotia.net.eightscale.Bean

// <= ≤ ≥ >= < -
@Retention(AnnotationRetention.SOURCE)
annotation class Calculate {
    companion object {
        const val LE_MAX = "≤" // 小于等于
        const val GE_MIN = "≥" // 大于等于

        const val LT_MAX = "<" // 小于
        const val GT_MIN = ">" // 大于

        // 2 - 3 2~3
        const val IN_MIN_MAX = "-" // 数据范围
        const val INDICES = "~" // 指数之间

    }
}
