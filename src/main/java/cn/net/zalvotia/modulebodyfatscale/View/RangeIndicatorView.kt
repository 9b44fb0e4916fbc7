/*
 * Draws a horizontal bar of colored, round-capped segments, one per item in itemList, with a
 * triangle marker above the segment whose range holds curValue. Each segment also gets a colored
 * dot, its name and its range text underneath. onDraw calls drawRangeIndicator, which lays out the
 * segments and then, for each item, calls checkAndDrawTriangle (which may call drawTriangle) and
 * drawNameAndRangeText. The draw helpers share lineY, itemWidth and ellipsizedText, which
 * drawRangeIndicator sets and the later calls read within the same pass.
 */
package cn.net.zalvotia.modulebodyfatscale.View

import android.content.Context
import android.content.res.Resources
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextPaint
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

import androidx.core.content.ContextCompat

import cn.net.zalvotia.modulebodyfatscale.Bean.RangeIndicatorItemBean
import cn.net.zalvotia.modulebodyfatscale.R

class RangeIndicatorView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attributeSet, defStyleAttr) {

    /**
     * Segments are drawn left to right in list order; nothing is drawn while this is null or holds
     * fewer than two items.
     */
    var itemList: List<RangeIndicatorItemBean>? = null
    var rangeSpace = dp2px(3f)
    /**
     * Used both as the stroke thickness and as the extra width each item reserves for its two
     * round caps, one radius on each side.
     */
    var indicatorHeight = dp2px(8f)
    /**
     * These are plain properties, so assigning them does not redraw the view until the caller
     * invalidates it.
     */
    var curValue = 11f
    private var paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
    private var lineY = 15f
    private var textSizeDp = dp2px(12f)
    private val dp2 = dp2px(2f)
    private val dp3 = dp2px(3f)
    private val dpDefaultPadding = dp2px(6f)
    private val dp36 = dp2px(36f)
    private val bitmapPoint =
        BitmapFactory.decodeResource(resources, R.drawable.ailink_8_triangle_ic)
    /**
     * width is still 0 when the view is constructed, so this starts at 0 and gets its real value
     * in drawRangeIndicator before any text is measured against it.
     */
    private var itemWidth = width / 3f
    /**
     * calculateEllipsizedText writes this, and drawNameAndRangeText reads it immediately
     * afterward.
     */
    private var ellipsizedText: CharSequence = ""
    private val textRect = Rect()

    init {
        textPaint.textSize = textSizeDp
        textPaint.color = ContextCompat.getColor(context, R.color.grayTextColor)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawRangeIndicator(canvas)
    }

    private fun drawRangeIndicator(canvas: Canvas) {
        itemList ?: return
        val itemSize = itemList!!.size
        val indicatorRadius = indicatorHeight / 2f
        if (itemSize < 2) return
        paint.style = Paint.Style.FILL
        paint.strokeCap = Paint.Cap.ROUND
        paint.strokeWidth = indicatorHeight
        val beforeX = paddingStart + indicatorRadius
        // The marker bitmap sits above the bar with its bottom edge on lineY, so the bar starts
        // one bitmap height below the top padding.
        lineY = paddingTop + bitmapPoint.height.toFloat()
        // For a width of 300, no padding, rangeSpace 9, indicatorHeight 24 and 3 items, this gives
        // (300 - 18 - 72) / 3 = 70 px of straight line per segment.
        val totalSpace = (width - paddingStart - paddingEnd - rangeSpace * (itemSize - 1) -
                indicatorHeight * itemSize) / itemSize

        itemWidth = totalSpace

        // Once one item has drawn the marker, later items skip the check, so only the first
        // matching range gets a marker.
        var needDrawTriangle = false
        for (index in 0..itemList!!.lastIndex) {
            val itemBean = itemList!![index]
            paint.color = itemBean.color
            // Each step adds the gap, the line length and two cap radii; with the numbers above,
            // item 1 starts at 12 + 103 = 115.
            val curX = beforeX + index * (rangeSpace + itemWidth + indicatorHeight)
            canvas.drawLine(curX, lineY, curX + itemWidth, lineY, paint)

            if (!needDrawTriangle)
                needDrawTriangle = checkAndDrawTriangle(itemBean, canvas, curX)
            drawNameAndRangeText(itemBean, canvas, curX)
        }
    }

