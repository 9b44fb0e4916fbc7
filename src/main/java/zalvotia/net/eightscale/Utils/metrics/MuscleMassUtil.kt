/*
 * Rates muscle mass against a section array computed from gender and body weight, then builds
 * status text, colour, display value and range bars. getSectionArea fetches the bounds, and the
 * caller passes that array to both getStatus and getSections so the two agree. A null from
 * HealthMetricsUtil.getFloatValue becomes 0. getShowValue renders 0 as "--", and that string makes
 * getSections return an empty list.
 */
package zalvotia.net.eightscale.Utils.metrics

import zalvotia.net.eightscale.Bean.RangeIndicatorItemBean
import zalvotia.net.eightscale.R

import android.content.Context

import androidx.core.content.ContextCompat

import com.normevik.modulebase.utils.StandardHealthUtil

import java.util.ArrayList

/**
 * Description: 肌肉量
 */
object MuscleMassUtil {
    private val COLOR_RES_IDS = intArrayOf(R.color.user_data_weight_one,R.color.user_data_weight_two,R.color.user_data_weight_two_deep)
    private val STATUS_RES_IDS = intArrayOf(R.string.eight_body_fat_scale_muscle_rate_insufficient,R.string.eight_body_fat_scale_muscle_rate_standard,R.string.eight_body_fat_scale_muscle_rate_excellent)
    val TIPS_ID = R.string.eight_body_fat_scale_about_muscle_mass
    val TYPE_RES_ID = R.string.eight_body_fat_scale_muscle_mass_title
    fun getSectionArea(gender: Int, weightKg: Float): FloatArray {
        // Delegates to the shared StandardHealthUtil instance; the bounds depend on both gender
        // and weightKg.
        return StandardHealthUtil.getInstance().getMuslceStandardSection(gender, weightKg)
    }

    fun getStatus(value: Float, sections: FloatArray): Int {
        // The returned index feeds COLOR_RES_IDS and STATUS_RES_IDS, so it must stay within 0 to
        // 2.
        return HealthMetricsUtil.getStateLessThanFormIndexOne(value, sections)
    }

    fun getCurStatusColor(context: Context, valueStr: String, status: Int): Int {
        return HealthMetricsUtil.getColor(valueStr, ContextCompat.getColor(context, COLOR_RES_IDS[status]))
    }

    fun getShowStatusStr(context: Context, valueStr: String, status: Int): String {
        return HealthMetricsUtil.getStatusValue(context, valueStr, status, STATUS_RES_IDS)
    }

    fun getShowValue(realValue: Float): String {
        // Printed as Kotlin's float string without rounding, e.g. 42.5f shows as "42.5".
        return if (0f == realValue) {
            "--"
        } else {
            "$realValue"
        }
    }

    fun getRealValue(value: String?): Float {
        val floatValue = HealthMetricsUtil.getFloatValue(value)
        return floatValue ?: 0f
    }

    fun getSections(context: Context, valueStr: String, weightUnit: Int, sections: FloatArray): List<RangeIndicatorItemBean> {
        return if ("--" == valueStr) {
            ArrayList()
        } else {
            // This call has one more boolean argument than MineralWeightUtil's getSectionsWeight
            // call, so it resolves to a different signature.
            HealthMetricsUtil.getSectionsWeight(context, sections, COLOR_RES_IDS, STATUS_RES_IDS, weightUnit, null, false, HealthMetricsUtil.getCalculateArray(COLOR_RES_IDS.size, false))
        }
    }
}
