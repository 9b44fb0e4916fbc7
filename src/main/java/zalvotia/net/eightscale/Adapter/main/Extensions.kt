/*
 * Turns one stored scale measurement (an EightBodyFatRecord) into the ordered list of card models
 * that the main screen adapter shows. toMainItemBeanList walks the record one metric at a time. It
 * checks that a value is present, asks the matching metric util for a status against user- or
 * record-based ranges, then for a colour, status label, range sections and advice, and appends a
 * bean tagged with a fixed integer id. A second, low-frequency record looked up through bm40Id
 * feeds the heart, circulation, pressure, scatter-plot and waveform cards, and private helpers
 * parse the JSON arrays those cards need. The body-composition summary and the goal/comparison
 * card are built last but inserted at index 0, so they end up at the top.
 */
package zalvotia.net.eightscale.Adapter.main

import zalvotia.net.eightscale.Bean.BodyCompositionAnalysisBean
import zalvotia.net.eightscale.Bean.CompareBean
import zalvotia.net.eightscale.Bean.CompareItemBean
import zalvotia.net.eightscale.Bean.CompareResult
import zalvotia.net.eightscale.Bean.DualEightDeCodeAdcBean
import zalvotia.net.eightscale.Bean.GoalAndCompareBean
import zalvotia.net.eightscale.Bean.GoalBean
import zalvotia.net.eightscale.R
import zalvotia.net.eightscale.Utils.EightScaleHelper
import zalvotia.net.eightscale.Utils.UnitUtil
import zalvotia.net.eightscale.Utils.ValueShowUtil
import zalvotia.net.eightscale.Utils.getMetricVisibility
import zalvotia.net.eightscale.Utils.strToArray
import zalvotia.net.eightscale.Utils.usesChildMainFragment
import zalvotia.net.eightscale.Utils.metrics.ArrhythmiaUtil
import zalvotia.net.eightscale.Utils.metrics.BFRUtil
import zalvotia.net.eightscale.Utils.metrics.BMIUtil
import zalvotia.net.eightscale.Utils.metrics.BloodOxygenSaturationUtil
import zalvotia.net.eightscale.Utils.metrics.BloodPressureUtil
import zalvotia.net.eightscale.Utils.metrics.BmrUtil
import zalvotia.net.eightscale.Utils.metrics.BodyAgeUtil
import zalvotia.net.eightscale.Utils.metrics.BodyShapeUtil
import zalvotia.net.eightscale.Utils.metrics.BodyTypeUtil
import zalvotia.net.eightscale.Utils.metrics.BodyWaterRateUtil
import zalvotia.net.eightscale.Utils.metrics.BoneMassUtil
import zalvotia.net.eightscale.Utils.metrics.CellMassWeightUtil
import zalvotia.net.eightscale.Utils.metrics.ExtracellularWaterUtil
import zalvotia.net.eightscale.Utils.metrics.FatControlMeasureUtil
import zalvotia.net.eightscale.Utils.metrics.FatMassUtil
import zalvotia.net.eightscale.Utils.metrics.FatigueStateUtil
import zalvotia.net.eightscale.Utils.metrics.HealthMetricsUtil
import zalvotia.net.eightscale.Utils.metrics.HeartRateUtil
import zalvotia.net.eightscale.Utils.metrics.HeartRateVariabilityUtil
import zalvotia.net.eightscale.Utils.metrics.IntracellularWaterUtil
import zalvotia.net.eightscale.Utils.metrics.LBMUtil
import zalvotia.net.eightscale.Utils.metrics.LimbsFatUtil
import zalvotia.net.eightscale.Utils.metrics.LimbsMuscleMassIndexUtil
import zalvotia.net.eightscale.Utils.metrics.LimbsMuscleUtil
import zalvotia.net.eightscale.Utils.metrics.MicroCirculationUtil
import zalvotia.net.eightscale.Utils.metrics.MineralWeightUtil
import zalvotia.net.eightscale.Utils.metrics.MuscleAssessmentUtil
import zalvotia.net.eightscale.Utils.metrics.MuscleControlMeasureUtil
import zalvotia.net.eightscale.Utils.metrics.MuscleMassUtil
import zalvotia.net.eightscale.Utils.metrics.MuscleRateUtil
import zalvotia.net.eightscale.Utils.metrics.ObesityIndexUtil
import zalvotia.net.eightscale.Utils.metrics.ObesityLevelUtil
import zalvotia.net.eightscale.Utils.metrics.ProteinMassUtil
import zalvotia.net.eightscale.Utils.metrics.ProteinRateUtil
import zalvotia.net.eightscale.Utils.metrics.RecommendedIntakeUtil
import zalvotia.net.eightscale.Utils.metrics.RespiratoryRateUtil
import zalvotia.net.eightscale.Utils.metrics.SkeletalMuscleMassUtil
import zalvotia.net.eightscale.Utils.metrics.StandardBodyWeightUtil
import zalvotia.net.eightscale.Utils.metrics.SubcutaneousFatMassUtil
import zalvotia.net.eightscale.Utils.metrics.SubcutaneousFatRateUtil
import zalvotia.net.eightscale.Utils.metrics.VFIUtil
import zalvotia.net.eightscale.Utils.metrics.WaistToHipRatioUtil
import zalvotia.net.eightscale.Utils.metrics.WaterWeightUtil
import zalvotia.net.eightscale.Utils.metrics.WeightControlMeasureUtil
import zalvotia.net.eightscale.Utils.metrics.WeightUtil
import zalvotia.net.eightscale.View.LineChartView
import zalvotia.net.eightscale.View.ScatterPlotView
import zalvotia.net.eightscale.viewmodel.SetGoalViewModel

import android.content.Context
import android.graphics.Color
import android.text.TextUtils

import androidx.core.content.ContextCompat

import com.solretro.moduleuser.utils.UserModeEight
import com.solretro.moduleuser.utils.isSexMale
import com.google.gson.Gson
import com.normevik.greendaolib.bean.EightBodyFatRecord
import com.normevik.greendaolib.bean.User
import com.normevik.greendaolib.db.DBHelper
import com.normevik.modulebase.utils.AllUnitUtils
import com.normevik.modulebase.utils.L
import com.normevik.modulebase.utils.NumUtils

/**
 * Placeholder text for a missing value. It is the "no data" result in comparison figures, the
 * starting value of several display strings, and the value for which getValueColor falls back to
 * black.
 */
private const val noData = "--"

