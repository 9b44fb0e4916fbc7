/*
 * Holds the comparison panel's two weight and time readings, shown as "--" and empty text until
 * filled; idle() returns that all-default state.
 */
package zalvotia.net.modulebroadcastscale.viewmodel

/**
 * 顶部对比面板状态。
 */
data class VsPanelState(
    val firstWeight: String = EMPTY_WEIGHT,
    val firstTime: String = "",
    val secondWeight: String = EMPTY_WEIGHT,
    val secondTime: String = "",
    val secondPlaceholder: Boolean = true,
    val dayCount: Int = 0,
    val readyToCompare: Boolean = false
) {
    companion object {
        const val EMPTY_WEIGHT = "--"

        fun idle() = VsPanelState()
    }
}
