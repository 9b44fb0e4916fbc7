/*
 * Fills the body analysis section with weight, fat mass, body water, protein and bone mass, each
 * shown as a value plus a status label tinted with that status's colour. onBindData is the entry
 * point. It reads the record and user held by the base view and converts each mass to kilograms
 * with AllUnitUtils. Each metric utility then classifies the value against ranges built from the
 * user, the user's sex or the body weight, and the results go into the binding as text and tinted
 * backgrounds. Fat, water, protein and bone each fall back to "--" when their value is absent.
 */
package zalvotia.net.eightscale.reporeView

import zalvotia.net.eightscale.R
import zalvotia.net.eightscale.Utils.UnitUtil
import zalvotia.net.eightscale.Utils.ValueShowUtil
import zalvotia.net.eightscale.Utils.metrics.BodyWaterRateUtil
import zalvotia.net.eightscale.Utils.metrics.BoneMassUtil
import zalvotia.net.eightscale.Utils.metrics.FatMassUtil
import zalvotia.net.eightscale.Utils.metrics.ProteinMassUtil
import zalvotia.net.eightscale.Utils.metrics.WeightUtil
import zalvotia.net.eightscale.databinding.FragmentEightReportBodyFatAnalyzeBinding

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.normevik.modulebase.utils.AllUnitUtils
import com.normevik.modulebase.utils.ChangeIconColorUtil

/**
 * 身体分析  水分、蛋白质、骨量、脂肪
 */
class ReportBodyFatAnalyzeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    BaseBindingReportView<FragmentEightReportBodyFatAnalyzeBinding>(context, attrs, defStyleAttr) {

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        attachToParent: Boolean
    ): FragmentEightReportBodyFatAnalyzeBinding {
        return FragmentEightReportBodyFatAnalyzeBinding.inflate(inflater, parent, attachToParent)
    }

    override fun onBindData() {
        // Any exception from binding is only printed, including one from the non-null assertions
        // on weight unit, point and converted weight. The section is then left partly filled
        // instead of the exception reaching the caller.
        try {
            bindAnalyzeData()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 身体分析数据
     */
    private fun bindAnalyzeData() {

        // Nothing is bound unless both the record and the user are present; otherwise the views
        // keep whatever they already show.
        val item = reportEightBodyFatRecord ?: return
        val user = reportUser ?: return

        val point = item.weightPoint
        // The weight unit and point are asserted non-null once and reused by every conversion
        // below, so fat, protein and bone are read in the same unit and precision as weight.
        val intWeightUnit = item.weightUnit!!
        val weightKgStr = AllUnitUtils.getWeightToKg(
            intWeightUnit,
            item.weight,
            point!!
        )!!  //Kg单位重量
        // This float kilogram weight is classified for weight itself and is also the body-weight
        // input to the fat, protein and bone ranges.
        val weightIntKg = weightKgStr.toFloat()
        // unitStr is appended to the raw stored values for display, so shown numbers stay in the
        // record's unit while classification uses kilograms.
        val unitStr = UnitUtil.weightUnitToString(intWeightUnit)

        // The same default background drawable is passed to every tint call below, once per status
        // label.
        val drawableDefault = ContextCompat.getDrawable(context, R.drawable.bg_body_btn_rectangle_white)

//体重
        val bodyWeight = item.weight + unitStr
        binding.tvWeight.text = bodyWeight

        var curStatus: String
        var curStatusColor: Int

        // Weight ranges come from the user alone. The status from getStatus picks both the label
        // text and its colour, and that colour is also applied to mv.
        val weightArr = WeightUtil.getSectionArea(user)
        var status = WeightUtil.getStatus(weightIntKg, weightArr)
        curStatus = WeightUtil.getShowStatusStr(context, weightKgStr, status)
        curStatusColor = WeightUtil.getCurStatusColor(context, weightKgStr, status)
        binding.tvWeightStart.background = ChangeIconColorUtil.getTintDrawable(drawableDefault, curStatusColor)
        binding.tvWeightStart.text = curStatus
        binding.mv.setColor(curStatusColor)

        //脂肪
        if (!ValueShowUtil.isNullValue(item.fatMass)) {
            // Converted with the same unit and point as weight; the kilogram string is parsed to a
            // float for classification, while the display string uses the raw stored fat value.
            val fatKg = (AllUnitUtils.getWeightToKg(
                intWeightUnit,
                item.fatMass,
                point
            ))
            val fatMassStr = item.fatMass + unitStr
            // Fat ranges are built from the user together with the kilogram body weight, not from
            // the fat value itself.
            val fatMassArr = FatMassUtil.getSectionArea(user,weightIntKg)
            val fatMassStatus =
                FatMassUtil.getStatus(fatKg.toFloat(), fatMassArr)
            val fatMassStatusColor =
                FatMassUtil.getCurStatusColor(context, fatMassStr, fatMassStatus)
            val fatMassStatusStr =
                FatMassUtil.getShowStatusStr(context, fatMassStr, fatMassStatus)

            binding.tvFatMass.text=fatMassStr
            binding.tvFatMassStatus.background = ChangeIconColorUtil.getTintDrawable(drawableDefault, fatMassStatusColor)
            binding.tvFatMassStatus.text=fatMassStatusStr
        }else{
            // When fat mass is absent only the texts become "--"; the status background is not
            // changed here.
            binding.tvFatMass.text="--"
            binding.tvFatMassStatus.text="--"
        }

        //水分
        val water =(BodyWaterRateUtil.getRealValue(item.vwc)) //水分取值
        // A value of exactly 0 is treated as no reading and shown as "--".
        if (water==0f){
            binding.tvWater.text="--"
            binding.tvWaterStatus.text="--"
        }else{
            // For example, a value of 55.3 displays as "55.3%".
            val waterValueStr=water.toString()+"%"
            val waterArr = BodyWaterRateUtil.getSectionArea(user.sex)
            val waterValueStatus =
                BodyWaterRateUtil.getStatus(water, waterArr)
            val waterValueStatusColor =
                BodyWaterRateUtil.getCurStatusColor(context, waterValueStr, waterValueStatus)
            val waterValueStatusStr =
                BodyWaterRateUtil.getShowStatusStr(context, waterValueStr, waterValueStatus)

            binding.tvWater.text=waterValueStr
            binding.tvWaterStatus.background = ChangeIconColorUtil.getTintDrawable(drawableDefault, waterValueStatusColor)
            binding.tvWaterStatus.text=waterValueStatusStr
        }

        //蛋白质
        if (!ValueShowUtil.isNullValue(item.proteinMass)) {
            // item.weightPoint is the same field as point above, so protein converts with the same
            // precision as weight.
            val ppKg = (AllUnitUtils.getWeightToKg(
                intWeightUnit,
                item.proteinMass,
                item.weightPoint)
                    ).toFloat()  //Kg单位重量
            val ppStr = item.proteinMass + unitStr
            // Protein ranges take the sex and kilogram body weight rather than the whole user
            // object used for fat.
            val ppArr = ProteinMassUtil.getSectionArea(user.sex,weightIntKg)


            val ppValueStatus =
                ProteinMassUtil.getStatus(ppKg, ppArr)
            val ppValueStatusColor =
                ProteinMassUtil.getCurStatusColor(context, ppStr, ppValueStatus)
            val ppValueStatusStr =
                ProteinMassUtil.getShowStatusStr(context, ppStr, ppValueStatus)

            binding.tvPp.text=ppStr
            binding.tvPpStatus.background = ChangeIconColorUtil.getTintDrawable(drawableDefault, ppValueStatusColor)
            binding.tvPpStatus.text=ppValueStatusStr
        }else{
            binding.tvPp.text="--"
            binding.tvPpStatus.text="--"
        }

        //骨量
        if (!ValueShowUtil.isNullValue(item.bm)) {
            // Same pattern as protein: the kilogram value is classified, while the raw value plus
            // unit is displayed.
            val bmKg = (AllUnitUtils.getWeightToKg(
                intWeightUnit,
                item.bm,
                item.weightPoint)
                ).toFloat()  //Kg单位重量
            val bmStr = item.bm + unitStr
            val bmArr = BoneMassUtil.getSectionArea(user.sex,weightIntKg)


            val bmValueStatus =
                BoneMassUtil.getStatus(bmKg, bmArr)
            val bmValueStatusColor =
                BoneMassUtil.getCurStatusColor(context, bmStr, bmValueStatus)
            val bmValueStatusStr =
                BoneMassUtil.getShowStatusStr(context, bmStr, bmValueStatus)

            binding.tvBm.text=bmStr
            binding.tvBmStatus.background = ChangeIconColorUtil.getTintDrawable(drawableDefault, bmValueStatusColor)
            binding.tvBmStatus.text=bmValueStatusStr
        }else{
            binding.tvBm.text="--"
            binding.tvBmStatus.text="--"
        }
    }

}
