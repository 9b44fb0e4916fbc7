/*
 * Shows a blood-pressure reading in a bottom sheet built on BaseMetricDialogFragment. The caller
 * passes a NormalItemBeanOne to setDialogData, which may run before the view exists, so the bean
 * is kept in curBean and applied again by initData after the base class has run initView. The
 * value text is split on "/" into two integers that drive BloodBlockView, with the low- and
 * high-pressure titles as its axis labels.
 */
package cn.net.zalvotia.modulebodyfatscale.Dialog

import android.view.View
import android.widget.TextView

import cn.net.zalvotia.modulebodyfatscale.Adapter.main.NormalItemBeanOne
import cn.net.zalvotia.modulebodyfatscale.R
import cn.net.zalvotia.modulebodyfatscale.View.BloodBlockView

class BPDialogFragment : BaseMetricDialogFragment() {

    private var tvValue: TextView? = null
    private var tvUnit: TextView? = null

    private lateinit var bpView: BloodBlockView

    private var curBean: NormalItemBeanOne? = null

    override fun getLayoutId(): Int {
        return R.layout.dialog_metric_bp
    }

    override fun initView(view: View) {
        super.initView(view)

        tvValue = view.findViewById<TextView>(R.id.tv_value)
        tvUnit = view.findViewById<TextView>(R.id.tv_unit)

        bpView = view.findViewById<BloodBlockView>(R.id.view_bp)

    }

    override fun initData() {
        setDialogData(curBean)
    }


    fun setDialogData(normalItemBeanOne: NormalItemBeanOne?):BPDialogFragment{

        this.curBean = normalItemBeanOne

        normalItemBeanOne?.let {
            tvValue?.text = it.valueShow
            tvUnit?.text = it.unit
            tvStatus?.text = it.statusShow
            tvStatus?.setTextColor(it.statusColor)

            val split = it.valueShow.split("/")

            if (::bpView.isInitialized) {
                bpView.setXYTitle(context?.getString(R.string.body_fat_scale_low_pressure_title), context?.getString(R.string.body_fat_scale_high_pressure_title))

                // Only a two-part value is charted: "80/120" gives refresh(80, 120, 0), and a
                // value with no slash leaves the chart untouched.
                if (split.size==2){
                    bpView.refresh(split[0].toInt(),split[1].toInt(), 0);
                }
            }
        }

        return this
    }


    companion object {
        const val TAG = "BPDialogFragment"

        @JvmStatic
        fun newInstance() = BPDialogFragment()


    }
}
