/*
 * Shows one blood pressure reading in a metric dialog: value, unit, status text and colour, and a
 * BloodBlockView chart. setDialogData may run before the views exist; it then only stores the
 * bean, and initData applies it again once initView has bound the views.
 */
package zalvotia.net.eightscale.dialog

import zalvotia.net.eightscale.Adapter.main.NormalItemBeanOne
import zalvotia.net.eightscale.R
import zalvotia.net.eightscale.View.BloodBlockView
import android.view.View
import android.widget.TextView

/**
 * ==============================================================================
 * Description: 血压弹窗
 * ==============================================================================
 */
class BPDialogFragment : BaseMetricDialogFragment() {

    private var bpView: BloodBlockView? = null
    private var tvValue: TextView? = null
    private var tvUnit: TextView? = null
    private var curBean: NormalItemBeanOne? = null

    override fun getLayoutId(): Int {
        return R.layout.dialog_eight_metric_bp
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

    fun setDialogData(normalItemBeanOne: NormalItemBeanOne?): BPDialogFragment {
        this.curBean = normalItemBeanOne
        // A null bean is stored but leaves the current views unchanged.
        normalItemBeanOne ?: return this
        tvValue?.setText(normalItemBeanOne.valueShow)
        tvUnit?.setText(normalItemBeanOne.unit)
        tvStatus?.setText(normalItemBeanOne.statusShow)
        tvStatus?.setTextColor(normalItemBeanOne.statusColor)
        bpView?.apply {
            setXYTitle(
                this@BPDialogFragment.context?.getString(R.string.eight_body_fat_scale_low_pressure_title),
                this@BPDialogFragment.context?.getString(R.string.eight_body_fat_scale_high_pressure_title)
            )
        }
        // For a valueShow of "120/80" the chart is refreshed with 120 and 80; any other number of
        // parts skips the chart, and a non-numeric part makes toInt throw.
        val strings = normalItemBeanOne.valueShow.split("/")
        if (strings.size == 2) {
            // 刷新血压图表
            bpView?.refresh(strings[0].toInt(), strings[1].toInt(), 0)
        }
        return this
    }

    companion object {

        const val TAG = "BPDialogFragment"

        @JvmStatic
        fun newInstance(): BPDialogFragment {
            return BPDialogFragment()
        }
    }
}
