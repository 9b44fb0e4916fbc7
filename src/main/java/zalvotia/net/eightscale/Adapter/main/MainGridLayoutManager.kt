/*
 * Grid layout manager for the main list. It installs a MainSpanSizeLookup built from the given
 * adapter and span count, and keeps auto-measure on.
 */
package zalvotia.net.eightscale.Adapter.main

import android.content.Context

import androidx.recyclerview.widget.GridLayoutManager

class MainGridLayoutManager(
    context: Context,
    spanCount: Int,
    adapter: EightElectrodesMainAdapter
) : GridLayoutManager(context, spanCount) {

    init {
        spanSizeLookup = MainSpanSizeLookup(adapter, spanCount)
    }

    override fun isAutoMeasureEnabled(): Boolean = true
}
