/*
 * Immutable snapshot of the VS comparison panel, one copy per render.
 */
package cn.net.zalvotia.modulebodyfatscale.viewmodel

/**
 * VS 面板渲染所需的状态快照。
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
        /**
         * Shown for either weight when there is no value.
         */
        const val EMPTY_WEIGHT = "--"
        fun idle(): VsPanelState = VsPanelState()
    }
}
