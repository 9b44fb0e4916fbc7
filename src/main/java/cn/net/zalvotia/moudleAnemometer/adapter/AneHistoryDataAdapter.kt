/*
 * Fills one table row per AneHistoryDataBean: the time of day followed by the seven reading texts.
 */
package cn.net.zalvotia.moudleAnemometer.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.net.zalvotia.moudleAnemometer.R
import cn.net.zalvotia.moudleAnemometer.bean.AneHistoryDataBean
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * 一次测量的读数表：时间与七项读数
 */
class AneHistoryDataAdapter(private val mContext: Context, private val mList: List<AneHistoryDataBean>) :
    RecyclerView.Adapter<AneHistoryDataAdapter.ViewHolder>() {
    private val mFormat = SimpleDateFormat("HH:mm:ss", Locale.US)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_ane_history_data, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = mList[position]
        // Order matters, because values go into ll_row's children by index. The row layout needs
        // at least eight TextView children in this order; with fewer, getChildAt returns null and
        // the cast fails.
        val values = listOf(mFormat.format(bean.stamp), bean.wind, bean.temp, bean.pressure, bean.humidity,
            bean.dewTemp, bean.chill, bean.altitude)
        values.forEachIndexed { i, text -> (holder.ll_row.getChildAt(i) as TextView).text = text }
    }

    override fun getItemCount() = mList.size

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val ll_row: ViewGroup = view.findViewById(R.id.ll_row)
    }
}
