/*
 * Rates subcutaneous fat mass in kilograms against gender-specific bounds from StandardHealthUtil
 * and supplies converted display text, status colour and label, and range bar bands. getSections
 * scales the bounds to kilograms using body weight before it builds the bands. getStatus uses
 * whatever sections the caller passes. A zero reading shows as "--", and getSections returns an
 * empty list for that string, so valueStr is used only for that check.
 */
package zalvotia.net.eightscale.Utils.metrics

import zalvotia.net.eightscale.Bean.RangeIndicatorItemBean
import zalvotia.net.eightscale.R
import zalvotia.net.eightscale.Utils.UnitUtil

import android.content.Context

import androidx.core.content.ContextCompat

import com.normevik.modulebase.utils.NumUtils
import com.normevik.modulebase.utils.StandardHealthUtil

/**
 *
 * description 皮下脂肪量
 *
 */
object SubcutaneousFatMassUtil {

    /** 标示*/
    val TYPE_RES_ID = R.string.eight_body_fat_scale_subcutaneous_fat_mass_title

    /**tip*/
    val TIPS_ID = R.string.eight_body_fat_scale_subcutaneous_fat_mass_description_title

    /** 状态颜色*/
    private val COLOR_RES_IDS = intArrayOf(
            R.color.user_data_weight_one,
            R.color.user_data_weight_two,
            R.color.user_data_weight_three
    )

    /** 状态文字*/
    private val STATUS_RES_IDS = intArrayOf(
            R.string.eight_body_fat_scale_subcutaneous_fat_insufficient,
            R.string.eight_body_fat_scale_subcutaneous_fat_standard,
            R.string.eight_body_fat_scale_judge_higher
    )

    /** 获取区域api*/
    fun getSectionArea(gender: Int): FloatArray {
        return StandardHealthUtil.getInstance().getSubcutaneousFatStandardSection(gender)
    }

    fun getRealValue(value: Float?): Float {
        return value ?: 0f
    }

    /**
     * 获取显示值
     * @param realValue
     * @return
     */
    fun getShowValue(realValue: Float, unit: Int): String {
        if (0f == realValue) {
            return "--"
        }
        // This uses the same kilogram conversion as the other mass metrics; the !! throws
        // NullPointerException if the converter returns null.
        return UnitUtil.KgtoOther(realValue, unit)!!
    }

    fun getStatus(value: Float, sections: FloatArray): Int {
        return HealthMetricsUtil.getStateLessThanFormIndexOne(value, sections)
    }

    fun getCurStatusColor(context: Context, valueStr: String, status: Int): Int {
        // A status outside 0..2 throws ArrayIndexOutOfBoundsException on the three-entry colour
        // array.
        return HealthMetricsUtil.getColor(valueStr, ContextCompat.getColor(context, COLOR_RES_IDS[status]))
    }

    fun getShowStatusStr(context: Context, valueStr: String, status: Int): String {
        return HealthMetricsUtil.getStatusValue(context, valueStr, status, STATUS_RES_IDS)
    }

    /**
     * 获取各个区域
     * @param valueStr 数值
     * @param weightKg  单位kg
     * @param sections 区域化数据
     * @return
     */
    fun getSections(context: Context, valueStr: String, weightUnit: Int, sections: FloatArray, weightKg: Float): List<RangeIndicatorItemBean> {
        if ("--" == valueStr) {
            return ArrayList()
        }
        // Each bound is treated as a percentage of weightKg and rounded half-up to one decimal;
        // for example, a bound of 10 at 65 kg gives 6.5 kg. The result keeps the length of
        // sections.
        val subcutaneousFatMass = FloatArray(sections.size)
        for (i in subcutaneousFatMass.indices) {
            subcutaneousFatMass[i] = NumUtils.getFloatRoundHalfUp(sections[i] * weightKg / 100, 1)
        }

        // The bands show the scaled kilogram bounds, not the raw sections.
        return HealthMetricsUtil.getSectionsWeight(context,
                subcutaneousFatMass,
                COLOR_RES_IDS,
                STATUS_RES_IDS,
                weightUnit,
                null,
                false,
                HealthMetricsUtil.getCalculateArray(COLOR_RES_IDS.size, false)
        )
    }
}
