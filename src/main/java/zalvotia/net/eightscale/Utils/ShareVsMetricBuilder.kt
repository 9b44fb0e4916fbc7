/*
 * Builds the rows of a side-by-side comparison of two body-fat records for the share image.
 * buildList always adds a weight row first, then one row per metric index, labelled from the
 * string array eight_vs_share_type_name. resolveMetricCell turns each index into value text, a
 * standard label and a color, so the order of the names in that array must match the index
 * branches 0 to 11. The number of metric rows depends on the user mode of the second record and on
 * whether the device is dual. MetricCell carries one record's side of a row between these steps.
 */
package zalvotia.net.eightscale.Utils

import zalvotia.net.eightscale.Bean.ShareVsItem
import zalvotia.net.eightscale.R
import zalvotia.net.eightscale.Utils.metrics.BFRUtil
import zalvotia.net.eightscale.Utils.metrics.BMIUtil
import zalvotia.net.eightscale.Utils.metrics.BmrUtil
import zalvotia.net.eightscale.Utils.metrics.BodyAgeUtil
import zalvotia.net.eightscale.Utils.metrics.BodyWaterRateUtil
import zalvotia.net.eightscale.Utils.metrics.BoneMassUtil
import zalvotia.net.eightscale.Utils.metrics.MuscleRateUtil
import zalvotia.net.eightscale.Utils.metrics.ProteinRateUtil
import zalvotia.net.eightscale.Utils.metrics.SkeletalMuscleMassUtil
import zalvotia.net.eightscale.Utils.metrics.SubcutaneousFatRateUtil
import zalvotia.net.eightscale.Utils.metrics.VFIUtil
import zalvotia.net.eightscale.Utils.metrics.WaistToHipRatioUtil
import zalvotia.net.eightscale.Utils.metrics.WeightUtil

import android.content.Context
import android.graphics.Color

import com.solretro.moduleuser.utils.UserModeEight
import com.normevik.greendaolib.bean.EightBodyFatRecord
import com.normevik.greendaolib.bean.User
import com.normevik.modulebase.utils.AllUnitUtils

object ShareVsMetricBuilder {

    /**
     * The kg weights are used only to judge standard ranges (weight status, bone mass, BMR). The
     * shown text comes from the record fields in each record's own unit.
     */
    fun buildList(
        context: Context,
        user: User,
        recordOne: EightBodyFatRecord,
        recordTwo: EightBodyFatRecord,
        weightKgOne: Float,
        weightKgTwo: Float,
        isDualDevice: Boolean
    ): List<ShareVsItem> {
        val weightUnitOneStr = UnitUtil.weightUnitToString(recordOne.weightUnit)
        val weightUnitTwoStr = UnitUtil.weightUnitToString(recordTwo.weightUnit)
        val typeNames = context.resources.getStringArray(R.array.eight_vs_share_type_name)
        // Only recordTwo's mode is checked, and recordOne's mode does not affect how many rows are
        // built.
        val metricLimit = resolveMetricLimit(recordTwo)
        // With 12 names, a dual device gives 12 metric rows and any other device gives 11, because
        // the last name is dropped. For a child-style mode with BMI the result is min(1, …) = 1,
        // so only the BMI row is built, and without BMI it is 0. If the array size minus one is
        // negative, `0 until` is empty and only the weight row remains.
        val metricCount = minOf(
            metricLimit, if (isDualDevice) typeNames.size else typeNames.size - 1
        )
        // The extra slot is for the weight row, which is added before the metric loop.
        val itemList = ArrayList<ShareVsItem>(metricCount + 1)
        itemList.add(
            buildWeightItem(
                context, user, recordOne, recordTwo, weightKgOne, weightKgTwo,
                weightUnitOneStr, weightUnitTwoStr
            )
        )
        // Each index i picks both typeNames[i] and the matching branch in resolveMetricCell, for
        // each of the two records.
        for (i in 0 until metricCount) {
            val dataOne = resolveMetricCell(
                context, user, recordOne, i, weightKgOne, recordOne.weightUnit, weightUnitOneStr
            )
            val dataTwo = resolveMetricCell(
                context, user, recordTwo, i, weightKgTwo, recordTwo.weightUnit, weightUnitTwoStr
            )
            itemList.add(
                ShareVsItem(
                    typeNames[i],
                    dataOne.value, dataOne.standard, dataOne.color,
                    dataTwo.value, dataTwo.standard, dataTwo.color
                )
            )
        }
        return itemList
    }

    /** Child-style modes show at most the BMI row; other modes show every metric. */
    private fun resolveMetricLimit(record: EightBodyFatRecord): Int {
        val userMode = UserModeEight.fromUserModeType(record.dataMode)
        // Int.MAX_VALUE means no cap, so the minOf in buildList leaves the limit to the array size
        // and the dual-device flag.
        if (!userMode.usesChildMainFragment()) return Int.MAX_VALUE
        return if (userMode.showBmi()) 1 else 0
    }

