/*
 * Turns body water readings into display data for a weight-based view. Sections come from
 * StandardHealthUtil per gender, and getSections converts them from percentages of body weight
 * into kilograms before handing them to HealthMetricsUtil.getSectionsWeight with the chosen weight
 * unit. getStatus gives an index that selects one of three colours and status names. Shown values
 * go through UnitUtil.KgtoOther, so realValue is expected in kilograms. A zero value is shown as
 * "--", which makes getSections return an empty list.
 */
package zalvotia.net.eightscale.Utils.metrics

import zalvotia.net.eightscale.Bean.RangeIndicatorItemBean
import zalvotia.net.eightscale.R
import zalvotia.net.eightscale.Utils.UnitUtil

import android.content.Context

import androidx.core.content.ContextCompat

import com.normevik.modulebase.utils.NumUtils
import com.normevik.modulebase.utils.StandardHealthUtil

import java.util.ArrayList

/**
 * 描述:水分重量
 */
object WaterWeightUtil {
    /**
     * 建议颜色
     */
    private val COLOR_RES_IDS = intArrayOf(R.color.user_data_weight_one, R.color.user_data_weight_two, R.color.user_data_weight_two_deep)

    /**
     * 水分等级
     */
    private val STATUS_RES_IDS = intArrayOf(R.string.eight_body_fat_scale_body_water_insufficient, R.string.eight_body_fat_scale_body_water_standard, R.string.eight_body_fat_scale_body_water_excellent)

    /**
     * 帮助提示内容
     */
    val TIPS_ID = R.string.eight_body_fat_scale_water_weight_description_title
    val TYPE_RES_ID = R.string.eight_body_fat_scale_water_weight_title

    /**
     * 获取区域
     */
    fun getSectionArea(gender: Int): FloatArray {
        return StandardHealthUtil.getInstance().getWaterStandardSection(gender)
    }

    /**
     * 获取状态值的下标
     */
    fun getStatus(value: Float, sections: FloatArray): Int {
        return HealthMetricsUtil.getStateLessThanFormIndexOne(value, sections)
    }

    /**
     * 当前状态的颜色
     */
    fun getCurStatusColor(context: Context, valueStr: String, status: Int): Int {
        // status indexes COLOR_RES_IDS directly, so it must be 0, 1 or 2 even when valueStr is
        // "--".
        return HealthMetricsUtil.getColor(valueStr, ContextCompat.getColor(context, COLOR_RES_IDS[status]))
    }

    /**
     * 获取该显示的状态值
     */
    fun getShowStatusStr(context: Context, valueStr: String, status: Int): String {
        return HealthMetricsUtil.getStatusValue(context, valueStr, status, STATUS_RES_IDS)
    }

    /**
     * 获取显示用的值
     */
    fun getShowValue(realValue: Float, unit: Int): String {
        // 0f means there is no reading. Any other value is converted from kilograms to the unit
        // code, and !! throws NullPointerException if KgtoOther returns null.
        return if (0f == realValue) {
            "--"
        } else {
            UnitUtil.KgtoOther(realValue, unit)!!
        }
    }

    fun getRealValue(value: Float?): Float {
        return value?:0F
    }

    /**
     * 获取集合
     */
    fun getSections(context: Context, valueStr: String, weightUnit: Int, sections: FloatArray, weightKg: Float): List<RangeIndicatorItemBean> {
        if ("--" == valueStr) {
            return ArrayList()
        }
        // 百分比区间换算为体重(kg)
        val calculateSections = FloatArray(sections.size)
        var i = 0
        var j = sections.size
        var sectionsItem = 0f
        while (i < j) {
            // Each bound is treated as a percentage of weightKg. With weightKg 70 and a bound of
            // 55, the result is 70 * 55 / 100 = 38.5 kg.
            sectionsItem = weightKg * sections.get(i) / 100
            // The bound is passed through NumUtils.getFloatRoundHalfUp with 1 before it is stored.
            sectionsItem = NumUtils.getFloatRoundHalfUp(sectionsItem, 1)
            calculateSections[i] = sectionsItem
            i++
        }
        // The converted kilogram array is passed on, not the original percentages, together with
        // weightUnit and a calculate array sized to the three colours.
        return HealthMetricsUtil.getSectionsWeight(context, calculateSections, COLOR_RES_IDS, STATUS_RES_IDS, weightUnit, null, false, HealthMetricsUtil.getCalculateArray(COLOR_RES_IDS.size, false))
    }
}
