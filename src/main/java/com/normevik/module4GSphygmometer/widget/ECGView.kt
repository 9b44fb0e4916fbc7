/*
 * Keeps at most 100 samples and draws them as a red line scaled to the largest value. While
 * started, a tick every 100 ms repeats the last value, so the trace keeps scrolling left between
 * samples. setEcgValue adds real samples at any time.
 */
package com.normevik.module4GSphygmometer.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

/**
 * 测量中的脉搏波形: 每次 setEcgValue 加一个点, start 后每 100 ms 向左移动一格, stop 停止
 */
class ECGView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private val values = ArrayList<Int>()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.RED
        style = Paint.Style.STROKE
        strokeWidth = 3f
    }
    private var running = false
    private val tick = object : Runnable {
        override fun run() {
            if (!running) return
            // With no samples yet, the tick adds 0.
            values.add(if (values.isEmpty()) 0 else values.last())
            trim()
            invalidate()
            postDelayed(this, 100)
        }
    }

    fun setEcgValue(value: Int) {
        values.add(value)
        trim()
        invalidate()
    }

    fun start() {
        // Prevents a second tick chain from being posted.
        if (running) return
        running = true
        postDelayed(tick, 100)
    }

    fun stop() {
        running = false
        removeCallbacks(tick)
    }

    private fun trim() {
        // Drops the oldest points first, so the newest stay at the right.
        while (values.size > MAX_POINTS) values.removeAt(0)
    }

    override fun onDraw(canvas: Canvas) {
        if (values.isEmpty()) return
        // max is at least 1, so an all-zero trace does not divide by zero.
        val max = (values.maxOrNull() ?: 1).coerceAtLeast(1).toFloat()
        val step = width.toFloat() / MAX_POINTS
        val path = Path()
        values.forEachIndexed { i, v ->
            val x = i * step
            // The largest value reaches 90% of the height. With values 0, 50 and 100 and a height
            // of 200, y is 200, 110 and 20.
            val y = height - v / max * height * 0.9f
            if (i == 0) path.moveTo(x, y) else path.lineTo(x, y)
        }
        canvas.drawPath(path, paint)
    }

    companion object {
        private const val MAX_POINTS = 100
    }
}
