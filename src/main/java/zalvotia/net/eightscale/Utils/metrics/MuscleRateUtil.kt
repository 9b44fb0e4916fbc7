/*
 * Rates a muscle percentage against gender-specific bounds and produces status text, colour,
 * display value, range bars and an advice string. getSectionArea fetches the bounds from
 * StandardHealthUtil, and the caller passes them to getStatus and getSections so the status and
 * the bars agree. Zero means no reading: getShowValue turns it into "--", and that string makes
 * getSections return an empty list.
 */
package zalvotia.net.eightscale.Utils.metrics

import zalvotia.net.eightscale.Bean.RangeIndicatorItemBean
import zalvotia.net.eightscale.R

import android.content.Context

import androidx.core.content.ContextCompat

import com.normevik.modulebase.utils.StandardHealthUtil

import java.util.ArrayList

/**
 * Description: 肌肉率
 */
object MuscleRateUtil {
    private val COLOR_RES_IDS = intArrayOf(R.color.user_data_weight_one,R.color.user_data_weight_two,R.color.user_data_weight_two_deep)
    private val STATUS_RES_IDS = intArrayOf(R.string.eight_body_fat_scale_muscle_rate_insufficient,R.string.eight_body_fat_scale_muscle_rate_standard,R.string.eight_body_fat_scale_muscle_rate_excellent)
    /**
     * Two suggestion strings serve three statuses; HealthMetricsUtil.getSuggest chooses among them
     * from the status it is given.
     */
    private val SUGGEST_RES_IDS = intArrayOf(R.string.eight_body_fat_scale_muscle_rate_suggest_one,R.string.eight_body_fat_scale_muscle_rate_suggest_two)
    val TIPS_ID = R.string.eight_body_fat_scale_about_muscle_rate
    const val UNIT_STR = "%"
    val TYPE_RES_ID = R.string.eight_body_fat_scale_muscale_rate_title
    fun getSectionArea(gender: Int): FloatArray {
        return StandardHealthUtil.getInstance().getMuscleRateStandardSection(gender)
    }

    fun getStatus(value: Float, sections: FloatArray): Int {
        return HealthMetricsUtil.getStateLessThanFormIndexOne(value, sections)
    }

    fun getCurStatusColor(context: Context, valueStr: String, status: Int): Int {
        // status indexes COLOR_RES_IDS directly, so it must be 0 to 2.
        return HealthMetricsUtil.getColor(valueStr, ContextCompat.getColor(context, COLOR_RES_IDS[status]))
    }

    fun getShowStatusStr(context: Context, valueStr: String, status: Int): String {
        return HealthMetricsUtil.getStatusValue(context, valueStr, status, STATUS_RES_IDS)
    }

    fun getShowValue(realValue: Float): String {
        // No rounding is applied, so 35.2f shows as "35.2", unlike ObesityIndexUtil, which rounds.
        return if (0f == realValue) {
            "--"
        } else {
            "$realValue"
        }
    }

    fun getRealValue(value: Float?): Float {
        return value
                ?: 0f
    }

    fun getSections(context: Context, valueStr: String, sections: FloatArray): List<RangeIndicatorItemBean> {
        return if ("--" == valueStr) {
            ArrayList()
        } else {
            // Percent bounds go through getSections, which takes no weight unit, unlike the
            // weight-based metrics.
            HealthMetricsUtil.getSections(context, sections, COLOR_RES_IDS, STATUS_RES_IDS, false, HealthMetricsUtil.getCalculateArray(COLOR_RES_IDS.size, false))
        }
    }

    /**
     * status is passed on unchecked with the two-entry SUGGEST_RES_IDS.
     */
    fun getSuggest(context: Context, status: Int): String {
        return HealthMetricsUtil.getSuggest(context, status, SUGGEST_RES_IDS)
    }
}
