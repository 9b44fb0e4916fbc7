/*
 * Grid layout manager that takes its span sizes from MainSpanSizeLookup over the given adapter,
 * with auto-measure always enabled.
 */
package cn.net.zalvotia.modulebodyfatscale.Adapter.main

import android.content.Context

import androidx.recyclerview.widget.GridLayoutManager

class MainGridLayoutManager(context: Context, spanCount: Int, adapter: FourElectrodesMainAdapter) : GridLayoutManager(context, spanCount) {

    init {
        spanSizeLookup = MainSpanSizeLookup(adapter, spanCount)
    }

    override fun isAutoMeasureEnabled(): Boolean {
        return true
    }
}
