/*
 * Grid layout manager for the main list. It installs a MainSpanSizeLookup over the given adapter,
 * so each item's span follows its view type.
 */
package zalvotia.net.modulebroadcastscale.Adapter.main

import android.content.Context

import androidx.recyclerview.widget.GridLayoutManager

class MainGridLayoutManager(
    context: Context,
    spanCount: Int,
    adapter: BroadCastMainAdapter
) : GridLayoutManager(context,spanCount){
    init {
        spanSizeLookup = MainSpanSizeLookup(adapter,spanCount)
    }
    //高度自适应
    override fun isAutoMeasureEnabled(): Boolean {
        return true
    }
}
