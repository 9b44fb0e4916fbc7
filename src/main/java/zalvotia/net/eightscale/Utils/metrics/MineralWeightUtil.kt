/*
 * Rates mineral weight in kilograms against bounds that the caller supplies, then builds status
 * text, colour, display value and range bars. getStatus and getSections both take the sections
 * array, so the caller must pass the same array to each for the status and the bars to agree.
 * Values stay in kilograms and are converted to the chosen unit only in getShowValue, with zero
 * meaning no reading.
 */
package zalvotia.net.eightscale.Utils.metrics

import zalvotia.net.eightscale.Bean.RangeIndicatorItemBean
import zalvotia.net.eightscale.R
import zalvotia.net.eightscale.Utils.UnitUtil

import android.content.Context

import androidx.core.content.ContextCompat

import java.util.ArrayList

/**
 * Description: 矿物质
 */
object MineralWeightUtil {
    private val COLOR_RES_IDS = intArrayOf(R.color.user_data_weight_one,R.color.user_data_weight_two,R.color.user_data_weight_three)
    private val STATUS_RES_IDS = intArrayOf(R.string.eight_body_fat_scale_judge_insufficient,R.string.eight_body_fat_scale_judge_standard,R.string.eight_body_fat_scale_judge_higher)
    val TIPS_ID = R.string.eight_body_fat_scale_mineral_weight_description_title
    const val UNIT_STR = "kg"
    val TYPE_RES_ID = R.string.eight_body_fat_scale_mineral_weight_title
    fun getStatus(value: Float, sections: FloatArray): Int {
        return HealthMetricsUtil.getStateLessThan(value, sections)
    }

    fun getCurStatusColor(context: Context, valueStr: String, status: Int): Int {
        // status must be 0 to 2, the size of COLOR_RES_IDS, or the lookup throws.
        return HealthMetricsUtil.getColor(valueStr, ContextCompat.getColor(context, COLOR_RES_IDS[status]))
    }

    fun getShowStatusStr(context: Context, valueStr: String, status: Int): String {
        return HealthMetricsUtil.getStatusValue(context, valueStr, status, STATUS_RES_IDS)
    }

    fun getShowValue(realValue: Float, unit: Int): String {
        // Zero is checked before conversion, so a missing reading shows "--" in every unit instead
        // of a converted zero.
        return if (0f == realValue) {
            "--"
        } else {
            UnitUtil.KgtoOther(realValue, unit)
        }
    }

    fun getRealValue(value: Float?): Float {
        return value
                ?: 0f
    }

    fun getSections(context: Context, valueStr: String, weightUnit: Int, sections: FloatArray): List<RangeIndicatorItemBean> {
        return if ("--" == valueStr) {
            ArrayList()
        } else {
            // weightUnit is passed through so the bars use the same unit as getShowValue; the null
            // argument is handed on unchanged.
            HealthMetricsUtil.getSectionsWeight(context, sections, COLOR_RES_IDS, STATUS_RES_IDS, weightUnit, null, HealthMetricsUtil.getCalculateArray(COLOR_RES_IDS.size, false))
        }
    }
}
