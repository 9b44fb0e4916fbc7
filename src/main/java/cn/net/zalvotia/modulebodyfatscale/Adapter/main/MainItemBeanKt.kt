/*
 * Scan a main-item list from its start for the first TIPS item or the first selected item. Each
 * returns that index, or -1 when nothing matches or the list is empty.
 */
@file:JvmName("MainItemBeanKt")

package cn.net.zalvotia.modulebodyfatscale.Adapter.main

fun List<MainItemBean>.getFirstItemWithTypeTips(): Int {
    for ((index, item) in this.withIndex()) {
        if (item.type == MainItemType.TIPS) {
            return index
        }
    }
    return -1
}

fun List<MainItemBean>.getFirstItemWithSelected(): Int {
    for ((index, item) in this.withIndex()) {
        if (item.selected) {
            return index
        }
    }
    return -1
}
