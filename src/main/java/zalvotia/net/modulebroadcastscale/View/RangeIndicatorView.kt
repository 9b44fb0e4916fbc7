/*
 * A custom View that draws a horizontal bar of colored segments, one per entry in itemList. A
 * triangle marker sits over the first segment whose range contains curValue. Under each segment it
 * draws a dot, the entry's name (ellipsized to fit) and a range label. onDraw calls
 * drawRangeIndicator, which computes lineY and itemWidth into fields that the text and triangle
 * helpers read during the same loop. itemList and curValue have no custom setters, so changing
 * them needs invalidate() to show.
 */
package zalvotia.net.modulebroadcastscale.View

import zalvotia.net.modulebroadcastscale.Bean.RangeIndicatorItemBean
import zalvotia.net.modulebroadcastscale.R

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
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

/**
 * @description: 判断某个范围短
 */
class RangeIndicatorView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attributeSet, defStyleAttr) {
    /**
     * Gap in pixels between neighbouring segments.
     */
    var rangeSpace = dp2px(3f)
    /**
     * Also the stroke width. With round caps each segment sticks out half this width past both
     * ends, so the layout reserves it per segment.
     */
    var indicatorHeight = dp2px(8f)//指示线高度
    var curValue = 11f
    /**
     * With fewer than two entries, nothing is drawn.
     */
    var itemList: List<RangeIndicatorItemBean>? = null
    private var paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Recomputed on each draw as top padding plus the marker height, so the marker fits above the
     * bar.
     */
    private var lineY = 15f//线的位置
    private var textSizeDp = dp2px(12f)
    private val dp2 = dp2px(2f)
    private val dp3 = dp2px(3f)
    private val dpDefaultPadding = dp2px(6f)
    private val dp36 = dp2px(36f)
    /**
     * Decoded once. Its height sets lineY and its width is used to center the marker.
     */
    private val bitmapPoint: Bitmap = BitmapFactory.decodeResource(resources, R.drawable.ailink_8_triangle_ic)
    //Text
    private var itemWidth = width / 3f
    /**
     * Written by calculateEllipsizedText and read right after it in drawNameAndRangeText.
     */
    private var ellipsizedText: CharSequence = ""
    private val textRect = Rect()


    /**
     * Only initial values: the text size is reset for every entry while drawing.
     */
    init {
        textPaint.textSize = textSizeDp
        textPaint.color = ContextCompat.getColor(context, R.color.grayTextColor)
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawRangeIndicator(canvas)
    }

    private fun drawRangeIndicator(canvas: Canvas) {
        val list = itemList
        if (list == null || list.size < 2) return
        //画笔基础设置
        paint.style = Paint.Style.FILL
        paint.strokeCap = Paint.Cap.ROUND
        paint.strokeWidth = indicatorHeight
        // Starts half a stroke in, so the first round cap stays inside the padding.
        var startX = paddingStart + indicatorHeight / 2f
        lineY = paddingTop.toFloat() +bitmapPoint.height
        //计算每段宽度
        val totalWidth = width - paddingStart - paddingEnd
        // Example: 300 px content, 3 entries, gap 9, stroke 24 gives (300 − 18 − 72) / 3 = 70.
        // Each step then advances 70 + 9 + 24, and the caps end exactly at 300.
        itemWidth = ((totalWidth - (list.size - 1) * rangeSpace) - indicatorHeight * list.size) / list.size
        var shouldDrawValue = false
        for (bean in list) {
            paint.color = bean.color
            canvas.drawLine(startX, lineY, startX + itemWidth, lineY, paint)
            // Once an entry has drawn the marker, later entries are not checked, even if their
            // ranges overlap.
            if (!shouldDrawValue) {
                shouldDrawValue = checkAndDrawTriangle(bean, canvas, startX)
            }
            drawNameAndRangeText(bean, canvas, startX)
            startX += itemWidth + rangeSpace + indicatorHeight
        }
    }

