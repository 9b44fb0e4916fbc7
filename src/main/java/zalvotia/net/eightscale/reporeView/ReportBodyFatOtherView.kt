/*
 * Fills the report's secondary metrics panel, where each row shows a measured value from the
 * current record next to a reference range computed for the current user. BMR, visceral fat and
 * limb muscle index pass through their util's real-value and show-value steps. Subcutaneous fat
 * and protein are printed as stored, with a percent sign. Ranges come from entries 1 and 2 of each
 * util's section array as low and high ends, except visceral fat, which shows only an upper bound.
 */
package zalvotia.net.eightscale.reporeView

import zalvotia.net.eightscale.Utils.ValueShowUtil
import zalvotia.net.eightscale.Utils.metrics.BmrUtil
import zalvotia.net.eightscale.Utils.metrics.LimbsMuscleMassIndexUtil
import zalvotia.net.eightscale.Utils.metrics.ProteinRateUtil
import zalvotia.net.eightscale.Utils.metrics.SubcutaneousFatRateUtil
import zalvotia.net.eightscale.Utils.metrics.VFIUtil
import zalvotia.net.eightscale.databinding.FragmentEightReportBodyFatOtherBinding

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup

import com.normevik.modulebase.utils.AllUnitUtils
import com.normevik.modulebase.utils.NumUtils

class ReportBodyFatOtherView@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseBindingReportView<FragmentEightReportBodyFatOtherBinding>(
    context, attrs, defStyleAttr
) {
    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        attachToParent: Boolean
    ) = FragmentEightReportBodyFatOtherBinding.inflate(inflater, parent, attachToParent)

    override fun onBindData() {
        try {
            val reportEightBodyFatRecord = reportEightBodyFatRecord ?: return
            val reportUser = reportUser ?: return

            val mWeightPoint = reportEightBodyFatRecord.weightPoint
            val mWeightUnit = reportEightBodyFatRecord.weightUnit
            var weight = reportEightBodyFatRecord.weight
            // Converts the stored weight to kilograms using the record's unit and decimal-point
            // count; the BMR range below takes this converted weight as a Float.
            weight = AllUnitUtils.getWeightToKg(mWeightUnit, weight, mWeightPoint)
            val weightFloat = weight.toFloat()

            //基础代谢率 BMR
            val bmr = BmrUtil.getRealValue(reportEightBodyFatRecord.bmr)
            binding.tvBmr.setText(BmrUtil.getShowValue(bmr) + "kcal")
            val sectionArea = BmrUtil.getSectionArea(reportUser, weightFloat)
            // Range ends are rounded half-up to whole numbers, e.g. section entries 1402.6 and
            // 1689.4 show as "1403-1689".
            binding.tvBmrStatus.setText(
                "${NumUtils.getFloatRoundHalfUp(
                    sectionArea[1],
                    0
                ).toInt()}-${NumUtils.getFloatRoundHalfUp(sectionArea[2], 0).toInt()}"
            )

            //内脏脂肪指数
            val vfi = VFIUtil.getRealValue(reportEightBodyFatRecord.uvi)
            binding.tvVfi.setText(VFIUtil.getShowValue(vfi))
            val vfiArea = VFIUtil.getSectionArea()
            // Only the upper bound is shown, and toInt drops any fraction, e.g. an entry of 10.0
            // gives "<10".
            binding.tvVfiStatus.setText("<${vfiArea[1].toInt()}")

            //皮下脂肪率
            binding.tvSft.setText(if (ValueShowUtil.isNullFloatValue(reportEightBodyFatRecord.sfr)) "--" else "${reportEightBodyFatRecord.sfr}%")
            val sftArea = SubcutaneousFatRateUtil.getSectionArea(reportUser.sex)
            // One-decimal half-up rounding, e.g. a section entry of 18.26 shows as 18.3.
            binding.tvSftStatus.setText(
                "${NumUtils.getFloatRoundHalfUp(
                    sftArea[1],
                    1
                )}-${NumUtils.getFloatRoundHalfUp(sftArea[2], 1)}"
            )

            //蛋白质
            binding.tvPp.setText(if (ValueShowUtil.isNullFloatValue(reportEightBodyFatRecord.pp)) "--" else "${reportEightBodyFatRecord.pp}%")
            val ppArea = ProteinRateUtil.getSectionArea(reportUser.sex)
            binding.tvPpStatus.setText(
                "${NumUtils.getFloatRoundHalfUp(
                    ppArea[1],
                    1
                )}-${NumUtils.getFloatRoundHalfUp(ppArea[2], 1)}"
            )

            //肌肉指数
            val muscle = LimbsMuscleMassIndexUtil.getRealValue(reportEightBodyFatRecord.musleMassLimbs)
            binding.tvMuscleIndex.setText(LimbsMuscleMassIndexUtil.getShowValue(muscle))
            // Unlike the fat and protein ranges, which use only the sex, this range is computed
            // from the whole user.
            val muscleArea = LimbsMuscleMassIndexUtil.getSectionArea(reportUser)
            binding.tvMuscleIndexStatus.setText(
                "${NumUtils.getFloatRoundHalfUp(
                    muscleArea[1], 1
                )}-${NumUtils.getFloatRoundHalfUp(muscleArea[2], 1)}"
            )
        } catch (e: Exception) {
            // Logged only, so rows bound before the failure keep their new text and later rows
            // stay as they were.
            e.printStackTrace()
        }
    }
}
