/*
 * Shows the details of one metric item in a dialog: title, value, unit, status, explanation, a
 * range indicator and a suggestion, filled from one of two bean types. setDialogData stores the
 * bean in curBean and writes it into the views, and initData writes the stored bean again. Views
 * that are still null are skipped by the safe calls, so data set before the views are bound can be
 * applied later through initData. Callers can chain newInstance().setDialogData(bean).
 */
package zalvotia.net.modulebroadcastscale.Dialog

import zalvotia.net.modulebroadcastscale.Adapter.main.MainItemBean
import zalvotia.net.modulebroadcastscale.Adapter.main.NormalItemBeanOne
import zalvotia.net.modulebroadcastscale.Adapter.main.NormalItemBeanTwo
import zalvotia.net.modulebroadcastscale.R
import zalvotia.net.modulebroadcastscale.View.RangeIndicatorView
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

class MetricNormalDialogFragment : BaseMetricDialogFragment() {

    private var tvValue: TextView? = null
    private var tvUnit: TextView? = null
    private var rangeIndicatorView: RangeIndicatorView? = null
    private var layoutSuggest: LinearLayout? = null
    private var tvSuggest: TextView? = null

    /**
     * Last bean given to setDialogData, kept so that initData can write it into the views again.
     */
    private var curBean: MainItemBean? = null

    override fun getLayoutId(): Int {
        return R.layout.dialog_metric_normal_broad
    }

    override fun initView(view: View) {
        super.initView(view)
        tvValue = view.findViewById(R.id.tv_value)
        tvUnit = view.findViewById(R.id.tv_unit)
        rangeIndicatorView = view.findViewById(R.id.view_schedule)
        layoutSuggest = view.findViewById(R.id.ll_suggest)
        tvSuggest = view.findViewById(R.id.tv_suggest_content)
    }

    override fun initData() {
        setDialogData(curBean)
    }

    /**
     * Fills the views according to the bean's type. Null or any other type only updates curBean
     * and changes no view. Returns this so calls can be chained.
     */
    fun setDialogData(itemBean: MainItemBean?): MetricNormalDialogFragment {
        curBean = itemBean
        if (itemBean is NormalItemBeanOne) {
            val item = itemBean as NormalItemBeanOne
            tvTitle?.setText(item.title)
            tvValue?.text = item.valueShow
            tvUnit?.text = item.unit
            tvStatus?.text = item.statusShow
            tvStatus?.setTextColor(item.statusColor)
            tvExplanation?.setText(item.tips)

            rangeIndicatorView?.apply {
                // An empty schedule list hides the indicator. Otherwise the indicator gets the
                // list and the current value.
                if (item.scheduleDataList.isEmpty()) {
                    visibility = View.GONE
                } else {
                    itemList = item.scheduleDataList
                    curValue = item.value
                }
            }

            // The suggestion section is shown only when the text is non-empty and not exactly
            // "--".
            if (item.suggest.isEmpty() || item.suggest == "--") {
                layoutSuggest?.visibility = View.GONE
            } else {
                layoutSuggest?.visibility = View.VISIBLE
                tvSuggest?.text = item.suggest
            }
        } else if (itemBean is NormalItemBeanTwo) {
            val item = itemBean as NormalItemBeanTwo
            tvTitle?.setText(item.title)
            // For this type the status text takes the value field's place, in the status colour
            // and enlarged to 42 dp.
            tvValue?.apply {
                text = item.statusShow
                setTextColor(item.statusColor)
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 42f)
            }
            // tipsStr is used when it is non-empty; otherwise tips is passed to setText.
            if (item.tipsStr.isNotEmpty()) {
                tvExplanation?.text = item.tipsStr
            } else {
                tvExplanation?.setText(item.tips)
            }
            // This type has neither a range indicator nor a suggestion, so both are hidden.
            rangeIndicatorView?.visibility = View.GONE
            layoutSuggest?.visibility = View.GONE
        }
        return this
    }

    companion object {

        const val TAG = "MetricNormalDialogFragment"

        @JvmStatic
        fun newInstance(): MetricNormalDialogFragment {
            return MetricNormalDialogFragment()
        }
    }
}
