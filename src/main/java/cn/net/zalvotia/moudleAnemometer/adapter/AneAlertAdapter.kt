/*
 * Binds each AneAlertBean to a row. Switch and slider changes are written straight back into the
 * bean, and the row's position is reported through OnChangeListener. mClick gates every control:
 * when false, the switch and both sliders are disabled; when true, the sliders follow the row's
 * switch. The sliders work as an offset from the bean's bottom value, because a SeekBar starts at
 * zero.
 */
package cn.net.zalvotia.moudleAnemometer.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.Switch
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.net.zalvotia.moudleAnemometer.R
import cn.net.zalvotia.moudleAnemometer.bean.AneAlertBean

/**
 * 报警项：开关与上下限滑条；每次改动回调该项位置。总开关关闭时不可操作。
 */
class AneAlertAdapter(
    private val mContext: Context,
    private val mList: List<AneAlertBean>,
    private var mClick: Boolean
) : RecyclerView.Adapter<AneAlertAdapter.ViewHolder>() {
    private var mOnChangeListener: OnChangeListener? = null

    fun setOnChangeListener(listener: OnChangeListener?) {
        mOnChangeListener = listener
    }

    /**
     * Only rows bound afterwards see the new value; visible rows change only once they are bound
     * again.
     */
    fun setClick(click: Boolean) {
        mClick = click
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_ane_alert, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = mList[position]
        holder.tv_title.text = bean.title
        // The old listener is dropped first, so setting isChecked on a recycled row does not fire
        // a handler tied to another bean.
        holder.sw_alert.setOnCheckedChangeListener(null)
        holder.sw_alert.isChecked = bean.isChecked
        holder.sw_alert.isEnabled = mClick
        holder.sb_max.isEnabled = mClick && bean.isChecked
        holder.sb_min.isEnabled = mClick && bean.isChecked
        // Ranges are shifted by the bottom value. With maxBottom 10, maxTop 50 and max 30, the bar
        // runs 0..40 and sits at 20; dragging it to 25 stores max 35.
        holder.sb_max.max = bean.maxTop - bean.maxBottom
        holder.sb_max.progress = bean.max - bean.maxBottom
        holder.sb_min.max = bean.minTop - bean.minBottom
        holder.sb_min.progress = bean.min - bean.minBottom
        holder.tv_max.text = bean.max.toString()
        holder.tv_min.text = bean.min.toString()
        holder.sw_alert.setOnCheckedChangeListener { _, checked ->
            bean.isChecked = checked
            holder.sb_max.isEnabled = mClick && checked
            holder.sb_min.isEnabled = mClick && checked
            // adapterPosition is read at change time, because the bound position may be stale once
            // rows move.
            mOnChangeListener?.onChange(holder.adapterPosition)
        }
        holder.sb_max.setOnSeekBarChangeListener(listener { bean.max = bean.maxBottom + it; holder.tv_max.text = bean.max.toString(); mOnChangeListener?.onChange(holder.adapterPosition) })
        holder.sb_min.setOnSeekBarChangeListener(listener { bean.min = bean.minBottom + it; holder.tv_min.text = bean.min.toString(); mOnChangeListener?.onChange(holder.adapterPosition) })
    }

    private fun listener(onProgress: (Int) -> Unit) = object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            // Only user drags write back, so setting progress while binding leaves the bean
            // unchanged.
            if (fromUser) onProgress(progress)
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {}
        override fun onStopTrackingTouch(seekBar: SeekBar) {}
    }

    override fun getItemCount() = mList.size

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tv_title: TextView = view.findViewById(R.id.tv_title)
        val sw_alert: Switch = view.findViewById(R.id.sw_alert)
        val sb_max: SeekBar = view.findViewById(R.id.sb_max)
        val sb_min: SeekBar = view.findViewById(R.id.sb_min)
        val tv_max: TextView = view.findViewById(R.id.tv_max)
        val tv_min: TextView = view.findViewById(R.id.tv_min)
    }

    interface OnChangeListener {
        fun onChange(pos: Int)
    }
}
