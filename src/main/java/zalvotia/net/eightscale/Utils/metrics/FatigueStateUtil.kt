/*
 * Rates fatigue as an integer level against the fixed thresholds 2 and 3, with colours and labels
 * drawn from index-aligned three-entry arrays. A missing value gets status 0 and displays as "--",
 * and a level of 0 displays as "--" too.
 */
package zalvotia.net.eightscale.Utils.metrics

import zalvotia.net.eightscale.R

import android.content.Context

import androidx.core.content.ContextCompat

object FatigueStateUtil {

    private val COLOR_RES_IDS = intArrayOf(R.color.user_data_weight_two, R.color.user_data_weight_three, R.color.user_data_weight_four)
    private val STATUS_RES_IDS = intArrayOf(R.string.eight_body_fat_scale_normal, R.string.eight_body_fat_scale_mild_fatigue, R.string.eight_body_fat_scale_severe_fatigue)
    /**
     * Two thresholds pair with three entries in each resource array, and getStatus compares every
     * non-null level against them.
     */
    private val SECTIONS = floatArrayOf(
        2F, 3F
    )
    const val UNIT_STR = ""
    val TIPS_ID: Int = R.string.eight_body_fat_scale_about_fatigue_state
    val TYPE_RES_ID: Int = R.string.eight_body_fat_scale_fatigue_state_title

    fun getStatus(value: Int?):Int {
        return if (value == null) {
            0
        } else HealthMetricsUtil.getStateLessThan(value.toFloat(), SECTIONS)
    }

    fun getCurStatusColor(context: Context, valueStr: String, status: Int): Int {
        return HealthMetricsUtil.getColor(valueStr, ContextCompat.getColor(context, COLOR_RES_IDS[status]))
    }

    fun getShowStatusStr(context: Context, valueStr: String, status: Int): String {
        return HealthMetricsUtil.getStatusValue(context, valueStr,status, STATUS_RES_IDS)
    }

    fun getShowValue(realValue: Int?): String {
        return if (null == realValue || realValue == 0) "--" else realValue.toString()
    }

    /**
     * Stays nullable so that getStatus and getShowValue can tell a missing reading from a parsed
     * one.
     */
    fun getRealValue(value: String?): Int? {
        return HealthMetricsUtil.getIntValue(value)
    }

}
