/*
 * Shows a fixed list of ShareVsItem rows, each comparing two sides. onCreateViewHolder inflates
 * the row binding, and onBindViewHolder passes the item at that position to ViewHolder.bind. bind
 * sets the name, then calls bindSide once for side one and once for side two.
 */
package zalvotia.net.modulebroadcastscale.Adapter

import zalvotia.net.modulebroadcastscale.Bean.ShareVsItem
import zalvotia.net.modulebroadcastscale.databinding.AdapterBodyfatBroadShareVsBinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

class ShareVsCompareAdapter(private val items: List<ShareVsItem>) : RecyclerView.Adapter<ShareVsCompareAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = AdapterBodyfatBroadShareVsBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    class ViewHolder(private val binding: AdapterBodyfatBroadShareVsBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ShareVsItem) = with(binding) {
            tvName.text = item.name
            bindSide(tvValueOne, tvStandardOne, item.valueOne, item.standardOne, item.colorOne)
            bindSide(tvValueTwo, tvStandardTwo, item.valueTwo, item.standardTwo, item.colorTwo)
        }

        /**
         * The value text is always set. The standard label is shown only when the side's color is
         * nonzero.
         */
        private fun bindSide(valueView: TextView, standardView: TextView, value: String, standard: String, color: Int) {
            valueView.text = value
            // A color of 0 hides the label with INVISIBLE, which keeps its layout space. The
            // label's old text and color stay on the view but are not seen.
            if (color == 0) {
                standardView.visibility = View.INVISIBLE
            } else {
                standardView.visibility = View.VISIBLE
                standardView.setTextColor(color)
                standardView.text = standard
            }
        }
    }
}
