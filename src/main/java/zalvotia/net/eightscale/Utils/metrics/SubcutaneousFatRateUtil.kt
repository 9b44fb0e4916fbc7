/*
 * Supplies the display pieces for the subcutaneous fat rate: a gender-based section array from
 * StandardHealthUtil, a status index worked out from a value and those sections, and the colour,
 * status name, range items and suggestion that the index picks from parallel resource arrays.
 * Callers fetch sections with getSectionArea, pass them to getStatus, and feed the resulting index
 * to the colour, status and suggestion methods. A zero reading is shown as "--", and that
 * placeholder makes getSections return an empty list.
 */
package zalvotia.net.eightscale.Utils.metrics

import zalvotia.net.eightscale.Bean.RangeIndicatorItemBean
import zalvotia.net.eightscale.R

import android.content.Context

import androidx.core.content.ContextCompat

import com.normevik.modulebase.utils.StandardHealthUtil

import java.util.ArrayList

/**
 * 描述:皮下脂肪率
 */
object SubcutaneousFatRateUtil {
    /**
     * 等级颜色
     */
    private val COLOR_RES_IDS = intArrayOf(R.color.user_data_weight_one, R.color.user_data_weight_two, R.color.user_data_weight_three)

    /**
     * 等级名称
     */
    private val STATUS_RES_IDS = intArrayOf(R.string.eight_body_fat_scale_subcutaneous_fat_insufficient, R.string.eight_body_fat_scale_subcutaneous_fat_standard, R.string.eight_body_fat_scale_judge_higher)

    /**
     * 建议
     */
    private val SUGGEST_RES_IDS = intArrayOf(
            R.string.eight_body_fat_scale_sfr_suggest_one, R.string.eight_body_fat_scale_sfr_suggest_two, R.string.eight_body_fat_scale_sfr_suggest_three)
    /**
     * 单位
     */
    const val UNIT_STR = "%"

    /**
     * 帮助提示内容
     */
    val TIPS_ID = R.string.eight_body_fat_scale_about_subcutaneous_fat
    val TYPE_RES_ID = R.string.eight_body_fat_scale_subcutaneous_fat_title

    /**
     * 获取区域
     */
    fun getSectionArea(gender: Int): FloatArray {
        return StandardHealthUtil.getInstance().getSubcutaneousFatStandardSection(gender)
    }

    /**
     * 获取状态
     */
    fun getStatus(value: Float, sections: FloatArray): Int {
        // The returned index is used directly as an array index in getCurStatusColor, so it has to
        // fall between 0 and 2.
        return HealthMetricsUtil.getStateLessThanFormIndexOne(value, sections)
    }

    /**
     * 当前状态的颜色
     */
    fun getCurStatusColor(context: Context, valueStr: String, status: Int): Int {
        // COLOR_RES_IDS[status] is evaluated before valueStr is looked at, so status must be 0, 1
        // or 2 on every call, even one made with the "--" placeholder.
        return HealthMetricsUtil.getColor(valueStr, ContextCompat.getColor(context, COLOR_RES_IDS[status]))
    }

    /**
     * 获取该显示的状态值
     */
    fun getShowStatusStr(context: Context, valueStr: String, status: Int): String {
        return HealthMetricsUtil.getStatusValue(context, valueStr, status, STATUS_RES_IDS)
    }

    /**
     * 获取显示用的值
     */
    fun getShowValue(realValue: Float): String {
        // Zero stands for no reading, because getRealValue maps null to 0. Any other value goes
        // through Float.toString, so 12.5 becomes "12.5".
        return if (0f == realValue) {
            "--"
        } else {
            realValue.toString()
        }
    }

    fun getRealValue(value: Float?): Float {
        // A null reading becomes 0F, which getShowValue then shows as "--".
        return value ?: 0F
    }

    /**
     * 获取集合
     */
    fun getSections(context: Context, valueStr: String, sections: FloatArray): List<RangeIndicatorItemBean> {
        // This is an exact match on the placeholder, so a blank or differently written missing
        // value still builds the full list.
        if ("--" == valueStr) {
            return ArrayList()
        }
        // The colour array, the status name array and a calculate array sized from
        // COLOR_RES_IDS.size are passed together, so they need to keep the same length if a level
        // is added or removed.
        return HealthMetricsUtil.getSections(context, sections, COLOR_RES_IDS, STATUS_RES_IDS, false, HealthMetricsUtil.getCalculateArray(COLOR_RES_IDS.size, false))
    }

    /**
     * 建议
     */
    fun getSuggest(context: Context, status: Int): String {
        // Passes the same status index used for colour and name, so SUGGEST_RES_IDS should stay in
        // step with STATUS_RES_IDS.
        return HealthMetricsUtil.getSuggest(context, status, SUGGEST_RES_IDS)
    }
}
