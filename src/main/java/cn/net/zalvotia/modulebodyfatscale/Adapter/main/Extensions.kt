/*
 * Builds the grid items that show one body-fat record: the weight item always, an optional goal
 * card, and one item for each body-composition value the record holds. Weight is converted to kg
 * once, and that kg value is used to classify the weight and to fill the goal card. Each value is
 * classified against section bounds that its metric util builds from the member (or from the
 * member's sex only, or from nothing for visceral fat). The same util then supplies the item's
 * colour, status text, range sections and suggestion. rateItem builds the percentage-style items,
 * so those call sites only pass the parts that differ.
 */
package cn.net.zalvotia.modulebodyfatscale.Adapter.main

import android.content.Context
import com.normevik.greendaolib.bean.BodyFatRecord
import com.normevik.greendaolib.bean.User
import com.normevik.modulebase.utils.AllUnitUtils
import cn.net.zalvotia.modulebodyfatscale.Bean.GoalAndCompareBean
import cn.net.zalvotia.modulebodyfatscale.Bean.GoalBean
import cn.net.zalvotia.modulebodyfatscale.Bean.RangeIndicatorItemBean
import cn.net.zalvotia.modulebodyfatscale.Util.BodyFatScaleHelper
import cn.net.zalvotia.modulebodyfatscale.Util.UnitUtil
import cn.net.zalvotia.modulebodyfatscale.Util.metrics.BFRUtil
import cn.net.zalvotia.modulebodyfatscale.Util.metrics.BMIUtil
import cn.net.zalvotia.modulebodyfatscale.Util.metrics.BodyWaterRateUtil
import cn.net.zalvotia.modulebodyfatscale.Util.metrics.MuscleRateUtil
import cn.net.zalvotia.modulebodyfatscale.Util.metrics.ProteinRateUtil
import cn.net.zalvotia.modulebodyfatscale.Util.metrics.SubcutaneousFatRateUtil
import cn.net.zalvotia.modulebodyfatscale.Util.metrics.VFIUtil
import cn.net.zalvotia.modulebodyfatscale.Util.metrics.WeightUtil
import cn.net.zalvotia.modulebodyfatscale.viewmodel.SetGoalViewModel

/**
 * The grid items of one record: weight, then (unless the record is weight only) BMI, body fat
 * rate, muscle rate, body water, protein rate, subcutaneous fat and visceral fat, each with its
 * status, colour, range and suggestion. A sort entry comes first when showSortItem is set, and the
 * goal card (the member's start, current and goal weight) when showGoalItem is set.
 */
