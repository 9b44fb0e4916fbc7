/*
 * Fills the weight, fat mass and skeletal muscle rows of a report card. For each metric it
 * converts the record value, asks the matching metric util for the user's section boundaries, a
 * status index, a colour and a status label, and then sets a progress bar, a value text and a
 * tinted status badge. Weight is always shown once the record and user exist, while the fat and
 * muscle rows fall back to "--" when the record marks the value as null. The private helper picks
 * the badge background and text colours depending on whether the value passed to it is exactly
 * zero.
 */
package zalvotia.net.eightscale.reporeView

import zalvotia.net.eightscale.R
import zalvotia.net.eightscale.Utils.UnitUtil
import zalvotia.net.eightscale.Utils.ValueShowUtil
import zalvotia.net.eightscale.Utils.metrics.FatMassUtil
import zalvotia.net.eightscale.Utils.metrics.SkeletalMuscleMassUtil
import zalvotia.net.eightscale.Utils.metrics.WeightUtil
import zalvotia.net.eightscale.databinding.FragmentEightReportBodyFatMuscleAnalysisBinding

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.normevik.modulebase.utils.AllUnitUtils
import com.normevik.modulebase.utils.ChangeIconColorUtil

/**
 * 肌肉分析(脂肪，肌肉)
 */
class ReportBodyFatMuscleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseBindingReportView<FragmentEightReportBodyFatMuscleAnalysisBinding>(context, attrs, defStyleAttr) {

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        attachToParent: Boolean
    ): FragmentEightReportBodyFatMuscleAnalysisBinding {
        return FragmentEightReportBodyFatMuscleAnalysisBinding.inflate(inflater, parent, attachToParent)
    }

    override fun onBindData() {
        val bodyRecord  = reportEightBodyFatRecord ?: return
        val user        = reportUser ?: return
        // 体重
        val weightPoint: Int = bodyRecord.weightPoint
        val weightUnit: Int = bodyRecord.weightUnit
        // This background colour becomes the badge tint whenever the helper sees a zero value.
        val colorBg = ContextCompat.getColor(context, R.color.public_bg)
        val weightKg = AllUnitUtils.getWeightToKg(
            weightUnit,
            bodyRecord.weight,
            weightPoint
        )
        // The label shows the stored weight as recorded, with its unit, while the status and
        // progress logic below work on the kg conversion.
        val text = bodyRecord.weight.toString() + UnitUtil.weightUnitToString(weightUnit)
        val kg = weightKg.toFloat()
        val weightValue = weightKg.toFloat()
        val weightSection = WeightUtil.getSectionArea(user)
        var weightStatus = WeightUtil.getStatus(kg, weightSection)
        val statusWeightColor = WeightUtil.getCurStatusColor(context, weightKg, weightStatus)
        val weightStatusText = WeightUtil.getShowStatusStr(context, weightKg, weightStatus)
        // Progress is the section boundary one past the status index, so status 1 picks
        // weightSection[2]; the status must therefore stay below the last index of the section
        // array.
        var progress = weightSection[weightStatus + 1]

        binding.prcWeight.setColor(statusWeightColor, progress, kg)
        binding.tvWeight.text = text
        setViewBackgroundAndTextColor(statusWeightColor, colorBg, kg, binding.tvWeightStatus)
        binding.tvWeightStatus.text = weightStatusText

        // 脂肪量
        if (!ValueShowUtil.isNullValue(bodyRecord.fatMass)) {
            // Fat mass is converted to kg with the same unit and decimal point setting as the body
            // weight.
            val bodyWeightKg =
                AllUnitUtils.getWeightToKg(
                    weightUnit,
                    bodyRecord.fatMass,
                    weightPoint
                )
            val text = bodyRecord.fatMass.toString() + UnitUtil.weightUnitToString(weightUnit)
            val fatValue = FatMassUtil.getRealValue(bodyWeightKg)
            // Fat sections depend on the body weight in kg as well as on the user, unlike the
            // weight and muscle sections, which take only the user.
            val fatSectionArea = FatMassUtil.getSectionArea(user, weightValue)
            val fatStatus = FatMassUtil.getStatus(fatValue, fatSectionArea)
            val statusFatColor = FatMassUtil.getCurStatusColor(context, bodyRecord.fatMass, fatStatus)
            val fatStatusText = FatMassUtil.getShowStatusStr(context, bodyRecord.fatMass, fatStatus)
            val fatProgress = fatSectionArea[fatStatus + 1]

            binding.prcFatMass.setColor(statusFatColor, fatProgress, bodyWeightKg.toFloat())
            binding.tvFatMass.text = text
            setViewBackgroundAndTextColor(statusFatColor, colorBg, weightValue, binding.tvFatMassStatus)
            binding.tvFatMassStatus.text = fatStatusText
        } else {
            binding.tvFatMass.text = "--"
            // The null branch resets the status text colour, but it leaves any badge background
            // from an earlier bind in place.
            binding.tvFatMassStatus.setTextColor(context.getColor(R.color.blackTextColor))
            binding.tvFatMassStatus.text = "--"
        }

        // 肌肉量
        if (!ValueShowUtil.isNullFloatValue(bodyRecord.skeletalMuscleMass)) {
            // Status is judged on the real value, while the text shows that value converted into
            // the record's weight unit.
            val muscleValue = SkeletalMuscleMassUtil.getRealValue(bodyRecord.skeletalMuscleMass)
            val muscleMass = SkeletalMuscleMassUtil.getShowValue(muscleValue, weightUnit)
            val text = muscleMass.toString() + UnitUtil.weightUnitToString(weightUnit)
            val muscleSection = SkeletalMuscleMassUtil.getSectionArea(user)
            val muscleStatus = SkeletalMuscleMassUtil.getStatus(muscleValue, muscleSection)
            val muscleColor = SkeletalMuscleMassUtil.getCurStatusColor(context, muscleMass, muscleStatus)
            val muscleStatusText = SkeletalMuscleMassUtil.getShowStatusStr(context, muscleMass, muscleStatus)
            val muscleProgress = muscleSection[muscleStatus + 1]

            // The progress bar receives the real value, not the unit-converted value shown in the
            // text.
            binding.prcSkeletalMuscleMass.setColor(muscleColor, muscleProgress, muscleValue)
            binding.tvSkeletalMuscleMass.text = text
            setViewBackgroundAndTextColor(muscleColor, colorBg, muscleValue, binding.tvSkeletalMuscleMassStatus)
            binding.tvSkeletalMuscleMassStatus.text = muscleStatusText

        } else {
            binding.tvSkeletalMuscleMass.text ="--"
            binding.tvSkeletalMuscleMassStatus.setTextColor(context.getColor(R.color.blackTextColor))
            binding.tvSkeletalMuscleMassStatus.text ="--"
        }
    }

    /**
     * 设置View的背景和字体颜色
     * @param curColor 当前的颜色 例如Red
     * @param otherColor 其他地方的颜色 例如白色
     * @param result 当前的值 用于判断是否为0 值为0的话背景为otherColor，字体颜色为curColor
     */
    private fun setViewBackgroundAndTextColor(
        curColor: Int,
        otherColor: Int,
        result: Float,
        statusView: TextView,
    ) {
        // With a zero result the colours are swapped: for example, a red curColor gives red text
        // on an otherColor badge, while any non-zero result gives white text on a red badge.
        var outColor = curColor
        // This is an exact float comparison, so only a value of exactly 0f gets the swapped style.
        if (result == 0f) {
            statusView.setTextColor(outColor)
            outColor = otherColor
        } else {
            statusView.setTextColor(Color.WHITE)
        }
        // The same rectangle drawable is loaded for both cases, so the only difference between
        // them is the tint, which is outColor.
        val drawable = ChangeIconColorUtil.getTintDrawable(
            ContextCompat.getDrawable(context, R.drawable.bg_btn_rectangle_green), outColor
        )
        statusView.background = drawable
    }




}
