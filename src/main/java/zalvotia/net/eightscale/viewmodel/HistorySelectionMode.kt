package zalvotia.net.eightscale.viewmodel

/**
 * 历史记录页选择模式：
 * - 删除模式：点列表项直接切换删除列表选中状态
 * - VS 模式：最多选择 2 条记录进行对比
 */
enum class HistorySelectionMode {
    /**
     * No selection mode: toggleSelection returns without changing anything.
     */
    NONE,
    DELETE,
    VS,
}