@JvmOverloads
fun BodyFatRecord.toMainItemBeanList(
    context: Context, user: User, onlyWeight: Boolean = false, showGoalItem: Boolean = false,
    compareRecord: BodyFatRecord? = null, showSortItem: Boolean = true
): ArrayList<MainItemBean> {
    val list = ArrayList<MainItemBean>()
    // The sort entry (type 0) goes in first, so with showSortItem set it sits ahead of the weight
    // item.
    if (showSortItem) {
        list.add(SortSetItemBean(0))
    }
    // A record with no unit is read as unit 0, and one with no decimal count as 1 decimal.
    val unit = weightUnit ?: 0
    val kgStr = AllUnitUtils.getWeightToKg(unit, weight, weightPoint ?: 1)
    // getWeightToKg returns text; text that does not parse becomes 0 kg, and that 0 kg is what
    // gets classified and passed to the goal card.
    val kg = kgStr.toFloatOrNull() ?: 0f
    // a member without height has no weight sections
    val weightArea = runCatching { WeightUtil.getSectionArea(user) }.getOrDefault(FloatArray(0))
    // With no sections, the weight gets status 0 and getStatus is never called with an empty
    // array.
    val weightStatus = if (weightArea.isEmpty()) 0 else WeightUtil.getStatus(kg, weightArea)
    // Item type 1 shows the weight as stored, in the record's own unit, or "--" when it is null.
    // The numeric value passed along is the kg figure.
    list.add(
        NormalItemBeanOne(
            1, WeightUtil.TYPE_RES_ID, weight ?: "--", UnitUtil.weightUnitToString(unit),
            WeightUtil.getCurStatusColor(context, kgStr, weightStatus), weightStatus, kg,
            WeightUtil.getShowStatusStr(context, kgStr, weightStatus),
            WeightUtil.getSections(context, kgStr, unit, weightArea), WeightUtil.TIPS_ID,
            suggest = WeightUtil.getSuggest(context, weightStatus)
        )
    )
    // The goal item is inserted at index 0 after the sort entry was added, so with both flags set
    // the order is goal, sort, weight.
    if (showGoalItem) {
        val showUnit = BodyFatScaleHelper.showUnit
        // The start weight is resolved by a fresh SetGoalViewModel from the member, this record
        // and the display unit; the goal weight comes from the member's stored goal and its unit.
        val initWeightBean = SetGoalViewModel().resolveInitWeightBean(user, this, showUnit)
        val goalWeightBean = BodyFatScaleHelper.getShowWeightBean(user.wieghtGoal, user.weightGoalUnit, showUnit)
        list.add(0, GoalAndCompareRecordItemBean(GoalAndCompareBean(GoalBean(kg, initWeightBean, goalWeightBean))))
    }
    // Returning here still keeps the goal card, because it was added above.
    if (onlyWeight) {
        return list
    }
    // A null or non-positive value adds no item; for example, bmi 22.5 adds a type 2 item with the
    // text "22.5" and no unit.
    bmi?.takeIf { it > 0 }?.let {
        val area = BMIUtil.getSectionArea(user)
        val status = BMIUtil.getStatus(it, area)
        val str = it.toString()
        list.add(
            NormalItemBeanOne(
                2, BMIUtil.TYPE_RES_ID, str, "", BMIUtil.getCurStatusColor(context, str, status), status, it,
                BMIUtil.getShowStatusStr(context, str, status) ?: "", BMIUtil.getSections(context, str, area).filterNotNull(),
                BMIUtil.TIPS_ID, suggest = BMIUtil.getSuggest(context, status)
            )
        )
    }
    // Body-fat rate uses sections built from the whole member, like BMI; null status text becomes
    // "" and null sections are dropped.
    bfr?.takeIf { it > 0 }?.let {
        val area = BFRUtil.getSectionArea(user)
        val status = BFRUtil.getStatus(it, area)
        val str = it.toString()
        list.add(
            NormalItemBeanOne(
                3, BFRUtil.TYPE_RES_ID, str, BFRUtil.UNIT_STR, BFRUtil.getCurStatusColor(context, str, status), status, it,
                BFRUtil.getShowStatusStr(context, str, status) ?: "", BFRUtil.getSections(context, str, area).filterNotNull(),
                BFRUtil.TIPS_ID, suggest = BFRUtil.getSuggest(context, status)
            )
        )
    }
    // Muscle, water, protein and subcutaneous fat sections depend only on the member's sex.
    rom?.takeIf { it > 0 }?.let {
        val area = MuscleRateUtil.getSectionArea(user.sex)
        val status = MuscleRateUtil.getStatus(it, area)
        list.add(rateItem(context, 4, it, status, MuscleRateUtil.TYPE_RES_ID, MuscleRateUtil.TIPS_ID,
            MuscleRateUtil.getCurStatusColor(context, it.toString(), status), MuscleRateUtil.getShowStatusStr(context, it.toString(), status),
            MuscleRateUtil.getSections(context, it.toString(), area), MuscleRateUtil.getSuggest(context, status) ?: ""))
    }
    vwc?.takeIf { it > 0 }?.let {
        val area = BodyWaterRateUtil.getSectionArea(user.sex)
        val status = BodyWaterRateUtil.getStatus(it, area)
        list.add(rateItem(context, 5, it, status, BodyWaterRateUtil.TYPE_RES_ID, BodyWaterRateUtil.TIPS_ID,
            BodyWaterRateUtil.getCurStatusColor(context, it.toString(), status), BodyWaterRateUtil.getShowStatusStr(context, it.toString(), status),
            BodyWaterRateUtil.getSections(context, it.toString(), area), BodyWaterRateUtil.getSuggest(context, status)))
    }
    // Items are added in code order, not type order: protein (8), subcutaneous fat (11), then
    // visceral fat (10).
    pp?.takeIf { it > 0 }?.let {
        val area = ProteinRateUtil.getSectionArea(user.sex)
        val status = ProteinRateUtil.getStatus(it, area)
        list.add(rateItem(context, 8, it, status, ProteinRateUtil.TYPE_RES_ID, ProteinRateUtil.TIPS_ID,
            ProteinRateUtil.getCurStatusColor(context, it.toString(), status), ProteinRateUtil.getShowStatusStr(context, it.toString(), status),
            ProteinRateUtil.getSections(context, it.toString(), area), ProteinRateUtil.getSuggest(context, status)))
    }
    sfr?.takeIf { it > 0 }?.let {
        val area = SubcutaneousFatRateUtil.getSectionArea(user.sex)
        val status = SubcutaneousFatRateUtil.getStatus(it, area)
        list.add(rateItem(context, 11, it, status, SubcutaneousFatRateUtil.TYPE_RES_ID, SubcutaneousFatRateUtil.TIPS_ID,
            SubcutaneousFatRateUtil.getCurStatusColor(context, it.toString(), status), SubcutaneousFatRateUtil.getShowStatusStr(context, it.toString(), status),
            SubcutaneousFatRateUtil.getSections(context, it.toString(), area), SubcutaneousFatRateUtil.getSuggest(context, status)))
    }
    // Visceral fat sections take no member data, and its item uses VFIUtil.UNIT_STR instead of the
    // default "%".
    uvi?.takeIf { it > 0 }?.let {
        val area = VFIUtil.getSectionArea()
        val status = VFIUtil.getStatus(it, area)
        list.add(rateItem(context, 10, it, status, VFIUtil.TYPE_RES_ID, VFIUtil.TIPS_ID,
            VFIUtil.getCurStatusColor(context, it.toString(), status), VFIUtil.getShowStatusStr(context, it.toString(), status),
            VFIUtil.getSections(context, it.toString(), area), VFIUtil.getSuggest(context, status), VFIUtil.UNIT_STR))
    }
    return list
}

/**
 * The shown text is value.toString(), so 18.0f shows as "18.0". The unit defaults to "%".
 */
private fun rateItem(
    context: Context, type: Int, value: Float, status: Int, title: Int, tips: Int, color: Int, statusStr: String,
    sections: List<RangeIndicatorItemBean>, suggest: String, unit: String = "%"
) = NormalItemBeanOne(type, title, value.toString(), unit, color, status, value, statusStr, sections, tips, suggest = suggest)
