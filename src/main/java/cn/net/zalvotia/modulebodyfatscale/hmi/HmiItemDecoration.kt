package cn.net.zalvotia.modulebodyfatscale.hmi

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * The gap around each card of the card edit grid.
 */
class HmiItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val gap = (view.resources.displayMetrics.density * 6).toInt()
        outRect.set(gap, gap, gap, gap)
    }
}
