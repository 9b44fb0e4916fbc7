/*
 * Draws grid lines for a RecyclerView. The offsets leave a gap of mSize pixels to the right of and
 * below each cell, and onDraw fills those strips in light gray before the cells are drawn over
 * them.
 */
package cn.net.zalvotia.moudleAnemometer.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 表格格线：每格右边与下边一条 1dp 的线，每行末格不画右线
 */
class AneGridItemDecoration(context: Context, private val mSpanCount: Int) : RecyclerView.ItemDecoration() {
    /**
     * A density of 2.75 gives 2 px; a density of 0.75 gives 0, which is raised to 1.
     */
    private val mSize = context.resources.displayMetrics.density.toInt().coerceAtLeast(1)
    private val mPaint = Paint().apply { color = Color.LTGRAY }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val pos = parent.getChildAdapterPosition(view)
        // With 3 columns, positions 2, 5 and 8 end a row and get no right gap. A position of -1
        // also gets none, since 0 % n is 0.
        outRect.set(0, 0, if ((pos + 1) % mSpanCount == 0) 0 else mSize, mSize)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            c.drawRect(child.right.toFloat(), child.top.toFloat(), (child.right + mSize).toFloat(), (child.bottom + mSize).toFloat(), mPaint)
            c.drawRect(child.left.toFloat(), child.bottom.toFloat(), child.right.toFloat(), (child.bottom + mSize).toFloat(), mPaint)
        }
    }
}