    private fun drawNameAndRangeText(itemBean: RangeIndicatorItemBean, canvas: Canvas, curX: Float) {
        // This is the baseline of the name, 36dp below the bar's lower edge area.
        val rangeTextY = lineY + indicatorHeight + dp36
        // Range items show "min-max", one-sided items show their symbol and single bound, and any
        // other calculate value shows no range text.
        val rangeStr: String =
            when (itemBean.calculate) {
                "-", "~" -> itemBean.showMin.toString() + "-" + itemBean.showMax
                "<", "≤" -> itemBean.calculate + itemBean.showMax
                ">", "≥" -> itemBean.calculate + itemBean.showMin
                else -> ""
            }

        textPaint.textAlign = Paint.Align.LEFT
        // The previous call left the text size 2dp smaller for the range line, so it is restored
        // before the name is measured.
        textPaint.textSize = textSizeDp
        val name = itemBean.name ?: ""
        val isEllipsized = calculateEllipsizedText(name)
        val nameString = if (isEllipsized) ellipsizedText.toString() else name
        textPaint.getTextBounds(nameString, 0, nameString.length, textRect)

        // This centers the dot, the padding and the name together within the segment's straight
        // length.
        val nameStartX = curX + (itemWidth - textRect.width() - dpDefaultPadding) / 2f

        // paint still holds this item's color from the loop, so the dot matches its segment; it is
        // centered vertically on the name's height.
        canvas.drawCircle(nameStartX, rangeTextY - textRect.height() / 2f, dp3, paint!!)
        canvas.drawText(nameString, nameStartX + dpDefaultPadding, rangeTextY, textPaint!!)

        var rangeStartX = nameStartX
        textPaint.textSize = textSizeDp - dp2

        rangeStartX += dpDefaultPadding
        // The range line uses a smaller font and sits one text size plus rangeSpace below the
        // name, aligned with the name's start.
        val rangeStartY = rangeTextY + textSizeDp + rangeSpace

        canvas.drawText(rangeStr, rangeStartX, rangeStartY, textPaint!!)
    }

    private fun calculateEllipsizedText(text: String): Boolean {
        // The available width leaves room for the dot padding; the truncated text is kept in
        // ellipsizedText, and the return value is true only if the name was shortened.
        val ellipsized = TextUtils.ellipsize(
            text,
            textPaint,
            itemWidth - dpDefaultPadding,
            TextUtils.TruncateAt.END
        )
        ellipsizedText = ellipsized
        return text != ellipsized
    }

    private fun checkAndDrawTriangle(
        bean: RangeIndicatorItemBean,
        canvas: Canvas,
        curX: Float
    ): Boolean {
        // "-" includes both bounds while "~" excludes valueMax; one-sided symbols test only the
        // bound they name.
        val drawTriangle =
            ("<" == bean.calculate && curValue < bean.valueMax) ||
                    ("≤" == bean.calculate && curValue <= bean.valueMax) ||
                    (">" == bean.calculate && curValue > bean.valueMin) ||
                    ("≥" == bean.calculate && curValue >= bean.valueMin) ||
                    ("-" == bean.calculate && curValue >= bean.valueMin && curValue <= bean.valueMax) ||
                    ("~" == bean.calculate && curValue >= bean.valueMin && curValue < bean.valueMax)
        if (drawTriangle) {
            drawTriangle(
                canvas,
                curValue,
                bean.valueMin,
                bean.valueMax,
                curX,
                curX + itemWidth
            )
        }
        return drawTriangle
    }

    private fun drawTriangle(
        canvas: Canvas,
        curValue: Float,
        valueMin: Float,
        valueMax: Float,
        startX: Float,
        endX: Float
    ) {
        // With valueMin 18.5, valueMax 24 and curValue 21.25, percent is 0.5, so the marker is
        // centered on the segment.
        val percent = (curValue - valueMin) / (valueMax - valueMin)
        val curValueX = startX + percent * (endX - startX)
        // The position is clamped to the segment so one-sided values far from their bound still
        // land at the segment's end; the bitmap is then shifted left by half its width to center
        // it.
        val triangleLeft = curValueX.coerceAtLeast(startX).coerceAtMost(endX) - bitmapPoint.width / 2f
        canvas.drawBitmap(
            bitmapPoint,
            triangleLeft,
            lineY - bitmapPoint.height,
            paint
        )
    }

    private fun dp2px(dpVal: Float): Float {
        // This uses the system display metrics, not the view context's metrics.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dpVal,
            Resources.getSystem().displayMetrics
        )
    }

}
