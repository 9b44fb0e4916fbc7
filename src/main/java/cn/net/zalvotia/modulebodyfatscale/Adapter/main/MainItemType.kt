/*
 * Kinds of main-list entries. Each holds the Int code that the span lookup compares with the
 * adapter's view type, and the codes run from 0 to 7.
 */
package cn.net.zalvotia.modulebodyfatscale.Adapter.main

enum class MainItemType(val type: Int) {
    /**
     * 标准单项
     */
    NORMAL_ONE(0),

    /**
     * 标准双项
     */
    NORMAL_TWO(1),

    /**
     * 健康饮食提示
     */
    TIPS(2),

    /**
     * 肌肉质量分布
     */
    SCATTER(3),

    PULSE_WAVE(4),

    /**
     * 完成相关提示
     */
    BOTTOM_DESC(5),

    /**
     * 目标进度与历史对比
     */
    GOAT_AND_COMPARE(6),

    /**
     * 排序管理
     */
    SORT_SET(7),
}
