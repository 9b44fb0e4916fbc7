package zalvotia.net.eightscale.Adapter.main

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Leaves the given space (px) below the last row, so it can scroll clear of what covers the list's
 * bottom.
 */
class BottomSpaceItemDecoration(private val bottomPx: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val last = (parent.adapter?.itemCount ?: 0) - 1
        if (parent.getChildAdapterPosition(view) == last) {
            outRect.bottom = bottomPx
        }
    }
}