    private fun buildWeightItem(
        context: Context,
        user: User,
        recordOne: EightBodyFatRecord,
        recordTwo: EightBodyFatRecord,
        weightKgOne: Float,
        weightKgTwo: Float,
        weightUnitOneStr: String,
        weightUnitTwoStr: String
    ): ShareVsItem {
        val one = buildWeightCell(context, user, recordOne, weightKgOne, weightUnitOneStr)
        val two = buildWeightCell(context, user, recordTwo, weightKgTwo, weightUnitTwoStr)
        return ShareVsItem(
            context.getString(WeightUtil.TYPE_RES_ID),
            one.value, one.standard, one.color,
            two.value, two.standard, two.color
        )
    }

    private fun buildWeightCell(
        context: Context,
        user: User,
        record: EightBodyFatRecord,
        weightKg: Float,
        weightUnitStr: String
    ): MetricCell {
        // The status is judged on the kg value, while the shown value is the record's own weight
        // text followed by its unit string.
        val standardRangeBean = WeightUtil.getSectionArea(user)
        val status = WeightUtil.getStatus(weightKg, standardRangeBean)
        val showValue = record.weight
        val color = WeightUtil.getCurStatusColor(context, showValue, status)
        val standard = WeightUtil.getShowStatusStr(context, showValue, status)
        // Unlike resolveMetricCell, this cell has no "--" check, so its color is never replaced
        // with transparent.
        return MetricCell(showValue + weightUnitStr, standard, color)
    }

