/*
 * List entry tagged BOTTOM_DESC, carrying only an Int title.
 */
package cn.net.zalvotia.modulebodyfatscale.Adapter.main

data class BottomDescItemBean(
    val title: Int
) : MainItemBean(MainItemType.BOTTOM_DESC)
