/*
 * Shows a body-type result: title and status text plus a three-column grid with one cell for each
 * entry of BodyTypeUtil.STATUS_RES_IDS. The cell whose position equals the bean's status is drawn
 * selected with white text. The bean is kept in curBean, so setDialogData works before or after
 * the views exist and initData replays it, and the adapter reads curBean again on every bind.
 */
package zalvotia.net.modulebroadcastscale.Dialog

import zalvotia.net.modulebroadcastscale.Adapter.main.NormalItemBeanTwo
import zalvotia.net.modulebroadcastscale.R
import zalvotia.net.modulebroadcastscale.Util.metrics.BodyTypeUtil
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 体型dialog.
 *
 */
class BodyTypeDialogFragment : BaseMetricDialogFragment()  {

    companion object {
        const val TAG = "BodyTypeDialogFragment"

        @JvmStatic
        fun newInstance(): BodyTypeDialogFragment {
            return BodyTypeDialogFragment()
        }
    }

    private var rvType: RecyclerView? = null

    private var curBean: NormalItemBeanTwo? = null

    override fun getLayoutId(): Int {
        return R.layout.dialog_metric_body_type_broad
    }

    override fun initView(view: View) {
        super.initView(view)
        rvType = view.findViewById(R.id.rv_type)
    }

    override fun initData() {
        setDialogData(curBean)
    }

    /**
     * Each call with data installs a new adapter and layout manager, so the grid is rebuilt from
     * scratch; null data clears curBean and leaves the views unchanged.
     */
    fun setDialogData(data: NormalItemBeanTwo?): BodyTypeDialogFragment {
        curBean = data
        if (data != null) {
            tvTitle?.setText(data.title)
            tvStatus?.text = data.statusShow

            rvType?.adapter = TypeAdapter()
            // With three spans, position 4 sits in the second row, second column.
            rvType?.layoutManager = GridLayoutManager(rvType?.context, 3)
        }
        return this
    }

    inner class TypeAdapter : RecyclerView.Adapter<TypeHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TypeHolder {
            return TypeHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_body_type_broad, parent, false)
            )
        }

        override fun getItemCount(): Int {
            // The cell count comes only from the list of status texts and never depends on the
            // bean.
            return BodyTypeUtil.STATUS_RES_IDS.size
        }

        override fun onBindViewHolder(holder: TypeHolder, position: Int) {
            holder.tvContent.setText(BodyTypeUtil.STATUS_RES_IDS[position])

            curBean?.let { bean ->
                if (bean.status == position) {
                    holder.tvContent.isSelected = true
                    holder.tvContent.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.public_white
                        )
                    )
                } else {
                    holder.tvContent.isSelected = false
                    holder.tvContent.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.blackTextColor
                        )
                    )
                }
            }
        }
    }

    /**
     * Looks up tv_content once per holder so binding does not repeat findViewById.
     */
    class TypeHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvContent: TextView

        init {
            tvContent = itemView.findViewById(R.id.tv_content)
        }
    }

}
