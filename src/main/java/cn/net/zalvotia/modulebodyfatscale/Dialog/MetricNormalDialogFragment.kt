/*
 * Shows one body-composition metric in a dialog. It fills the base class's title, status and
 * explanation views, plus its own value, unit, range bar and suggestion views, from a
 * MainItemBean. Every view reference starts null and is used with safe calls, so the bean can be
 * set before the layout is bound. When initData runs, it applies the stored bean again.
 * NormalItemBeanOne shows a numeric value with a range bar and suggestion, while NormalItemBeanTwo
 * shows only a coloured status in the value slot.
 */
package cn.net.zalvotia.modulebodyfatscale.Dialog

import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import cn.net.zalvotia.modulebodyfatscale.Adapter.main.MainItemBean
import cn.net.zalvotia.modulebodyfatscale.Adapter.main.NormalItemBeanOne
import cn.net.zalvotia.modulebodyfatscale.Adapter.main.NormalItemBeanTwo
import cn.net.zalvotia.modulebodyfatscale.R
import cn.net.zalvotia.modulebodyfatscale.View.RangeIndicatorView

class MetricNormalDialogFragment : BaseMetricDialogFragment() {
    private var tvValue: TextView? = null
    private var tvUnit: TextView? = null
    private var rangeIndicatorView: RangeIndicatorView? = null
    private var layoutSuggest: LinearLayout? = null
    private var tvSuggest: TextView? = null
    private var curBean: MainItemBean? = null


    override fun getLayoutId(): Int = R.layout.dialog_metric_normal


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
     * Returns this so creation and data can be chained, e.g. newInstance().setDialogData(bean). A
     * bean of any other subtype, or null, is stored but changes no view.
     */
    fun setDialogData(itemBean: MainItemBean?): MetricNormalDialogFragment {
        curBean = itemBean
        if (curBean is NormalItemBeanOne) {
            val normalItemBeanOne = curBean as NormalItemBeanOne
            tvTitle?.setText(normalItemBeanOne.title)
            tvValue?.text = normalItemBeanOne.valueShow
            tvUnit?.text = normalItemBeanOne.unit
            tvStatus?.text = normalItemBeanOne.statusShow
            tvStatus?.setTextColor(normalItemBeanOne.statusColor)
            tvExplanation?.setText(normalItemBeanOne.tips)
            if (rangeIndicatorView != null) {
                // With no range segments the indicator is hidden; otherwise the segments are set
                // before the current value.
                if (normalItemBeanOne.scheduleDataList.isEmpty()) {
                    rangeIndicatorView?.visibility = View.GONE;
                } else {
                    rangeIndicatorView?.itemList = normalItemBeanOne.scheduleDataList
                    rangeIndicatorView?.curValue = normalItemBeanOne.value
                }
            }

            // Both an empty string and the placeholder "--" count as no suggestion, so the whole
            // suggestion block is hidden.
            if (normalItemBeanOne.suggest == "" || normalItemBeanOne.suggest == "--") {
                layoutSuggest?.visibility = View.GONE;
            } else {
                layoutSuggest?.visibility = View.VISIBLE;
                tvSuggest?.text = normalItemBeanOne.suggest
            }

        } else if (curBean is NormalItemBeanTwo) {
            val normalItemBeanTwo = curBean as NormalItemBeanTwo
            tvTitle?.setText(normalItemBeanTwo.title)
            tvValue?.text = normalItemBeanTwo.statusShow
            tvValue?.setTextColor(normalItemBeanTwo.statusColor)
            // Here the status text takes the value slot, so it gets the status colour and a fixed
            // 42dp size.
            tvValue?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 42f)
            // A non-empty tipsStr takes precedence over the tips resource.
            if (normalItemBeanTwo.tipsStr.isNotEmpty()) {
                tvExplanation?.text = normalItemBeanTwo.tipsStr;
            } else {
                tvExplanation?.setText(normalItemBeanTwo.tips)
            }
            rangeIndicatorView?.visibility = View.GONE;
            layoutSuggest?.visibility = View.GONE;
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
