/*
 * Classifies a blood oxygen saturation reading in percent against fixed boundaries at 70, 80 and
 * 95, and turns the result into display values. getStatus yields a band index. Callers pass that
 * index to getCurStatusColor and getShowStatusStr, which pick the entry at the same position in
 * the color and title arrays. getRealValue and getShowValue convert between text and Int, using 0
 * and "--" for a missing reading, and getSections returns an empty list for "--".
 */
package zalvotia.net.eightscale.Utils.metrics

import zalvotia.net.eightscale.Bean.RangeIndicatorItemBean
import zalvotia.net.eightscale.R

import android.content.Context

import androidx.core.content.ContextCompat

/**
 * @Description Blood oxygen saturation calculation tool
 */
object BloodOxygenSaturationUtil {

    //Unit
    const val UNIT_STR = "%"

    //Status color
    private val colorResIds = intArrayOf(
            R.color.user_data_weight_four,//Severe hypoxemia
            R.color.user_data_weight_three,//Moderate hypoxemia
            R.color.user_data_weight_three_light,//Mild hypoxemia
            R.color.user_data_weight_two//Normal
    )

    //Status title
    private val statusResIds = intArrayOf(
            R.string.eight_body_fat_scale_severe_hypoxia,//Severe hypoxemia
            R.string.eight_body_fat_scale_moderate_hypoxia,//Moderate hypoxemia
            R.string.eight_body_fat_scale_mild_hypoxia,//Mild hypoxemia
            R.string.eight_body_fat_scale_normal//Normal
    )

    //Interval
    private val sections = floatArrayOf(70f, 80f, 95f)
    val TIPS_ID = R.string.eight_body_fat_scale_about_blood_oxygen_saturation
    val TYPE_RES_ID = R.string.eight_body_fat_scale_blood_oxygen_saturation_title

    /**
     * Get status
     */
    fun getStatus(value: Float): Int {
        // Three boundaries give up to four bands, which must match the four color and title
        // entries.
        return HealthMetricsUtil.getStateLessThan(value, sections)
    }

    /**
     * Get current status color
     */
    fun getCurStatusColor(context: Context, valueStr: String, status: Int): Int {
        // status indexes colorResIds directly, so it must stay within 0..3.
        return HealthMetricsUtil.getColor(valueStr, ContextCompat.getColor(context, colorResIds[status]))
    }

    /**
     * Get status text
     */
    fun getShowStatusStr(context: Context, valueStr: String, status: Int): String {
        // The same status must also be a valid index into statusResIds.
        return HealthMetricsUtil.getStatusValue(context, valueStr, status, statusResIds)
    }

    /**
     * Get display value
     */
    fun getShowValue(realValue: Int): String {
        // A value of 0 means no reading and is shown as the "--" placeholder.
        if (realValue == 0) {
            return "--"
        }
        return realValue.toString()
    }


    /**
     * Get real value
     */
    fun getRealValue(value: String): Int {
        // A null parse result falls back to 0, which getShowValue then renders as "--".
        return HealthMetricsUtil.getIntValue(value) ?: 0
    }


    fun getSections(context: Context, valueStr: String): List<RangeIndicatorItemBean> {
        // "--" is the placeholder produced by getShowValue, so there is no indicator to build for
        // it.
        if ("--" == valueStr) {
            return ArrayList<RangeIndicatorItemBean>()
        }
        // colorResIds.size, which is 4, is also the count passed to getCalculateArray.
        return HealthMetricsUtil.getIntSections(context, BloodOxygenSaturationUtil.sections, colorResIds, statusResIds, HealthMetricsUtil.getCalculateArray(colorResIds.size, false))
    }
}
