/*
 * Maps a body cell mass reading in kilograms to its display text, status, colour and label, and to
 * the bands of a range bar. Unlike the bone-mass and fat-mass helpers, it has no threshold lookup
 * or suggestion; the caller supplies the sections array to getStatus and getSections. A null
 * reading becomes 0, 0 shows as "--", and "--" yields an empty band list.
 */
package zalvotia.net.eightscale.Utils.metrics

import zalvotia.net.eightscale.Bean.RangeIndicatorItemBean
import zalvotia.net.eightscale.R
import zalvotia.net.eightscale.Utils.UnitUtil

import android.content.Context

import androidx.core.content.ContextCompat

/**
 * 描述	              体细胞重量模型
 */
object CellMassWeightUtil {

    /**
     * Three colours, aligned by index with STATUS_RES_IDS. getCurStatusColor indexes this array
     * with the status directly, so the status must be 0 to 2.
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

    val TIPS_ID: Int = R.string.eight_body_fat_scale_cell_mass_weight_description_title
    val TYPE_RES_ID: Int = R.string.eight_body_fat_scale_cell_mass_weight_title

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
            // Calls the getSectionsWeight form without the extra boolean that the bone-mass and
            // fat-mass helpers pass.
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
