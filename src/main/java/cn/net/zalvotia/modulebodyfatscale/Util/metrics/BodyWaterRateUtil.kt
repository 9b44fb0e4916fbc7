/*
 * Grades body water percentage against bounds that depend on sex only, then formats it with
 * colour, status text, range bar items and advice. getStatus returns a grade from 0 to 2 that
 * indexes the three-entry colour and status arrays. The "--" that getShowValue returns for a
 * missing reading makes getSections return nothing.
 */
package cn.net.zalvotia.modulebodyfatscale.Util.metrics

import android.content.Context

import androidx.core.content.ContextCompat

import cn.net.zalvotia.modulebodyfatscale.Bean.RangeIndicatorItemBean
import cn.net.zalvotia.modulebodyfatscale.R

import com.normevik.modulebase.utils.NumUtils
import com.normevik.modulebase.utils.StandardHealthUtil

object BodyWaterRateUtil {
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
    private val SUGGEST_RES_IDS = intArrayOf(
        R.string.body_fat_scale_body_water_rate_suggest_one,
        R.string.body_fat_scale_body_water_rate_suggest_two
    )

    /**
     * 简评标题对应id
     */
    val TYPE_RES_ID: Int = R.string.body_fat_scale_body_water_title

    /**
     * tips对应id
     */
    val TIPS_ID: Int = R.string.body_fat_scale_about_body_water

    /**
     * 单位
     */
    const val UNIT_STR: String = "%"

    /**
     * Unlike the BMR and bone mass helpers, these bounds take neither weight nor age.
     */
    fun getSectionArea(gender: Int): FloatArray {
        return StandardHealthUtil.getInstance().getWaterStandardSection(gender)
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
     */
    fun getShowValue(realValue: Float): String {
        // Zero, including the 0f that getRealValue gives for null, means no reading and shows
        // "--". Any other value goes through NumUtils.format with 1 as its second argument.
        return if (0f == realValue) {
            "--"
        } else NumUtils.format(realValue, 1)

    }

    /**
     * 获取真实的值
     */
    fun getRealValue(value: Float?): Float {
        // The value is kept as a float so fractions survive until display.
        return value ?: 0f

    }

    fun getSections(context: Context, valueStr: String, sections: FloatArray): List<RangeIndicatorItemBean> {

        // This calls getSections rather than the getIntSections that BMR uses, and passes no null
        // argument. The placeholder yields an empty list.
        return if ("--" == valueStr) {
            ArrayList()
        } else HealthMetricsUtil.getSections(
            context, sections, COLOR_RES_IDS, STATUS_RES_IDS, false,
            HealthMetricsUtil.getCalculateArray(COLOR_RES_IDS.size, false)
        )

    }

    /**
     * Two advice strings cover the three grades; HealthMetricsUtil.getSuggest chooses between
     * them.
     */
    fun getSuggest(context: Context, status: Int): String {
        return HealthMetricsUtil.getSuggest(context, status, SUGGEST_RES_IDS)
    }
}
