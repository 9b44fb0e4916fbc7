/*
 * Maps each position's view type to a grid span. NORMAL_ONE and NORMAL_TWO take one span, and
 * every other type fills the whole row.
 */
package cn.net.zalvotia.modulebodyfatscale.Adapter.main

import androidx.recyclerview.widget.GridLayoutManager

class MainSpanSizeLookup(private val adapter: FourElectrodesMainAdapter, private val spanCount: Int) : GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int {
        return when (adapter.getItemViewType(position)) {
            MainItemType.NORMAL_ONE.type -> 1
            MainItemType.NORMAL_TWO.type -> 1
            else -> {
                spanCount
            }
        }
    }
}
