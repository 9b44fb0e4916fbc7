/*
 * Classifies fat mass in kilograms against thresholds and supplies the text, colour and range bar
 * for the result. getSectionArea builds the thresholds from the user's sex, the age derived from
 * the birthday, and the weight. getStatus maps the value onto those thresholds, and the resulting
 * index selects colour and label. Unlike most sibling helpers, getRealValue parses a string, so
 * input for which HealthMetricsUtil.getFloatValue gives null ends as 0 and then displays as "--".
 */
package zalvotia.net.eightscale.Utils.metrics

import zalvotia.net.eightscale.Bean.RangeIndicatorItemBean
import zalvotia.net.eightscale.R
import zalvotia.net.eightscale.Utils.UnitUtil

import android.content.Context

import androidx.core.content.ContextCompat

import com.normevik.greendaolib.bean.User
import com.normevik.modulebase.utils.StandardHealthUtil
import com.normevik.modulebase.utils.TimeUtils

object FatMassUtil {
    /**
     * Four entries, unlike the three-band metrics, so the status may be 0 to 3. This array must
     * stay aligned with STATUS_RES_IDS.
     */
    private val COLOR_RES_IDS = intArrayOf(R.color.user_data_weight_one, R.color.user_data_weight_two, R.color.user_data_weight_three, R.color.user_data_weight_four)
    private val STATUS_RES_IDS = intArrayOf(R.string.eight_body_fat_scale_judge_low, R.string.eight_body_fat_scale_bfr_standard, R.string.eight_body_fat_scale_bfr_increased, R.string.eight_body_fat_scale_bfr_high)
    val TIPS_ID = R.string.eight_body_fat_scale_about_fat_mass
    val TYPE_RES_ID = R.string.eight_body_fat_scale_fatmass_title

    fun getSectionArea(user: User, weightKg: Float): FloatArray {
        return StandardHealthUtil.getInstance().getfatStandardSection(
            user.sex,
            TimeUtils.getAge(user.birthday), weightKg
        )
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

    fun getShowValue(realValue: Float, unit: Int): String {
        return if (0f == realValue) "--" else UnitUtil.KgtoOther(realValue, unit)!!
    }

    fun getRealValue(value: String?): Float {
        // result is nullable; null maps to 0f, which getShowValue renders as "--".
        val result = HealthMetricsUtil.getFloatValue(value)
        if (result != null) {
            return result.toFloat()
        } else {
            return 0f
        }
    }

    fun getSections(
        context: Context,
        valueStr: String,
        weightUnit: Int,
        sections: FloatArray
    ): List<RangeIndicatorItemBean> {
        return if ("--" == valueStr) {
            ArrayList()
        } else {
            // getCalculateArray receives 4 here, one entry per colour.
            HealthMetricsUtil.getSectionsWeight(
                context,
                sections,
                COLOR_RES_IDS,
                STATUS_RES_IDS,
                weightUnit, null, false,
                HealthMetricsUtil.getCalculateArray(COLOR_RES_IDS.size, false)
            )
        }
    }

}
