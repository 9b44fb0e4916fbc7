package zalvotia.net.eightscale.viewmodel

/**
 * VS 面板的状态快照。
 *
 * @property firstWeight 基准体重展示字符串，无基准时 "--"
 * @property firstTime 基准体重的时间，无基准时 ""
 * @property secondWeight 本次体重展示字符串；无输入时 "--"
 * @property secondTime 本次体重的时间
 * @property secondPlaceholder true 表示第二块显示占位样式
 * @property dayCount 与基准体重相隔的天数
 * @property readyToCompare 是否可以进行对比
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
    /**
     * idle() equals a default-built state, with both weights "--", the second block as a
     * placeholder and comparison off.
     */
    companion object {
        const val EMPTY_WEIGHT = "--"

        /** 全部取默认值的初始快照 */
        fun idle(): VsPanelState = VsPanelState()
    }
}
