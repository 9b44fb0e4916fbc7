/*
 * Selection states: NONE ignores taps, DELETE is unlimited, VS allows two.
 */
package cn.net.zalvotia.modulebodyfatscale.viewmodel

/** 历史记录页面选择交互状态 */
enum class HistorySelectionMode {
    NONE,
    DELETE,
    VS
}
