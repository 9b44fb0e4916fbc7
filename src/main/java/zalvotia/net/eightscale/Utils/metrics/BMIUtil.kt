/*
 * Builds the BMI display in the same way body fat is handled: bands from sex and age, a status
 * index for the value, then label, colour, suggestion and range bar looked up by that index in
 * four parallel arrays. A null value becomes 0, 0 shows as "--", and no range bar is built for
 * "--". The band boundaries and the status have to come from getSectionArea and getStatus before
 * the display methods are called.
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

object BMIUtil {
    /**
     * Parallel with STATUS_RES_IDS and SUGGEST_RES_IDS: one colour, label and suggestion per band,
     * in the same order.
     */
    private val COLOR_RES_IDS = intArrayOf(
        R.color.user_data_weight_one, R.color.user_data_weight_two,
        R.color.user_data_weight_three, R.color.user_data_weight_four
    )
    private val STATUS_RES_IDS = intArrayOf(
        R.string.eight_body_fat_scale_obesity_level_slim, R.string.eight_body_fat_scale_judge_standard,
        R.string.eight_body_fat_scale_bmi_fatty, R.string.eight_body_fat_scale_bmi_obesity
    )
    private val SUGGEST_RES_IDS = intArrayOf(
        R.string.eight_body_fat_scale_bmi_suggest_one, R.string.eight_body_fat_scale_bmi_suggest_two,
        R.string.eight_body_fat_scale_bmi_suggest_three, R.string.eight_body_fat_scale_bmi_suggest_four
    )

    @StringRes
    val TIPS_ID: Int = R.string.eight_body_fat_scale_about_bmi

    @StringRes
    val TYPE_RES_ID: Int = R.string.eight_body_fat_scale_bmi_title

    /**
     * 判断合理范围
     */
    fun getSectionArea(user: User): FloatArray {
        // Boundaries depend on sex and on the age taken from the birthday, so the same BMI can
        // fall into different bands for different users.
        return StandardHealthUtil.getInstance().getBMIStandardSection(user.sex, TimeUtils.getAge(user.birthday))
    }

    fun getStatus(value: Float, sections: FloatArray): Int {
        return HealthMetricsUtil.getStateLessThanFormIndexOne(value, sections)
    }

    fun getShowValue(realValue: Float): String {
        // A BMI of exactly 0 is read as no measurement and shows "--".
        return if (0f == realValue) "--" else realValue.toString()
    }

    fun getSuggest(context: Context, status: Int): String {
        return HealthMetricsUtil.getSuggest(context, status, SUGGEST_RES_IDS)
    }

    /**
     * null maps to 0, which getShowValue then renders as "--".
     */
    fun getRealValue(value: Float?): Float = value ?: 0f

    fun getCurStatusColor(context: Context, valueStr: String, status: Int): Int {
        // status is used as a raw index; anything outside 0..3 throws
        // ArrayIndexOutOfBoundsException.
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
        // Matching getShowValue's placeholder keeps the range bar empty when there is no
        // measurement.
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