@JvmOverloads
fun EightBodyFatRecord.toMainItemBeanList(
    context: Context, user: User, isDualDevice: Boolean = false, showGoalItem: Boolean = false,
    compareRecord: EightBodyFatRecord? = null, showSortItem: Boolean = true
): ArrayList<MainItemBean> {
    // Cards are appended in display order. Only the body-composition and goal cards are inserted
    // at the front afterwards.
    val list = ArrayList<MainItemBean>()
    // Visibility follows the mode stored with the record (dataMode), not the user's current mode.
    // The bottom description near the end also requires the user's current modeType to allow bfr.
    val userMode = UserModeEight.fromUserModeType(dataMode)

    L.i("当前用户模式:${user.modeType}   数据模式:${dataMode}    userModeType:${userMode.userModeType}   体重:${weight}")

    // showBmi gates only the BMI card and the BMI comparison. showBfr gates the body score and
    // nearly every other metric card. With showBfr false, the list holds at most the sort row, the
    // weight card, the BMI card and the front-inserted goal card.
    val visibility = userMode.getMetricVisibility()
    val showBmi = visibility.showBmi
    val showBfr = visibility.showBfr
    // sexMale picks the male or female composition illustration and is passed on to the limb fat
    // and limb muscle utils.
    val sexMale = isSexMale(user.sex)

    if (showBfr) {
        // The score card needs a non-null bodyScore whose integer value lies in 0..100 inclusive.
        // For example, 0 and 85 are shown, while -1 and 101 are dropped. The card text is the raw
        // bodyScore, not the converted integer.
        bodyScore?.let {
            val bodyScoreValue = it.toInt()
            if (bodyScoreValue in 0..100) {
                list.add(ScoreItemBean(R.string.eight_body_fat_scale_body_score_title, "${bodyScore}", R.string.eight_body_fat_scale_body_score_description_title))
            }
        }
    }

    // The sort row sits after the score card and before the weight card. It is omitted when
    // showSortItem is false or when the mode uses the child main fragment.
    if (showSortItem && !userMode.usesChildMainFragment()) {
        list.add(SortSetItemBean(0))
    }

    //体重
    val weight = AllUnitUtils.getWeightToKg(weightUnit.toInt(), weight, weightPoint.toInt())
    // weightFloat is the kilogram body weight reused later in several places. It scales the bone,
    // BMR, fat, muscle, protein and water ranges, it derives subcutaneous fat mass, and it feeds
    // the goal card and comparison difference. The !! throws if the conversion returned null.
    val weightFloat = weight!!.toFloat()
    val weightUnitString = UnitUtil.weightUnitToString(weightUnit.toInt())
    // The weight card is added in every mode. One statusArea drives both the status and the
    // section bars, so the label and the bar position come from the same user-specific ranges.
    val statusArea = WeightUtil.getSectionArea(user)
    val weightStatus = WeightUtil.getStatus(weightFloat, statusArea)
    val typeResId = WeightUtil.TYPE_RES_ID
    val weightValue = this.weight
    val getCurStatusColor = WeightUtil.getCurStatusColor(context, weight, weightStatus)
    val weightShow = WeightUtil.getShowStatusStr(context, weight, weightStatus)
    val tipsId = WeightUtil.TIPS_ID
    val sections = WeightUtil.getSections(context, weight, weightUnit.toInt(), statusArea)
    val suggest = WeightUtil.getSuggest(context, weightStatus)
    // The first argument is the card's fixed integer id (1 for weight, 2 for BMI, up to 45). The
    // positional arguments after it are type title, text, unit, colour, status, numeric value,
    // status label, sections and tips. This order matches the named calls used elsewhere in this
    // function.
    val weightBean = NormalItemBeanOne(
        1, typeResId, weightValue, weightUnitString, getCurStatusColor, weightStatus,
        weightFloat, weightShow, sections, tipsId, suggest = suggest
    )
    list.add(weightBean)

    //BMI
    if (showBmi && !ValueShowUtil.isNullFloatValue(bmi)) {
        val bmiValue = bmi.toString()
        val statusArea = BMIUtil.getSectionArea(user)
        val bmiStatus = BMIUtil.getStatus(bmi.toFloat(), statusArea)
        val typeResId = BMIUtil.TYPE_RES_ID
        val getCurStatusColor = BMIUtil.getCurStatusColor(context, bmiValue, bmiStatus)
        val bmiShowValue = bmi.toFloat()
        val bmiShow = BMIUtil.getShowStatusStr(context, bmiValue, bmiStatus)
        val tipsId = BMIUtil.TIPS_ID
        val sections = BMIUtil.getSections(context, bmiValue, statusArea)
        val suggest = BMIUtil.getSuggest(context, bmiStatus)
        val bmiBean = NormalItemBeanOne(
            2, typeResId, bmiValue, statusColor = getCurStatusColor, status = bmiStatus,
            value = bmiShowValue, statusShow = bmiShow, scheduleDataList = sections, tips = tipsId,
            suggest = suggest
        )
        list.add(bmiBean)
    }

    // These are declared outside the bfr block because the muscle assessment near the end combines
    // them. sfrStatus actually holds the BFRUtil status of bfr. Each stays -1 when its card is
    // skipped.
    var sfrStatus = -1
    var romStatus = -1
    //身体成分分析显示内容
    var moistureShow = ""
    var fatMassShow = ""
    var boneShow = ""
    var proteinShow = ""
    //体脂率
    if (showBfr) {
        // This uses the same pipeline as weight: a range area from the whole user, status from the
        // float, then colour, label, sections and advice from that status. The status is also
        // saved in sfrStatus for the muscle assessment.
        if (!ValueShowUtil.isNullFloatValue(bfr)) {
            val value = bfr.toString()
            val area = BFRUtil.getSectionArea(user)
            sfrStatus = BFRUtil.getStatus(bfr.toFloat(), area)
            val typeResId = BFRUtil.TYPE_RES_ID
            val getCurStatusColor = BFRUtil.getCurStatusColor(context, value, sfrStatus)
            val showValue = bfr.toFloat()
            val showStatusStr = BFRUtil.getShowStatusStr(context, value, sfrStatus)
            val tipsId = BFRUtil.TIPS_ID
            val sections = BFRUtil.getSections(context, value, area)
            val suggest = BFRUtil.getSuggest(context, sfrStatus)
            val bfrBean = NormalItemBeanOne(
                3, typeResId, value, "%", getCurStatusColor, sfrStatus, showValue,
                showStatusStr, sections, tipsId, suggest = suggest
            )
            list.add(bfrBean)
        }

        //肌肉率
        if (!ValueShowUtil.isNullFloatValue(rom)) {
            val value = rom.toString()
            // Ranges for rom depend only on sex, whereas the bfr ranges take the whole user.
            // romStatus is saved for the muscle assessment.
            val area = MuscleRateUtil.getSectionArea(user.sex)
            romStatus = MuscleRateUtil.getStatus(rom.toFloat(), area)
            val typeResId = MuscleRateUtil.TYPE_RES_ID
            val getCurStatusColor = MuscleRateUtil.getCurStatusColor(context, value, romStatus)
            val showValue = rom.toFloat()
            val showStatusStr = MuscleRateUtil.getShowStatusStr(context, value, romStatus)
            val tipsId = MuscleRateUtil.TIPS_ID
            val sections = MuscleRateUtil.getSections(context, value, area)
            val suggest = MuscleRateUtil.getSuggest(context, romStatus)
            val romBean = NormalItemBeanOne(
                4, typeResId, value, "%", getCurStatusColor, romStatus, showValue,
                showStatusStr, sections, tipsId, suggest = suggest
            )
            list.add(romBean)
        }

        //体水率
        if (!ValueShowUtil.isNullFloatValue(vwc)) {
            val value = vwc.toString()
            val area = BodyWaterRateUtil.getSectionArea(user.sex)
            val status = BodyWaterRateUtil.getStatus(vwc.toFloat(), area)
            val typeResId = BodyWaterRateUtil.TYPE_RES_ID
            val getCurStatusColor = BodyWaterRateUtil.getCurStatusColor(context, value, status)
            val showValue = vwc.toFloat()
            val showStatusStr = BodyWaterRateUtil.getShowStatusStr(context, value, status)
            val tipsId = BodyWaterRateUtil.TIPS_ID
            val sections = BodyWaterRateUtil.getSections(context, value, area)
            val suggest = BodyWaterRateUtil.getSuggest(context, status)
            val vwcBean = NormalItemBeanOne(
                5, typeResId, value, "%", getCurStatusColor, status, showValue,
                showStatusStr, sections, tipsId, suggest = suggest
            )
            list.add(vwcBean)
        }

        //骨量
        if (!ValueShowUtil.isNullValue(bm)) {
            val boneMass =
                AllUnitUtils.getWeightToKg(weightUnit.toInt(), bm, weightPoint.toInt())
            // massKgShow is the raw bm text. It becomes both the card text and the bone entry of
            // the composition summary, while showValue below is the kilogram float.
            val massKgShow = bm!!
            val area = BoneMassUtil.getSectionArea(user.sex, weightFloat)
            val status = BoneMassUtil.getStatus(boneMass!!.toFloat(), area)
            val typeResId = BoneMassUtil.TYPE_RES_ID
            val getCurStatusColor = BoneMassUtil.getCurStatusColor(context, massKgShow, status)
            val showValue = boneMass.toFloat()
            val showStatusStr = BoneMassUtil.getShowStatusStr(context, massKgShow, status)
            val tipsId = BoneMassUtil.TIPS_ID
            val sections =
                BoneMassUtil.getSections(context, massKgShow, weightUnit.toInt(), area)
            val suggest = BoneMassUtil.getSuggest(context, status)
            val massBean = NormalItemBeanOne(
                6, typeResId, massKgShow, weightUnitString, getCurStatusColor, status, showValue,
                showStatusStr, sections, tipsId, suggest = suggest
            )
            list.add(massBean)
            boneShow = "$massKgShow$weightUnitString"
        }

        //BMR
        if (!ValueShowUtil.isNullFloatValue(bmr)) {
            // The card text comes from BmrUtil.getRealValue, but the bean's numeric value is bmr
            // rounded by Math.rint, which rounds ties to the even neighbour: 1450.5 gives 1450.0
            // and 1451.5 gives 1452.0. Status is judged on the unrounded bmr.
            val bmrValue = BmrUtil.getRealValue(bmr).toString()
            // BMR ranges depend on the user and on the kilogram body weight, not on the record's
            // display unit.
            val sectionRate = BmrUtil.getSectionArea(user, weightFloat)
            val status = BmrUtil.getStatus(bmr.toFloat(), sectionRate)
            val typeResId = BmrUtil.TYPE_RES_ID
            val curStatusColor = BmrUtil.getCurStatusColor(context, bmrValue, status)
            val showValue = Math.rint(bmr.toDouble()).toFloat()
            val showStatusStr = BmrUtil.getShowStatusStr(context, bmrValue, status)
            val tipsId = BmrUtil.TIPS_ID
            val sections = BmrUtil.getSections(context, bmrValue, sectionRate)
            val suggest = BmrUtil.getSuggest(context, status)
            val bmrBean = NormalItemBeanOne(
                7, typeResId, bmrValue, "kcal", curStatusColor, status, showValue, showStatusStr,
                sections, tipsId, suggest = suggest
            )
            list.add(bmrBean)
        }

        //蛋白质
        if (!ValueShowUtil.isNullFloatValue(pp)) {
            val value = pp.toString()
            val area = ProteinRateUtil.getSectionArea(user.sex)
            val status = ProteinRateUtil.getStatus(pp.toFloat(), area)
            val typeResId = ProteinRateUtil.TYPE_RES_ID
            val getCurStatusColor = ProteinRateUtil.getCurStatusColor(context, value, status)
            val showValue = pp.toFloat()
            val showStatusStr = ProteinRateUtil.getShowStatusStr(context, value, status)
            val tipsId = ProteinRateUtil.TIPS_ID
            val sections = ProteinRateUtil.getSections(context, value, area)
            val suggest = ProteinRateUtil.getSuggest(context, status)
            val romBean = NormalItemBeanOne(
                8, typeResId, value, "%", getCurStatusColor, status, showValue, showStatusStr,
                sections, tipsId, suggest = suggest
            )
            list.add(romBean)
        }

        //身体年龄
        if (!ValueShowUtil.isNullFloatValue(bodyAge)) {
            // The age text is truncated, not rounded: a bodyAge of 32.7 shows "32", while the
            // status is judged on 32.7. This card has no sections and no advice.
            val value = bodyAge.toFloat()?.toInt().toString()
            val area = BodyAgeUtil.getSectionArea(user)
            val status = BodyAgeUtil.getStatus(bodyAge.toFloat(), area)
            val typeResId = BodyAgeUtil.TYPE_RES_ID
            val getCurStatusColor = BodyAgeUtil.getCurStatusColor(context, value, status)
            val showValue = bodyAge.toFloat()
            val showStatusStr = BodyAgeUtil.getShowStatusStr(context, value, status)
            val tipsId = BodyAgeUtil.TIPS_ID
            val uviBean = NormalItemBeanOne(
                9, typeResId, value, statusColor = getCurStatusColor,
                status = status, value = showValue, statusShow = showStatusStr, tips = tipsId
            )
            list.add(uviBean)
        }

        //内脏脂肪指数
        if (!ValueShowUtil.isNullFloatValue(uvi)) {
            // uvi is truncated the same way, so 9.8 shows "9". Its range area needs no user data.
            val value = uvi.toFloat()?.toInt().toString()
            val area = VFIUtil.getSectionArea()
            val status = VFIUtil.getStatus(uvi.toFloat(), area)
            val typeResId = VFIUtil.TYPE_RES_ID
            val getCurStatusColor = VFIUtil.getCurStatusColor(context, value, status)
            val showValue = uvi.toFloat()
            val showStatusStr = VFIUtil.getShowStatusStr(context, value, status)
            val tipsId = VFIUtil.TIPS_ID
            val sections = VFIUtil.getSections(context, value, area)
            val suggest = VFIUtil.getSuggest(context, status)
            val uviBean = NormalItemBeanOne(
                10, typeResId, value, statusColor = getCurStatusColor,
                status = status, value = showValue, statusShow = showStatusStr,
                scheduleDataList = sections, tips = tipsId, suggest = suggest
            )
            list.add(uviBean)
        }

        //皮下脂肪率
        if (!ValueShowUtil.isNullFloatValue(sfr)) {
            // sfr also drives the derived subcutaneous fat mass card further down, which uses this
            // same sfr percent for its status.
            var value = sfr.toString()
            val area = SubcutaneousFatRateUtil.getSectionArea(user.sex)
            val status = SubcutaneousFatRateUtil.getStatus(sfr.toFloat(), area)
            val typeResId = SubcutaneousFatRateUtil.TYPE_RES_ID
            val getCurStatusColor =
                SubcutaneousFatRateUtil.getCurStatusColor(context, value, status)
            val showValue = sfr.toFloat()
            val showStatusStr = SubcutaneousFatRateUtil.getShowStatusStr(context, value, status)
            val tipsId = SubcutaneousFatRateUtil.TIPS_ID
            val sections = SubcutaneousFatRateUtil.getSections(context, value, area)
            val suggest = SubcutaneousFatRateUtil.getSuggest(context, status)
            val romBean = NormalItemBeanOne(
                11, typeResId, value, "%", getCurStatusColor, status, showValue,
                showStatusStr, sections, tipsId, suggest = suggest
            )
            list.add(romBean)
        }

        //标准体重
        if (!ValueShowUtil.isNullValue(standardWeight)) {
            val typeResId = StandardBodyWeightUtil.TYPE_RES_ID
            val tipsId = StandardBodyWeightUtil.TIPS_ID
            val romBean = NormalItemBeanOne(
                12, typeResId, standardWeight, weightUnitString,
                statusColor = Color.BLACK, statusShow = "", tips = tipsId
            )
            list.add(romBean)
        }

        // getStFormatValue returns the text to show. The card is skipped when that text is null or
        // empty.
        val stBean = ValueShowUtil.getStFormatValue(weightControl)
        if (!stBean.isNullOrEmpty()) {
            val typeResId = WeightControlMeasureUtil.TYPE_RES_ID
            val tipsId = WeightControlMeasureUtil.TIPS_ID
            list.add(
                NormalItemBeanOne(
                    13, typeResId, stBean, weightUnitString,
                    statusColor = Color.BLACK, statusShow = "", tips = tipsId
                )
            )
        }

        //脂肪量
        if (!ValueShowUtil.isNullValue(fatMass)) {
            // In this block, the local weight and fatMass shadow the outer kilogram weight and the
            // record's fatMass. The kilogram conversion goes through FatMassUtil.getRealValue to
            // become the float used for status and as the bean's value.
            val weight = AllUnitUtils.getWeightToKg(
                weightUnit.toInt(), fatMass, weightPoint.toInt()
            )
            // This must stay above the local fatMass declaration so that it still reads the
            // record's raw text. That text is the card text and the summary's fat entry.
            val massValue = fatMass!!
            val fatMass = FatMassUtil.getRealValue(weight).toFloat()
            // Fat mass ranges depend on the user and the kilogram body weight. The sections also
            // take the unit code so they pair with the raw text in the record's unit.
            val statusArea = FatMassUtil.getSectionArea(user, weightFloat)
            val status = FatMassUtil.getStatus(fatMass, statusArea)
            val typeResId = FatMassUtil.TYPE_RES_ID
            val getCurStatusColor = FatMassUtil.getCurStatusColor(context, massValue, status)
            val weightShow = FatMassUtil.getShowStatusStr(context, massValue, status)
            val tipsId = FatMassUtil.TIPS_ID
            val sections =
                FatMassUtil.getSections(context, massValue, weightUnit.toInt(), statusArea)
            val weightBean = NormalItemBeanOne(
                14, typeResId, massValue, weightUnitString,
                getCurStatusColor, status, fatMass, weightShow, sections, tipsId
            )
            list.add(weightBean)
            fatMassShow = "$massValue$weightUnitString"
        }

        //脂肪控制量
        if (isDualDevice) {
            bodyFatKgCon?.let {
                val value = it.toFloat()
                val showValue = FatControlMeasureUtil.getShowValue(value, weightUnit.toInt())
                val typeResId = FatControlMeasureUtil.TYPE_RES_ID
                val colorId = FatControlMeasureUtil.getCurStatusColor()
                val tipsId = FatControlMeasureUtil.TIPS_ID
                list.add(
                    NormalItemBeanOne(
                        15, typeResId, showValue, weightUnitString, colorId, statusShow = "",
                        tips = tipsId
                    )
                )
            }
        }

        //去脂体重
        if (!ValueShowUtil.isNullValue(weightWithoutFat)) {
            val typeResId = LBMUtil.TYPE_RES_ID
            val tipsId = LBMUtil.TIPS_ID
            val romBean = NormalItemBeanOne(
                16, typeResId, weightWithoutFat, weightUnitString, statusColor = Color.BLACK,
                statusShow = "", tips = tipsId
            )
            list.add(romBean)
        }

        //肌肉量
        var musleMassKgShow = noData
        if (!ValueShowUtil.isNullValue(musleMass)) {
            val weight =
                AllUnitUtils.getWeightToKg(weightUnit.toInt(), musleMass, weightPoint.toInt())
            musleMassKgShow = musleMass
            val statusWeight = MuscleMassUtil.getRealValue(weight).toFloat()
            val statusArea = MuscleMassUtil.getSectionArea(user.sex, weightFloat)
            var status = MuscleMassUtil.getStatus(statusWeight, statusArea)
            val typeResId = MuscleMassUtil.TYPE_RES_ID
            val curStatusColor =
                MuscleMassUtil.getCurStatusColor(context, musleMassKgShow, status)
            val showStatusStr = MuscleMassUtil.getShowStatusStr(context, musleMassKgShow, status)
            val tipsId = MuscleMassUtil.TIPS_ID
            val sections =
                MuscleMassUtil.getSections(context, musleMassKgShow, weightUnit.toInt(), statusArea)
            val massValueBean = NormalItemBeanOne(
                17, typeResId, musleMassKgShow, weightUnitString, curStatusColor, status,
                statusWeight, showStatusStr, sections, tipsId
            )
            list.add(massValueBean)
        }

        //骨骼肌量
        if (!ValueShowUtil.isNullFloatValue(skeletalMuscleMass)) {
            val value =
                SkeletalMuscleMassUtil.getShowValue(
                    skeletalMuscleMass.toFloat(),
                    weightUnit.toInt()
                )
            val statusWeight = SkeletalMuscleMassUtil.getRealValue(skeletalMuscleMass)
            val statusArea = SkeletalMuscleMassUtil.getSectionArea(user)
            val status = SkeletalMuscleMassUtil.getStatus(statusWeight, statusArea)
            val typeResId = SkeletalMuscleMassUtil.TYPE_RES_ID
            val getCurStatusColor = SkeletalMuscleMassUtil.getCurStatusColor(context, value, status)
            val weightShow = SkeletalMuscleMassUtil.getShowStatusStr(context, value, status)
            val tipsId = SkeletalMuscleMassUtil.TIPS_ID
            val sections =
                SkeletalMuscleMassUtil.getSections(context, value, weightUnit.toInt(), statusArea)
            val weightBean = NormalItemBeanOne(
                18, typeResId, value, weightUnitString, getCurStatusColor, status, statusWeight,
                weightShow, sections, tipsId
            )

            list.add(weightBean)
        }

        //水分
        var moistureKgShow = noData
        // The water card needs waterKg to be non-null and non-zero, and vwc to be non-null,
        // because its status is judged on the vwc ratio against a sex-based area. The text is
        // waterKg converted by getShowValue, and the sections also receive the body weight.
        if (waterKg != null && waterKg != 0f && vwc != null) {
            moistureKgShow = WaterWeightUtil.getShowValue(waterKg!!.toFloat(), weightUnit.toInt())
            val area = WaterWeightUtil.getSectionArea(user.sex)
            // The condition above already required vwc to be non-null, so this !! only restates
            // that.
            val status = WaterWeightUtil.getStatus(vwc!!.toFloat(), area)
            val typeResId = WaterWeightUtil.TYPE_RES_ID
            val curStatusColor =
                WaterWeightUtil.getCurStatusColor(context, moistureKgShow, status)
            // The bean's numeric value is the unconverted waterKg, while its text is the converted
            // amount.
            val showValue = waterKg!!.toFloat()
            val showStatusStr = WaterWeightUtil.getShowStatusStr(context, moistureKgShow, status)
            val tipsId = WaterWeightUtil.TIPS_ID
            val sections = WaterWeightUtil.getSections(
                context, moistureKgShow, weightUnit.toInt(),
                area, weightFloat
            )
            val bodyFatRateBean = NormalItemBeanOne(
                19, typeResId, moistureKgShow, weightUnitString,
                curStatusColor, status, showValue, showStatusStr, sections, tipsId
            )

            list.add(bodyFatRateBean)
            moistureShow = "$moistureKgShow$weightUnitString"
        }

        //蛋白质量
        var proteinMassKgShow = noData
        if (!ValueShowUtil.isNullValue(proteinMass)) {
            val weight =
                AllUnitUtils.getWeightToKg(weightUnit.toInt(), proteinMass, weightPoint.toInt())
            proteinMassKgShow = proteinMass
            val statusWeight = ProteinMassUtil.getRealValue(weight).toFloat()
            val statusArea = ProteinMassUtil.getSectionArea(user.sex, weightFloat)
            val status = ProteinMassUtil.getStatus(statusWeight, statusArea)
            val typeResId = ProteinMassUtil.TYPE_RES_ID
            val curStatusColor =
                ProteinMassUtil.getCurStatusColor(context, proteinMassKgShow, status)
            val showStatusStr =
                ProteinMassUtil.getShowStatusStr(context, proteinMassKgShow, status)
            val tipsId = ProteinMassUtil.TIPS_ID
            val sections =
                ProteinMassUtil.getSections(context, proteinMassKgShow, weightUnit.toInt(), statusArea)
            val massValueBean = NormalItemBeanOne(
                20, typeResId, proteinMassKgShow, weightUnitString, curStatusColor, status,
                statusWeight, showStatusStr, sections, tipsId
            )
            list.add(massValueBean)
            proteinShow = "$proteinMassKgShow$weightUnitString"
        }

        //皮下脂肪量
        if (sfr != null && sfr != 0f) {
            val value = NumUtils.getFloatRoundHalfUp(sfr.toFloat() * weightFloat / 100f, 1)
            val showValue = SubcutaneousFatMassUtil.getShowValue(value, weightUnit.toInt())
            val statusArea = SubcutaneousFatMassUtil.getSectionArea(user.sex)
            // Status is judged on the sfr percent, not on the derived mass, while the sections get
            // the mass text, unit and body weight.
            val status = SubcutaneousFatMassUtil.getStatus(sfr.toFloat(), statusArea)
            val typeResId = SubcutaneousFatMassUtil.TYPE_RES_ID
            val getCurStatusColor =
                SubcutaneousFatMassUtil.getCurStatusColor(context, showValue, status)
            val weightShow = SubcutaneousFatMassUtil.getShowStatusStr(context, showValue, status)
            val tipsId = SubcutaneousFatMassUtil.TIPS_ID
            val sections = SubcutaneousFatMassUtil.getSections(
                context, showValue,
                weightUnit.toInt(), statusArea, weightFloat
            )
            val weightBean = NormalItemBeanOne(
                21, typeResId, showValue, weightUnitString, getCurStatusColor, status, value,
                weightShow, sections, tipsId
            )
            list.add(weightBean)
        }

        //肥胖等级
        fatLevel?.let {
            val levelValue = it.toInt()
            val typeResId = ObesityLevelUtil.TYPE_RES_ID
            val showStatusStr = ObesityLevelUtil.getShowStatusStr(context, levelValue)
            val curStatusColor = ObesityLevelUtil.getCurStatusColor(context, levelValue)
            val tipsId = ObesityLevelUtil.TIPS_ID
            val levelItem = NormalItemBeanTwo(
                22, typeResId, statusColor = curStatusColor,
                status = levelValue, statusShow = showStatusStr, tips = tipsId
            )
            list.add(levelItem)
        }

        //四肢部肌肉率
        if (!ValueShowUtil.isNullFloatValue(musleMassLimbs)) {
            val value = musleMassLimbs.toString()
            val area = LimbsMuscleMassIndexUtil.getSectionArea(user)
            val status2 = LimbsMuscleMassIndexUtil.getStatus(musleMassLimbs.toFloat(), area)
            val typeResId = LimbsMuscleMassIndexUtil.TYPE_RES_ID
            val getCurStatusColor = LimbsMuscleMassIndexUtil.getCurStatusColor(context, value, status2)
            val showValue = musleMassLimbs.toFloat()
            val showStatusStr = LimbsMuscleMassIndexUtil.getShowStatusStr(context, value, status2)
            val tipsId = LimbsMuscleMassIndexUtil.TIPS_ID
            val sections = LimbsMuscleMassIndexUtil.getSections(context, value, area)
            val romBean = NormalItemBeanOne(
                23, typeResId, value, statusColor = getCurStatusColor,
                status = status2, value = showValue, statusShow = showStatusStr,
                scheduleDataList = sections, tips = tipsId
            )
            list.add(romBean)
        }

        //无机盐
        val mineralKgTemp =MineralWeightUtil.getRealValue(mineralKg)
        if (mineralKgTemp != 0f) {
            val showValue =  MineralWeightUtil.getShowValue(mineralKgTemp, weightUnit.toInt())
            // The standard range is parsed from the record's own mineralKgStand text rather than
            // from user data. The same array goes to both status and sections, so the label and
            // the bar agree.
            val stand = strToArray(mineralKgStand)
            val status = MineralWeightUtil.getStatus(mineralKgTemp, stand)
            val typeResId =  MineralWeightUtil.TYPE_RES_ID
            val getCurStatusColor =  MineralWeightUtil.getCurStatusColor(context, showValue, status)
            val weightShow =  MineralWeightUtil.getShowStatusStr(context, showValue, status)
            val tipsId = MineralWeightUtil.TIPS_ID
            val sections =  MineralWeightUtil.getSections(
                context, showValue,
                weightUnit.toInt(), stand
            )
            val bean = NormalItemBeanOne(
                25, typeResId, showValue, weightUnitString, getCurStatusColor, status, mineralKgTemp,
                weightShow, sections, tipsId
            )
            list.add(bean)
        }

        // Cell mass, extracellular and intracellular water, muscle control and waist-hip ratio are
        // built only for dual devices. Each mass card uses the 0f-means-absent rule and its
        // record-stored standard text, like mineral weight.
        if (isDualDevice) {
            //细胞量
            val cellMassKgTemp = CellMassWeightUtil.getRealValue(cellMassKg)
            if (cellMassKgTemp != 0f) {
                val showValue = CellMassWeightUtil.getShowValue(cellMassKgTemp, weightUnit.toInt())
                val stand = strToArray(this.cellMassKgStand)
                val status = CellMassWeightUtil.getStatus(cellMassKgTemp, stand)
                val typeResId = CellMassWeightUtil.TYPE_RES_ID
                val getCurStatusColor =
                    CellMassWeightUtil.getCurStatusColor(context, showValue, status)
                val weightShow = CellMassWeightUtil.getShowStatusStr(context, showValue, status)
                val tipsId = CellMassWeightUtil.TIPS_ID
                val sections =
                    CellMassWeightUtil.getSections(
                        context, showValue, weightUnit.toInt(), stand
                    )
                val bean = NormalItemBeanOne(
                    26, typeResId, showValue, weightUnitString, getCurStatusColor, status,
                    cellMassKgTemp, weightShow, sections, tipsId
                )
                list.add(bean)
            }

            //细胞外水分
            val waterECWKgTemp = ExtracellularWaterUtil.getRealValue(this.waterECWKg)
            if ( waterECWKgTemp != 0f) {
                val showValue = ExtracellularWaterUtil.getShowValue(waterECWKgTemp, weightUnit.toInt())
                val stand = strToArray(this.waterECWKgStand)
                val status = ExtracellularWaterUtil.getStatus(waterECWKgTemp, stand)
                val typeResId = ExtracellularWaterUtil.TYPE_RES_ID
                val getCurStatusColor =
                    ExtracellularWaterUtil.getCurStatusColor(context, showValue, status)
                val weightShow = ExtracellularWaterUtil.getShowStatusStr(context, showValue, status)
                val tipsId = ExtracellularWaterUtil.TIPS_ID
                val sections =
                    ExtracellularWaterUtil.getSections(
                        context, showValue, weightUnit.toInt(), stand
                    )
                val bean = NormalItemBeanOne(
                    27, typeResId, showValue, weightUnitString, getCurStatusColor, status,
                    waterECWKgTemp, weightShow, sections, tipsId
                )
                list.add(bean)
            }

            //细胞内水分
            val waterICWKgTemp = IntracellularWaterUtil.getRealValue(this.waterICWKg)
            if ( waterICWKgTemp != 0f) {
                val showValue = IntracellularWaterUtil.getShowValue(waterICWKgTemp, weightUnit.toInt())
                val stand = strToArray(this.waterICWKgStand)
                val status = IntracellularWaterUtil.getStatus(waterICWKgTemp, stand)
                val typeResId = IntracellularWaterUtil.TYPE_RES_ID
                val getCurStatusColor =
                    IntracellularWaterUtil.getCurStatusColor(context, showValue, status)
                val weightShow = IntracellularWaterUtil.getShowStatusStr(context, showValue, status)
                val tipsId = IntracellularWaterUtil.TIPS_ID
                val sections =
                    IntracellularWaterUtil.getSections(
                        context, showValue, weightUnit.toInt(), stand
                    )
                val bean = NormalItemBeanOne(
                    28, typeResId, showValue, weightUnitString, getCurStatusColor, status,
                    waterICWKgTemp, weightShow, sections, tipsId
                )
                list.add(bean)
            }

            //肌肉控制量
            this.muscleKgCon?.let {
                val value = it.toFloat()
                val showValue = MuscleControlMeasureUtil.getShowValue(value, weightUnit.toInt())
                val typeResId = MuscleControlMeasureUtil.TYPE_RES_ID
                val colorId = MuscleControlMeasureUtil.curStatusColor
                val tipsId = MuscleControlMeasureUtil.TIPS_ID
                list.add(
                    NormalItemBeanOne(
                        29, typeResId, showValue, weightUnitString, colorId,
                        value = value, statusShow = "", scheduleDataList = ArrayList(), tips = tipsId
                    )
                )
            }

            //腰臀比
            val whrTemp = WaistToHipRatioUtil.getRealValue(this.whr)
            if (whrTemp != 0f) {
                val showValue = WaistToHipRatioUtil.getShowValue(whrTemp)
                val status = WaistToHipRatioUtil.getStatus(whrTemp, user.sex)
                val typeResId = WaistToHipRatioUtil.TYPE_RES_ID
                val getCurStatusColor =
                    WaistToHipRatioUtil.getCurStatusColor(context, showValue, status)
                val weightShow = WaistToHipRatioUtil.getShowStatusStr(context, showValue, status)
                val tipsId = WaistToHipRatioUtil.TIPS_ID
                val sections = WaistToHipRatioUtil.getSections(context, showValue, user.sex)
                val bean = NormalItemBeanOne(
                    30, typeResId, showValue, "", getCurStatusColor, status, whrTemp, weightShow,
                    sections, tipsId
                )
                list.add(bean)
            }
        }

        //身体类型
        val status2 = BodyTypeUtil.getStatus(user, bfr, rom)
        if (status2 != -1) {
            val typeResId = BodyTypeUtil.TYPE_RES_ID
            val showStatusStr = BodyTypeUtil.getShowStatusStr(context, status2)
            val curStatusColor = BodyTypeUtil.getCurStatusColor()
            val tipsId = BodyTypeUtil.TIPS_ID
            list.add(
                NormalItemBeanTwo(
                    31, typeResId, curStatusColor, status2.toFloat(), status2, showStatusStr,
                    tips = tipsId
                )
            )
        }

        if (isDualDevice) {
            //体型评估
            val whrTemp = BodyShapeUtil.getRealValue(whr)
            if (whrTemp != 0f) {
                val status5 = BodyShapeUtil.getStatus(whrTemp, user.sex)
                val typeResId = BodyShapeUtil.TYPE_RES_ID
                val showStatusStr = BodyShapeUtil.getShowStatusStr(context, whrTemp.toString(), status5)
                val curStatusColor =
                    BodyShapeUtil.getCurStatusColor(context, whrTemp.toString(), status5)
                val tipsId = BodyShapeUtil.TIPS_ID
                list.add(
                    NormalItemBeanTwo(
                        32, typeResId, curStatusColor, whrTemp, status5, showStatusStr,
                        tips = tipsId
                    )
                )
            }

            //推荐摄入量
            val realValue2 = RecommendedIntakeUtil.getRealValue(dci)
            if (realValue2 != 0) {
                val showValue = RecommendedIntakeUtil.getShowValue(realValue2)
                val typeResId = RecommendedIntakeUtil.TYPE_RES_ID
                val tipsId = RecommendedIntakeUtil.TIPS_ID
                list.add(
                    NormalItemBeanOne(
                        33, typeResId, showValue, unit = "kcal",
                        statusColor = Color.BLACK, value = realValue2.toFloat(),
                        statusShow = "", scheduleDataList = ArrayList(), tips = tipsId
                    )
                )
            }

        }

        //肥胖度
        if (!ValueShowUtil.isNullFloatValue(obesity)) {
            // The variable named area holds the status returned by ObesityIndexUtil.getStatus and
            // is passed as the status. The ranges need no user data, and id 44 is appended here,
            // after the dual-device cards.
            val value = ObesityIndexUtil.getShowValue(obesity.toFloat())
            val area = ObesityIndexUtil.getStatus(obesity.toFloat())
            val typeResId = ObesityIndexUtil.TYPE_RES_ID
            val getCurStatusColor =
                ObesityIndexUtil.getCurStatusColor(context, value, area)
            val showValue = obesity.toFloat()
            val showStatusStr = ObesityIndexUtil.getShowStatusStr(context, value, area)
            val tipsId =
                ObesityIndexUtil.TIPS_ID
            val sections = ObesityIndexUtil.getSections(context, value)
            val bean = NormalItemBeanOne(
                44, typeResId, value, "%", getCurStatusColor, area, showValue,
                showStatusStr, sections, tipsId
            )
            list.add(bean)
        }

        //肌肉评估结果处理
        val status = MuscleAssessmentUtil.getStatus(sfrStatus, romStatus)
        if (status != -1) {
            val typeResId = MuscleAssessmentUtil.TYPE_RES_ID
            val showStatusStr = MuscleAssessmentUtil.getShowStatusStr(context, status)
            val curStatusColor = MuscleAssessmentUtil.curStatusColor
            val tipsId = MuscleAssessmentUtil.TIPS_ID
            val statusTips = MuscleAssessmentUtil.getStatusTips(context, status)
            list.add(
                NormalItemBeanTwo(
                    45, typeResId, curStatusColor, status.toFloat(), status, showStatusStr,
                    tipsId, statusTips
                )
            )
        }

        //设置低频数据
        val bm40Data = if (this.bm40Id != null) {
            DBHelper.getInstance().dbBm40Helper.getData(this.bm40Id.toLong())
        } else {
            null
        }
        //心率（有低频数据优先使用低频数据)
        if (bm40Data == null || ValueShowUtil.isInvalidData(bm40Data)) {
            // The nested null test reduces to "heartRate is non-null and its toInt() is not 0", so
            // a zero reading is treated as no reading. The tips in this branch are a fixed string
            // resource.
            if (heartRate != null && !(heartRate != null && heartRate!!.toInt() == 0)) {
                val status = HeartRateUtil.getStatus(heartRate!!.toInt().toFloat())
                val value = heartRate!!.toString()
                val typeResId = HeartRateUtil.TYPE_RES_ID
                val getCurStatusColor = HeartRateUtil.getCurStatusColor(context, value, status)
                val bean = NormalItemBeanOne(
                    34, typeResId, value, "bpm", getCurStatusColor, status, heartRate!!.toFloat(),
                    HeartRateUtil.getShowStatusStr(context, value, status),
                    HeartRateUtil.getSections(context, value), R.string.eight_body_fat_scale_about_heart_rate
                )
                list.add(bean)
            }
        } else {
            // Unlike the other low-frequency cards, this one is not guarded by
            // HealthMetricsUtil.isNullData. It is added whenever bm40Data is valid, with
            // HeartRateUtil.TIPS_ID as tips.
            val realValue = HeartRateUtil.getRealValue(bm40Data.htrate)
            val showValue = HeartRateUtil.getShowValue(realValue)
            val status = HeartRateUtil.getStatus(realValue.toFloat())
            val typeResId = HeartRateUtil.TYPE_RES_ID
            val colorId = HeartRateUtil.getCurStatusColor(context, showValue, status)
            val bean = NormalItemBeanOne(
                34, typeResId, showValue, "bpm", colorId, status, realValue.toFloat(),
                HeartRateUtil.getShowStatusStr(context, showValue, status),
                HeartRateUtil.getSections(context, showValue), HeartRateUtil.TIPS_ID
            )
            list.add(bean)
        }

        // Each metric below follows the same steps: getRealValue on the raw field, getShowValue
        // for the text, a HealthMetricsUtil.isNullData check on that text, then status, colour,
        // label and sections. A metric whose text counts as null data is left out without
        // affecting the rest.
        if (bm40Data != null && !ValueShowUtil.isInvalidData(bm40Data)) {
            //微循环指数: bm40Data.bk
            val realValue = MicroCirculationUtil.getRealValue(bm40Data.bk)
            val showValue = MicroCirculationUtil.getShowValue(realValue)
            if (!HealthMetricsUtil.isNullData(showValue)) {
                val status = MicroCirculationUtil.getStatus(realValue.toFloat())
                val typeResId = MicroCirculationUtil.TYPE_RES_ID
                val colorId = MicroCirculationUtil.getCurStatusColor(context, showValue, status)
                val bean = NormalItemBeanOne(
                    35, typeResId, showValue, "%", colorId, status, realValue.toFloat(),
                    MicroCirculationUtil.getShowStatusStr(context, showValue, status),
                    MicroCirculationUtil.getSections(context, showValue), MicroCirculationUtil.TIPS_ID
                )
                list.add(bean)
            }
            //血氧饱和度: bm40Data.spo
            val realValue2 = BloodOxygenSaturationUtil.getRealValue(bm40Data.spo)
            val showValue2 = BloodOxygenSaturationUtil.getShowValue(realValue2)
            if (!HealthMetricsUtil.isNullData(showValue2)) {
                val status = BloodOxygenSaturationUtil.getStatus(realValue2.toFloat())
                val typeResId = BloodOxygenSaturationUtil.TYPE_RES_ID
                val colorId = BloodOxygenSaturationUtil.getCurStatusColor(context, showValue2, status)
                val bean = NormalItemBeanOne(
                    36, typeResId, showValue2, "%", colorId, status, realValue2.toFloat(),
                    BloodOxygenSaturationUtil.getShowStatusStr(context, showValue2, status),
                    BloodOxygenSaturationUtil.getSections(context, showValue2), BloodOxygenSaturationUtil.TIPS_ID
                )
                list.add(bean)
            }
            //心率变异: bm40Data.hrv
            val realValue3 = HeartRateVariabilityUtil.getRealValue(bm40Data.hrv)
            val showValue3 = HeartRateVariabilityUtil.getShowValue(realValue3)
            if (!HealthMetricsUtil.isNullData(showValue3)) {
                val status = HeartRateVariabilityUtil.getStatus(realValue3.toFloat())
                val typeResId = HeartRateVariabilityUtil.TYPE_RES_ID
                val colorId = HeartRateVariabilityUtil.getCurStatusColor(context, showValue3, status)
                val bean = NormalItemBeanOne(
                    37, typeResId, showValue3, "ms", colorId, status, realValue3.toFloat(),
                    HeartRateVariabilityUtil.getShowStatusStr(context, showValue3, status),
                    HeartRateVariabilityUtil.getSections(context, showValue3), HeartRateVariabilityUtil.TIPS_ID
                )
                list.add(bean)
            }
            //心律失常: bm40Data.arrhythmia
            val realValue4 = ArrhythmiaUtil.getRealValue(bm40Data.arrhythmia)
            val showValue4 = ArrhythmiaUtil.getShowValue(realValue4)
            if (!HealthMetricsUtil.isNullData(showValue4)) {
                val status = ArrhythmiaUtil.getStatus(realValue4)
                val typeResId = ArrhythmiaUtil.TYPE_RES_ID
                val showStatus = ArrhythmiaUtil.getShowStatusStr(context, showValue4, status)
                val colorId = ArrhythmiaUtil.getCurStatusColor(context, showValue4, status)
                val bean = NormalItemBeanTwo(
                    38, typeResId, colorId, realValue4?.toFloat() ?: 0f, status, showStatus,
                    ArrhythmiaUtil.TIPS_ID
                )
                list.add(bean)
            }
            //呼吸率: bm40Data.rr
            val realValue5 = RespiratoryRateUtil.getRealValue(bm40Data.rr)
            val showValue5 = RespiratoryRateUtil.getShowValue(realValue5)
            if (!HealthMetricsUtil.isNullData(showValue5)) {
                val status = RespiratoryRateUtil.getStatus(realValue5.toFloat())
                val typeResId = RespiratoryRateUtil.TYPE_RES_ID
                val colorId = RespiratoryRateUtil.getCurStatusColor(context, showValue5, status)
                val bean = NormalItemBeanOne(
                    39, typeResId, showValue5, "bpm", colorId, status, realValue5.toFloat(),
                    RespiratoryRateUtil.getShowStatusStr(context, showValue5, status),
                    RespiratoryRateUtil.getSections(context, showValue5), RespiratoryRateUtil.TIPS_ID
                )
                list.add(bean)
            }
            //血压: bm40Data.sbp, bm40Data.dbp
            val sbp = BloodPressureUtil.getRealValue(bm40Data.sbp)
            val dbp = BloodPressureUtil.getRealValue(bm40Data.dbp)
            val showValueBp = BloodPressureUtil.getShowValue(sbp, dbp)
            if (!HealthMetricsUtil.isNullData(showValueBp)) {
                val status = BloodPressureUtil.getStatus(sbp, dbp)
                val typeResId = BloodPressureUtil.TYPE_RES_ID
                val colorId = BloodPressureUtil.getCurStatusColor(context, showValueBp, status)
                val statusStr = BloodPressureUtil.getShowStatusStr(context, showValueBp, status)
                val tipsId = BloodPressureUtil.TIPS_ID
                val tips = BloodPressureUtil.getTips(context, showValueBp, status)
                val bean =
                    NormalItemBeanOne(40, typeResId, showValueBp, "mmHg", colorId, status, statusShow = statusStr,
                        tips = tipsId, tipsStr = tips)
                list.add(bean)
            }
            // 疲劳程度: bm40Data.fatigue
            val realValue6 = FatigueStateUtil.getRealValue(bm40Data.fatigue)
            val showValue6 = FatigueStateUtil.getShowValue(realValue6)
            if (!HealthMetricsUtil.isNullData(showValue6)) {
                val status = FatigueStateUtil.getStatus(realValue6)
                val typeResId = FatigueStateUtil.TYPE_RES_ID
                val showStatus = FatigueStateUtil.getShowStatusStr(context, showValue6, status)
                val colorId = FatigueStateUtil.getCurStatusColor(context, showValue6, status)
                val bean = NormalItemBeanTwo(
                    41, typeResId, colorId, status = status, statusShow = showStatus,
                    tips = FatigueStateUtil.TIPS_ID
                )
                list.add(bean)
            }
        }

        //BIA
        if (isDualDevice) {
            //双频
            if (!ValueShowUtil.isInvalidBiaData(this)) {
                val model1 = DualEightDeCodeAdcBean(
                    1, ValueShowUtil.getBiaValue(z20KhzLeftArmDeCode),
                    ValueShowUtil.getBiaValue(z20KhzRightArmDeCode),
                    ValueShowUtil.getBiaValue(z20KhzLeftLegDeCode),
                    ValueShowUtil.getBiaValue(z20KhzRightLegDeCode),
                    ValueShowUtil.getBiaValue(z20KhzTrunkDeCode)
                )
                val model2 = DualEightDeCodeAdcBean(
                    2, ValueShowUtil.getBiaValue(z100KhzLeftArmDeCode),
                    ValueShowUtil.getBiaValue(z100KhzRightArmDeCode),
                    ValueShowUtil.getBiaValue(z100KhzLeftLegDeCode),
                    ValueShowUtil.getBiaValue(z100KhzRightLegDeCode),
                    ValueShowUtil.getBiaValue(z100KhzTrunkDeCode)
                )
                list.add(BiaItemBean(model1, model2))
            }
        } else {
            //单频
            if (!ValueShowUtil.isInvalidSingleBiaData(this)) {
                val model1 = DualEightDeCodeAdcBean(
                    1, ValueShowUtil.getBiaValue(z20KhzLeftArmDeCode),
                    ValueShowUtil.getBiaValue(z20KhzRightArmDeCode),
                    ValueShowUtil.getBiaValue(z20KhzLeftLegDeCode),
                    ValueShowUtil.getBiaValue(z20KhzRightLegDeCode),
                    ValueShowUtil.getBiaValue(z20KhzTrunkDeCode)
                )
                list.add(SingleBiaItemBean(model1))
            }
        }

        //四肢脂肪
        val showBeanF = LimbsFatUtil.getShowBean(
            context, this, weightUnitString, true,
            isDualDevice, sexMale
        )
        if (showBeanF.itemList.isNotEmpty()) {
            val typeResId = LimbsFatUtil.TYPE_RES_ID
            val tipsString = context.getString(LimbsFatUtil.DIALOG_TIPS_ID)
            list.add(BodyLimbsItemBean(42, typeResId, showBeanF, tipsString))
        }

        //四肢肌肉
        val showBeanS = LimbsMuscleUtil.getShowBean(
            context, this, weightUnitString, true,
            isDualDevice, sexMale
        )
        if (showBeanS.itemList.isNotEmpty()) {
            val typeResId = LimbsMuscleUtil.TYPE_RES_ID
            val tipsString = context.getString(LimbsMuscleUtil.DIALOG_TIPS_ID)
            list.add(BodyLimbsItemBean(43, typeResId, showBeanS, tipsString))
        }

        //心率散点图，rr
        bm40Data?.rrInterval?.let {
            val scatterPlotList = getPlotList(it)
            if (scatterPlotList.isNotEmpty()) {
                list.add(
                    ScatterItemBean(
                        R.string.eight_body_fat_scale_heart_rate_scatter_plot,
                        scatterPlotList
                    )
                )
            }
        }

        //特征波形,  pw
        bm40Data?.pulseWave?.let {
            // getWaveFormList always returns an item, so the list inside it is checked before the
            // card is added.
            val waveFormList = getWaveFormList(it)
            if (waveFormList.list.isNotEmpty()) {
                list.add(waveFormList)
            }
        }

        //显示底部说明
        if (showBfr && UserModeEight.fromUserModeType(user.modeType).getMetricVisibility().showBfr) {
            list.add(BottomDescItemBean(R.string.eight_body_fat_scale_about_general_mode_home))
        }
    }

    //显示身体成分分析
    if (proteinShow.isNotEmpty() || boneShow.isNotEmpty() || fatMassShow.isNotEmpty() || moistureShow.isNotEmpty()) {
        // Male users get the man illustration; every other sex value gets the woman one.
        val bcaIcon =
            if (sexMale) R.drawable.module_8_ingredient_analysis_man_ic else R.drawable.module_8_ingredient_analysis_woman_ic
        val data = BodyCompositionAnalysisBean(bcaIcon, moistureShow, fatMassShow, boneShow, proteinShow)
        list.add(0, BodyCompositionAnalysisItemBean(data))
    }


    //显示与目标的比较
    if (showGoalItem) {
        // compareData stays null without a compareRecord. The goal card is still added, just
        // without a comparison.
        var compareData: CompareBean? = null
        if (compareRecord != null) {
            val createTime = compareRecord.createTime
            // Both weights are compared in kilograms, each record converted with its own unit and
            // decimal setting. The difference is then converted back into this record's unit for
            // display. For example, 70.0 kg now against 71.5 kg before gives -1.5, result DOWN.
            val compareWeight =
                AllUnitUtils.getWeightToKg(compareRecord.weightUnit.toInt(), compareRecord.weight, compareRecord.weightPoint.toInt())
            val diffWeight = weightFloat - compareWeight!!.toFloat()
            val weightShow = AllUnitUtils.getWeightKgToOther(
                weightUnit.toInt(), diffWeight.toString(), weightPoint.toInt()
            )
            val result = getCompareResult(diffWeight)
            // "+" is prefixed for UP and also for EQUAL, so a zero difference carries a plus. For
            // DOWN, the text from getWeightKgToOther is kept unchanged.
            val weightFormat = if (CompareResult.DOWN != result) {
                "+${weightShow}"
            } else {
                weightShow
            }

            var bmiItem: CompareItemBean? = null
            if (showBmi) {
                var bmiResult = CompareResult.EQUAL
                val resultValue: String
                // The difference is computed only when both records have a BMI; otherwise the text
                // is the placeholder, the result stays EQUAL and no "+" is added. For example,
                // 22.4 against 23.0 gives -0.6, formatted to one decimal, DOWN.
                if (!ValueShowUtil.isNullFloatValue(bmi) && !ValueShowUtil.isNullFloatValue(compareRecord.bmi)) {
                    val diff = bmi - compareRecord.bmi
                    resultValue = NumUtils.format(diff, 1)
                    bmiResult = getCompareResult(diff)
                } else {
                    resultValue = noData
                }
                val bmiFormat = if (noData != resultValue && CompareResult.DOWN != bmiResult) {
                    "+${resultValue}"
                } else {
                    resultValue
                }
                bmiItem = CompareItemBean(
                    bmiFormat, "",
                    bmiResult, context.getString(R.string.eight_body_fat_scale_bmi_title)
                )
            }

            var bfrItem: CompareItemBean? = null
            if (showBfr) {
                var bfrResult = CompareResult.EQUAL
                val resultValue: String
                // This is the same rule as BMI, applied to bfr with a "%" unit. The item exists
                // only when showBfr is true, so it is null otherwise.
                if (!ValueShowUtil.isNullFloatValue(bfr) && !ValueShowUtil.isNullFloatValue(compareRecord.bfr)) {
                    val diff = bfr - compareRecord.bfr
                    resultValue = NumUtils.format(diff, 1)
                    bfrResult = getCompareResult(diff)
                } else {
                    resultValue = noData
                }
                val bfrFormat = if (noData != resultValue && CompareResult.DOWN != bfrResult) {
                    "+${resultValue}"
                } else {
                    resultValue
                }
                bfrItem = CompareItemBean(
                    bfrFormat, "%",
                    bfrResult, context.getString(R.string.eight_body_fat_scale_bfr_title)
                )
            }

            // The weight item is always part of the comparison, while bmiItem and bfrItem stay
            // null when their mode flags are off.
            val weightItem = CompareItemBean(
                weightFormat!!, weightUnitString,
                result, context.getString(R.string.eight_body_fat_scale_weight)
            )
            compareData = CompareBean(createTime, weightItem, bmiItem, bfrItem)
        }
        // The goal card uses the app-wide display unit from EightScaleHelper rather than this
        // record's weightUnit. The initial weight is resolved through a fresh SetGoalViewModel
        // with this record, and the goal comes from the user's stored goal and its unit.
        val showUnit = EightScaleHelper.showUnit
        val initWeightBean = SetGoalViewModel().resolveInitWeightBean(user, this, showUnit)
        val goalWeightBean = EightScaleHelper.getShowWeightBean(user.wieghtGoal, user.weightGoalUnit, showUnit)
        // The current weight handed to the goal is the kilogram value, not the record's raw text.
        val goalBean = GoalBean(weightFloat, initWeightBean, goalWeightBean)
        list.add(0, GoalAndCompareRecordItemBean(GoalAndCompareBean(goalBean, compareData)))
    }

    return list
}

