/*
 * Shows a blood-pressure reading in the bottom metric dialog: the value text, the unit, the status
 * with its colour, and a block chart fed the low and high numbers taken from the "low/high" value
 * string. Data may be set before the views exist, so it is kept in curBean and applied again by
 * initData once initView has found the views.
 */
package zalvotia.net.modulebroadcastscale.Dialog

import zalvotia.net.modulebroadcastscale.Adapter.main.NormalItemBeanOne
import zalvotia.net.modulebroadcastscale.R
import zalvotia.net.modulebroadcastscale.View.BloodBlockView
import android.view.View
import android.widget.TextView

/**
 * 血压类型dialog.
 *
 */
class BPDialogFragment : BaseMetricDialogFragment()  {

    companion object {
        const val TAG = "BPDialogFragment"

        @JvmStatic
        fun newInstance(): BPDialogFragment {
            return BPDialogFragment()
        }
    }

    private var tvValue: TextView? = null
    private var tvUnit: TextView? = null
    private var bpView: BloodBlockView? = null

    private var curBean: NormalItemBeanOne? = null

    override fun getLayoutId(): Int {
        return R.layout.dialog_metric_bp_broad
    }

    override fun initView(view: View) {
        super.initView(view)
        tvValue = view.findViewById(R.id.tv_value)
        tvUnit = view.findViewById(R.id.tv_unit)
        bpView = view.findViewById(R.id.view_bp)
    }

    override fun initData() {
        setDialogData(curBean)
    }

    /**
     * Stores the bean, then fills whatever views already exist; before initView the view fields
     * are null, the safe calls do nothing, and initData repeats the work later. Returns this for
     * chaining.
     */
    fun setDialogData(data: NormalItemBeanOne?): BPDialogFragment {
        curBean = data
        if (data != null) {
            tvValue?.text = data.valueShow
            tvUnit?.text = data.unit
            tvStatus?.text = data.statusShow
            tvStatus?.setTextColor(data.statusColor)

            bpView?.setXYTitle(context?.getString(R.string.broad_body_fat_scale_low_pressure_title),
                    context?.getString(R.string.broad_body_fat_scale_high_pressure_title))

            // 数值格式为 "低压/高压"
            val valueList = data.valueShow.split("/")
            // Only a value with exactly two parts is charted, e.g. "80/120" gives refresh(80, 120,
            // 0); a value without a slash is shown as text only.
            if (valueList.size == 2) {
                bpView?.refresh(valueList[0].toInt(),
                        valueList[1].toInt(),
                        0)
            }
        }
        return this
    }
}
