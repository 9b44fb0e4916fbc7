/*
 * Source-only marker annotation whose companion holds the symbol strings naming range calculation
 * rules; range indicator items default to LT_MAX.
 */
package cn.net.zalvotia.modulebodyfatscale.Bean

import kotlin.annotation.AnnotationRetention

/**
 * 注解,定义标记类
 */
@Retention(AnnotationRetention.SOURCE)
annotation class Calculate {
    companion object {
        // 范围计算规则符号
        const val LT_MAX = "<"
        const val LE_MAX = "≤"
        const val GT_MIN = ">"
        const val GE_MIN = "≥"
        const val INDICES = "~"
        const val IN_MIN_MAX = "-"
    }
}
