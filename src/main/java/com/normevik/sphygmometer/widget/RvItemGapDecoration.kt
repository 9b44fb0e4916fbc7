/*
 * Adds gap pixels below every item, including the last one; gap defaults to 20.
 */
package com.normevik.sphygmometer.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 列表项之间的间隔
 */
class RvItemGapDecoration(private val gap: Int = 20) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(0, 0, 0, gap)
    }
}
