/*
 * Binds each row of the record table from a prepared bean that already carries the four texts,
 * their colors and the dot drawable, so the adapter does no formatting. A click reports the row's
 * position to the listener set through setOnSelectListener; with no listener set, the click is
 * ignored.
 */
package com.callatro.moduleblebloodoxygen.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.callatro.moduleblebloodoxygen.R
import com.callatro.moduleblebloodoxygen.bean.BleBloodOxygenDataBean

/**
 * 记录表格：每行 圆点、时间、SpO2、PR、PI；点一行回调其位置
 */
class BleBloodOxygenDataAdapter(
    private val mContext: Context,
    private val mList: List<BleBloodOxygenDataBean>
) : RecyclerView.Adapter<BleBloodOxygenDataAdapter.ViewHolder>() {
    private var mOnSelectListener: OnSelectListener? = null

    fun setOnSelectListener(listener: OnSelectListener?) {
        mOnSelectListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_ble_bloodoxygen_data, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = mList[position]
        holder.iv_point.setImageDrawable(bean.pointDrawable)
        holder.tv_text1.text = bean.text1
        holder.tv_text2.text = bean.text2
        holder.tv_text3.text = bean.text3
        holder.tv_text4.text = bean.text4
        // Colors are set on every bind, so a recycled row never keeps the previous row's color; a
        // bean color left at 0 gives fully transparent text.
        holder.tv_text1.setTextColor(bean.textColor1)
        holder.tv_text2.setTextColor(bean.textColor2)
        holder.tv_text3.setTextColor(bean.textColor3)
        holder.tv_text4.setTextColor(bean.textColor4)
        // The listener field is read when the click happens, so a listener set after binding still
        // applies. adapterPosition is also read at click time, so it stays right after rows move,
        // but it can be NO_POSITION (-1) while the row is being removed.
        holder.itemView.setOnClickListener { mOnSelectListener?.onSelect(holder.adapterPosition) }
    }

    override fun getItemCount(): Int = mList.size

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val iv_point: ImageView = view.findViewById(R.id.iv_point)
        val tv_text1: TextView = view.findViewById(R.id.tv_text1)
        val tv_text2: TextView = view.findViewById(R.id.tv_text2)
        val tv_text3: TextView = view.findViewById(R.id.tv_text3)
        val tv_text4: TextView = view.findViewById(R.id.tv_text4)
    }

    interface OnSelectListener {
        fun onSelect(pos: Int)
    }
}
