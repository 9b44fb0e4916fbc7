/*
 * Shows infrared temperature history as a RecyclerView list that mixes day heading rows with
 * record rows, driven by a shared list of HistoryDataBean items. getItemViewType reads each bean's
 * title flag, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills the date
 * or the time span from the wrapped HpInfraredTemp. A tap on a record row hands its HpInfraredTemp
 * to the OnItemClickListener given by the owner.
 */
package zalvotia.net.moduleinfraredtemp.Adapter

import zalvotia.net.moduleinfraredtemp.Bean.HistoryDataBean
import zalvotia.net.moduleinfraredtemp.R
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.normevik.greendaolib.bean.HpInfraredTemp
import com.normevik.modulebase.utils.TimeUtils

/**
 * list is held by reference, not copied, so the owner must change it in place and then call
 * notifyDataSetChanged for rows to refresh.
 */
class HistoryDataAdapter(
    var context: Context,
    var list: MutableList<HistoryDataBean>,
    var onItemClickListener: OnItemClickListener
) : RecyclerView.Adapter<HistoryDataAdapter.ViewHolder>() {

    interface OnItemClickListener {
        fun onItem(hpInfraredTemp: HpInfraredTemp)
    }


    // 1: day title row, 2: record row
    public override fun getItemViewType(position: Int): Int {
        return if (list.get(position).isTitle()) {
            1
        } else {
            2
        }
    }

    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        if (viewType == 1) {
            var view: View =
                LayoutInflater.from(context)
                    .inflate(R.layout.adapter_infrared_temp_history_title, parent, false)
            return ViewHolder(view)
        }
        var view: View =
            LayoutInflater.from(context)
                .inflate(R.layout.adapter_infrared_temp_history_content, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A null record leaves the heading or the span parts without values instead of throwing,
        // because every read goes through safe calls.
        var hpInfraredTemp: HpInfraredTemp? = list.get(position).getHpInfraredTemp()
        if (list.get(position).isTitle()) {
            holder.tvTitle!!.setText(hpInfraredTemp?.getTimeAllDate())
        } else {
            // Record rows show start and end as "start-end", each long converted by
            // TimeUtils.longToTime.
            holder.tvContent!!.setText(
                StringBuilder().append(hpInfraredTemp?.getStarTime()?.let { TimeUtils.longToTime(it) })
                    .append('-')
                    .append(hpInfraredTemp?.getEndTime()?.let { TimeUtils.longToTime(it) }).toString()
            )
        }
    }


    /**
     * One holder class serves both row kinds; each view field is null when the inflated layout has
     * no view with that id.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvTitle: TextView? = null
        var tvContent: TextView?= null

        init {
            tvTitle = itemView.findViewById<TextView>(R.id.tv_title)
            tvContent = itemView.findViewById<TextView>(R.id.tv_content)
            // layoutPosition is read when the tap happens, not when the holder is built, so a
            // recycled holder reports the row it currently shows; a bean with no record is
            // ignored.
            tvContent?.setOnClickListener {
                var hpInfraredTemp: HpInfraredTemp? = list.get(layoutPosition).getHpInfraredTemp()
                if (hpInfraredTemp != null) {
                    onItemClickListener.onItem(hpInfraredTemp)
                }
            }
        }


    }
}
