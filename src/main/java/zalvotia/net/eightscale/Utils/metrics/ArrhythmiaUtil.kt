/*
 * Turns an arrhythmia reading into display data: getRealValue parses the stored string, getStatus
 * turns the number into a status index, and the colour and status-text methods look up that index.
 * The status indexes two-entry arrays, so it has to stay 0 or 1.
 */
package zalvotia.net.eightscale.Utils.metrics

import zalvotia.net.eightscale.R

import android.content.Context

import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

object ArrhythmiaUtil {
    private val COLOR_RES_IDS = intArrayOf(
        R.color.user_data_weight_two,
        R.color.user_data_weight_three
    )
    private val STATUS_RES_IDS = intArrayOf(
        R.string.eight_body_fat_scale_normal,
        R.string.eight_body_fat_scale_abnormal
    )
    /**
     * One boundary only, which yields the two states that match the two colours and two labels.
     */
    private val SECTIONS = floatArrayOf(1f)

    const val UNIT_STR: String = ""

    @StringRes
    val TIPS_ID: Int = R.string.eight_body_fat_scale_about_arrhythmia

    @StringRes
    val TYPE_RES_ID: Int = R.string.eight_body_fat_scale_arrhythmia_title

    fun getStatus(value: Int?): Int {
        // A missing reading reports status 0, the same index as the first colour and label.
        if (value == null) {
            return 0
        }
        return HealthMetricsUtil.getStateLessThan(value.toFloat(), SECTIONS)
    }

    /**
     * A null value shows "--" instead of a number.
     */
    fun getShowValue(realValue: Int?): String = realValue?.toString() ?: "--"

    fun getRealValue(value: String?): Int? = HealthMetricsUtil.getIntValue(value)

    fun getCurStatusColor(context: Context, valueStr: String, status: Int): Int {
        // status indexes COLOR_RES_IDS directly, so any value outside 0..1 throws
        // ArrayIndexOutOfBoundsException.
        return HealthMetricsUtil.getColor(valueStr, ContextCompat.getColor(context, COLOR_RES_IDS[status]))
    }

    fun getShowStatusStr(context: Context, valueStr: String, status: Int): String {
        return HealthMetricsUtil.getStatusValue(context, valueStr, status, STATUS_RES_IDS)
    }
}
