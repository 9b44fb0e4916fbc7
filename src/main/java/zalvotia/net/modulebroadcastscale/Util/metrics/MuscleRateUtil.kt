/*
 * Handles muscle rate as a percentage whose bands come from StandardHealthUtil by gender alone,
 * with no body weight involved. getSectionArea supplies the boundaries and getStatus turns a value
 * into an index. That index picks a color, a label and a suggestion, while the same boundaries
 * drive the bar from getSections. Values already arrive as Float?, so getRealValue only maps null
 * to 0F, and 0F later shows as "--".
 */
package zalvotia.net.modulebroadcastscale.Util.metrics

import zalvotia.net.modulebroadcastscale.Bean.RangeIndicatorItemBean
import zalvotia.net.modulebroadcastscale.R
import android.content.Context
import androidx.core.content.ContextCompat
import com.normevik.modulebase.utils.NumUtils
import com.normevik.modulebase.utils.StandardHealthUtil

/**
 *
 *
 * 肌肉率逻辑
 *
 */
object MuscleRateUtil {


    /**
     * 状态颜色
     */
    private val COLOR_RES_IDS = intArrayOf(
            R.color.user_data_weight_one, R.color.user_data_weight_two, R.color.user_data_weight_two_deep
    )

    /**
     * 状态值
     */
    private val STATUS_RES_IDS = intArrayOf(
            R.string.broad_body_fat_scale_judge_insufficient, R.string.broad_body_fat_scale_judge_standard, R.string.broad_body_fat_scale_judge_excellent
    )
    val TYPE_RES_ID: Int = R.string.broad_body_fat_scale_muscale_rate_title
    val TIPS_ID: Int = R.string.broad_body_fat_scale_about_muscle_rate
    const val UNIT_STR = "%"

    /**
     * 建议值
     */
    private val SUGGEST_RES_IDS = intArrayOf(
            R.string.broad_body_fat_scale_muscle_rate_suggest_one, R.string.broad_body_fat_scale_muscle_rate_suggest_two
    )


    /**
     * 获取不同的区域
     */
    fun getSectionArea(gender: Int): FloatArray {
        return StandardHealthUtil.getInstance().getMuscleRateStandardSection(gender)
    }

    fun getStatus(value: Float, sections: FloatArray): Int {
        return HealthMetricsUtil.getStateLessThanFormIndexOne(value, sections)
    }

    fun getCurStatusColor(context: Context, valueStr: String, status: Int): Int {
        return HealthMetricsUtil.getColor(valueStr, ContextCompat.getColor(context, COLOR_RES_IDS[status]))
    }

    fun getShowStatusStr(context: Context, valueStr: String, status: Int): String {
        return HealthMetricsUtil.getStatusValue(context, valueStr, status, STATUS_RES_IDS)
    }

    /**
     * Nonzero values go through NumUtils.format with 1 as its second argument. 0f is the
     * no-reading marker and shows as "--".
     */
    fun getShowValue(realValue: Float): String {
        return if (0f == realValue) {
            "--"
        } else NumUtils.format(realValue, 1)
    }

    fun getRealValue(value: Float?): Float {
        return value ?: 0F
    }

    /**
     * 状态条的分段
     */
    fun getSections(context: Context, valueStr: String, sections: FloatArray): List<RangeIndicatorItemBean> {
        // An empty list means there is nothing to draw when the shown value is "--". Otherwise the
        // gender-based boundaries and the three colors and labels build the segments.
        return if ("--" == valueStr) {
            ArrayList()
        } else HealthMetricsUtil.getSections(context, sections, COLOR_RES_IDS, STATUS_RES_IDS, false, HealthMetricsUtil.getCalculateArray(COLOR_RES_IDS.size, false))
    }

    /**
     * 获取建议
     */
    fun getSuggest(context: Context, status: Int): String {
        return HealthMetricsUtil.getSuggest(context, status, SUGGEST_RES_IDS)
    }
}
