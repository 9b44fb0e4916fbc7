/*
 * Maps a fatigue score to one of three statuses (normal, mild, severe) using two fixed boundaries.
 * It then turns that status into a colour and a label and formats the score for display. Both null
 * and zero are shown as "--", and "--" is the marker that the shared colour and label helpers
 * check for.
 */
package cn.net.zalvotia.modulebodyfatscale.Util.metrics

import android.content.Context
import androidx.core.content.ContextCompat
import cn.net.zalvotia.modulebodyfatscale.R

/**
 * 疲劳状态
 *
 */
object FatigueStateUtil {
    const val UNIT_STR = ""

    private val COLOR_RES_IDS = intArrayOf(
        R.color.user_data_weight_two,
        R.color.user_data_weight_three,
        R.color.user_data_weight_four
    )

    private val STATUS_RES_IDS = intArrayOf(
        R.string.body_fat_scale_normal,
        R.string.body_fat_scale_mild_fatigue,
        R.string.body_fat_scale_severe_fatigue
    )
    /**
     * Boundaries for getStateLessThan: scores below 2 are normal, from 2 up to but not including 3
     * are mild, and 3 or more are severe.
     */
    private val SECTIONS = floatArrayOf(2f, 3f)

    /**
     * 信息标题ID
     */
    val TYPE_RES_ID = R.string.body_fat_scale_fatigue_state_title

    /**
     * 解释信息ID
     */
    val TIPS_ID = R.string.body_fat_scale_about_fatigue_state

    fun getStatus(value: Int?): Int {
        // A missing score maps to the first status, which is normal.
        if (null == value) {
            return 0
        }
        // For example, a score of 2 is not below 2 but is below 3, so it gives 1 (mild fatigue).
        return HealthMetricsUtil.getStateLessThan(value.toFloat(), SECTIONS)
    }

    fun getCurStatusColor(context: Context, valueStr: String, status: Int): Int {
        // The status indexes the three-entry colour array directly, so it must be 0 to 2.
        return HealthMetricsUtil.getColor(valueStr, ContextCompat.getColor(context, COLOR_RES_IDS[status]))
    }

    fun getShowStatusStr(context: Context, valueStr: String, status: Int): String {
        return HealthMetricsUtil.getStatusValue(context, valueStr, status, STATUS_RES_IDS)
    }

    fun getShowValue(realValue: Int?): String {
        // Zero counts as no data here, just as null does.
        return if (null == realValue || 0 == realValue) {
            "--"
        } else {
            realValue.toString()
        }
    }

    fun getRealValue(value: String?): Int? {
        // Returns null for empty, decimal or non-numeric text, and getStatus then maps that to
        // normal.
        return HealthMetricsUtil.getIntValue(value)
    }
}
