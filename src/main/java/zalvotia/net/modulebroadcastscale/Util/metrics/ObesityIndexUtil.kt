/*
 * Rates an obesity index percentage against the fixed boundaries 90 and 110 and supplies its
 * display text, status index, color, label and status-bar segments. The index from getStatus
 * selects one of three colors and labels, so it must stay within 0..2. The shown string "--" marks
 * a missing value for both the label builder and the segment builder.
 */
package zalvotia.net.modulebroadcastscale.Util.metrics

import zalvotia.net.modulebroadcastscale.Bean.RangeIndicatorItemBean
import zalvotia.net.modulebroadcastscale.R
import android.content.Context
import androidx.core.content.ContextCompat
import kotlin.math.roundToInt

/**
 *
 *
 * 肥胖指数
 *
 */
object ObesityIndexUtil {
    /**
     * 分段区域
     */
    private val SECTIONS = floatArrayOf(90f, 110f)

    /**
     * 状态颜色
     */
    private val COLOR_RES_IDS = intArrayOf(
            R.color.user_data_weight_one, R.color.user_data_weight_two, R.color.user_data_weight_three
    )

    /**
     * 状态值
     */
    private val STATUS_RES_IDS = intArrayOf(
            R.string.broad_body_fat_scale_obesity_level_slim, R.string.broad_body_fat_scale_judge_standard, R.string.broad_body_fat_scale_weight_judge_overweight
    )
    val TYPE_RES_ID: Int = R.string.broad_body_fat_scale_obesity_index_title
    val TIPS_ID: Int = R.string.broad_body_fat_scale_obesity_index_about
    const val UNIT_STR = "%"
    fun getStatus(value: Float): Int {
        return HealthMetricsUtil.getStateLessThan(value, SECTIONS)
    }

    fun getCurStatusColor(context: Context, valueStr: String, status: Int): Int {
        return HealthMetricsUtil.getColor(valueStr, ContextCompat.getColor(context, COLOR_RES_IDS[status]))
    }

    fun getShowStatusStr(context: Context, valueStr: String, status: Int): String {
        return HealthMetricsUtil.getStatusValue(context, valueStr, status, STATUS_RES_IDS)
    }

    /**
     * The display rounds to the nearest whole number, so 104.6f shows as "105". Only an exact 0f
     * becomes "--", so 0.3f still shows as "0".
     */
    fun getShowValue(realValue: Float): String {
        return if (0f == realValue) {
            "--"
        } else realValue.roundToInt().toString()
    }

    fun getRealValue(value: Float?): Float {
        return value ?: 0F
    }

    /**
     * 状态条的分段
     */
    fun getSections(context: Context, valueStr: String): List<RangeIndicatorItemBean> {
        // Uses the fixed SECTIONS rather than caller-supplied bounds, and returns an empty list
        // for the "--" placeholder.
        return if ("--" == valueStr) {
            ArrayList()
        } else HealthMetricsUtil.getSections(context, SECTIONS, COLOR_RES_IDS, STATUS_RES_IDS, HealthMetricsUtil.getCalculateArray(COLOR_RES_IDS.size, false))
    }


}
