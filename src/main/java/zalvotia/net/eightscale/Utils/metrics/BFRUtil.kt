/*
 * Builds the body-fat-rate display from a user and a value: getSectionArea gets band boundaries
 * from the user's sex and age, getStatus places the value in a band, and the text, colour,
 * suggestion and range bar are looked up by that band index. A missing value becomes 0 in
 * getRealValue, 0 shows as "--" in getShowValue, and getSections returns an empty list for "--".
 * Callers therefore compute sections and status first and pass them into the display methods.
 */
package zalvotia.net.eightscale.Utils.metrics

import zalvotia.net.eightscale.Bean.RangeIndicatorItemBean
import zalvotia.net.eightscale.R

import android.content.Context

import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

import com.normevik.greendaolib.bean.User
import com.normevik.modulebase.utils.StandardHealthUtil
import com.normevik.modulebase.utils.TimeUtils

object BFRUtil {
    /**
     * This array and the two below are parallel: index i gives the colour, label and suggestion of
     * the same band, so all three must keep the same length and order.
     */
    private val COLOR_RES_IDS = intArrayOf(
        R.color.user_data_weight_one,
        R.color.user_data_weight_two,
        R.color.user_data_weight_three,
        R.color.user_data_weight_four
    )
    private val STATUS_RES_IDS = intArrayOf(
        R.string.eight_body_fat_scale_judge_low,
        R.string.eight_body_fat_scale_bfr_standard,
        R.string.eight_body_fat_scale_bfr_increased,
        R.string.eight_body_fat_scale_bfr_high
    )
    private val SUGGEST_RES_IDS = intArrayOf(
        R.string.eight_body_fat_scale_bfr_suggest_one,
        R.string.eight_body_fat_scale_bfr_suggest_two,
        R.string.eight_body_fat_scale_bfr_suggest_three,
        R.string.eight_body_fat_scale_bfr_suggest_four
    )

    const val UNIT_STR: String = "%"

    @StringRes
    val TIPS_ID: Int = R.string.eight_body_fat_scale_about_body_fat_rate

    @StringRes
    val TYPE_RES_ID: Int = R.string.eight_body_fat_scale_bfr_title

    /**
     * 判断合理范围
     */
    fun getSectionArea(user: User): FloatArray {
        // The age comes from the stored birthday through TimeUtils, so the bands change as the
        // user gets older.
        return StandardHealthUtil.getInstance().getBFRStandardSection(user.sex, TimeUtils.getAge(user.birthday))
    }

    fun getStatus(value: Float, sections: FloatArray): Int {
        return HealthMetricsUtil.getStateLessThanFormIndexOne(value, sections)
    }

    fun getShowValue(realValue: Float): String {
        // 0 is treated as no reading, so an actual zero percent also shows "--".
        return if (0f == realValue) "--" else realValue.toString()
    }

    fun getSuggest(context: Context, status: Int): String {
        return HealthMetricsUtil.getSuggest(context, status, SUGGEST_RES_IDS)
    }

    fun getRealValue(value: Float?): Float = value ?: 0f

    fun getCurStatusColor(context: Context, valueStr: String, status: Int): Int {
        // status indexes COLOR_RES_IDS directly, so it must stay within 0..3.
        return HealthMetricsUtil.getColor(valueStr, ContextCompat.getColor(context, COLOR_RES_IDS[status]))
    }

    fun getShowStatusStr(context: Context, valueStr: String, status: Int): String {
        return HealthMetricsUtil.getStatusValue(context, valueStr, status, STATUS_RES_IDS)
    }

    fun getSections(
        context: Context,
        valueStr: String,
        sections: FloatArray,
    ): List<RangeIndicatorItemBean> {
        // Compares against the "--" placeholder from getShowValue, so a missing reading draws no
        // range bar.
        return if ("--" == valueStr) {
            mutableListOf()
        } else {
            HealthMetricsUtil.getSections(
                context,
                sections, COLOR_RES_IDS, STATUS_RES_IDS,
                false,
                HealthMetricsUtil.getCalculateArray(COLOR_RES_IDS.size, false)
            )
        }
    }
}
