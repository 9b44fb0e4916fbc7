/*
 * Draws horizontal divider bars between the rows of a vertically laid out RecyclerView.
 * getItemOffsets reserves divider-height space above each item and, when bottom drawing is on,
 * below the last adapter item; onDraw then paints filled rectangles into that space. The bars span
 * the parent width minus its own padding and the extra left and right insets. Sizes given in dp
 * are converted to pixels once, in the constructor, using the system display metrics.
 */
package com.solretro.moduleview.decoration

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 分割线
 *
 */
class VerticalItemDecoration : RecyclerView.ItemDecoration {

    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var mDividerHeight = 0

    private var mLeft = 0
    private var mRight = 0
    private var isTopDraw = false // 顶部是否绘制
    private var isBottomDraw = false // 底部是否绘制

    /**
     * 构造方法
     */
    constructor(
        dividerHeightDp: Float,
        paddingLeftDp: Float,
        paddingRightDp: Float,
        drawTopLine: Boolean,
        drawBottomLine: Boolean,
        dividerColor: Int
    ) {
        mDividerHeight = dp2px(dividerHeightDp)
        mLeft = dp2px(paddingLeftDp)
        mRight = dp2px(paddingRightDp)
        this.isTopDraw = drawTopLine
        this.isBottomDraw = drawBottomLine
        mPaint.color = dividerColor
        mPaint.style = Paint.Style.FILL
    }

    constructor(dividerHeight: Float, dividerColor: Int) : this(
        dividerHeight,
        0f,
        0f,
        false,
        false,
        dividerColor
    )

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // Space is reserved above every item, including the first, so with isTopDraw false the
        // first item still gets an empty gap of the divider height.
        outRect.top = mDividerHeight
        // Bottom space is only given when the item's layout position equals the total item
        // count minus one.
        if (isBottomDraw && parent.getChildLayoutPosition(view) == state.itemCount - 1) {
            outRect.bottom = mDividerHeight
        } else {
            outRect.bottom = 0
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        drawVertical(c, parent)
    }

    /**
     * 画竖直方向分隔线
     *
     * @param canvas
     * @param parent
     */
    private fun drawVertical(canvas: Canvas, parent: RecyclerView) {
        val left = parent.paddingLeft
        // Uses measuredWidth, so the bars follow the last measured width of the parent.
        val right = parent.measuredWidth - parent.paddingRight
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            // Index 0 is the first attached child, not adapter position 0, so after scrolling the
            // bar above the topmost visible row is also skipped unless isTopDraw is set.
            if (i == 0 && !isTopDraw) {
                continue
            }
            val child = parent.getChildAt(i)
            // Each bar fills the gap reserved above the child, ending at the child's top edge.
            val top = child.top - mDividerHeight
            val bottom = child.top
            canvas.drawRect(
                left.toFloat() + mLeft,
                top.toFloat(),
                (right + -mRight).toFloat(),
                bottom.toFloat(),
                mPaint
            )
            // Drawn under the last attached child, whatever its adapter position, while the
            // matching offset exists only for the last adapter item.
            if (i == childCount - 1 && isBottomDraw) {
                canvas.drawRect(
                    left.toFloat() + mLeft,
                    child.bottom.toFloat(),
                    (right + -mRight).toFloat(),
                    (child.bottom + mDividerHeight).toFloat(),
                    mPaint
                )
            }
        }
    }

    /**
     * dp转px
     *
     * @param dpVal
     * @return
     */
    private fun dp2px(dpVal: Float): Int {
        // The float result is truncated, e.g. 0.5dp at density 3 gives 1.5 and then 1 pixel.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dpVal,
            Resources.getSystem().displayMetrics
        ).toInt()
    }
}
