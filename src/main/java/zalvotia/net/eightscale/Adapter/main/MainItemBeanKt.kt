/*
 * Search helpers over main-list rows. Each returns the index of the first match, either the first
 * TIPS row or the first selected row, or -1 when nothing matches, including for an empty list.
 */
@file:JvmName("MainItemBeanKt")

package zalvotia.net.eightscale.Adapter.main

fun List<MainItemBean>.getFirstItemWithTypeTips(): Int {
    for ((index, item) in withIndex()) {
        if (item.type == MainItemType.TIPS) {
            return index
        }
    }
    return -1
}

fun List<MainItemBean>.getFirstItemWithSelected(): Int {
    for (index in indices) {
        if (this[index].selected) {
            return index
        }
    }
    return -1
}
