/*
 * Turns an intracellular water reading into one of three statuses, each with a color and a label,
 * and formats the reading for display. It also builds the items for the range indicator.
 * HealthMetricsUtil does the comparisons and formatting. The string "--" marks a missing reading:
 * getShowValue produces it for zero, and getSections returns no items for it.
 */
package zalvotia.net.eightscale.Utils.metrics

import zalvotia.net.eightscale.Bean.RangeIndicatorItemBean
import zalvotia.net.eightscale.R
import zalvotia.net.eightscale.Utils.UnitUtil
import android.content.Context
import androidx.core.content.ContextCompat

object IntracellularWaterUtil {
    val TYPE_RES_ID: Int = R.string.eight_body_fat_scale_intracellular_water_title
    val TIPS_ID: Int =
        R.string.eight_body_fat_scale_cell_intracellular_water_description_title
    /**
     * Indexed by the status that getStatus returns, so the status must be 0 to 2 or the lookup
     * throws; STATUS_RES_IDS uses the same order.
     */
    private final val COLOR_RES_IDS: IntArray = intArrayOf(
        R.color.user_data_weight_one,
        R.color.user_data_weight_two,
        R.color.user_data_weight_three
    )
    private final val STATUS_RES_IDS: IntArray = intArrayOf(
        R.string.eight_body_fat_scale_judge_insufficient,
        R.string.eight_body_fat_scale_judge_standard,
        R.string.eight_body_fat_scale_judge_higher
    )

    fun getStatus(value: Float, sections: FloatArray): Int {
        return HealthMetricsUtil.getStateLessThan(value, sections)
    }

    fun getCurStatusColor(context: Context, valueStr: String, status: Int): Int {
        return HealthMetricsUtil.getColor(
            valueStr,
            ContextCompat.getColor(context, COLOR_RES_IDS[status])
        )
    }

    fun getShowStatusStr(context: Context, valueStr: String, status: Int): String {
        return HealthMetricsUtil
            .getStatusValue(context, valueStr, status, STATUS_RES_IDS)

    }

    fun getShowValue(realValue: Float, unit: Int): String {
        // A reading of zero, including a null mapped to zero by getRealValue, is shown as "--"
        // rather than converted.
        return if (0f == realValue) {
            "--"
        } else UnitUtil.KgtoOther(realValue, unit)!!
    }

    fun getRealValue(value: Float?): Float {
        return value ?: 0f
    }


    fun getSections(
        context: Context,
        valueStr: String,
        weightUnit: Int,
        sections: FloatArray
    ): List<RangeIndicatorItemBean> {
        // With no reading there is no value to place on the scale, so an empty list is returned.
        if ("--" == valueStr) {
            return ArrayList()
        }
        return HealthMetricsUtil.getSectionsWeight(
            context,
            sections,
            COLOR_RES_IDS,
            STATUS_RES_IDS,
            weightUnit,
            null,
            HealthMetricsUtil.getCalculateArray(COLOR_RES_IDS.size, false)
        )
    }


}
