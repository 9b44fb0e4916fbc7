/*
 * Grades bone mass, stored in kilograms, against bounds from sex and body weight, and renders it
 * in the user's chosen weight unit. getSectionArea then getStatus yield a grade from 0 to 2 for
 * the colour and status arrays. The value goes through getShowValue and UnitUtil for display, with
 * "--" standing for no reading. There is no fixed unit string; the unit comes in as an argument on
 * each call.
 */
package cn.net.zalvotia.modulebodyfatscale.Util.metrics

import android.content.Context

import androidx.core.content.ContextCompat

import cn.net.zalvotia.modulebodyfatscale.Bean.RangeIndicatorItemBean
import cn.net.zalvotia.modulebodyfatscale.R
import cn.net.zalvotia.modulebodyfatscale.Util.UnitUtil

import com.normevik.modulebase.utils.StandardHealthUtil

/**
 * 单位转换查看UnitUtil
 */
object BoneMassUtil {
    private val COLOR_RES_IDS = intArrayOf(
        R.color.user_data_weight_one,
        R.color.user_data_weight_two,
        R.color.user_data_weight_two_deep
    )
    private val STATUS_RES_IDS = intArrayOf(
        R.string.body_fat_scale_judge_insufficient,
        R.string.body_fat_scale_judge_standard,
        R.string.body_fat_scale_judge_excellent
    )
    /**
     * 简评标题对应id
     */
    val TYPE_RES_ID: Int = R.string.body_fat_scale_bone_mass_title
    /**
     * tips对应id
     */
    val TIPS_ID: Int = R.string.body_fat_scale_about_bone_mass

    private val SUGGEST_RES_IDS = intArrayOf(
        R.string.body_fat_scale_bone_mass_suggest_one,
        R.string.body_fat_scale_bone_mass_suggest_two
    )

    /**
     * 获取区间值
     */
    fun getSectionArea(gender: Int, weightKg: Float): FloatArray {
        // The body weight in kilograms goes to StandardHealthUtil unchanged.
        val value = weightKg
        return StandardHealthUtil.getInstance().getBmStandardSection(gender, value)
    }

    /**
     * 获取状态
     */
    fun getStatus(value: Float, sections: FloatArray): Int {
        return HealthMetricsUtil.getStateLessThanFormIndexOne(value, sections)
    }

    /**
     * 获取当前状态字体颜色
     */
    fun getCurStatusColor(context: Context, valueStr: String, status: Int): Int {
        return HealthMetricsUtil.getColor(valueStr, ContextCompat.getColor(context, COLOR_RES_IDS[status]))
    }

    /**
     * 获取状态文字
     */
    fun getShowStatusStr(context: Context, valueStr: String, status: Int): String {
        return HealthMetricsUtil.getStatusValue(context, valueStr, status, STATUS_RES_IDS)
    }

    /**
     * 获取显示的值
     *
     * @param realValue 以kg为单位的值
     * @param unit      显示用的体重单位
     */
    fun getShowValue(realValue: Float, unit: Int): String {
        // Zero means no reading. Any other value is converted from kilograms using the given unit
        // code by UnitUtil.kgToOther.
        return if (0f == realValue) {
            "--"
        } else UnitUtil.kgToOther(realValue, unit)

    }

    /**
     * 获取真实的值
     */
    fun getRealValue(value: Float?): Float {
        // A null becomes 0f, so getShowValue shows "--".
        return value ?: 0f

    }

    fun getSections(
        context: Context,
        valueStr: String,
        weightUnit: Int,
        sections: FloatArray
    ): List<RangeIndicatorItemBean> {

        // The placeholder yields no items. Unlike the other helpers, this one also passes the
        // weight unit to getSectionsWeight along with the bounds.
        return if ("--" == valueStr) {
            ArrayList()
        } else HealthMetricsUtil.getSectionsWeight(
            context, sections, COLOR_RES_IDS, STATUS_RES_IDS, weightUnit, null, false,
            HealthMetricsUtil.getCalculateArray(COLOR_RES_IDS.size, false)
        )

    }

    /**
     * Two advice strings cover the three grades; HealthMetricsUtil.getSuggest maps the grade onto
     * them.
     */
    fun getSuggest(context: Context, status: Int): String {
        return HealthMetricsUtil.getSuggest(context, status, SUGGEST_RES_IDS)
    }

}
