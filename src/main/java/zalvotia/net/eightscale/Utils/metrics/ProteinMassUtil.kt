/*
 * Turns a protein mass reading in kilograms into what a results screen shows: the number in the
 * user's weight unit, a status index with its colour and label, and the bands for a range bar. The
 * standard bounds come from StandardHealthUtil for a given gender and body weight, and the caller
 * passes them back into getStatus and getSections. Zero stands for a missing value: getShowValue
 * turns it into "--", and getSections returns an empty list for that same string, so the shown
 * string should be passed back unchanged. The status index is read from COLOR_RES_IDS and
 * STATUS_RES_IDS, and each holds three entries.
 */
package zalvotia.net.eightscale.Utils.metrics

import zalvotia.net.eightscale.Bean.RangeIndicatorItemBean
import zalvotia.net.eightscale.R
import zalvotia.net.eightscale.Utils.UnitUtil

import android.content.Context

import androidx.core.content.ContextCompat

import com.normevik.modulebase.utils.StandardHealthUtil

/**
 *
 * description 蛋白质量
 *
 */
object ProteinMassUtil {

    /**
     * 标示id
     */
    val TYPE_RES_ID = R.string.eight_body_fat_scale_proteinmass_title

    /**tip*/
    val TIPS_ID = R.string.eight_body_fat_scale_about_protein_mass

    /** 状态颜色*/
    private val COLOR_RES_IDS = intArrayOf(
            R.color.user_data_weight_one,
            R.color.user_data_weight_two,
            R.color.user_data_weight_two_deep
    )

    /** 状态文字*/
    private val STATUS_RES_IDS = intArrayOf(
            R.string.eight_body_fat_scale_protein_rate_insufficient,
            R.string.eight_body_fat_scale_protein_rate_standard,
            R.string.eight_body_fat_scale_protein_rate_excellent
    )

    /** 获取区域api*/
    fun getSectionArea(gender: Int, weightKg: Float): FloatArray {
        return StandardHealthUtil.getInstance().getProteinStandardSection(gender, weightKg)
    }

    fun getRealValue(value: String?): Float {
        // A null result from the parser becomes 0f, which getShowValue then shows as "--".
        return HealthMetricsUtil.getFloatValue(value)?.toFloat() ?: 0f
    }

    /**
     * 获取显示值
     * @param realValue kg
     * @return
     */
    fun getShowValue(realValue: Float, unit: Int): String {
        if (0f == realValue) {
            return "--"
        }
        // The input stays in kilograms until this call; the !! throws NullPointerException if the
        // conversion returns null.
        return UnitUtil.KgtoOther(realValue, unit)!!
    }

    fun getStatus(value: Float, sections: FloatArray): Int {
        return HealthMetricsUtil.getStateLessThanFormIndexOne(value, sections)
    }

    fun getCurStatusColor(context: Context, valueStr: String, status: Int): Int {
        // The status must be 0, 1 or 2, or the array read throws ArrayIndexOutOfBoundsException;
        // the colour id is resolved before valueStr is passed on.
        return HealthMetricsUtil.getColor(valueStr, ContextCompat.getColor(context, COLOR_RES_IDS[status]))
    }

    fun getShowStatusStr(context: Context, valueStr: String, status: Int): String {
        return HealthMetricsUtil.getStatusValue(context, valueStr, status, STATUS_RES_IDS)
    }

    /**
     * 获取各个区域
     * @param valueStr 数值
     * @param sections 区域化数据
     * @return
     */
    fun getSections(context: Context, valueStr: String, weightUnit: Int, sections: FloatArray): List<RangeIndicatorItemBean> {
        if ("--" == valueStr) {
            return ArrayList()
        }

        // The bounds stay in kilograms and weightUnit is passed along with them; getCalculateArray
        // receives 3, the number of colours.
        return HealthMetricsUtil.getSectionsWeight(context,
                sections,
                COLOR_RES_IDS,
                STATUS_RES_IDS,
                weightUnit,
                null,
                false,
                HealthMetricsUtil.getCalculateArray(COLOR_RES_IDS.size, false)
        )
    }


}
