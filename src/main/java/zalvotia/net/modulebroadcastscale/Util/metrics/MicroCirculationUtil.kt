/*
 * Turns a microcirculation percentage into display text, a status index, a color, a label and
 * status-bar segments, using the fixed boundaries 70 and 79. A caller parses the raw string with
 * getRealValue, shows it with getShowValue and classifies it with getStatus. It then passes that
 * status and the shown string to the color, label and segment methods. The shown string "--" marks
 * a missing value all the way through.
 */
package zalvotia.net.modulebroadcastscale.Util.metrics

import zalvotia.net.modulebroadcastscale.Bean.RangeIndicatorItemBean
import zalvotia.net.modulebroadcastscale.R
import android.content.Context
import androidx.core.content.ContextCompat

/**
 *
 *
 * 微循环逻辑
 *
 */
object MicroCirculationUtil {
    /**
     * 分段区域
     */
    private val SECTIONS = floatArrayOf(70f, 79f)

    /**
     * 状态颜色
     */
    private val COLOR_RES_IDS = intArrayOf(
            R.color.user_data_weight_zero, R.color.user_data_weight_one, R.color.user_data_weight_two
    )

    /**
     * 状态值
     */
    private val STATUS_RES_IDS = intArrayOf(
            R.string.broad_body_fat_scale_low, R.string.broad_body_fat_scale_judge_low, R.string.broad_body_fat_scale_normal
    )
    val TYPE_RES_ID: Int = R.string.broad_body_fat_scale_microcirculation_title
    val TIPS_ID: Int = R.string.broad_body_fat_scale_about_microcirculation
    const val UNIT_STR = "%"
    /**
     * The returned index reads COLOR_RES_IDS and STATUS_RES_IDS directly, so it must stay within
     * 0..2.
     */
    fun getStatus(value: Float): Int {
        return HealthMetricsUtil.getStateMiddleEqual(value, SECTIONS)
    }

    fun getCurStatusColor(context: Context, valueStr: String, status: Int): Int {
        return HealthMetricsUtil.getColor(valueStr, ContextCompat.getColor(context, COLOR_RES_IDS[status]))
    }

    fun getShowStatusStr(context: Context, valueStr: String, status: Int): String {
        return HealthMetricsUtil.getStatusValue(context, valueStr, status, STATUS_RES_IDS)
    }

    /**
     * Zero is the no-reading marker, so 0 shows as "--" and 75 shows as "75".
     */
    fun getShowValue(realValue: Int): String {
        return if (realValue == 0) {
            "--"
        } else realValue.toString()
    }

    fun getRealValue(value: String?): Int {
        val result = HealthMetricsUtil.getIntValue(value)
        // A null from the int parser becomes 0, which getShowValue then shows as "--".
        return result ?: 0
    }

    /**
     * 状态条的分段
     */
    fun getSections(context: Context, valueStr: String): List<RangeIndicatorItemBean> {
        return if ("--" == valueStr) {
            ArrayList()
        } else HealthMetricsUtil.getIntSections(context, SECTIONS, COLOR_RES_IDS, STATUS_RES_IDS, HealthMetricsUtil.getCalculateArray(COLOR_RES_IDS.size, true))
    }
}
