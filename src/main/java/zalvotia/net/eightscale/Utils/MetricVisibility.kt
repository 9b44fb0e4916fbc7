/*
 * Holds two display flags, and weightOnly is true only when both are false.
 */
package zalvotia.net.eightscale.Utils

data class MetricVisibility(
    val showBmi: Boolean,
    val showBfr: Boolean
) {
    val weightOnly: Boolean
        get() = !showBmi && !showBfr
}
