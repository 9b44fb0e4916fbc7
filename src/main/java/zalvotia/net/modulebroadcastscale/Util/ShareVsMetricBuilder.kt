/*
 * Builds a side-by-side comparison of two body-composition records for a share screen. buildList
 * puts a weight row first, then one row per entry of the broad_share_type_name string array; each
 * row holds the value text, status label and color for both records. Each cell comes from a
 * per-metric helper object, which reads the raw record field and then gives a display string, a
 * status against a section area derived from the user, and a color and label. Callers pass each
 * record's weight already converted to kilograms, which parseWeightKg can produce, because some
 * section areas depend on body weight.
 */
package zalvotia.net.modulebroadcastscale.Util

import zalvotia.net.modulebroadcastscale.Bean.ShareVsItem
import zalvotia.net.modulebroadcastscale.R
import zalvotia.net.modulebroadcastscale.Util.metrics.BFRUtil
import zalvotia.net.modulebroadcastscale.Util.metrics.BMIUtil
import zalvotia.net.modulebroadcastscale.Util.metrics.BmrUtil
import zalvotia.net.modulebroadcastscale.Util.metrics.BodyAgeUtil
import zalvotia.net.modulebroadcastscale.Util.metrics.BodyWaterRateUtil
import zalvotia.net.modulebroadcastscale.Util.metrics.BoneMassUtil
import zalvotia.net.modulebroadcastscale.Util.metrics.MuscleRateUtil
import zalvotia.net.modulebroadcastscale.Util.metrics.ProteinRateUtil
import zalvotia.net.modulebroadcastscale.Util.metrics.SubcutaneousFatRateUtil
import zalvotia.net.modulebroadcastscale.Util.metrics.VFIUtil
import zalvotia.net.modulebroadcastscale.Util.metrics.WeightUtil

import android.content.Context
import android.graphics.Color

import com.normevik.greendaolib.bean.BodyFatRecord
import com.normevik.greendaolib.bean.User
import com.normevik.modulebase.utils.AllUnitUtils

/**
 * 将两条 BodyFatRecord 中各项指标转成 ShareVsItem 对比列表（value + 状态 + 颜色）。
 */
object ShareVsMetricBuilder {

    /**
     * One side of a comparison row: display text including its unit suffix, status label and color
     * int.
     */
    private data class MetricCell(val value: String, val standard: String, val color: Int)

    fun buildList(
        context: Context,
        user: User,
        recordOne: BodyFatRecord,
        recordTwo: BodyFatRecord,
        weightKgOne: Float,
        weightKgTwo: Float
    ): List<ShareVsItem> {
        /**
         * Unit strings are resolved per record, so the two sides can show different units when the
         * records were saved in different units.
         */
        val weightUnitOneStr = UnitUtil.weightUnitToString(recordOne.weightUnit)
        val weightUnitTwoStr = UnitUtil.weightUnitToString(recordTwo.weightUnit)
        val names = context.resources.getStringArray(R.array.broad_share_type_name)
        /**
         * The capacity is one weight row plus one row per array name.
         */
        val result = ArrayList<ShareVsItem>(names.size + 1)
        // 体重固定放在第一行，由 WeightUtil 处理
        result.add(buildWeightItem(context, user, recordOne, recordTwo,
                weightKgOne, weightKgTwo, weightUnitOneStr, weightUnitTwoStr))
        /**
         * Rows follow the array order, and resolveMetricCell maps each index to a metric purely by
         * position. Reordering the array mislabels rows. Any index of ten or more matches no
         * branch and yields a "--" cell with an empty status and color 0.
         */
        for (i in names.indices) {
            // Both the kg weight and the raw unit code are passed. Bone mass is shown in the
            // record's own unit but needs kg for its status and range, and BMR uses kg for its
            // range.
            val cellOne = resolveMetricCell(context, user, recordOne, i, weightKgOne, recordOne.weightUnit, weightUnitOneStr)
            val cellTwo = resolveMetricCell(context, user, recordTwo, i, weightKgTwo, recordTwo.weightUnit, weightUnitTwoStr)
            result.add(
                ShareVsItem(
                    names[i],
                    cellOne.value,
                    cellOne.standard,
                    cellOne.color,
                    cellTwo.value,
                    cellTwo.standard,
                    cellTwo.color
                )
            )
        }
        return result
    }

