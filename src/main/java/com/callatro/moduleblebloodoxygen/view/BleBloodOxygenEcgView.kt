/*
 * Keeps the latest 200 wave points, clamped to 0..1000, and draws them as one red path. Once the
 * buffer is full, each addHeart drops the oldest point, and reTest empties the buffer.
 */
package com.callatro.moduleblebloodoxygen.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

/**
 * 脉搏波形：最近的波形点 (0..1000) 从左向右滚动
 */
class BleBloodOxygenEcgView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {
    private val mMaxPoints = 200
    private val mPoints = ArrayList<Int>()
    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.RED
        style = Paint.Style.STROKE
        strokeWidth = 3f
    }
    private val mPath = Path()

    fun addHeart(py: Int) {
        mPoints.add(py.coerceIn(0, 1000))
        if (mPoints.size > mMaxPoints) {
            mPoints.removeAt(0)
        }
        invalidate()
    }

    fun reTest() {
        mPoints.clear()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (mPoints.isEmpty()) return
        // The step is based on full capacity, not on the current count, so the wave fills the
        // width only once 200 points have arrived; with 50 points it covers the left quarter.
        val stepX = width.toFloat() / mMaxPoints
        mPath.reset()
        mPoints.forEachIndexed { i, py ->
            val y = height - height * py / 1000f
            if (i == 0) mPath.moveTo(0f, y) else mPath.lineTo(i * stepX, y)
        }
        canvas.drawPath(mPath, mPaint)
    }
}
