/*
 * Builds the rows of a two-record comparison for a share page, with each row holding a display
 * value, a status label and a color for both records. buildList drives it: buildWeightItem makes
 * the first row, then resolveMetricCell runs once per record for each index of the share_type_name
 * array, and the index picks which metric util evaluates the record. Each util is used in the same
 * order: raw field to real value, real value to display string, status against a section area
 * derived from the user, then color and label. parseWeightKg produces the kg weights that callers
 * pass into buildList.
 */
package cn.net.zalvotia.modulebodyfatscale.Util

import android.content.Context
import android.graphics.Color
import cn.net.zalvotia.modulebodyfatscale.Bean.ShareVsItem
import cn.net.zalvotia.modulebodyfatscale.R
import cn.net.zalvotia.modulebodyfatscale.Util.metrics.BFRUtil
import cn.net.zalvotia.modulebodyfatscale.Util.metrics.BMIUtil
import cn.net.zalvotia.modulebodyfatscale.Util.metrics.BmrUtil
import cn.net.zalvotia.modulebodyfatscale.Util.metrics.BodyAgeUtil
import cn.net.zalvotia.modulebodyfatscale.Util.metrics.BodyWaterRateUtil
import cn.net.zalvotia.modulebodyfatscale.Util.metrics.BoneMassUtil
import cn.net.zalvotia.modulebodyfatscale.Util.metrics.MuscleRateUtil
import cn.net.zalvotia.modulebodyfatscale.Util.metrics.ProteinRateUtil
import cn.net.zalvotia.modulebodyfatscale.Util.metrics.SubcutaneousFatRateUtil
import cn.net.zalvotia.modulebodyfatscale.Util.metrics.VFIUtil
import cn.net.zalvotia.modulebodyfatscale.Util.metrics.WeightUtil
import com.solretro.moduleuser.utils.UserModeThree
import com.normevik.greendaolib.bean.BodyFatRecord
import com.normevik.greendaolib.bean.User
import com.normevik.modulebase.utils.AllUnitUtils

/**
 * 分享页两套数据合并时的指标解析：
 * - 体重总是显示在首行
 * - 其它指标按 [R.array.share_type_name] 顺序变成行；孕期用户跳过索引 > 0 的指标
 */
object ShareVsMetricBuilder {

    /**
     * Index of the row resolved through BMIUtil, and the only array row kept in pregnant mode.
     */
    private const val INDEX_BMI = 0

    /**
     * 综合 user 当前模式 与 两条记录的 dataMode 决定是否进入“孕期合并”模式：
     * 仅显示体重 + BMI。
     * 触发条件：user.modeType 是孕期 / 任一记录的 dataMode 是孕期。
     */
    fun isPregnantMode(
        user: User,
        recordOne: BodyFatRecord,
        recordTwo: BodyFatRecord
    ): Boolean = UserModeThree.getUserModeType(user.modeType) == 3
            || recordOne.dataMode == 3
            || recordTwo.dataMode == 3

    /**
     * 组装分享页对比 RV 数据列表。
     *
     * @param weightKgOne/two 记录的体重已经折算为 kg，用于查询该性别/身高/体重区间的状态分界。
     *   （record 自带的 `record.weight` 是该记录自身单位下的数值，不一定是 kg，必须传 kg。）
     */
    fun buildList(
        context: Context,
        user: User,
        recordOne: BodyFatRecord,
        recordTwo: BodyFatRecord,
        weightKgOne: Float,
        weightKgTwo: Float
    ): List<ShareVsItem> {
        // Each record keeps its own unit suffix, so the two columns may show weights in different
        // units.
        val weightUnitOneStr = UnitUtil.weightUnitToString(recordOne.weightUnit)
        val weightUnitTwoStr = UnitUtil.weightUnitToString(recordTwo.weightUnit)
        val typeNames = context.resources.getStringArray(R.array.share_type_name)
        val pregnant = isPregnantMode(user, recordOne, recordTwo)
        // Pre-sizes the list: 2 in pregnant mode (weight plus index 0); otherwise one row per type
        // name plus the weight row, so 10 names give 11.
        val capacity = if (pregnant) 2 else typeNames.size + 1

        val list = ArrayList<ShareVsItem>(capacity)
        // The weight row always comes first, whatever the pregnant flag or the contents of
        // share_type_name.
        list.add(
            buildWeightItem(
                context, user, recordOne, recordTwo, weightKgOne, weightKgTwo,
                weightUnitOneStr, weightUnitTwoStr
            )
        )
        typeNames.indices.forEach { index ->
            if (pregnant && index != INDEX_BMI) return@forEach
            // Each record is resolved with its own kg weight and unit, so the two cells do not
            // depend on each other; the row label is the array entry at the same index.
            val cellOne = resolveMetricCell(context, user, recordOne, index, weightKgOne, recordOne.weightUnit, weightUnitOneStr)
            val cellTwo = resolveMetricCell(context, user, recordTwo, index, weightKgTwo, recordTwo.weightUnit, weightUnitTwoStr)
            list.add(
                ShareVsItem(
                    typeNames[index],
                    cellOne.value, cellOne.standard, cellOne.color,
                    cellTwo.value, cellTwo.standard, cellTwo.color
                )
            )
        }
        return list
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
        val cellOne = buildWeightCell(context, user, recordOne, weightKgOne, weightUnitOneStr)
        val cellTwo = buildWeightCell(context, user, recordTwo, weightKgTwo, weightUnitTwoStr)
        return ShareVsItem(
            context.getString(WeightUtil.TYPE_RES_ID),
            cellOne.value, cellOne.standard, cellOne.color,
            cellTwo.value, cellTwo.standard, cellTwo.color
        )
    }