    private fun buildWeightItem(
        context: Context,
        user: User,
        recordOne: BodyFatRecord,
        recordTwo: BodyFatRecord,
        weightKgOne: Float,
        weightKgTwo: Float,
        weightUnitOneStr: String,
        weightUnitTwoStr: String
    ): ShareVsItem {
        // Each side is computed independently with its own kg weight and unit string.
        val one = buildWeightCell(context, user, recordOne, weightKgOne, weightUnitOneStr)
        val two = buildWeightCell(context, user, recordTwo, weightKgTwo, weightUnitTwoStr)
        // The label comes from WeightUtil.TYPE_RES_ID rather than the names array, so that array
        // holds only the non-weight metrics.
        return ShareVsItem(
            context.getString(WeightUtil.TYPE_RES_ID),
            one.value,
            one.standard,
            one.color,
            two.value,
            two.standard,
            two.color
        )
    }

    private fun buildWeightCell(
        context: Context,
        user: User,
        record: BodyFatRecord,
        weightKg: Float,
        weightUnitStr: String
    ): MetricCell {
        // Status is judged on the kg value, while the displayed number is record.weight in its
        // stored unit. For example, a record saved as 150 in pounds shows "150" followed by its
        // unit string, while its status is judged on about 68 kg.
        val area = WeightUtil.getSectionArea(user)
        val status = WeightUtil.getStatus(weightKg, area)
        val value = record.weight
        // record.weight must be non-null; a null weight throws here. There is no "--" fallback as
        // in the other metrics.
        val color = WeightUtil.getCurStatusColor(context, value!!, status)
        val standard = WeightUtil.getShowStatusStr(context, value, status)
        // The color is not zeroed for missing data here, unlike in resolveMetricCell.
        return MetricCell("$value$weightUnitStr", standard, color)
    }

