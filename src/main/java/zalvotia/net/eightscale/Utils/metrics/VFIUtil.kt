/*
 * Provides the visceral fat index display data. Sections come from StandardHealthUtil without a
 * gender argument, getStatus turns a value and those sections into an index, and that index
 * selects the colour, status name and suggestion from parallel resource arrays. Values are handled
 * as whole numbers: getRealValue truncates the float reading to Int, getShowValue prints it
 * without decimals, and getSections uses HealthMetricsUtil.getIntSections. A zero value is shown
 * as "--", and that placeholder makes getSections return an empty list.
 */
package zalvotia.net.eightscale.Utils.metrics

import zalvotia.net.eightscale.Bean.RangeIndicatorItemBean
import zalvotia.net.eightscale.R

import android.content.Context

import androidx.core.content.ContextCompat

import com.normevik.modulebase.utils.StandardHealthUtil

import java.util.ArrayList

/**
 * 描述:内脏脂肪指数
 */
object VFIUtil {
    /**
     * 等级颜色
     */
    private val COLOR_RES_IDS = intArrayOf(R.color.user_data_weight_two, R.color.user_data_weight_three, R.color.user_data_weight_four)

    /**
     * 等级名称
     */
    private val STATUS_RES_IDS = intArrayOf(R.string.eight_body_fat_scale_vfi_standard, R.string.eight_body_fat_scale_vfi_alert, R.string.eight_body_fat_scale_vfi_danger)

    private val SUGGEST_RES_IDS = intArrayOf(
            R.string.eight_body_fat_scale_visceral_index_suggest_one,
            R.string.eight_body_fat_scale_visceral_index_suggest_two)

    /**
     * 单位
     */
    const val UNIT_STR = ""

    /**
     * 帮助提示内容
     */
    val TIPS_ID = R.string.eight_body_fat_scale_about_visceral_index
    val TYPE_RES_ID = R.string.eight_body_fat_scale_visceral_fat_index_title

    /**
     * 获取区域
     */
    fun getSectionArea(): FloatArray {
        return StandardHealthUtil.getInstance().getVisceralFatStandardSection()
    }

    /**
     * 获取状态
     */
    fun getStatus(value: Float, sections: FloatArray): Int {
        return HealthMetricsUtil.getStateLessThanFormIndexOne(value, sections)
    }

    /**
     * 当前状态的颜色
     */
    fun getCurStatusColor(context: Context, valueStr: String, status: Int): Int {
        // status indexes COLOR_RES_IDS before valueStr is considered, so it must be 0, 1 or 2.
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
    fun getShowValue(realValue: Int): String {
        // Because getRealValue truncates, any reading below 1, such as 0.8, becomes 0 and is shown
        // as "--" like a missing value. A reading of 9.7 is shown as "9".
        return if (realValue == 0) {
            "--"
        } else {
            realValue.toString()
        }
    }

    fun getRealValue(value: Float?): Int {
        // toInt drops the fraction toward zero, so 12.9 becomes 12, and null becomes 0.
        return value?.toInt() ?: 0
    }

    /**
     * 获取集合
     */
    fun getSections(context: Context, valueStr: String, sections: FloatArray): List<RangeIndicatorItemBean> {
        // An exact match on the "--" placeholder from getShowValue returns an empty list instead
        // of ranges.
        if ("--" == valueStr) {
            return ArrayList()
        }
        // The integer variant matches the whole-number display. The colour array, the name array
        // and the calculate array sized from COLOR_RES_IDS.size are passed together and need to
        // stay the same length.
        return HealthMetricsUtil.getIntSections(context, sections, COLOR_RES_IDS, STATUS_RES_IDS, null, false, HealthMetricsUtil.getCalculateArray(COLOR_RES_IDS.size, false))
    }

    /**
     * 建议
     */
    fun getSuggest(context: Context, status: Int): String {
        return HealthMetricsUtil.getSuggest(context, status, SUGGEST_RES_IDS)
    }
}
