/*
 * Applies the cell-mass display pipeline to extracellular water measured in kilograms. The caller
 * provides the thresholds, getStatus classifies the value, and the status picks the colour and
 * label from the two parallel resource arrays. getRealValue turns null into 0. getShowValue turns
 * 0 into "--" and otherwise converts kilograms to the chosen weight unit. getSections returns an
 * empty list for "--".
 */
package zalvotia.net.eightscale.Utils.metrics

import zalvotia.net.eightscale.Bean.RangeIndicatorItemBean
import zalvotia.net.eightscale.R
import zalvotia.net.eightscale.Utils.UnitUtil

import android.content.Context

import androidx.core.content.ContextCompat

/**
 * 描述	              细胞外水模型
 */
object ExtracellularWaterUtil {

    /**
     * Index i is the colour of status i. The array length, 3, also sizes the array from
     * getCalculateArray in getSections.
     */
    private val COLOR_RES_IDS = intArrayOf(
        R.color.user_data_weight_one,
        R.color.user_data_weight_two,
        R.color.user_data_weight_three
    )

    private val STATUS_RES_IDS = intArrayOf(
        R.string.eight_body_fat_scale_judge_insufficient,
        R.string.eight_body_fat_scale_judge_standard,
        R.string.eight_body_fat_scale_judge_higher
    )

    val TIPS_ID: Int = R.string.eight_body_fat_scale_cell_extracellular_water_description_title
    val TYPE_RES_ID: Int = R.string.eight_body_fat_scale_extracellular_water_title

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
        return HealthMetricsUtil.getStatusValue(context, valueStr, status, STATUS_RES_IDS)
    }

    fun getShowValue(realValue: Float, unit: Int): String {
        // A null return from UnitUtil.KgtoOther throws here because of the !!, so only non-zero
        // values reach the conversion.
        return if (0f == realValue) "--" else UnitUtil.KgtoOther(realValue, unit)!!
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
        return if ("--" == valueStr) {
            ArrayList()
        } else {
            HealthMetricsUtil.getSectionsWeight(
                context,
                sections,
                COLOR_RES_IDS,
                STATUS_RES_IDS,
                weightUnit, null,
                HealthMetricsUtil.getCalculateArray(COLOR_RES_IDS.size, false)
            )
        }
    }

}