/**
 * Sign test on a difference: positive is UP and negative is DOWN. Zero, and also NaN (since both
 * comparisons fail), is EQUAL.
 */
private fun getCompareResult(value: Float): CompareResult = when {
    value > 0 -> CompareResult.UP
    value < 0 -> CompareResult.DOWN
    else -> CompareResult.EQUAL
}

/**
 * Parses a JSON integer array into chart points, pairing each sample with its index, and tracks
 * the largest sample. For example, "[120,340,200]" gives three points with indices 0 to 2 and a
 * maximum of 340.
 */
private fun getWaveFormList(list: String): PulseWaveItemBean {
    val pulseWaveList = ArrayList<LineChartView.LineDrawBean>()
    // An empty string becomes a single 0 sample, which yields one point and a maximum of 0 instead
    // of an empty list.
    val integers = if (TextUtils.isEmpty(list)) {
        arrayOf(0)
    } else {
        Gson().fromJson(list, Array<Int>::class.java)
    }
    // 8000 survives only when there are no samples: JSON "[]" or a JSON null that makes Gson
    // return null. Any non-empty array resets the maximum to 0 before scanning.
    var maxValue = 8000
    if (integers != null) {
        //有数据时从0开始取最大值
        if (integers.isNotEmpty()) {
            maxValue = 0
        }
        integers.forEachIndexed { index, value ->
            pulseWaveList.add(LineChartView.LineDrawBean(value, index))
            // Because scanning starts from 0, all-negative samples leave a maximum of 0; for
            // example, [-5,-3] gives 0.
            maxValue = maxValue.coerceAtLeast(value)
        }
    }
    return PulseWaveItemBean(R.string.eight_body_fat_scale_characteristic_waveform, maxValue, pulseWaveList)
}

