/*
 * Classifies a protein rate against gender-specific bounds from StandardHealthUtil and supplies
 * its display text, status colour and label, advice text and range bar bands. The unit text is
 * kept apart in UNIT_STR. The caller fetches bounds with getSectionArea and passes them to
 * getStatus, then uses the resulting index for colour, label and advice. getShowValue and
 * getSections share the "--" marker for a missing value, which getRealValue produces from null by
 * way of 0f.
 */
package zalvotia.net.eightscale.Utils.metrics

import zalvotia.net.eightscale.Bean.RangeIndicatorItemBean
import zalvotia.net.eightscale.R

import android.content.Context

import androidx.core.content.ContextCompat

import com.normevik.modulebase.utils.StandardHealthUtil

/**
 *
 * description 蛋白质率计算
 *
 */
object ProteinRateUtil {

    /**单位*/
    const val UNIT_STR = "%"

    /**
     * 标示id
     */
    val TYPE_RES_ID = R.string.eight_body_fat_scale_proteinrate_title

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


    /** tip*/
    val TIPS_ID = R.string.eight_body_fat_scale_about_protein_rate

    /** 建议*/
    private val SUGGEST_RES_IDS = intArrayOf(
            R.string.eight_body_fat_scale_protein_rate_suggest_one,
            R.string.eight_body_fat_scale_protein_rate_suggest_two
    )

    /** 获取区域api*/
    fun getSectionArea(gender: Int): FloatArray {
        return StandardHealthUtil.getInstance().getProteinRateStandardSection(gender)
    }

    fun getStatus(value: Float, sections: FloatArray): Int {
        return HealthMetricsUtil.getStateLessThanFormIndexOne(value, sections)
    }

    fun getCurStatusColor(context: Context, valueStr: String, status: Int): Int {
        // The status reads a three-entry array, so any value outside 0..2 throws
        // ArrayIndexOutOfBoundsException.
        return HealthMetricsUtil.getColor(valueStr, ContextCompat.getColor(context, COLOR_RES_IDS[status]))
    }

    fun getShowStatusStr(context: Context, valueStr: String, status: Int): String {
        return HealthMetricsUtil.getStatusValue(context, valueStr, status, STATUS_RES_IDS)
    }

    fun getRealValue(value: Float?): Float {
        return value ?: 0f
    }

    /**
     * 获取显示值
     * @param realValue
     * @return
     */
    fun getShowValue(realValue: Float): String {
        if (0f == realValue) {
            return "--"
        }
        // Float.toString adds no unit and keeps the fraction, so 16f shows as "16.0".
        return realValue.toString()
    }

    fun getSections(context: Context, valueStr: String, sections: FloatArray): List<RangeIndicatorItemBean> {
        if ("--" == valueStr) {
            return ArrayList()
        }
        // Unlike the mass metrics, these bounds go to HealthMetricsUtil.getSections with no weight
        // unit argument.
        return HealthMetricsUtil.getSections(context,
                sections,
                COLOR_RES_IDS,
                STATUS_RES_IDS,
                false,
                HealthMetricsUtil.getCalculateArray(COLOR_RES_IDS.size, false)
        )
    }

    fun getSuggest(context: Context, status: Int): String {
        // There are only two advice strings against three possible status values; the status is
        // passed unchanged to HealthMetricsUtil.getSuggest.
        return HealthMetricsUtil.getSuggest(context, status, SUGGEST_RES_IDS)
    }
}
