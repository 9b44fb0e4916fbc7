/*
 * Turns a body-water percentage into what a metric screen shows: the value text, a status, its
 * colour and label, the bands of a range bar, and a suggestion. A caller gets thresholds by gender
 * from getSectionArea and classifies the value with getStatus. That status then drives the colour,
 * label and suggestion lookups. A null reading becomes 0 in getRealValue, 0 becomes "--" in
 * getShowValue, and "--" makes getSections return an empty list, so a missing reading shows no
 * range bar.
 */
package zalvotia.net.eightscale.Utils.metrics

import zalvotia.net.eightscale.Bean.RangeIndicatorItemBean
import zalvotia.net.eightscale.R

import android.content.Context

import androidx.core.content.ContextCompat

import com.normevik.modulebase.utils.StandardHealthUtil

object BodyWaterRateUtil {
    /**
     * Colours by status index. Index i here pairs with index i in STATUS_RES_IDS, so both arrays
     * must keep the same length and order.
     */
    private val COLOR_RES_IDS = intArrayOf(
        R.color.user_data_weight_one,
        R.color.user_data_weight_two,
        R.color.user_data_weight_two_deep
    )
    private val STATUS_RES_IDS = intArrayOf(
        R.string.eight_body_fat_scale_body_water_insufficient,
        R.string.eight_body_fat_scale_body_water_standard,
        R.string.eight_body_fat_scale_body_water_excellent
    )
    private val SUGGEST_RES_IDS = intArrayOf(
        R.string.eight_body_fat_scale_body_water_rate_suggest_one,
        R.string.eight_body_fat_scale_body_water_rate_suggest_two
    )
    const val UNIT_STR = "%"
    val TIPS_ID: Int = R.string.eight_body_fat_scale_about_body_water
    val TYPE_RES_ID: Int = R.string.eight_body_fat_scale_body_water_title

    fun getSectionArea(gender: Int): FloatArray {
        return StandardHealthUtil.getInstance().getWaterStandardSection(gender)
    }

    fun getStatus(value: Float, sections: FloatArray): Int {
        return HealthMetricsUtil.getStateLessThanFormIndexOne(value, sections)
    }

    /**
     * status indexes COLOR_RES_IDS directly, so it must be 0, 1 or 2 or the array lookup throws.
     */
    fun getCurStatusColor(context: Context, valueStr: String, status: Int): Int {
        return HealthMetricsUtil.getColor(
            valueStr,
            ContextCompat.getColor(context, COLOR_RES_IDS[status])
        )
    }

    fun getShowStatusStr(context: Context, valueStr: String, status: Int): String {
        return HealthMetricsUtil.getStatusValue(context, valueStr, status, STATUS_RES_IDS)
    }

    fun getShowValue(realValue: Float): String {
        // No unit is appended; 55.3f gives "55.3", and callers add UNIT_STR separately.
        return if (0f == realValue) "--" else realValue.toString()
    }

    fun getRealValue(value: Float?): Float {
        return value ?: 0f
    }

    fun getSections(
        context: Context,
        valueStr: String,
        sections: FloatArray
    ): List<RangeIndicatorItemBean> {
        return if ("--" == valueStr) {
            ArrayList()
        } else {
            HealthMetricsUtil.getSections(
                context,
                sections,
                COLOR_RES_IDS,
                STATUS_RES_IDS,
                false,
                HealthMetricsUtil.getCalculateArray(COLOR_RES_IDS.size, false)
            )
        }
    }

    fun getSuggest(context: Context, status: Int): String {
        return HealthMetricsUtil.getSuggest(context, status, SUGGEST_RES_IDS)
    }


}