    private fun resolveMetricCell(
        context: Context,
        user: User,
        record: EightBodyFatRecord,
        index: Int,
        weightKg: Float,
        weightUnit: Int,
        weightUnitStr: String
    ): MetricCell {
        // These defaults apply to any index outside 0 to 11. Such a row shows "--" with an empty
        // standard, and the color ends up transparent.
        var showValue = "--"
        var standard = ""
        var color = Color.BLACK
        var unitSuffix = ""
        // Each branch follows the same steps: the raw field becomes a real value, that value is
        // formatted for display, a range is built from user data, and the status in that range
        // chooses the color and the label. The color and label calls take the shown text as well
        // as the status.
        when (index) {
            0 -> {
                val value = BMIUtil.getRealValue(record.bmi)
                showValue = BMIUtil.getShowValue(value)
                val standardRangeBean = BMIUtil.getSectionArea(user)
                val status = BMIUtil.getStatus(value, standardRangeBean)
                color = BMIUtil.getCurStatusColor(context, showValue, status)
                standard = BMIUtil.getShowStatusStr(context, showValue, status)
            }
            1 -> {
                val value = BFRUtil.getRealValue(record.bfr)
                showValue = BFRUtil.getShowValue(value)
                val standardRangeBean = BFRUtil.getSectionArea(user)
                val status = BFRUtil.getStatus(value, standardRangeBean)
                color = BFRUtil.getCurStatusColor(context, showValue, status)
                standard = BFRUtil.getShowStatusStr(context, showValue, status)
                unitSuffix = "%"
            }
            2 -> {
                val value = MuscleRateUtil.getRealValue(record.rom)
                showValue = MuscleRateUtil.getShowValue(value)
                val standardRangeBean = MuscleRateUtil.getSectionArea(user.sex)
                val status = MuscleRateUtil.getStatus(value, standardRangeBean)
                color = MuscleRateUtil.getCurStatusColor(context, showValue, status)
                standard = MuscleRateUtil.getShowStatusStr(context, showValue, status)
                unitSuffix = "%"
            }
            3 -> {
                val value = SkeletalMuscleMassUtil.getRealValue(record.skeletalMuscleMass)
                // Skeletal muscle mass is formatted in the record's weight unit, so the unit
                // string is appended as its suffix instead of "%".
                showValue = SkeletalMuscleMassUtil.getShowValue(value, weightUnit)
                val standardRangeBean = SkeletalMuscleMassUtil.getSectionArea(user)
                val status = SkeletalMuscleMassUtil.getStatus(value, standardRangeBean)
                color = SkeletalMuscleMassUtil.getCurStatusColor(context, showValue, status)
                standard = SkeletalMuscleMassUtil.getShowStatusStr(context, showValue, status)
                unitSuffix = weightUnitStr
            }
            4 -> {
                val value = BodyWaterRateUtil.getRealValue(record.vwc)
                showValue = BodyWaterRateUtil.getShowValue(value)
                val standardRangeBean = BodyWaterRateUtil.getSectionArea(user.sex)
                val status = BodyWaterRateUtil.getStatus(value, standardRangeBean)
                color = BodyWaterRateUtil.getCurStatusColor(context, showValue, status)
                standard = BodyWaterRateUtil.getShowStatusStr(context, showValue, status)
                unitSuffix = "%"
            }
            5 -> {
                // Bone mass is converted to kg only for the status check. The shown text is
                // formatted from the raw record.bm field, and its range depends on sex and the kg
                // body weight.
                val value = UnitUtil.getKg(record.bm, weightUnit)
                showValue = ValueShowUtil.getShowValue(record.bm, "")
                val standardRangeBean = BoneMassUtil.getSectionArea(user.sex, weightKg)
                val status = BoneMassUtil.getStatus(value, standardRangeBean)
                color = BoneMassUtil.getCurStatusColor(context, showValue, status)
                standard = BoneMassUtil.getShowStatusStr(context, showValue, status)
                unitSuffix = weightUnitStr
            }
            6 -> {
                val value = BmrUtil.getRealValue(record.bmr)
                // The BMR value is cut to Int for display and passed as Float for the status
                // check.
                showValue = BmrUtil.getShowValue(value.toInt())
                val standardRangeBean = BmrUtil.getSectionArea(user, weightKg)
                val status = BmrUtil.getStatus(value.toFloat(), standardRangeBean)
                color = BmrUtil.getCurStatusColor(context, showValue, status)
                standard = BmrUtil.getShowStatusStr(context, showValue, status)
                unitSuffix = "kcal"
            }
            7 -> {
                val value = ProteinRateUtil.getRealValue(record.pp)
                showValue = ProteinRateUtil.getShowValue(value)
                val standardRangeBean = ProteinRateUtil.getSectionArea(user.sex)
                val status = ProteinRateUtil.getStatus(value, standardRangeBean)
                color = ProteinRateUtil.getCurStatusColor(context, showValue, status)
                standard = ProteinRateUtil.getShowStatusStr(context, showValue, status)
                unitSuffix = "%"
            }
            8 -> {
                val value = BodyAgeUtil.getRealValue(record.bodyAge)
                showValue = BodyAgeUtil.getShowValue(value)
                val standardRangeBean = BodyAgeUtil.getSectionArea(user)
                val status = BodyAgeUtil.getStatus(value.toFloat(), standardRangeBean)
                color = BodyAgeUtil.getCurStatusColor(context, showValue, status)
                standard = BodyAgeUtil.getShowStatusStr(context, showValue, status)
            }
            9 -> {
                val value = VFIUtil.getRealValue(record.uvi)
                // The visceral fat value is shown as an Int and compared as a Float, and its range
                // takes no user data.
                showValue = VFIUtil.getShowValue(value.toInt())
                val standardRangeBean = VFIUtil.getSectionArea()
                val status = VFIUtil.getStatus(value.toFloat(), standardRangeBean)
                color = VFIUtil.getCurStatusColor(context, showValue, status)
                standard = VFIUtil.getShowStatusStr(context, showValue, status)
            }
            10 -> {
                val value = SubcutaneousFatRateUtil.getRealValue(record.sfr)
                showValue = SubcutaneousFatRateUtil.getShowValue(value)
                val standardRangeBean = SubcutaneousFatRateUtil.getSectionArea(user.sex)
                val status = SubcutaneousFatRateUtil.getStatus(value, standardRangeBean)
                color = SubcutaneousFatRateUtil.getCurStatusColor(context, showValue, status)
                standard = SubcutaneousFatRateUtil.getShowStatusStr(context, showValue, status)
                unitSuffix = "%"
            }
            11 -> {
                val value = WaistToHipRatioUtil.getRealValue(record.whr)
                showValue = WaistToHipRatioUtil.getShowValue(value)
                // The waist-to-hip status takes the user's sex directly, where the other branches
                // take a range object.
                val standardRangeBean = user.sex
                val status = WaistToHipRatioUtil.getStatus(value, standardRangeBean)
                color = WaistToHipRatioUtil.getCurStatusColor(context, showValue, status)
                standard = WaistToHipRatioUtil.getShowStatusStr(context, showValue, status)
            }
        }
        // The "--" check looks at the text before the suffix is added, so a missing body-fat value
        // still shows "--%" but gets a transparent color.
        return MetricCell(
            value = showValue + unitSuffix,
            standard = standard,
            color = if (showValue == "--") Color.TRANSPARENT else color
        )
    }

    /**
     * Converts the record's weight, its unit and its weightPoint to kg with AllUnitUtils, then
     * narrows the result to Float.
     */
    fun parseWeightKg(record: EightBodyFatRecord): Float {
        val weight = AllUnitUtils.getWeightToKg(
            record.weightUnit, record.weight, record.weightPoint
        )
        return weight.toFloat()
    }

    /**
     * Holds one record's side of a comparison row: the text with its unit, the standard label and
     * a color int.
     */
    private data class MetricCell(
        val value: String,
        val standard: String,
        val color: Int
    )
}
