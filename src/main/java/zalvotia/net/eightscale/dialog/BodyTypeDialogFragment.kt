/*
 * Shows a metric dialog with the bean's title and status text over a three-column grid of every
 * label in BodyTypeUtil.STATUS_RES_IDS, highlighting the cell whose index equals the bean's
 * status. setDialogData stores the bean and rebuilds the grid when the views exist, and initData
 * replays it after the views are found. The adapter reads curBean when it binds, so the highlight
 * follows the bean stored at that moment.
 */
package zalvotia.net.eightscale.dialog

import zalvotia.net.eightscale.Adapter.main.NormalItemBeanTwo
import zalvotia.net.eightscale.R
import zalvotia.net.eightscale.Utils.metrics.BodyTypeUtil

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class BodyTypeDialogFragment : BaseMetricDialogFragment() {
    private var curBean: NormalItemBeanTwo? = null

    private var rvType: RecyclerView? = null

    companion object {
        const val TAG = "BodyTypeDialogFragment"

        @JvmStatic
        fun newInstance(): BodyTypeDialogFragment {
            return BodyTypeDialogFragment()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_eight_metric_body_type
    }

    override fun initView(view: View) {
        super.initView(view)
        rvType = view.findViewById(R.id.rv_type)
    }

    override fun initData() {
        setDialogData(curBean)
    }

    fun setDialogData(normalItemBeanTwo: NormalItemBeanTwo?): BodyTypeDialogFragment {
        curBean = normalItemBeanTwo
        curBean?.apply {
            tvTitle?.setText(title)
            tvStatus?.text = statusShow
            // A fresh adapter and GridLayoutManager are created on every call with a non-null
            // bean; with three columns, nine labels would fill three rows.
            rvType?.apply {
                adapter = TypeAdapter()
                layoutManager = GridLayoutManager(context, 3)
            }
        }
        return this
    }

    /**
     * Inner so that binding can read the fragment's curBean and call requireContext().
     */
    inner class TypeAdapter : RecyclerView.Adapter<TypeHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TypeHolder {
            return TypeHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_eight_body_type, parent, false
                )
            )
        }

        override fun getItemCount(): Int {
            return BodyTypeUtil.STATUS_RES_IDS.size
        }

        override fun onBindViewHolder(holder: TypeHolder, position: Int) {
            val title = BodyTypeUtil.STATUS_RES_IDS[position]
            holder.tvContent.setText(title)
            curBean?.apply {
                // status is treated as a zero-based index into STATUS_RES_IDS: status 2 selects
                // the third cell, and a value outside the list selects none. Both branches set
                // selection and colour because recycled holders keep the previous cell's state.
                if (status == position) {
                    holder.tvContent.isSelected = true
                    holder.tvContent.setTextColor(
                        ContextCompat.getColor(
                            requireContext(), R.color.public_white
                        )
                    )
                } else {
                    holder.tvContent.isSelected = false
                    holder.tvContent.setTextColor(
                        ContextCompat.getColor(
                            requireContext(), R.color.blackTextColor
                        )
                    )
                }
            }
        }
    }

    class TypeHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvContent: TextView = itemView.findViewById(R.id.tv_content)
    }
}
