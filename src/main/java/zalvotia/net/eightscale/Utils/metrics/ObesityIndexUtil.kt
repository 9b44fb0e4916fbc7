/*
 * Rates an obesity-index percentage against the fixed bounds 90 and 110 and builds display text,
 * colour and range bars from the resulting status. getStatus, getCurStatusColor and
 * getShowStatusStr share one index into two parallel three-entry arrays. The "--" that
 * getShowValue returns for zero makes getSections return an empty list.
 */
package zalvotia.net.eightscale.Utils.metrics

import zalvotia.net.eightscale.Bean.RangeIndicatorItemBean
import zalvotia.net.eightscale.R

import android.content.Context

import androidx.core.content.ContextCompat

import java.util.ArrayList

import kotlin.math.roundToInt

/**
 * Description: 肥胖指数
 */
object ObesityIndexUtil {
    private val COLOR_RES_IDS = intArrayOf(R.color.user_data_weight_one,R.color.user_data_weight_two,R.color.user_data_weight_three)
    private val STATUS_RES_IDS = intArrayOf(R.string.eight_body_fat_scale_level_thin,R.string.eight_body_fat_scale_level_ideal,R.string.eight_body_fat_scale_level_overweight)
    val TIPS_ID = R.string.eight_body_fat_scale_obesity_index_about
    const val UNIT_STR = "%"
    val TYPE_RES_ID = R.string.eight_body_fat_scale_obesity_index_title
    /**
     * Two bounds split values into three statuses, matching the three entries in COLOR_RES_IDS and
     * STATUS_RES_IDS.
     */
    private val SECTIONS = floatArrayOf(90f, 110f)
    fun getStatus(value: Float): Int {
        return HealthMetricsUtil.getStateLessThan(value, SECTIONS)
    }

    fun getCurStatusColor(context: Context, valueStr: String, status: Int): Int {
        // status must be 0 to 2, or the array lookup throws.
        return HealthMetricsUtil.getColor(valueStr, ContextCompat.getColor(context, COLOR_RES_IDS[status]))
    }

    fun getShowStatusStr(context: Context, valueStr: String, status: Int): String {
        return HealthMetricsUtil.getStatusValue(context, valueStr, status, STATUS_RES_IDS)
    }

    fun getShowValue(realValue: Float): String {
        // Rounded to the nearest whole number with halves going up, e.g. 104.6f shows as "105" and
        // 104.4f as "104".
        return if (0f == realValue) {
            "--"
        } else {
            "${realValue.roundToInt()}"
        }
    }

    fun getRealValue(value: Float?): Float {
        return value
                ?: 0f
    }

    fun getSections(context: Context, valueStr: String): List<RangeIndicatorItemBean> {
        return if ("--" == valueStr) {
            ArrayList()
        } else {
            // Uses the fixed SECTIONS, so unlike MuscleRateUtil the caller supplies no bounds.
            HealthMetricsUtil.getSections(context, SECTIONS, COLOR_RES_IDS, STATUS_RES_IDS, HealthMetricsUtil.getCalculateArray(COLOR_RES_IDS.size, false))
        }
    }
}
