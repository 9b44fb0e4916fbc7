/*
 * Produces the value, status, color, label, band list and suggestion text for subcutaneous fat
 * rate. The boundaries depend on gender through getSectionArea, and the caller hands the same
 * array to getStatus and to getSections. The resulting index selects from three parallel arrays:
 * COLOR_RES_IDS, STATUS_RES_IDS and SUGGEST_RES_IDS.
 */
package zalvotia.net.modulebroadcastscale.Util.metrics

import zalvotia.net.modulebroadcastscale.Bean.RangeIndicatorItemBean
import zalvotia.net.modulebroadcastscale.R
import android.content.Context
import androidx.core.content.ContextCompat
import com.normevik.modulebase.utils.NumUtils
import com.normevik.modulebase.utils.StandardHealthUtil

object SubcutaneousFatRateUtil {

    fun getSectionArea(gender: Int): FloatArray {
        return StandardHealthUtil.getInstance().getSubcutaneousFatStandardSection(gender)
    }

    /**
     * Index 0 is the low band and index 2 the high band, matching the order of STATUS_RES_IDS; a
     * status above 2 throws when the color is looked up.
     */
    private val COLOR_RES_IDS = intArrayOf(R.color.user_data_weight_one, R.color.user_data_weight_two, R.color.user_data_weight_three)
    private val STATUS_RES_IDS = intArrayOf(R.string.broad_body_fat_scale_judge_insufficient, R.string.broad_body_fat_scale_judge_standard, R.string.broad_body_fat_scale_judge_higher)
    val TIPS_ID = R.string.broad_body_fat_scale_about_subcutaneous_fat
    val TYPE_RES_ID = R.string.broad_body_fat_scale_subcutaneous_fat_title
    const val UNIT_STR = "%"


    fun getStatus(value: Float, sections: FloatArray): Int {
        return HealthMetricsUtil.getStateLessThanFormIndexOne(value, sections)
    }

    fun getCurStatusColor(context: Context, valueStr: String, status: Int): Int {
        var curStatusColor = ContextCompat.getColor(context, COLOR_RES_IDS[status])
        curStatusColor = HealthMetricsUtil.getColor(valueStr, curStatusColor)
        return curStatusColor
    }

    fun getShowStatusStr(context: Context, valueStr: String, status: Int): String {
        return HealthMetricsUtil.getStatusValue(context, valueStr, status, STATUS_RES_IDS)
    }

    fun getShowValue(realValue: Float): String {
        // A null reading is turned into 0f by getRealValue, so both missing and zero values print
        // as "--".
        return if (0f == realValue) "--" else NumUtils.format(realValue, 1)
    }

    fun getRealValue(value: Float?): Float {
        return value ?: 0f
    }

    fun getSections(context: Context, valueStr: String, sections: FloatArray): MutableList<RangeIndicatorItemBean> {
        // The "--" check ties this to getShowValue: pass its output as valueStr so that a missing
        // reading produces an empty list rather than bands.
        return if ("--" == valueStr) {
            mutableListOf()
        } else HealthMetricsUtil.getSections(context, sections,
                COLOR_RES_IDS, STATUS_RES_IDS, false, HealthMetricsUtil.getCalculateArray(COLOR_RES_IDS.size, false))
    }

    /**
     * There are three suggestions, one for each status index that getStatus can feed in.
     */
    private val SUGGEST_RES_IDS = intArrayOf(R.string.broad_body_fat_scale_sfr_suggest_one, R.string.broad_body_fat_scale_sfr_suggest_two, R.string.broad_body_fat_scale_sfr_suggest_three)
    fun getSuggest(context: Context, status: Int): String {
        return HealthMetricsUtil.getSuggest(context, status, SUGGEST_RES_IDS)
    }
}
