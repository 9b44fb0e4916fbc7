/*
 * Models a sort-setting list item whose selected sort type can change.
 */
package cn.net.zalvotia.modulebodyfatscale.Adapter.main

/**
 * Because selectType is a var, changing it also changes this item's equals and hashCode.
 */
data class SortSetItemBean(var selectType: Int) : MainItemBean(MainItemType.SORT_SET)
