/*
 * Shows each Int from the list as text in its own row, forming the number column beside the
 * reading table. The numbers come from the list, not from the row's position.
 */
package cn.net.zalvotia.moudleAnemometer.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.net.zalvotia.moudleAnemometer.R

/**
 * 读数表左侧的序号列
 */
class AneHistoryDataNoAdapter(private val mContext: Context, private val mList: List<Int>) :
    RecyclerView.Adapter<AneHistoryDataNoAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_ane_history_no, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.tv_no.text = mList[position].toString()
    }

    override fun getItemCount() = mList.size

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tv_no: TextView = view.findViewById(R.id.tv_no)
    }
}
