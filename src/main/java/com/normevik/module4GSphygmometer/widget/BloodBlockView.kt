/*
 * Draws the blood-pressure grade chart and marks the latest reading on it. refresh converts the
 * reading to mmHg so it lands on the mmHg axes. onDraw then stacks one coloured rectangle per
 * grade from the bottom-left corner, followed by the axis titles and the point.
 */
package com.normevik.module4GSphygmometer.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.normevik.module4GSphygmometer.CalcSphy
import com.normevik.module4GSphygmometer.ble.SphyUnitUtil

/**
 * 血压分级图: 横轴舒张压, 纵轴收缩压 (mmHg), 每一级一块状态色, 本次测量为一个点
 */
class BloodBlockView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textSize = 28f }
    private var xTitle = ""
    private var yTitle = ""
    /**
     * -1 means there is no reading yet, and onDraw then skips the point.
     */
    private var sys = -1f
    private var dia = -1f

    fun setXYTtitle(x: String, y: String) {
        xTitle = x
        yTitle = y
        invalidate()
    }

    /** sys, dia in the record's unit */
    fun refresh(sys: Int, dia: Int, unit: Int?) {
        // A kPa reading (unit 1) is scaled to mmHg, so 16 kPa becomes about 120; any other unit
        // code is taken as mmHg already.
        this.sys = SphyUnitUtil.getToMmhg(sys.toFloat(), 0, unit)
        this.dia = SphyUnitUtil.getToMmhg(dia.toFloat(), 0, unit)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val w = width.toFloat()
        val h = height.toFloat()
        // 从最高一级画起, 低的一级盖在上面: 每级的上限(收缩压, 舒张压)
        for (grade in GRADES.indices.reversed()) {
            paint.color = resources.getColor(CalcSphy.statusColorRes(grade))
            // Each rectangle spans from the bottom-left corner to the grade's limits. For (120,
            // 80), its top is at h − 120/200·h = 0.4h and its right edge at 80/120·w ≈ 0.67w.
            canvas.drawRect(0f, h - GRADES[grade][0] / MAX_SYS * h, GRADES[grade][1] / MAX_DIA * w, h, paint)
        }
        paint.color = Color.BLACK
        canvas.drawText(yTitle, 4f, paint.textSize, paint)
        canvas.drawText(xTitle, w - paint.measureText(xTitle) - 4f, h - 4f, paint)
        if (sys >= 0) {
            // Readings beyond the axes are clamped to the edge. sys 150 with dia 95 sits at x ≈
            // 0.79w and y = 0.25h, while sys 220 is drawn at the top.
            canvas.drawCircle(minOf(dia, MAX_DIA) / MAX_DIA * w, h - minOf(sys, MAX_SYS) / MAX_SYS * h, 10f, paint)
        }
    }

    companion object {
        private const val MAX_SYS = 200f
        private const val MAX_DIA = 120f
        /**
         * Limits are (sys, dia) pairs in ascending order; the last equals the axis maxima, so its
         * block fills the view.
         */
        private val GRADES = arrayOf(
            floatArrayOf(90f, 60f), floatArrayOf(120f, 80f), floatArrayOf(130f, 85f), floatArrayOf(140f, 90f),
            floatArrayOf(160f, 100f), floatArrayOf(180f, 110f), floatArrayOf(MAX_SYS, MAX_DIA)
        )
    }
}
