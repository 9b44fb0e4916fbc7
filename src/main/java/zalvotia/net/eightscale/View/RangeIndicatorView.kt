/*
 * Draws a horizontal bar split into one coloured segment per item in itemList, with a triangle
 * bitmap above the segment whose range contains curValue, and a dot, the item name and a range
 * label under each segment. onDraw hands off to drawRangeIndicator, which sets lineY and itemWidth
 * and then walks the items left to right. For each item it calls checkAndDrawTriangle, until one
 * matches, and then drawNameAndRangeText. Both helpers read the lineY and itemWidth values set on
 * that pass, so they must run after those are set.
 */
package zalvotia.net.eightscale.View

import zalvotia.net.eightscale.Bean.RangeIndicatorItemBean
import zalvotia.net.eightscale.R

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

class RangeIndicatorView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attributeSet, defStyleAttr) {
    // 设置数据源
    var itemList: List<RangeIndicatorItemBean>? = null

    // 可以调整每个item之间的间距
    var rangeSpace: Float = dp2px(3f)

    // 可以设置最大高度，默认为8dp
    var indicatorHeight: Float = dp2px(8f)

    // 可以设置数值，默认11
    var curValue: Float = 11f

    /**
     * Shared by segments, dots and the bitmap; its colour is left at the current item's colour, so
     * each dot matches its segment.
     */
    private var paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var textPaint: TextPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Recomputed on every draw as paddingTop plus the bitmap height, so the triangle sits directly
     * above the bar.
     */
    private var lineY = 15f
    private var textSizeDp: Float = dp2px(12f)
    private val dp2: Float = dp2px(2f)
    private val dp3: Float = dp2px(3f)
    private val dpDefaultPadding: Float = dp2px(6f)
    private val dp36: Float = dp2px(36f)
    /**
     * Decoded once at construction; its height reserves the space above the bar and its width is
     * used to centre the marker.
     */
    private val bitmapPoint: Bitmap = BitmapFactory.decodeResource(resources, R.drawable.ailink_8_triangle_ic)

    // 计算每个区域的宽度
    private var itemWidth: Float = width / 3.0f

    /**
     * Written by calculateEllipsizedText and read immediately after it returns.
     */
    private var ellipsizedText: CharSequence = ""

    private val textRect: Rect = Rect()

    init {
        textPaint.textSize = textSizeDp
        textPaint.color = ContextCompat.getColor(context, R.color.grayTextColor)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawRangeIndicator(canvas)
    }

    private fun drawRangeIndicator(canvas: Canvas) {
        // A null list draws nothing; fewer than two items is rejected next.
        val itemList = itemList ?: return

        val size = itemList.size
        if (size < 2) {
            // 如果列表为空或者列表大小小于2，不进行绘制
            return
        }

        paint.style = Paint.Style.FILL
        paint.strokeCap = Paint.Cap.ROUND
        // Round caps extend each line by indicatorHeight/2 past both ends, so segments look longer
        // than itemWidth.
        paint.strokeWidth = indicatorHeight

        // Shifted by half a cap so the left cap stays inside the start padding.
        var startX: Float = paddingStart.toFloat() + indicatorHeight / 2 // 绘制水平线的起始坐标
        lineY = paddingTop.toFloat() + bitmapPoint.height // 绘制水平线的起始坐标

        // 计算除去间距后的总宽度
        val adjustedTotalWidth: Float = width.toFloat() - paddingStart - paddingEnd - ((size - 1) * rangeSpace)

        // 计算每个区域的宽度
        itemWidth = (adjustedTotalWidth - (size * indicatorHeight)) / size

        // 绘制每个区域
        var drawTriangle = false
        itemList.forEach { item ->
            paint.color = item.color // 设置水平线颜色
            // Each segment takes itemWidth plus one full cap width. Example: width 300px, no
            // padding, 3 items, rangeSpace 9, indicatorHeight 24 gives itemWidth (300-18-72)/3 =
            // 70, and the next start is 12+94+9 = 115.
            val endX = startX + itemWidth + indicatorHeight
            canvas.drawLine(startX, lineY, startX + itemWidth, lineY, paint)

            // Only the first matching item gets the marker, so later overlapping ranges never show
            // it.
            if (!drawTriangle) {
                drawTriangle = checkAndDrawTriangle(item, canvas, startX)
            }

            drawNameAndRangeText(item, canvas, startX)

            startX = endX + rangeSpace
        }
    }

