/*
 * Fills the weight-control section of an eight-electrode body fat report from the reportUser and
 * reportEightBodyFatRecord it inherits. inflateBinding supplies this section's layout binding, and
 * onBindData copies values into it. Each label is written only when its source value passes a
 * presence check, so a missing value leaves whatever text the label already holds. All weight
 * figures share one unit suffix taken from the record's weight unit. The muscle assessment is
 * derived from two separate status lookups.
 */
package zalvotia.net.eightscale.reporeView

import zalvotia.net.eightscale.Utils.UnitUtil
import zalvotia.net.eightscale.Utils.ValueShowUtil
import zalvotia.net.eightscale.Utils.metrics.BFRUtil
import zalvotia.net.eightscale.Utils.metrics.FatControlMeasureUtil
import zalvotia.net.eightscale.Utils.metrics.MuscleAssessmentUtil
import zalvotia.net.eightscale.Utils.metrics.MuscleControlMeasureUtil
import zalvotia.net.eightscale.Utils.metrics.MuscleRateUtil
import zalvotia.net.eightscale.Utils.metrics.ObesityIndexUtil
import zalvotia.net.eightscale.databinding.FragmentEightReportBodyWeightControlBinding

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup

class ReportBodyFatWeightControlView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : BaseBindingReportView<FragmentEightReportBodyWeightControlBinding>(context, attrs, defStyleAttr) {

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean):
            FragmentEightReportBodyWeightControlBinding {
        return FragmentEightReportBodyWeightControlBinding.inflate(inflater, parent, attachToParent)
    }

    override fun onBindData() {
        // Both the user and the record are needed; if either is missing nothing is written, not
        // even the fields that only read the record.
        val user = reportUser ?: return
        val record = reportEightBodyFatRecord ?: return
        val weightUnit = record.weightUnit
        val strWeightValue = UnitUtil.weightUnitToString(weightUnit)
        if (!ValueShowUtil.isNullValue(record.standardWeight)) {
            binding.tvStandardWeight.text = record.standardWeight + strWeightValue
        }
        // The fat and muscle control amounts are converted for the record's weight unit before the
        // shared suffix is appended.
        record.bodyFatKgCon?.let {
            binding.tvFatControl.text = FatControlMeasureUtil.getShowValue(it, weightUnit) + strWeightValue
        }
        record.muscleKgCon?.let {
            binding.tvMuscleControl.text = MuscleControlMeasureUtil.getShowValue(it, weightUnit) + strWeightValue
        }
        if (!TextUtils.isEmpty(record.weightControl)) {
            binding.tvWeightControl.text = record.weightControl + strWeightValue
        }
        if (!ValueShowUtil.isNullFloatValue(record.obesity)) {
            binding.tvObesityIndex.text = ObesityIndexUtil.getShowValue(record.obesity) + "%"
        }
        // Muscle assessment combines the body fat rate status and the muscle rate status
        if (!ValueShowUtil.isNullFloatValue(record.bfr) && !ValueShowUtil.isNullFloatValue(record.rom)) {
            val sectionArea = BFRUtil.getSectionArea(user)
            val bri = BFRUtil.getStatus(record.bfr, sectionArea)
            // Body fat status uses a range chosen from the whole user, while muscle rate status
            // uses a range chosen only from the user's sex.
            val bmr = MuscleRateUtil.getStatus(record.rom, MuscleRateUtil.getSectionArea(user.sex))
            val muscleAssessment = MuscleAssessmentUtil.getStatus(bri, bmr)
            val strShowStatus = MuscleAssessmentUtil.getShowStatusStr(context, muscleAssessment)
            binding.tvMuscleAssessment.text = strShowStatus
        }

    }


}
