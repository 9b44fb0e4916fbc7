/*
 * Draws a filled circle sized to the shorter side, in the primary color when connected and gray
 * otherwise. startAnim pulses the view's scale from 1 to 0.9 and back every second, repeating
 * until cancelAnim runs.
 */
package com.normevik.sphygmometer.widget

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.normevik.sphygmometer.R

/**
 * 连接圆圈: 未连接灰色, 已连接主题色; 连接中有心跳动画. 连接后点击开始测量.
 */
class SphyConnCircleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var conned = false
    private var animator: ObjectAnimator? = null

    fun setIsConned(isConned: Boolean) {
        conned = isConned
        // Only the color depends on this flag, so a redraw is enough.
        invalidate()
    }

    fun startAnim() {
        // A running animator is kept, so repeated calls do not stack animations.
        if (animator?.isRunning == true) return
        animator = ObjectAnimator.ofPropertyValuesHolder(this,
            PropertyValuesHolder.ofFloat(SCALE_X, 1f, 0.9f, 1f),
            PropertyValuesHolder.ofFloat(SCALE_Y, 1f, 0.9f, 1f)).apply {
            duration = 1000
            repeatCount = ValueAnimator.INFINITE
            start()
        }
    }

    fun cancelAnim() {
        animator?.cancel()
        animator = null
        // Cancelling leaves the scale wherever the pulse stopped, so it is reset to full size.
        scaleX = 1f
        scaleY = 1f
    }

    override fun onDraw(canvas: Canvas) {
        paint.color = resources.getColor(if (conned) R.color.colorPrimary else R.color.lightGrayTextColor)
        canvas.drawCircle(width / 2f, height / 2f, minOf(width, height) / 2f, paint)
    }
}
