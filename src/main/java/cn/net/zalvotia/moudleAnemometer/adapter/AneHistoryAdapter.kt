/*
 * Shows one row per AneHistoryBean: its start-to-end time span, wind text and temperature text. A
 * tap reports the row's current adapter position to the OnSelectListener, if one is set.
 */
package cn.net.zalvotia.moudleAnemometer.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.net.zalvotia.moudleAnemometer.R
import cn.net.zalvotia.moudleAnemometer.bean.AneHistoryBean
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * 测量列表：开始、结束时间，最大风速与温度；点一行回调其位置
 */
class AneHistoryAdapter(private val mContext: Context, private val mList: List<AneHistoryBean>) :
    RecyclerView.Adapter<AneHistoryAdapter.ViewHolder>() {
    private var mOnSelectListener: OnSelectListener? = null
    /**
     * One formatter is shared by all rows and uses the device's default time zone.
     */
    private val mFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)

    fun setOnSelectListener(listener: OnSelectListener?) {
        mOnSelectListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_ane_history, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = mList[position]
        // DateFormat.format reads the Long stamps as milliseconds since the epoch.
        holder.tv_time.text = mFormat.format(bean.startTime) + " - " + mFormat.format(bean.endTime)
        holder.tv_wind.text = bean.wind
        holder.tv_temp.text = bean.temp
        // The position is read at tap time, so it still matches the list after rows move.
        holder.itemView.setOnClickListener { mOnSelectListener?.onSelect(holder.adapterPosition) }
    }

    override fun getItemCount() = mList.size

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tv_time: TextView = view.findViewById(R.id.tv_time)
        val tv_wind: TextView = view.findViewById(R.id.tv_wind)
        val tv_temp: TextView = view.findViewById(R.id.tv_temp)
    }

    interface OnSelectListener {
        fun onSelect(pos: Int)
    }
}
