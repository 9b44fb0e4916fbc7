/*
 * Base for main-list entries: a fixed type and a mutable selected flag.
 */
package cn.net.zalvotia.modulebodyfatscale.Adapter.main

abstract class MainItemBean(
    val type: MainItemType,
    /**
     * 是否选中
     */
    var selected: Boolean = false
)