    /**
     * 绘制上下的名字和范围
     */
    private fun drawNameAndRangeText(bean: RangeIndicatorItemBean, canvas: Canvas, curX: Float) {
        // Text starts below the bar by the stroke height plus 36dp.
        var curY = lineY + indicatorHeight + dp36
        // "-" and "~" show min-max, ">" and "≥" show the operator with min, "<" and "≤" with max.
        // Any other operator gives an empty label.
        val range = when (bean.calculate) {
            "-" -> "${bean.showMin}-${bean.showMax}"
            ">", "≥" -> "${bean.calculate}${bean.showMin}"
            "<", "≤" -> "${bean.calculate}${bean.showMax}"
            "~" -> "${bean.showMin}-${bean.showMax}"
            else -> ""
        }
        val toCenterDraw: Boolean
        textPaint.textAlign = Paint.Align.LEFT
        textPaint.textSize = textSizeDp
        val text = bean.name ?: ""
        // True when the name was truncated to fit. In that case the ellipsized text is shown
        // instead.
        if (calculateEllipsizedText(text)) {
            toCenterDraw = true
        } else {
            toCenterDraw = false
        }
        val showText = if (toCenterDraw) "$ellipsizedText" else text
        textPaint.getTextBounds(showText, 0, showText.length, textRect)

        var space = itemWidth - textRect.width() - dpDefaultPadding
        // Centers the dot-and-text group in the segment. With itemWidth 70, text 40 and padding
        // 18, space is 12, so the dot sits at curX+6 and the text at curX+24. The dot reuses the
        // segment's paint color.
        var showX = curX + space / 2

        //画点
        canvas.drawCircle(showX, curY - textRect.height() / 2f, dp3, paint)
        //画name
        canvas.drawText(
            showText,
            showX + dpDefaultPadding,
            curY, textPaint
        )
        //画range
        //换行
        curY += textSizeDp + rangeSpace//for name size

        textPaint.textSize = textSizeDp - dp2
        canvas.drawText(
            range,
            showX + dpDefaultPadding,
            curY, textPaint
        )
    }

    private fun calculateEllipsizedText(text: String): Boolean {
        // Truncates with an ellipsis to the segment width minus padding. Comparing the result with
        // the input tells the caller whether anything was cut.
        ellipsizedText = TextUtils.ellipsize(text, textPaint, itemWidth - dpDefaultPadding, TextUtils.TruncateAt.END)
        return text != ellipsizedText
    }


    private fun checkAndDrawTriangle(bean: RangeIndicatorItemBean, canvas: Canvas, curX: Float): Boolean {
        // "<" and "≤" test only max, ">" and "≥" only min. "-" includes both ends, while "~"
        // excludes max. With curValue 11, "~" 10–12 matches but "~" 10–11 does not.
        val range = when {
            "<" == bean.calculate && curValue < bean.valueMax -> true
            "≤" == bean.calculate && curValue <= bean.valueMax -> true
            ">" == bean.calculate && curValue > bean.valueMin -> true
            "≥" == bean.calculate && curValue >= bean.valueMin -> true
            "-" == bean.calculate && curValue >= bean.valueMin && curValue <= bean.valueMax -> true
            "~" == bean.calculate && curValue >= bean.valueMin && curValue < bean.valueMax -> true
            else -> false
        }
        if (range) {
            drawTriangle(canvas, curValue, bean.valueMin, bean.valueMax, curX, curX + itemWidth)
        }
        return range
    }

    /**
     * Maps curValue linearly between min and max onto the segment, clamps it to the segment's
     * ends, then shifts left by half the bitmap width. Example: segment 100–170, range 10–20,
     * value 15 gives 135.
     */
    private fun drawTriangle(
        canvas: Canvas,
        curValue: Float,
        valueMin: Float,
        valueMax: Float,
        startX: Float,
        endX: Float
    ) {
        //三角形位置
        val showX = startX.coerceAtLeast(startX + (endX - startX) * ((curValue - valueMin) / (valueMax - valueMin)))
            .coerceAtMost(endX) - bitmapPoint.width / 2f
        // The bitmap's bottom edge sits at lineY, just above the bar.
        canvas.drawBitmap(bitmapPoint, showX, lineY -bitmapPoint.height, paint)
    }

    /**
     * Uses the system display metrics rather than the view's own resources.
     */
    private fun dp2px(dpVal: Float): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dpVal,
            Resources.getSystem().displayMetrics
        )
    }


}
