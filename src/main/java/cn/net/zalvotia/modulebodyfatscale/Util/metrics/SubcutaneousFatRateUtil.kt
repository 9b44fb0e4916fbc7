/*
 * Provides subcutaneous fat rate helpers expressed in percent. Gender-specific sections come from
 * StandardHealthUtil, and getStatus turns a reading into an index. That index picks the label,
 * color and advice from three parallel arrays. A missing reading becomes zero via getRealValue,
 * getShowValue shows zero as "--", and getSections builds no range items for that placeholder.
 */
package cn.net.zalvotia.modulebodyfatscale.Util.metrics

import android.content.Context
import androidx.core.content.ContextCompat
import cn.net.zalvotia.modulebodyfatscale.Bean.RangeIndicatorItemBean
import cn.net.zalvotia.modulebodyfatscale.R
import com.normevik.modulebase.utils.NumUtils
import com.normevik.modulebase.utils.StandardHealthUtil

object SubcutaneousFatRateUtil {

    const val UNIT_STR = "%"

    val TIPS_ID = R.string.body_fat_scale_about_subcutaneous_fat

    val TYPE_RES_ID = R.string.body_fat_scale_subcutaneous_fat_title

    private val STATUS_RES_IDS = intArrayOf(
        R.string.body_fat_scale_judge_insufficient,
        R.string.body_fat_scale_judge_standard,
        R.string.body_fat_scale_judge_higher
    )

    private val COLOR_RES_IDS = intArrayOf(
        R.color.user_data_weight_one,
        R.color.user_data_weight_two,
        R.color.user_data_weight_three
    )

    /**
     * Unlike the advice arrays of the protein rate and visceral index helpers, this one has one
     * entry per status, so each index 0 to 2 that getStatus returns can select its own advice.
     */
    private val SUGGEST_RES_IDS = intArrayOf(
        R.string.body_fat_scale_sfr_suggest_one,
        R.string.body_fat_scale_sfr_suggest_two,
        R.string.body_fat_scale_sfr_suggest_three
    )

    //获取区间值
    fun getSectionArea(gender : Int) : FloatArray{
        return StandardHealthUtil.getInstance().getSubcutaneousFatStandardSection(gender)
    }

    //获取状态值
    fun getStatus(value: Float, sections: FloatArray): Int {
        return HealthMetricsUtil.getStateLessThanFormIndexOne(value, sections)
    }

    fun getCurStatusColor(context: Context, valueStr: String, status: Int): Int {
        return HealthMetricsUtil.getColor(
            valueStr,
            ContextCompat.getColor(context, COLOR_RES_IDS[status])
        )
    }

    fun getShowStatusStr(context: Context, valueStr: String, status: Int): String {
        return HealthMetricsUtil.getStatusValue(context, valueStr, status, STATUS_RES_IDS)    }

    //获取当前页要显示的值
    fun getShowValue(realValue: Float): String {
        // Only an exact zero becomes "--"; a real reading is formatted with one decimal digit via
        // NumUtils.
        return if (0f == realValue) "--"
        else NumUtils.format(realValue, 1)!!
    }

    //获取当前值的 真实结果
    fun getRealValue(value: Float?): Float {
        return value ?: 0f
    }

    fun getSections(context: Context, valueStr: String, sections: FloatArray): MutableList<RangeIndicatorItemBean> {
        // Tested against the display text rather than the number, so callers must pass the result
        // of getShowValue here.
        return if ("--" == valueStr) mutableListOf<RangeIndicatorItemBean>()
        else HealthMetricsUtil.getSections(context, sections, COLOR_RES_IDS, STATUS_RES_IDS, false, HealthMetricsUtil.getCalculateArray(COLOR_RES_IDS.size, false))
    }

    fun getSuggest(context: Context, status: Int): String {
        return HealthMetricsUtil.getSuggest(context, status, SUGGEST_RES_IDS)    }
}
