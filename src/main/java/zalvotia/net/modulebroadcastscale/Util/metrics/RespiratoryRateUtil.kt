/*
 * Gives status, color, label and band helpers for respiratory rate, which is handled as a whole
 * number rather than a float. Unlike the percentage metrics, the band boundaries are fixed here in
 * SECTIONS instead of being supplied by the caller, so neither getStatus nor getSections takes a
 * section array. Turning the incoming string into a number is left to
 * HealthMetricsUtil.getIntValue.
 */
package zalvotia.net.modulebroadcastscale.Util.metrics

import zalvotia.net.modulebroadcastscale.Bean.RangeIndicatorItemBean
import zalvotia.net.modulebroadcastscale.R
import android.content.Context
import androidx.core.content.ContextCompat

/**
 * 呼吸率工具类
 */
object RespiratoryRateUtil {

    private val COLOR_RES_IDS = intArrayOf(R.color.user_data_weight_one, R.color.user_data_weight_two, R.color.user_data_weight_three)
    private val STATUS_RES_IDS = intArrayOf(R.string.broad_body_fat_scale_heart_rate_too_slow, R.string.broad_body_fat_scale_normal, R.string.broad_body_fat_scale_too_fast)
    /**
     * The two boundaries split the scale into three bands, one for each entry in COLOR_RES_IDS and
     * STATUS_RES_IDS; changing the count here means changing both arrays too.
     */
    private val SECTIONS = floatArrayOf(12f, 20f)

    val TIPS_ID = R.string.broad_body_fat_scale_about_respiratory_rate
    val TYPE_RES_ID = R.string.broad_body_fat_scale_respiratory_rate_title
    const val UNIT_STR = "bpm"

    fun getStatus(value: Float): Int {
        return HealthMetricsUtil.getStateMiddleEqual(value, SECTIONS)
    }

    fun getCurStatusColor(context: Context, valueStr: String, status: Int): Int {
        var curStatusColor = ContextCompat.getColor(context, COLOR_RES_IDS[status])
        curStatusColor = HealthMetricsUtil.getColor(valueStr, curStatusColor)
        return curStatusColor
    }

    fun getShowStatusStr(context: Context, valueStr: String, status: Int): String {
        return HealthMetricsUtil.getStatusValue(context, valueStr, status, STATUS_RES_IDS)
    }

    fun getShowValue(realValue: Int): String {
        // Zero is the "no reading" marker here as well; getSections compares against the same "--"
        // text.
        return if (realValue == 0) "--" else realValue.toString()
    }

    fun getRealValue(value: String?): Int {
        // A null result from getIntValue falls back to 0, which getShowValue then shows as "--".
        return HealthMetricsUtil.getIntValue(value) ?: 0
    }

    fun getSections(context: Context, valueStr: String): MutableList<RangeIndicatorItemBean> {
        return if ("--" == valueStr) {
            mutableListOf()
        } else HealthMetricsUtil.getIntSections(context, SECTIONS, COLOR_RES_IDS, STATUS_RES_IDS, HealthMetricsUtil.getCalculateArray(COLOR_RES_IDS.size, true))
    }
}