/**
 * Builds scatter points from successive pairs of the rrInterval values, each value paired with the
 * one after it, so n values give n-1 points. For example, "[800,820,790]" gives (800,820) and
 * (820,790).
 */
private fun getPlotList(list: String): ArrayList<ScatterPlotView.ScatterPlotBean> {
    val rrPlotList = ArrayList<ScatterPlotView.ScatterPlotBean>()
    val integers = if (TextUtils.isEmpty(list)) {
        arrayOf<Float>()
    } else {
        Gson().fromJson(list, Array<Float>::class.java)
    }
    // isNullOrEmpty also covers Gson returning null for a JSON null. The size > 2 rule then
    // excludes one- and two-element arrays, so at least three values are needed for any point.
    if (!integers.isNullOrEmpty() && integers.size > 2) {
        for (index in 0 until integers.size - 1) {
            val x = integers[index]!!
            val y = integers[index + 1]!!
            rrPlotList.add(ScatterPlotView.ScatterPlotBean(x, y))
        }
    }
    return rrPlotList
}

/**
 * Parses text as an Int. It returns null for null or empty text and for text that is not a plain
 * integer, after printing the stack trace. For example, "72" gives 72, and "72.5" gives null.
 */
private fun getIntValue(value: String?): Int? {
    return if (TextUtils.isEmpty(value)) {
        null
    } else {
        try {
            value!!.toInt()
        } catch (e: NumberFormatException) {
            e.printStackTrace()
            null
        }
    }
}

/**
 * Returns black for an empty value or the "--" placeholder; otherwise it resolves the given colour
 * resource through ContextCompat. This keeps missing figures from being painted in a status
 * colour.
 */
private fun getValueColor(context: Context, value: String, color: Int): Int = if (TextUtils.isEmpty(value) || noData == value) {
    Color.BLACK
} else {
    ContextCompat.getColor(context, color)
}
