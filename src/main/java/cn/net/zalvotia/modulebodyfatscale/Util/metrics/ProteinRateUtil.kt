/*
 * Provides protein-rate helpers expressed in percent. Gender-specific sections come from
 * StandardHealthUtil, and getStatus turns a value into an index into the three parallel status and
 * color arrays. getSuggest reads a separate two-entry advice array with that same index.
 * getRealValue maps a missing reading to zero, getShowValue renders zero as "--" and other values
 * with one decimal, and getSections returns an empty list for that placeholder.
 */
package cn.net.zalvotia.modulebodyfatscale.Util.metrics

import android.content.Context
import androidx.core.content.ContextCompat
import cn.net.zalvotia.modulebodyfatscale.Bean.RangeIndicatorItemBean
import cn.net.zalvotia.modulebodyfatscale.R
import com.normevik.modulebase.utils.NumUtils
import com.normevik.modulebase.utils.StandardHealthUtil

object ProteinRateUtil {

    const val UNIT_STR = "%"

    val TIPS_ID = R.string.body_fat_scale_about_protein_rate

    val TYPE_RES_ID = R.string.body_fat_scale_proteinrate_title

    private val STATUS_RES_IDS = intArrayOf(
        R.string.body_fat_scale_judge_insufficient,
        R.string.body_fat_scale_judge_standard,
        R.string.body_fat_scale_judge_excellent
    )

    private val COLOR_RES_IDS = intArrayOf(
        R.color.user_data_weight_one,
        R.color.user_data_weight_two,
        R.color.user_data_weight_two_deep
    )

    /**
     * Holds two entries while STATUS_RES_IDS holds three, and getSuggest passes the status index
     * straight through to HealthMetricsUtil.getSuggest together with this shorter array.
     */
    private val SUGGEST_RES_IDS = intArrayOf(
        R.string.body_fat_scale_protein_rate_suggest_one,
        R.string.body_fat_scale_protein_rate_suggest_two
    )
    //获取区间值
    fun getSectionArea(gender : Int) : FloatArray{
        return StandardHealthUtil.getInstance().getProteinRateStandardSection(gender)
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
        // Zero, including a null reading mapped by getRealValue, shows as "--"; a reading such as
        // 18.25 is passed to NumUtils.format with one decimal digit.
        return if (0f == realValue) "--"
        else NumUtils.format(realValue, 1)!!
    }

    //获取当前值的 真实结果
    fun getRealValue(value: Float?): Float {
        return value ?: 0f
    }

    fun getSections(context: Context, valueStr: String, sections: FloatArray): MutableList<RangeIndicatorItemBean> {
        return if ("--" == valueStr) mutableListOf<RangeIndicatorItemBean>()
        else HealthMetricsUtil.getSections(context, sections, COLOR_RES_IDS, STATUS_RES_IDS, false, HealthMetricsUtil.getCalculateArray(COLOR_RES_IDS.size, false))
    }

    fun getSuggest(context: Context, status: Int): String {
        return HealthMetricsUtil.getSuggest(context, status, SUGGEST_RES_IDS)    }
}
