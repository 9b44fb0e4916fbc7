/*
 * Sets each entry's span from its view type. NORMAL_ONE and NORMAL_TWO take one cell, and every
 * other type fills the row. For example, with spanCount 2, two normal entries share a row.
 */
package zalvotia.net.modulebroadcastscale.Adapter.main

import androidx.recyclerview.widget.GridLayoutManager

class MainSpanSizeLookup(
    private val adapter: BroadCastMainAdapter,
    private val spanCount: Int
) : GridLayoutManager.SpanSizeLookup(){
    override fun getSpanSize(position: Int): Int {
        val itemViewType = adapter.getItemViewType(position)
        if (itemViewType == MainItemType.NORMAL_ONE.type ||
            itemViewType == MainItemType.NORMAL_TWO.type
        ){
            return 1
        }
       return spanCount
    }
}
