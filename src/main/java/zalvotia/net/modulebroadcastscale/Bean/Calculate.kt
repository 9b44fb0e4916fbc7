/*
 * Marker annotation plus string constants naming the comparison symbols a range indicator item
 * uses.
 */
package zalvotia.net.modulebroadcastscale.Bean

import kotlin.annotation.AnnotationRetention

/**
 * Dropped at compile time.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class Calculate {
    companion object {
        const val INDICES = "~"
        const val LT_MAX = "<"
        const val IN_MIN_MAX = "-"
        const val GT_MIN = ">"

        const val LE_MAX = "≤"
        const val GE_MIN = "≥"
    }
}
