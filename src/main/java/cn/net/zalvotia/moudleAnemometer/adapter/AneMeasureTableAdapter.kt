/*
 * Shows one row per AneMeasureTableBean with its name, value and unit, and colours the value by
 * its evaluation.
 */
package cn.net.zalvotia.moudleAnemometer.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import cn.net.zalvotia.moudleAnemometer.R
import cn.net.zalvotia.moudleAnemometer.bean.AneMeasureTableBean

/**
 * 测量表格：名称、数值与单位；超出报警上下限的数值标红
 */
class AneMeasureTableAdapter(private val mContext: Context, private val mList: List<AneMeasureTableBean>) :
    RecyclerView.Adapter<AneMeasureTableAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_ane_measure_table, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = mList[position]
        holder.tv_title.text = bean.title
        holder.tv_value.text = bean.value
        holder.tv_unit.text = bean.unit
        // eva 0 gives the normal colour and any other value gives red. The colour is set on every
        // bind, so a recycled row does not keep red from an earlier item.
        holder.tv_value.setTextColor(ContextCompat.getColor(mContext,
            if (bean.eva == 0) R.color.aneTextColor else R.color.publicWarningRed))
    }

    override fun getItemCount() = mList.size

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tv_title: TextView = view.findViewById(R.id.tv_title)
        val tv_value: TextView = view.findViewById(R.id.tv_value)
        val tv_unit: TextView = view.findViewById(R.id.tv_unit)
    }
}
