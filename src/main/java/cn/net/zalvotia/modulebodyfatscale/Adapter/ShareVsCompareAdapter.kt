/*
 * Shows a fixed list of two-sided comparison rows in a RecyclerView, each with a name and, for
 * both sides, a value plus an optional standard label. The adapter inflates one view binding per
 * holder. The holder fills both columns through one shared routine, so the two sides always follow
 * the same show-or-hide rule.
 */
package cn.net.zalvotia.modulebodyfatscale.Adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.net.zalvotia.modulebodyfatscale.Bean.ShareVsItem
import cn.net.zalvotia.modulebodyfatscale.databinding.AdapterBodyFatShareVsBinding

class ShareVsCompareAdapter(private val items: List<ShareVsItem>) :
    RecyclerView.Adapter<ShareVsCompareAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = AdapterBodyFatShareVsBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    class ViewHolder(private val binding: AdapterBodyFatShareVsBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ShareVsItem) {
            binding.tvName.text = item.name
            bindSide(binding.tvValueOne, binding.tvStandardOne, item.valueOne, item.standardOne, item.colorOne)
            bindSide(binding.tvValueTwo, binding.tvStandardTwo, item.valueTwo, item.standardTwo, item.colorTwo)
        }

        // A color of 0 means there is no standard label to show for this side
        private fun bindSide(valueView: TextView, standardView: TextView, value: String, standard: String, color: Int) {
            valueView.text = value

            // Holders are recycled, so each branch sets visibility itself. Otherwise a row with
            // color 0 could reuse a view from a colored row and keep its old label. INVISIBLE
            // keeps the label's space in the layout.
            if (color != 0) {
                standardView.visibility = View.VISIBLE
                standardView.setTextColor(color)
                standardView.text = standard
            } else {
                standardView.visibility = View.INVISIBLE
            }
        }
    }
}