    /**
     * index 与 strings.xml 的 broad_share_type_name 数组一一对应。
     */
    private fun resolveMetricCell(
        context: Context,
        user: User,
        record: BodyFatRecord,
        index: Int,
        weightKg: Float,
        weightUnit: Int,
        weightUnitStr: String
    ): MetricCell {
        // These defaults survive when the index matches no branch: the cell becomes "--" with an
        // empty status and color 0.
        var value = "--"
        var extra = ""
        var color = Color.BLACK
        var status: String? = null
        // Most branches follow one pipeline. getRealValue parses the raw field, getShowValue
        // formats it, getStatus compares the real value with a section area, and the color and
        // label are then computed from the shown text and the status.
        when (index) {
            0 -> { // BMI
                val real = BMIUtil.getRealValue(record.bmi)
                val show = BMIUtil.getShowValue(real)
                val st = BMIUtil.getStatus(real, BMIUtil.getSectionArea(user))
                value = show
                color = BMIUtil.getCurStatusColor(context, show, st)
                status = BMIUtil.getShowStatusStr(context, show, st)
                extra = ""
            }
            1 -> { // BFR 体脂率
                val real = BFRUtil.getRealValue(record.bfr)
                val show = BFRUtil.getShowValue(real)
                val st = BFRUtil.getStatus(real, BFRUtil.getSectionArea(user))
                value = show
                color = BFRUtil.getCurStatusColor(context, show, st)
                status = BFRUtil.getShowStatusStr(context, show, st)
                extra = "%"
            }
            2 -> { // ROM 肌肉率
                val real = MuscleRateUtil.getRealValue(record.rom)
                val show = MuscleRateUtil.getShowValue(real)
                // The muscle-rate range depends only on the user's sex, not on age or weight.
                val st = MuscleRateUtil.getStatus(real, MuscleRateUtil.getSectionArea(user.sex))
                value = show
                color = MuscleRateUtil.getCurStatusColor(context, show, st)
                status = MuscleRateUtil.getShowStatusStr(context, show, st)
                extra = "%"
            }
            3 -> { // VWC 水分率
                val real = BodyWaterRateUtil.getRealValue(record.vwc)
                val show = BodyWaterRateUtil.getShowValue(real)
                val st = BodyWaterRateUtil.getStatus(real, BodyWaterRateUtil.getSectionArea(user.sex))
                value = show
                color = BodyWaterRateUtil.getCurStatusColor(context, show, st)
                status = BodyWaterRateUtil.getShowStatusStr(context, show, st)
                extra = "%"
            }
            4 -> { // 骨量BM，单位沿用体重单位
                // A null bone mass becomes an empty string so the conversion and helpers get a
                // non-null String. ValueShowUtil.isNullValue decides whether "--" is shown.
                val bm = record.bm ?: ""
                val showBm = if (ValueShowUtil.isNullValue(bm)) "--" else bm
                // Bone mass is stored in the weight's unit, so it is converted to kg with the same
                // weightPoint. Its range also depends on body weight in kg.
                val weightKgFromBm = AllUnitUtils.getWeightToKg(weightUnit, bm, record.weightPoint).toFloat()
                val st = BoneMassUtil.getStatus(weightKgFromBm, BoneMassUtil.getSectionArea(user.sex, weightKg))
                value = showBm
                // Color and label receive the raw bm string, not showBm.
                color = BoneMassUtil.getCurStatusColor(context, bm, st)
                status = BoneMassUtil.getShowStatusStr(context, bm, st)
                extra = weightUnitStr
            }
            5 -> { // BMR 代谢
                val real = BmrUtil.getRealValue(record.bmr)
                val show = BmrUtil.getShowValue(real)
                // Status uses the raw bmr converted to float, with null treated as 0, rather than
                // the real value. The range depends on the user and the kg weight.
                val st = BmrUtil.getStatus(record.bmr?.toFloat() ?: 0f, BmrUtil.getSectionArea(user, weightKg))
                value = show
                color = BmrUtil.getCurStatusColor(context, show, st)
                status = BmrUtil.getShowStatusStr(context, show, st)
                extra = "kcal"
            }
            6 -> { // PP 蛋白质
                val real = ProteinRateUtil.getRealValue(record.pp)
                val show = ProteinRateUtil.getShowValue(real)
                val st = ProteinRateUtil.getStatus(real, ProteinRateUtil.getSectionArea(user.sex))
                value = show
                color = ProteinRateUtil.getCurStatusColor(context, show, st)
                status = ProteinRateUtil.getShowStatusStr(context, show, st)
                extra = "%"
            }
            7 -> { // bodyAge 身体年龄
                val real = BodyAgeUtil.getRealValue(record.bodyAge)
                val show = BodyAgeUtil.getShowValue(real)
                // As with BMR, the raw bodyAge is used for the status, and a null value is
                // compared as 0.
                val st = BodyAgeUtil.getStatus(record.bodyAge?.toFloat() ?: 0f, BodyAgeUtil.getSectionArea(user))
                value = show
                color = BodyAgeUtil.getCurStatusColor(context, show, st)
                status = BodyAgeUtil.getShowStatusStr(context, show, st)
                extra = ""
            }
            8 -> { // VFI 内脏脂肪
                val real = VFIUtil.getRealValue(record.uvi)
                val show = VFIUtil.getShowValue(real)
                // The visceral-fat range takes no user data, so it is the same for both records.
                val st = VFIUtil.getStatus(record.uvi?.toFloat() ?: 0f, VFIUtil.getSectionArea())
                value = show
                color = VFIUtil.getCurStatusColor(context, show, st)
                status = VFIUtil.getShowStatusStr(context, show, st)
                extra = ""
            }
            9 -> { // SFR 皮下脂肪
                val real = SubcutaneousFatRateUtil.getRealValue(record.sfr)
                val show = SubcutaneousFatRateUtil.getShowValue(real)
                val st = SubcutaneousFatRateUtil.getStatus(real, SubcutaneousFatRateUtil.getSectionArea(user.sex))
                value = show
                color = SubcutaneousFatRateUtil.getCurStatusColor(context, show, st)
                status = SubcutaneousFatRateUtil.getShowStatusStr(context, show, st)
                extra = "%"
            }
        }
        // "--" 表示无数据，此时颜色置 0
        val displayValue = value + extra
        // The missing-data test checks value before the suffix is added, so a missing body-fat
        // rate shown as "--%" still gets color 0. Only a value exactly equal to "--" counts as
        // missing.
        val displayColor = if (value == "--") 0 else color
        // A status still null, as happens in the default branch, becomes an empty string.
        return MetricCell(displayValue, status ?: "", displayColor)
    }

    /**
     * 将 BodyFatRecord 的体重(weight+weightUnit)换算为 KG。
     */
    fun parseWeightKg(record: BodyFatRecord): Float {
        // Converts record.weight using its own unit code and weightPoint. Callers can use it to
        // get the weightKgOne and weightKgTwo arguments for buildList.
        val weightUnit = record.weightUnit
        return AllUnitUtils.getWeightToKg(weightUnit, record.weight, record.weightPoint).toFloat()
    }
}
