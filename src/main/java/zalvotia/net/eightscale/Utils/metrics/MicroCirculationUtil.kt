/*
 * Classifies a microcirculation percentage against the fixed bounds 70 and 79 and turns the result
 * into display text, a colour and range bars. A raw string goes through getRealValue to an Int,
 * getShowValue renders it, and the index from getStatus picks entries from the parallel colour and
 * status-string arrays. The "--" that getShowValue returns for zero is the same string that makes
 * getSections return an empty list.
 */
package zalvotia.net.eightscale.Utils.metrics

import zalvotia.net.eightscale.Bean.RangeIndicatorItemBean
import zalvotia.net.eightscale.R

import android.content.Context

import androidx.core.content.ContextCompat

import java.util.ArrayList

/**
 * Description: 微循环
 */
object MicroCirculationUtil {
    /**
     * The same status index reads this array and STATUS_RES_IDS, so both must keep three entries
     * in matching order.
     */
    private val COLOR_RES_IDS = intArrayOf(R.color.user_data_weight_zero,R.color.user_data_weight_one,R.color.user_data_weight_two)
    private val STATUS_RES_IDS = intArrayOf(R.string.eight_body_fat_scale_low,R.string.eight_body_fat_scale_judge_low,R.string.eight_body_fat_scale_normal)
    private val SECTIONS = floatArrayOf(70f, 79f)
    val TIPS_ID = R.string.eight_body_fat_scale_about_microcirculation
    const val UNIT_STR = "%"
    val TYPE_RES_ID = R.string.eight_body_fat_scale_microcirculation_title
    fun getStatus(value: Float): Int {
        return HealthMetricsUtil.getStateMiddleEqual(value, SECTIONS)
    }

    /**
     * status indexes COLOR_RES_IDS directly, so only 0 to 2 are valid; any other value throws
     * ArrayIndexOutOfBoundsException.
     */
    fun getCurStatusColor(context: Context, valueStr: String, status: Int): Int {
        return HealthMetricsUtil.getColor(valueStr, ContextCompat.getColor(context, COLOR_RES_IDS[status]))
    }

    fun getShowStatusStr(context: Context, valueStr: String, status: Int): String {
        return HealthMetricsUtil.getStatusValue(context, valueStr, status, STATUS_RES_IDS)
    }

    fun getShowValue(realValue: Int): String {
        // Zero stands for no reading and shows as "--"; any other value is printed as is, e.g. 75
        // shows as "75".
        return if (realValue == 0) {
            "--"
        } else {
            "$realValue"
        }
    }

    fun getRealValue(value: String?): Int {
        val intValue = HealthMetricsUtil.getIntValue(value)
        // A null from getIntValue becomes 0, which getShowValue then renders as "--".
        return intValue ?: 0
    }

    fun getSections(context: Context, valueStr: String): List<RangeIndicatorItemBean> {
        return if ("--" == valueStr) {
            ArrayList()
        } else {
            // Passes true to getCalculateArray, where the other metrics here pass false.
            HealthMetricsUtil.getIntSections(context, SECTIONS, COLOR_RES_IDS, STATUS_RES_IDS, HealthMetricsUtil.getCalculateArray(COLOR_RES_IDS.size, true))
        }
    }
}
