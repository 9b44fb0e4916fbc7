/*
 * Classifies respiratory rate in whole breaths per minute against two fixed boundaries rather than
 * a computed section, so getStatus takes no sections argument. getRealValue parses the stored
 * string to an Int, and zero or unparsable text shows as "--". That placeholder makes getSections
 * return an empty list; otherwise the status index selects the matching color and label.
 */
package cn.net.zalvotia.modulebodyfatscale.Util.metrics

import android.content.Context
import androidx.core.content.ContextCompat
import cn.net.zalvotia.modulebodyfatscale.Bean.RangeIndicatorItemBean
import cn.net.zalvotia.modulebodyfatscale.R

object RespiratoryRateUtil {

    const val UNIT_STR = "bpm"
    //次/分钟

    val TIPS_ID = R.string.body_fat_scale_about_respiratory_rate

    val TYPE_RES_ID = R.string.body_fat_scale_respiratory_rate_title

    private val STATUS_RES_IDS = intArrayOf(
        R.string.body_fat_scale_heart_rate_too_slow,
        R.string.body_fat_scale_normal,
        R.string.body_fat_scale_too_fast
    )

    private val COLOR_RES_IDS = intArrayOf(
        R.color.user_data_weight_one,
        R.color.user_data_weight_two,
        R.color.user_data_weight_three
    )

    /**
     * The two boundaries split values into three bands, matching the three entries of
     * STATUS_RES_IDS and COLOR_RES_IDS, and the same array is used both for classifying and for
     * building the range items.
     */
    private val SECTIONS = floatArrayOf(12f, 20f)

    fun getStatus(value: Float): Int {
        return HealthMetricsUtil.getStateMiddleEqual(value, SECTIONS)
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
    fun getShowValue(realValue: Int): String {
        // Only an exact 0 is treated as having no reading.
        return if (0 == realValue) "--"
        else realValue.toString()
    }

    //获取当前值的 真实结果
    fun getRealValue(value: String): Int {
        val realValue: Int? = HealthMetricsUtil.getIntValue(value)
        return realValue ?: 0
    }

    fun getSections(context: Context, valueStr: String): MutableList<RangeIndicatorItemBean> {
        return if ("--" == valueStr) mutableListOf<RangeIndicatorItemBean>()
        else HealthMetricsUtil.getIntSections(context, SECTIONS, COLOR_RES_IDS, STATUS_RES_IDS, HealthMetricsUtil.getCalculateArray(COLOR_RES_IDS.size, true))    }
}
