/*
 * Draws a circular progress gauge made of short tick marks, with an optional centred percentage.
 * onSizeChanged builds all the geometry from the view's size: the ring rectangle, the dash effect
 * that stamps ticks along the circle, and the sweep gradient. onDraw then uses that geometry, so
 * drawing before the first size change has no dash effect and no gradient. drawScale paints every
 * tick in the background colour, then overlays a gradient arc of ticks for the progress.
 * drawProgressText adds the text afterwards, and both draw steps reconfigure the one shared Paint.
 */
package com.solretro.ota.ui.view

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathDashPathEffect
import android.graphics.PathMeasure
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

import com.solretro.moduleota.R

class OtaCircleScaleProgressView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attributeSet, defStyleAttr) {
    /**
     * Replaced in onSizeChanged by half of the width minus the horizontal padding; the height is
     * not used.
     */
    private var circleRadius = 20f
    private var centerX = 0f
    private var centerY = 0f
    private val dash = Path()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val path = Path()
    private val scaleRect = RectF()
    /**
     * Sets the tick spacing as circumference divided by 48. With a radius of 100 px the
     * circumference is about 628.3 px, so a tick is stamped every 13.09 px.
     */
    private var scaleCount = 48
    private val textRect = Rect()
    private var scaleColorBg = 0
    private var progressStartColor = 0
    /**
     * The gradient is built from this colour only in onSizeChanged, so changing it later shows
     * only after the next size change.
     */
    var progressEndColor = 0
    private var scaleRectWidth = 0f
    private var scaleRectHeight = 0f
    private var textSize = 0f
    private var textColor = 0
    /**
     * Read on every draw, but setting it does not invalidate the view.
     */
    var isShowText: Boolean = false

    private var sweepGradient: SweepGradient? = null
    private var pathMeasure: PathMeasure? = null
    private var pathEffect: PathDashPathEffect? = null

    init {
        // 获取样式属性
        val array = context.obtainStyledAttributes(
            attributeSet,
            R.styleable.OtaCircleScaleProgressView, defStyleAttr, 0
        )
        scaleColorBg =
            array.getColor(R.styleable.OtaCircleScaleProgressView_colorNormal, 0xffcccccc.toInt())
        progressStartColor = array.getColor(R.styleable.OtaCircleScaleProgressView_colorProgressStart, 0xffffffff.toInt())
        progressEndColor =
            array.getColor(R.styleable.OtaCircleScaleProgressView_colorProgressEnd, 0xff0000ff.toInt())
        scaleRectWidth = array.getDimension(
            R.styleable.OtaCircleScaleProgressView_scaleWidth,
            dpToPixel(1.5f)
        )
        scaleRectHeight = array.getDimension(
            R.styleable.OtaCircleScaleProgressView_scaleHeight,
            dpToPixel(12f)
        )
        textSize =
            array.getDimension(
                R.styleable.OtaCircleScaleProgressView_progressTextSize,
                dpToPixel(38f)
            )
        textColor =
            array.getColor(R.styleable.OtaCircleScaleProgressView_progressTextColor, 0xff000000.toInt())
        array.recycle()
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = dpToPixel(3f)
        // This rectangle, the width and height of one tick, is stamped repeatedly along the ring
        // by the PathDashPathEffect.
        dash.addRect(0f, 0f, scaleRectWidth, scaleRectHeight, Path.Direction.CCW)
    }


    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // For example, a width of 300 with 20 px padding on each side gives a radius of 130.
        circleRadius = (this.width - this.paddingStart - this.paddingEnd) / 2f
        centerX = w / 2f
        centerY = h / 2f
        // 圆环
        scaleRect.left = centerX - circleRadius
        scaleRect.top = centerY - circleRadius
        scaleRect.right = centerX + circleRadius
        scaleRect.bottom = centerY + circleRadius

        // 外层刻度
        path.reset()
        // The full circle starts at the 3 o'clock position; the path is used only to measure its
        // length.
        path.addArc(scaleRect, 0f, 360f)

        pathMeasure = PathMeasure(path, false)

        // 刻度路径效果
        pathEffect = PathDashPathEffect(
            dash, (pathMeasure!!.length / scaleCount).toFloat(), 0f,
            PathDashPathEffect.Style.ROTATE
        )
        // 进度条渐变
        sweepGradient = SweepGradient(centerX, centerY, progressStartColor, progressEndColor)
    }

    /**
     * 进度
     */
    var progress: Int = 0
        set(value) {
            // Not clamped. A value of 0 or below draws no progress arc.
            field = value
            // postInvalidate lets progress be set from a non-UI thread.
            postInvalidate()
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Ticks are drawn first so the text sits on top.
        drawScale(canvas)
        drawProgressText(canvas)
    }

    // 画进度文本
    private fun drawProgressText(canvas: Canvas) {
        if (!isShowText) return
        paint.style = Paint.Style.FILL
        paint.strokeWidth = dpToPixel(1f)
        paint.textSize = textSize
        paint.color = textColor
        paint.textAlign = Paint.Align.CENTER

        // 以"100"测量文本高度
        paint.getTextBounds("100", 0, 3, textRect)
        // Half the text height is added to centerY so the baseline sits below the centre and the
        // digits look vertically centred. A bounds height of 40 px puts the baseline at centerY +
        // 20.
        val textHeight = textRect.height() / 2f

        canvas.drawText(
            "$progress%",
            centerX,
            centerY + textHeight,
            paint
        )
    }

    // 画刻度和进度
    private fun drawScale(canvas: Canvas) {
        // Style, width and colour are reset because drawProgressText left the shared paint in fill
        // mode.
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = dpToPixel(3f)
        paint.color = scaleColorBg
        paint.pathEffect = pathEffect // 设置路径效果（刻度）
        // The full ring of background ticks; the progress ticks are drawn over it.
        canvas.drawArc(
            scaleRect,
            0f,
            360f,
            false,
            paint
        )

        if (progress > 0) {
            // 在新图层上绘制进度
            canvas.saveLayer(scaleRect, paint)

            // 将画布旋转，使dash进度条从12点方向开始
            canvas.rotate(-90f, centerX, centerY)
            paint.shader = sweepGradient
            canvas.drawArc(
                scaleRect,
                0f,
                360 * (progress / 100f),
                false,
                paint
            )
            // 恢复shader状态
            paint.shader = null
            // 画完进度刻度后，将画布旋转回去
            canvas.restore()

            // After restore, a solid line the size of one tick is drawn at 12 o'clock in the start
            // colour, with no dash effect and the tick's width.
            paint.color = progressStartColor
            paint.pathEffect = null
            paint.strokeWidth = scaleRectWidth
            canvas.drawLine(
                centerX, scaleRect.top, centerX, scaleRect.top + scaleRectHeight,
                paint
            )
        }

        // Cleared so that later drawing with this paint is not dashed.
        paint.pathEffect = null
    }

    /**
     * 单位转换
     * @param dp
     * @return
     */
    private fun dpToPixel(dp: Float) = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().displayMetrics
    )

}
