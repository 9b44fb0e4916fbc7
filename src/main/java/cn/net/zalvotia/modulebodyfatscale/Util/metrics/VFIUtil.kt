/*
 * Supplies visceral fat index helpers that show the index as a unitless whole number. Sections
 * come from StandardHealthUtil without gender or weight. getStatus indexes three parallel arrays
 * whose first band is the standard one, and getSuggest reads a two-entry advice array.
 * getRealValue truncates a float reading, getShowValue shows zero as "--", and getSections returns
 * an empty list for that placeholder.
 */
package cn.net.zalvotia.modulebodyfatscale.Util.metrics

import android.content.Context
import androidx.core.content.ContextCompat
import cn.net.zalvotia.modulebodyfatscale.Bean.RangeIndicatorItemBean
import cn.net.zalvotia.modulebodyfatscale.R
import com.normevik.modulebase.utils.StandardHealthUtil

object VFIUtil {

    const val UNIT_STR = ""

    val TIPS_ID = R.string.body_fat_scale_about_visceral_index

    val TYPE_RES_ID = R.string.body_fat_scale_visceral_fat_index_title

    private val STATUS_RES_IDS = intArrayOf(
        R.string.body_fat_scale_judge_standard,
        R.string.body_fat_scale_judge_alert,
        R.string.body_fat_scale_judge_danger
    )

    /**
     * Starts at the second color, so index 0 pairs the standard label with the same color that the
     * other metrics use for their standard band at index 1.
     */
    private val COLOR_RES_IDS = intArrayOf(
        R.color.user_data_weight_two,
        R.color.user_data_weight_three,
        R.color.user_data_weight_four
    )

    private val SUGGEST_RES_IDS = intArrayOf(
        R.string.body_fat_scale_visceral_index_suggest_one,
        R.string.body_fat_scale_visceral_index_suggest_two
    )

    //获取区间值
    fun getSectionArea() : FloatArray{
        return StandardHealthUtil.getInstance().getVisceralFatStandardSection()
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
        return HealthMetricsUtil.getStatusValue(context, valueStr, status, STATUS_RES_IDS)
    }

    //获取当前页要显示的值
    fun getShowValue(realValue: Int): String {
        return if (0 == realValue) "--"
        else realValue.toString()
    }

    //获取当前值的 真实结果
    fun getRealValue(value: Float?): Int {
        return if (value != null) {
            // toInt truncates toward zero, so 9.8 gives 9 and 0.6 gives 0, which getShowValue then
            // shows as "--".
            value.toInt()
        } else {
            0
        }
    }

    fun getSections(context: Context, valueStr: String, sections: FloatArray): MutableList<RangeIndicatorItemBean> {
        return if ("--" == valueStr) mutableListOf<RangeIndicatorItemBean>()
        else HealthMetricsUtil.getIntSections(context, sections, COLOR_RES_IDS, STATUS_RES_IDS, null,false, HealthMetricsUtil.getCalculateArray(COLOR_RES_IDS.size, false))    }

    fun getSuggest(context: Context, status: Int): String {
        return HealthMetricsUtil.getSuggest(context, status, SUGGEST_RES_IDS)
    }
}
