/*
 * Lists one row per AneHistoryChartBean: the reading's name with its unit, then its maximum and
 * minimum, each followed by the time of day it occurred.
 */
package cn.net.zalvotia.moudleAnemometer.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.net.zalvotia.moudleAnemometer.R
import cn.net.zalvotia.moudleAnemometer.bean.AneHistoryChartBean
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * 每项读数的最大、最小值与出现时间
 */
class AneHistoryChartAdapter(private val mContext: Context, private val mList: List<AneHistoryChartBean>) :
    RecyclerView.Adapter<AneHistoryChartAdapter.ViewHolder>() {
    /**
     * Shows the time of day only; the date is left out.
     */
    private val mFormat = SimpleDateFormat("HH:mm:ss", Locale.US)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_ane_history_chart, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = mList[position]
        // For example, a title Wind with unit m/s shows as Wind(m/s).
        holder.tv_title.text = bean.title + "(" + bean.unit + ")"
        // The Float prints in Kotlin's default form, so 3 shows as 3.0; the time is formatted from
        // a millisecond stamp.
        holder.tv_max.text = "MAX " + bean.max + " " + mFormat.format(bean.maxTime)
        holder.tv_min.text = "MIN " + bean.min + " " + mFormat.format(bean.minTime)
    }

    override fun getItemCount() = mList.size

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tv_title: TextView = view.findViewById(R.id.tv_title)
        val tv_max: TextView = view.findViewById(R.id.tv_max)
        val tv_min: TextView = view.findViewById(R.id.tv_min)
    }
}
