/*
 * Shows the details of one body metric in a dialog, filled from either a NormalItemBeanOne or a
 * NormalItemBeanTwo. initView looks up the dialog's own views on top of the inherited title,
 * status and explanation views. setDialogData saves the bean and fills whichever views exist, and
 * initData calls it again with the saved bean. Because of this, a caller can hand over the data
 * before the views are created.
 */
package zalvotia.net.eightscale.dialog

import zalvotia.net.eightscale.Adapter.main.MainItemBean
import zalvotia.net.eightscale.Adapter.main.NormalItemBeanOne
import zalvotia.net.eightscale.Adapter.main.NormalItemBeanTwo
import zalvotia.net.eightscale.R
import zalvotia.net.eightscale.View.RangeIndicatorView
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

/**
 * 常规指标弹框
 */
class MetricNormalDialogFragment : BaseMetricDialogFragment() {

    companion object {
        const val TAG = "MetricNormalDialogFragment"

        @JvmStatic
        fun newInstance(): MetricNormalDialogFragment {
            return MetricNormalDialogFragment()
        }
    }

    private var tvValue: TextView? = null
    private var tvUnit: TextView? = null
    private var rangeIndicatorView: RangeIndicatorView? = null

    private var layoutSuggest: LinearLayout? = null
    private var tvSuggest: TextView? = null


    /**
     * Holds the last bean passed to setDialogData so initData can apply it once the views exist.
     */
    private var curBean: MainItemBean? = null


    override fun getLayoutId(): Int {
        return R.layout.dialog_eight_metric_normal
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
        // The data may have arrived before initView, when every view field was still null, so it
        // is applied again here.
        setDialogData(curBean)
    }


    /**
     * Returns this so calls can chain, as in newInstance().setDialogData(bean); a bean of any
     * other type is only stored and no view changes.
     */
    fun setDialogData(itemBean: MainItemBean?): MetricNormalDialogFragment {
        curBean = itemBean
        if (itemBean is NormalItemBeanOne) {
            val normalItemBeanOne: NormalItemBeanOne = (itemBean)

            tvTitle?.setText(normalItemBeanOne.title)
            tvValue?.setText(normalItemBeanOne.valueShow)
            tvUnit?.setText(normalItemBeanOne.unit)

            tvStatus?.run {
                setText(normalItemBeanOne.statusShow)
                setTextColor(normalItemBeanOne.statusColor)
            }

            tvExplanation?.setText(normalItemBeanOne.tips)

            // The indicator gets its list before its current value; an empty scheduleDataList
            // hides it.
            rangeIndicatorView?.run {
                //如果无数值, 不显示
                if (normalItemBeanOne.scheduleDataList.isEmpty()) {
                    visibility = View.GONE
                } else {
                    normalItemBeanOne.scheduleDataList.also { itemList = it }
                    normalItemBeanOne.value.also { curValue = it }
                }
            }

            // The suggestion block stays hidden when the text is empty or the placeholder "--".
            if (normalItemBeanOne.suggest.isEmpty() || (normalItemBeanOne.suggest == "--")) {
                layoutSuggest?.run {
                    visibility = View.GONE
                }
            } else {
                layoutSuggest?.run {
                    visibility = View.VISIBLE
                }
                tvSuggest?.run {
                    text = normalItemBeanOne.suggest
                }
            }
        } else if (itemBean is NormalItemBeanTwo) {
            val normalItemBeanTwo: NormalItemBeanTwo = (itemBean)
            tvTitle?.run {
                setText(normalItemBeanTwo.title)
            }

            tvValue?.run {
                // For this variant the value view shows the colored status text at 42dp instead of
                // a number.
                text = normalItemBeanTwo.statusShow
                setTextColor(normalItemBeanTwo.statusColor)
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 42F)
            }

            // A non-empty tipsStr takes precedence over the tips value.
            if (normalItemBeanTwo.tipsStr.length > 0) {
                tvExplanation?.run {
                    text = normalItemBeanTwo.tipsStr
                }
            } else {
                tvExplanation?.run {
                    setText(normalItemBeanTwo.tips)
                }
            }

            // This variant has no range data or suggestion, so both of those views are hidden.
            rangeIndicatorView?.run {
                visibility = View.GONE
            }

            layoutSuggest?.run {
                visibility = View.GONE
            }

        }
        return this
    }
}