    private fun drawNameAndRangeText(
        bean: RangeIndicatorItemBean,
        canvas: Canvas,
        curX: Float
    ) {
        // Baseline for the name text, 36dp below the bottom of the bar.
        val centerY = lineY + indicatorHeight + dp36

        // 绘制内容文本区域
        val rangeText = when (bean.calculate) {
            "<", "≤" -> {
                "${bean.calculate}${bean.showMax}"
            }

            ">", "≥" -> {
                "${bean.calculate}${bean.showMin}"
            }

            "-", "~" -> {
                "${bean.showMin}-${bean.showMax}"
            }

            else -> ""
        }
        textPaint.textAlign = Paint.Align.LEFT
        // Reset on each call because the range label below shrinks the size.
        textPaint.textSize = textSizeDp
        var text = bean.name ?: ""
        // A null name becomes an empty string and is truncated with an ellipsis to fit the
        // segment.
        if (calculateEllipsizedText(text)) {
            text = ellipsizedText.toString()
        }

        textPaint.getTextBounds(text, 0, text.length, textRect)
        // Centres the dot-plus-text block, which is text width plus padding wide. Example:
        // itemWidth 70, text 40, padding 16 gives curX+7.
        val centerX = curX + (itemWidth - textRect.width() - dpDefaultPadding) / 2

        // 绘制圆点
        canvas.drawCircle(centerX, centerY - textRect.height() / 2f, dp3, paint)

        // 绘制文本
        canvas.drawText(text, centerX + dpDefaultPadding, centerY, textPaint)

        // The range label is 2dp smaller and sits one text size plus rangeSpace below the name.
        textPaint.textSize = textSizeDp - dp2
        canvas.drawText(rangeText, centerX + dpDefaultPadding, centerY + textSizeDp + rangeSpace, textPaint)
    }

    private fun calculateEllipsizedText(text: String): Boolean {
        val maxWidth = itemWidth - dpDefaultPadding
        ellipsizedText = TextUtils.ellipsize(text, textPaint, maxWidth, TextUtils.TruncateAt.END)

        // Returns true only when ellipsize changed the text.
        return text != ellipsizedText
    }

    private fun checkAndDrawTriangle(item: RangeIndicatorItemBean, canvas: Canvas, curX: Float): Boolean {
        // "<" and "≤" check only valueMax, ">" and "≥" check only valueMin, "-" includes both
        // ends, and "~" excludes valueMax. An unknown symbol never matches.
        val match = "<" == item.calculate && curValue < item.valueMax ||
                "≤" == item.calculate && curValue <= item.valueMax ||
                ">" == item.calculate && curValue > item.valueMin ||
                "≥" == item.calculate && curValue >= item.valueMin ||
                "-" == item.calculate && (curValue >= item.valueMin && curValue <= item.valueMax) ||
                "~" == item.calculate && (curValue >= item.valueMin && curValue < item.valueMax)

        if (match) {
            // Passes the segment's extent without its caps.
            drawTriangle(canvas, curValue, item.valueMin, item.valueMax, curX, curX + itemWidth)
        }
        return match
    }

    // 设置三角形状的图片
    private fun drawTriangle(canvas: Canvas, curValue: Float, valueMin: Float, valueMax: Float, startX: Float, endX: Float) {
        // 确保三角形在绘制区域内
        val positionX = (endX - startX) * ((curValue - valueMin) / (valueMax - valueMin)) + startX
        // Clamps to the segment, then shifts left by half the bitmap width to centre it. Example:
        // start 10, end 80, min 0, max 10, value 5 gives position 45.
        val triangleX = startX.coerceAtLeast(positionX).coerceAtMost(endX) - bitmapPoint.width / 2f

        canvas.drawBitmap(bitmapPoint, triangleX, lineY - bitmapPoint.height, paint)
    }

    private fun dp2px(dpVal: Float): Float {
        // Uses the system display metrics rather than this view's resources.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpVal, Resources.getSystem().displayMetrics)
    }
}
