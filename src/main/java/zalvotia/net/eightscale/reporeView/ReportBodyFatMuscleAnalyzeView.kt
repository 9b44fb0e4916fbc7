/*
 * Fills the limb muscle and fat analysis card of a report. It builds a single display bean from
 * the body record, the device and the user, then hands that bean to the limb view and the two
 * balance text views. It binds nothing unless all three inputs are present.
 */
package zalvotia.net.eightscale.reporeView

import zalvotia.net.eightscale.Utils.UnitUtil
import zalvotia.net.eightscale.Utils.isDual
import zalvotia.net.eightscale.Utils.metrics.LimbsMuscleUtil
import zalvotia.net.eightscale.databinding.FragmentEightReportBodyFatMuscleBinding

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.solretro.moduleuser.utils.isSexMale

/**
 * 肌肉分析(脂肪，肌肉)
 */
class ReportBodyFatMuscleAnalyzeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseBindingReportView<FragmentEightReportBodyFatMuscleBinding>(context, attrs, defStyleAttr) {

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        attachToParent: Boolean
    ): FragmentEightReportBodyFatMuscleBinding {
        return FragmentEightReportBodyFatMuscleBinding.inflate(inflater, parent, attachToParent)
    }

    override fun onBindData() {
        // If the record, the device or the user is missing, the method returns before touching any
        // view, so the views keep whatever they last showed.
        val bodyRecord  = reportEightBodyFatRecord ?: return
        val device  = device ?: return
        val user    = reportUser ?: return
        val sexIsMale = isSexMale(user.sex)
        // A null weight unit falls back to code 0 before it is turned into the unit label that the
        // bean uses for its display values.
        val unit = UnitUtil.weightUnitToString(bodyRecord.weightUnit ?: 0)
        // The fourth argument is always false here, while the dual flag comes from the device and
        // the sex flag from the user record.
        val bean = LimbsMuscleUtil.getShowBean(context, bodyRecord, unit, false, isDual(device), sexIsMale)
        binding.viewLimbs.setShowDataBean(bean)
        binding.tvBalanceResult.text = bean.balanceResultTitle
        binding.tvBalanceResultTips.text = bean.balanceResultTips
        // 没有平衡结果时隐藏
        if (bean.balanceResultTitle.isEmpty() && bean.balanceResultTips.isEmpty()){
            binding.tvBalanceResult.visibility = View.GONE
            binding.tvBalanceResultTips.visibility = View.GONE
        }
    }


}
