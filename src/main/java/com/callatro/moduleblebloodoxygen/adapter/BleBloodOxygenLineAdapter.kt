/*
 * Shows a list of line charts. Each bind sets the title and legend and hands the bean to a
 * LineView that the holder created and added to its fl_line container. The LineView draws a dot
 * for each point and joins neighbouring dots. Points are spaced evenly across the width in list
 * order, and values between min and max are scaled to the height.
 */
package com.callatro.moduleblebloodoxygen.adapter

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.callatro.moduleblebloodoxygen.R
import com.callatro.moduleblebloodoxygen.bean.BleBloodOxygenLineBean

/**
 * 折线图列表：每项 标题、图例与一条折线（纵轴 min..max，点按时间顺序等距）
 */
class BleBloodOxygenLineAdapter(
    private val mContext: Context,
    private val mList: List<BleBloodOxygenLineBean>
) : RecyclerView.Adapter<BleBloodOxygenLineAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_ble_bloodoxygen_line, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = mList[position]
        holder.tv_title.text = bean.title
        holder.iv_legend.setImageDrawable(bean.drawable)
        holder.line.bean = bean
        // invalidate makes onDraw run with the new bean even when the view's size has not changed.
        holder.line.invalidate()
    }

    override fun getItemCount(): Int = mList.size

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tv_title: TextView = view.findViewById(R.id.tv_title)
        val iv_legend: ImageView = view.findViewById(R.id.iv_legend)
        /**
         * Created once per holder, so each container holds a single chart that is redrawn on
         * rebind rather than a new chart added each time.
         */
        val line = LineView(view.context).also {
            view.findViewById<ViewGroup>(R.id.fl_line).addView(it)
        }
    }

    class LineView(context: Context) : View(context) {
        var bean: BleBloodOxygenLineBean? = null
        private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { strokeWidth = 4f }

        override fun onDraw(canvas: Canvas) {
            val bean = bean ?: return
            mPaint.color = bean.color
            val n = bean.list.size
            // coerceAtLeast(1) keeps the division defined when max equals min; values outside
            // min..max are drawn beyond the top or bottom edge.
            val range = (bean.max - bean.min).coerceAtLeast(1)
            var lastX = 0f
            var lastY = 0f
            bean.list.forEachIndexed { i, point ->
                val x = if (n == 1) width / 2f else width * i / (n - 1f)
                // Y grows downward, so the value is flipped: with min 80, max 100 and height 200,
                // a value of 95 gives 200 - 200 * 15 / 20 = 50. Text that is not a number counts
                // as 0.
                val y = height - height * ((point.value.toFloatOrNull() ?: 0f) - bean.min) / range
                canvas.drawCircle(x, y, 6f, mPaint)
                if (i > 0) canvas.drawLine(lastX, lastY, x, y, mPaint)
                lastX = x
                lastY = y
            }
        }
    }
}
