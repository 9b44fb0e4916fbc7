/*
 * Supplies protein-mass display helpers. The section boundaries come from StandardHealthUtil and
 * depend on gender and weight in kilograms. getStatus maps a value against them to an index, and
 * that index picks the color and label from the parallel three-entry arrays. A stored string is
 * parsed by getRealValue and turned into display text by getShowValue. That text then gates
 * getSections, which yields nothing while it is the "--" placeholder.
 */
package cn.net.zalvotia.modulebodyfatscale.Util.metrics

import android.content.Context
import androidx.core.content.ContextCompat
import cn.net.zalvotia.modulebodyfatscale.Bean.RangeIndicatorItemBean
import cn.net.zalvotia.modulebodyfatscale.R
import cn.net.zalvotia.modulebodyfatscale.Util.UnitUtil
import com.normevik.modulebase.utils.StandardHealthUtil

object ProteinMassUtil {

    val TIPS_ID = R.string.body_fat_scale_about_protein_mass

    val TYPE_RES_ID = R.string.body_fat_scale_proteinmass_title

    private val STATUS_RES_IDS = intArrayOf(
        R.string.body_fat_scale_judge_insufficient,
        R.string.body_fat_scale_judge_standard,
        R.string.body_fat_scale_judge_excellent
    )

    /**
     * Kept in the same order and length as STATUS_RES_IDS, because getCurStatusColor indexes this
     * array directly with the status, so a status outside 0..2 would throw there.
     */
    private val COLOR_RES_IDS = intArrayOf(
        R.color.user_data_weight_one,
        R.color.user_data_weight_two,
        R.color.user_data_weight_two_deep
    )
    //获取区间值
    fun getSectionArea(gender : Int, weightKg : Float) : FloatArray{
        return StandardHealthUtil.getInstance().getProteinStandardSection(gender, weightKg)
    }

    //获取状态值
    fun getStatus(value: Float, sections: FloatArray): Int {
        return HealthMetricsUtil.getStateLessThanFormIndexOne(value, sections)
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

    //获取当前页要显示的值
    fun getShowValue(realValue: Float, unit: Int): String {
        // Only an exact zero becomes "--", and getRealValue also yields zero for text it cannot
        // parse; any other value is converted from kilograms into the requested unit.
        return if (0f == realValue) "--"
        else UnitUtil.kgToOther(realValue, unit)!!
    }

    //获取当前值的 真实结果
    fun getRealValue(value: String): Float {
        val realValue: Float? = HealthMetricsUtil.getFloatValue(value)
        return realValue ?: 0f
    }

     fun getSections(context: Context, valueStr: String, weightUnit: Int, sections: FloatArray): MutableList<RangeIndicatorItemBean> {
        // Compares the display text rather than the number, so callers pass the result of
        // getShowValue and an empty reading yields an empty list.
        return if ("--" == valueStr) mutableListOf<RangeIndicatorItemBean>()
        else HealthMetricsUtil.getSectionsWeight(context, sections, COLOR_RES_IDS, STATUS_RES_IDS, weightUnit, null, false, HealthMetricsUtil.getCalculateArray(COLOR_RES_IDS.size, false))
    }
}