    /**
     * One column of a row: the value with its unit suffix, the status label, and the text color,
     * where 0 marks a missing value.
     */
    private data class MetricCell(
        val value: String,
        val standard: String,
        val color: Int
    )

    private fun buildWeightCell(
        context: Context,
        user: User,
        record: BodyFatRecord,
        weightKg: Float,
        weightUnitStr: String
    ): MetricCell {
        /**
         * The status is judged from the kg weight against the user's section area, while the shown
         * value is the record's raw weight in its own unit, so the status does not depend on that
         * unit.
         */
        val sectionArea = WeightUtil.getSectionArea(user)
        val status = WeightUtil.getStatus(weightKg, sectionArea)
        val value = record.weight
        return MetricCell(
            value = value + weightUnitStr,
            color = WeightUtil.getCurStatusColor(context, value, status),
            standard = WeightUtil.getShowStatusStr(context, value, status)
        )
    }

    /**
     * 其它指标解析，字段按 UI 要求的显示文本返回：
     * - 骨量单位为体重单位（[weightUnit] 是该测量记录自身的单位）
     * - 基础代谢单位 kcal；体脂率、肌肉率、水分、蛋白质、皮下脂肪单位 %；BMI、身体年龄、内脏脂肪无单位
     * - 无实测值时一律显示 "--" 且颜色为 0。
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
        // Every listed index overwrites all three fields, while the else branch sets only the
        // value and keeps the empty standard.
        var valueStr = ""
        var standardStr = ""
        var currentColor = Color.BLACK

        // The index must follow the order of share_type_name; an index above 9 yields "--" with no
        // suffix, an empty standard and color 0.
        when (index) {
            0 -> {
                // Most branches follow one pattern: normalise the raw field, format it, compute
                // the status from the real value, then derive the color and label from the
                // formatted string and that status.
                val v = BMIUtil.getRealValue(record.bmi)
                valueStr = BMIUtil.getShowValue(v)
                val status = BMIUtil.getStatus(v, BMIUtil.getSectionArea(user))
                currentColor = BMIUtil.getCurStatusColor(context, valueStr, status)
                standardStr = BMIUtil.getShowStatusStr(context, valueStr, status)
            }
            1 -> {
                val v = BFRUtil.getRealValue(record.bfr)
                valueStr = BFRUtil.getShowValue(v)
                val status = BFRUtil.getStatus(v, BFRUtil.getSectionArea(user))
                currentColor = BFRUtil.getCurStatusColor(context, valueStr, status)
                standardStr = BFRUtil.getShowStatusStr(context, valueStr, status)
            }
            2 -> {
                val v = MuscleRateUtil.getRealValue(record.rom)
                valueStr = MuscleRateUtil.getShowValue(v)
                // Muscle, water, protein and subcutaneous fat ranges depend only on the user's
                // sex.
                val status = MuscleRateUtil.getStatus(v, MuscleRateUtil.getSectionArea(user.sex))
                currentColor = MuscleRateUtil.getCurStatusColor(context, valueStr, status)
                standardStr = MuscleRateUtil.getShowStatusStr(context, valueStr, status)
            }
            3 -> {
                val v = BodyWaterRateUtil.getRealValue(record.vwc)
                valueStr = BodyWaterRateUtil.getShowValue(v)
                val status = BodyWaterRateUtil.getStatus(v, BodyWaterRateUtil.getSectionArea(user.sex))
                currentColor = BodyWaterRateUtil.getCurStatusColor(context, valueStr, status)
                standardStr = BodyWaterRateUtil.getShowStatusStr(context, valueStr, status)
            }
            4 -> {
                // Bone mass skips the real-value step: a null field becomes an empty string, and
                // the value is shown as "--" whenever ValueShowUtil.isNullValue accepts it.
                val bm = record.bm ?: ""
                valueStr = if (ValueShowUtil.isNullValue(bm)) "--" else bm
                // The bone mass is converted from the record's own unit to kg, using
                // record.weightPoint, so it can be compared against ranges built from the user's
                // sex and kg body weight.
                val weight = AllUnitUtils.getWeightToKg(weightUnit, bm, record.weightPoint).toFloat()
                val status = BoneMassUtil.getStatus(weight, BoneMassUtil.getSectionArea(user.sex, weightKg))
                // The color and label receive the raw bm string, not valueStr.
                currentColor = BoneMassUtil.getCurStatusColor(context, bm, status)
                standardStr = BoneMassUtil.getShowStatusStr(context, bm, status)
            }
            5 -> {
                val v = BmrUtil.getRealValue(record.bmr)
                valueStr = BmrUtil.getShowValue(v)
                // The BMR status takes the raw bmr field as a Float, with null becoming 0, instead
                // of the real value v; its section area also depends on the kg weight.
                val status = BmrUtil.getStatus(record.bmr?.toFloat() ?: 0F, BmrUtil.getSectionArea(user, weightKg))
                currentColor = BmrUtil.getCurStatusColor(context, valueStr, status)
                standardStr = BmrUtil.getShowStatusStr(context, valueStr, status)
            }
            6 -> {
                val v = ProteinRateUtil.getRealValue(record.pp)
                valueStr = ProteinRateUtil.getShowValue(v)
                val status = ProteinRateUtil.getStatus(v, ProteinRateUtil.getSectionArea(user.sex))
                currentColor = ProteinRateUtil.getCurStatusColor(context, valueStr, status)
                standardStr = ProteinRateUtil.getShowStatusStr(context, valueStr, status)
            }
            7 -> {
                val v = BodyAgeUtil.getRealValue(record.bodyAge)
                valueStr = BodyAgeUtil.getShowValue(v)
                // The body age status likewise takes the raw field, with null becoming 0, and
                // ranges derived from the user.
                val status = BodyAgeUtil.getStatus(record.bodyAge?.toFloat() ?: 0F, BodyAgeUtil.getSectionArea(user))
                currentColor = BodyAgeUtil.getCurStatusColor(context, valueStr, status)
                standardStr = BodyAgeUtil.getShowStatusStr(context, valueStr, status)
            }
            8 -> {
                val v = VFIUtil.getRealValue(record.uvi)
                valueStr = VFIUtil.getShowValue(v)
                // The VFI section area takes no argument, so every user is judged against the same
                // ranges.
                val status = VFIUtil.getStatus(record.uvi?.toFloat() ?: 0F, VFIUtil.getSectionArea())
                currentColor = VFIUtil.getCurStatusColor(context, valueStr, status)
                standardStr = VFIUtil.getShowStatusStr(context, valueStr, status)
            }
            9 -> {
                val v = SubcutaneousFatRateUtil.getRealValue(record.sfr)
                valueStr = SubcutaneousFatRateUtil.getShowValue(v)
                val status = SubcutaneousFatRateUtil.getStatus(v, SubcutaneousFatRateUtil.getSectionArea(user.sex))
                currentColor = SubcutaneousFatRateUtil.getCurStatusColor(context, valueStr, status)
                standardStr = SubcutaneousFatRateUtil.getShowStatusStr(context, valueStr, status)
            }
            else -> {
                valueStr = "--"
            }
        }
        // The suffix is added whatever the value is: index 5 with "1500" gives "1500kcal", and
        // index 4 adds the record's own weight unit.
        return MetricCell(
            value = valueStr + when (index) {
                0, 7, 8 -> ""
                1, 2, 3, 6, 9 -> "%"
                5 -> "kcal"
                4 -> weightUnitStr
                else -> ""
            },
            standard = standardStr,
            color = if (valueStr == "--") 0 else currentColor
        )
    }

    // -------------------------- 体重折算 --------------------------

    /**
     * 将记录的体重按其自身单位换算为 kg。
     */
    fun parseWeightKg(record: BodyFatRecord): Float {
        // Uses the same AllUnitUtils conversion as the bone mass branch; the result is what
        // buildList expects as weightKgOne or weightKgTwo.
        val unit = record.weightUnit
        return AllUnitUtils.getWeightToKg(unit, record.weight, record.weightPoint).toFloat()
    }
}
