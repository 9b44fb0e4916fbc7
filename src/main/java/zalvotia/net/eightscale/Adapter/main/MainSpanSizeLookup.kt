/*
 * Sets how many grid columns each item spans: NORMAL_ONE and NORMAL_TWO cards take one column, so
 * several share a row.
 */
package zalvotia.net.eightscale.Adapter.main

import androidx.recyclerview.widget.GridLayoutManager

class MainSpanSizeLookup(private val adapter: EightElectrodesMainAdapter, private val spanCount: Int) : GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int {
        val type: Int = adapter.getItemViewType(position)
        //返回1表示这个item占据1格，返回3则占据3格，以此类推
        return if (type == MainItemType.NORMAL_ONE.type || type == MainItemType.NORMAL_TWO.type) {
            1
        } else {
            // Every other view type, such as SCATTER, fills a whole row.
            spanCount
        }
    }
}
