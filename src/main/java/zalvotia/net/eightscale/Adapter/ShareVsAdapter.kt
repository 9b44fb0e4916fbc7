/*
 * Shows a fixed two-column comparison list. Each row has a name and, for each side, a value plus a
 * standard label in that side's color. `bind` fills both sides through `bindSide`. A side whose
 * color is 0 gets a hidden standard label.
 */
package zalvotia.net.eightscale.Adapter

import zalvotia.net.eightscale.Bean.ShareVsItem
import zalvotia.net.eightscale.databinding.AdapterEightShareVsBinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

class ShareVsAdapter(
    private val items: List<ShareVsItem>
) : RecyclerView.Adapter<ShareVsAdapter.ViewHolder>() {

    class ViewHolder(private val binding: AdapterEightShareVsBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ShareVsItem) {
            binding.tvName.text = item.name

            bindSide(
                valueView = binding.tvValueOne,
                standardView = binding.tvStandardOne,
                value = item.valueOne,
                standard = item.standardOne,
                color = item.colorOne
            )
            bindSide(
                valueView = binding.tvValueTwo,
                standardView = binding.tvStandardTwo,
                value = item.valueTwo,
                standard = item.standardTwo,
                color = item.colorTwo
            )
        }

        private fun bindSide(
            valueView: TextView,
            standardView: TextView,
            value: String,
            standard: String,
            color: Int,
            alignEnd: Boolean = false
        ) {
            valueView.text = value
            // A color of 0 means no standard to show. INVISIBLE rather than GONE keeps the label's
            // space in the layout.
            if (color == 0) {
                standardView.visibility = View.INVISIBLE
            } else {
                // Visibility must be set back to VISIBLE because a recycled holder may have hidden
                // the label for an earlier item.
                standardView.visibility = View.VISIBLE
                standardView.setTextColor(color)
                standardView.text = standard
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            AdapterEightShareVsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size
}
