/*
 * Does the same job as the body-water helper, but for bone mass. Its thresholds from
 * getSectionArea depend on both gender and body weight in kilograms. Values stay in kilograms and
 * are converted only for display: getShowValue and getSections take the user's weight unit and
 * pass it on to UnitUtil and HealthMetricsUtil.getSectionsWeight. A zero reading shows as "--",
 * which makes getSections return no bands.
 */
package zalvotia.net.eightscale.Utils.metrics

import zalvotia.net.eightscale.Bean.RangeIndicatorItemBean
import zalvotia.net.eightscale.R
import zalvotia.net.eightscale.Utils.UnitUtil

import android.content.Context

import androidx.core.content.ContextCompat

import com.normevik.modulebase.utils.StandardHealthUtil

object BoneMassUtil {
    /**
     * Index i picks the colour for status i and must line up with STATUS_RES_IDS. A status outside
     * 0..2 throws in getCurStatusColor.
     */
    private val COLOR_RES_IDS = intArrayOf(R.color.user_data_weight_one, R.color.user_data_weight_two, R.color.user_data_weight_two_deep)
    private val STATUS_RES_IDS = intArrayOf(R.string.eight_body_fat_scale_bm_insufficient, R.string.eight_body_fat_scale_bm_standard, R.string.eight_body_fat_scale_bm_excellent)
    private val SUGGEST_RES_IDS = intArrayOf(R.string.eight_body_fat_scale_bone_mass_suggest_one, R.string.eight_body_fat_scale_bone_mass_suggest_two)
    val TIPS_ID = R.string.eight_body_fat_scale_about_bone_mass
    val TYPE_RES_ID = R.string.eight_body_fat_scale_bone_mass_title

    fun getSectionArea(gender: Int, weightKg: Float): FloatArray {
        return StandardHealthUtil.getInstance().getBmStandardSection(gender, weightKg)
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
        // The !! turns a null result from KgtoOther into a NullPointerException instead of an
        // empty string.
        return if (0f == realValue) "--" else UnitUtil.KgtoOther(realValue, unit)!!
    }

    fun getRealValue(value: Float?): Float {
        if (value != null) {
            return value
        } else {
            return 0f
        }
    }

    fun getSections(context: Context, valueStr: String, weightUnit: Int, sections: FloatArray): List<RangeIndicatorItemBean> {
        return if ("--" == valueStr) {
            ArrayList()
        } else {
            // The band list is sized from COLOR_RES_IDS.size, here 3, so adding a band means
            // growing both resource arrays together.
            HealthMetricsUtil.getSectionsWeight(
                context,
                sections,
                COLOR_RES_IDS,
                STATUS_RES_IDS,
                weightUnit, null, false, HealthMetricsUtil.getCalculateArray(COLOR_RES_IDS.size, false))
        }
    }

    fun getSuggest(context: Context, status: Int): String {
        return HealthMetricsUtil.getSuggest(context, status, SUGGEST_RES_IDS)
    }


}
