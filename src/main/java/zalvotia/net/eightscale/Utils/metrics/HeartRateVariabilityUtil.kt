/*
 * Gives heart-rate-variability display data in ms. A reading is split at 22 and 120 into low,
 * normal and high, and the status index picks the color and label from parallel three-entry
 * arrays. Unparseable text becomes 0 through getRealValue, and 0 is displayed as "--".
 */
package zalvotia.net.eightscale.Utils.metrics

import zalvotia.net.eightscale.Bean.RangeIndicatorItemBean
import zalvotia.net.eightscale.R

import android.content.Context

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

object HeartRateVariabilityUtil {
    @ColorRes
    private val COLOR_RES_IDS = intArrayOf(R.color.user_data_weight_one,
            R.color.user_data_weight_two,
            R.color.user_data_weight_three)

    @StringRes
    private val STATUS_RES_IDS = intArrayOf(R.string.eight_body_fat_scale_judge_low,
            R.string.eight_body_fat_scale_normal,
            R.string.eight_body_fat_scale_judge_higher)
    private val SECTIONS = floatArrayOf(22f, 120f)//范围
    const val UNIT_STR = "ms"
    @StringRes
    val TYPE_RES_ID = R.string.eight_body_fat_scale_heart_rate_variability_title

    @StringRes
    val TIPS_ID = R.string.eight_body_fat_scale_about_heart_rate_variability

    /**
     * 获取状态下标
     *
     * @param value
     * @return
     */
    fun getStatus(value: Float): Int {
        // Both limits belong to the normal band: 21 gives 0, 22 and 120 give 1, and 121 gives 2.
        return HealthMetricsUtil.getStateMiddleEqual(value, SECTIONS)
    }

    /**
     * 获取当前状态颜色
     *
     * @param context
     * @param valueStr
     * @param status
     * @return
     */
    fun getCurStatusColor(context: Context, valueStr: String, status: Int): Int {
        // An index outside 0 to 2 throws from the array access. A "--" reading replaces the color
        // with black.
        val color = ContextCompat.getColor(context, COLOR_RES_IDS[status])
        return HealthMetricsUtil.getColor(valueStr, color)
    }

    /**
     * 获取当前状态描述文字
     *
     * @param context
     * @param valueStr
     * @param status
     * @return
     */
    fun getShowStatusStr(context: Context, valueStr: String, status: Int): String {
        return HealthMetricsUtil.getStatusValue(context, valueStr, status, STATUS_RES_IDS)
    }

    /**
     * 获取显示的数值
     *
     * @return
     */
    fun getShowValue(realValue: Int): String {
        // Zero means no reading, so it is shown as "--" rather than "0".
        return if (realValue == 0) "--" else realValue.toString()
    }

    /**
     * 获取真实的数值
     *
     * @return
     */
    fun getRealValue(value: String): Int {
        val intValue = HealthMetricsUtil.getIntValue(value)
        return intValue ?: 0
    }

    /**
     * 获取范围区间
     *
     * @param context
     * @param valueStr
     * @return
     */
    fun getSections(context: Context, valueStr: String): List<RangeIndicatorItemBean> {
        // The padded boundaries become [0, 22, 120, 360], giving three rounded ranges labelled
        // "<", "-", ">". A "--" reading gives an empty list.
        return if (valueStr == "--") ArrayList()
        else HealthMetricsUtil.getIntSections(context, SECTIONS, COLOR_RES_IDS, STATUS_RES_IDS, HealthMetricsUtil.getCalculateArray(COLOR_RES_IDS.size, true))
    }
}
