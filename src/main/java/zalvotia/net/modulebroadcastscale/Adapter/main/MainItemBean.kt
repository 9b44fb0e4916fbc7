/*
 * Base type for main list entries, with a fixed item type and a selected flag that can be changed.
 */
package zalvotia.net.modulebroadcastscale.Adapter.main

abstract class MainItemBean(
    val type: MainItemType,
    var selected:Boolean = false
) {
}

/**
 * Both lookups return the first matching index, or -1 when no entry matches.
 */
fun List<MainItemBean>.getFirstItemWithTypeTips():Int{
    return this.indexOfFirst {
        it.type == MainItemType.TIPS
    }
}

fun List<MainItemBean>.getFirstItemWithSelected():Int{
    return this.indexOfFirst {
        it.selected
    }
}
