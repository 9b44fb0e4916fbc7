/*
 * Shows a body-type result as a three-column grid of every status label in
 * BodyTypeUtil.STATUS_RES_IDS, highlighting the one whose index equals the bean's status.
 * setDialogData stores the NormalItemBeanTwo. Once initView has found the RecyclerView, it also
 * sets the title, the status text and a fresh adapter; before that it only stores the bean, and
 * initData applies it later. TypeAdapter is an inner class so it can read curBean and the fragment
 * context while binding.
 */
package cn.net.zalvotia.modulebodyfatscale.Dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.net.zalvotia.modulebodyfatscale.Adapter.main.NormalItemBeanTwo
import cn.net.zalvotia.modulebodyfatscale.R
import cn.net.zalvotia.modulebodyfatscale.Util.metrics.BodyTypeUtil

class BodyTypeDialogFragment : BaseMetricDialogFragment() {

    private lateinit var rvType: RecyclerView
    private var curBean: NormalItemBeanTwo? = null

    override fun getLayoutId(): Int {
        return R.layout.dialog_metric_body_type
    }

    override fun initView(view: View) {
        super.initView(view)
        rvType = view.findViewById<RecyclerView>(R.id.rv_type)
    }

    override fun initData() {
        setDialogData(curBean)
    }


    fun setDialogData(normalItemBeanTwo: NormalItemBeanTwo?): BodyTypeDialogFragment {
        this.curBean = normalItemBeanTwo

        normalItemBeanTwo?.let {
            tvTitle?.setText(it.title)
            tvStatus?.text = it.statusShow

            if (::rvType.isInitialized) {
                // A new adapter on each call makes the highlight follow the latest bean.
                rvType.adapter = TypeAdapter()
                rvType.layoutManager = GridLayoutManager(rvType.context, 3)
            }
        }

        return this
    }


    inner class TypeAdapter : RecyclerView.Adapter<TypeHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TypeHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_body_type, parent, false)
            return TypeHolder(view)
        }

        override fun getItemCount(): Int {
            return BodyTypeUtil.STATUS_RES_IDS.size
        }

        override fun onBindViewHolder(holder: TypeHolder, position: Int) {
            // Both branches set the selection and the color because holders are reused. With
            // status 4, the fifth cell (second row, middle) gets the selected state and the
            // public_white color. With no bean, neither branch runs.
            holder.tvContent.setText(BodyTypeUtil.STATUS_RES_IDS[position])
            curBean?.let {
                if (it.status == position) {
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

    /**
     * Not inner, so a holder keeps no reference to the fragment; it only caches the label view.
     */
    class TypeHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvContent: TextView = itemView.findViewById<TextView>(R.id.tv_content)
    }




    companion object {

        const val TAG = "BodyTypeDialogFragment"

        @JvmStatic
        fun newInstance() = BodyTypeDialogFragment()

    }
}
