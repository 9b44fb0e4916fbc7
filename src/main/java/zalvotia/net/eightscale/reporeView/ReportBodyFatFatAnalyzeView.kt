/*
 * Binds the limb fat section of the report. onBindData needs the record, device and user from the
 * base view. It builds one display bean with LimbsFatUtil from the record, the unit label, whether
 * the device is dual and the user's sex. It then hands the bean to the limb view and copies the
 * bean's balance title and tips into two text views.
 */
package zalvotia.net.eightscale.reporeView

import zalvotia.net.eightscale.Utils.isDual
import zalvotia.net.eightscale.Utils.UnitUtil
import zalvotia.net.eightscale.Utils.metrics.LimbsFatUtil
import zalvotia.net.eightscale.databinding.FragmentEightReportBodyFatFatBinding

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.solretro.moduleuser.utils.isSexMale

/**
 * 肢体脂肪分析
 */
class ReportBodyFatFatAnalyzeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    BaseBindingReportView<FragmentEightReportBodyFatFatBinding>(context, attrs, defStyleAttr) {

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        attachToParent: Boolean
    ): FragmentEightReportBodyFatFatBinding {
        return FragmentEightReportBodyFatFatBinding.inflate(inflater,parent,attachToParent)
    }

    override fun onBindData() {
        val item = reportEightBodyFatRecord ?: return
        val mDevice = device ?: return
        val user = reportUser ?: return
        val isMale = isSexMale(user.sex)
        // A missing weight unit falls back to 0 before being mapped to a unit label.
        val intWeightUnit = item.weightUnit ?: 0
        val unitStr = UnitUtil.weightUnitToString(intWeightUnit)
        val showBean = LimbsFatUtil.getShowBean(context,
                item,
                unitStr!!,
                false,
                isDual(mDevice),
                isMale)

        binding.viewLimbs.setShowDataBean(showBean)
        binding.tvBalanceResult.text=showBean.balanceResultTitle
        binding.tvBalanceResultTips.text=showBean.balanceResultTips

        // Both balance views are hidden only when title and tips are both empty; this method never
        // sets them visible again, so a later bind with text relies on their earlier visibility.
        if (showBean.balanceResultTitle.isEmpty() && showBean.balanceResultTips.isEmpty()){
            binding.tvBalanceResult.visibility=View.GONE
            binding.tvBalanceResultTips.visibility=View.GONE
        }
    }

}
