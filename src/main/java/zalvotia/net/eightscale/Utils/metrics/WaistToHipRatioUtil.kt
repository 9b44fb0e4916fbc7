/*
 * Rates the waist-to-hip ratio against one fixed cut-off per gender held in this object, not
 * against fetched sections: 0.900 for gender 1 and 0.850 for any other gender value. getStatus
 * picks the cut-off by gender and hands it to HealthMetricsUtil.getStateLessThan, and the
 * resulting index selects one of two colours and status names. getSections builds its two range
 * items itself, with fixed outer bounds of 0.5 and 1.2 around the cut-off. A zero reading is shown
 * as "--", and that placeholder makes getSections return an empty list.
 */
package zalvotia.net.eightscale.Utils.metrics

import zalvotia.net.eightscale.Bean.RangeIndicatorItemBean
import zalvotia.net.eightscale.R

import android.content.Context

import androidx.core.content.ContextCompat

import java.util.ArrayList

/**
 * 描述:腰臀比
 */
object WaistToHipRatioUtil {
    /**
     * 颜色
     */
    private val COLOR_RES_IDS = intArrayOf(R.color.user_data_weight_two, R.color.user_data_weight_three)

    /**
     * 等级名称
     */
    private val STATUS_RES_IDS = intArrayOf(R.string.eight_body_fat_scale_normal, R.string.eight_body_fat_scale_judge_higher)

    /**
     * 数据集合-男性
     */
    private val SECTIONS_MALE = floatArrayOf(0.900f)

    /**
     * 数据集合-女性
     */
    private val SECTIONS_FEMALE = floatArrayOf(0.850f)
    /**
     * 单位
     */
    const val UNIT_STR = ""

    /**
     * 帮助提示内容
     */
    val TIPS_ID = R.string.eight_body_fat_scale_about_whr_description_title
    val TYPE_RES_ID = R.string.eight_body_fat_scale_whr_title

    /**
     * 获取状态
     */
    fun getStatus(value: Float, gender: Int): Int {
        // 1 为男性
        return if (1 == gender) {
            HealthMetricsUtil.getStateLessThan(value, SECTIONS_MALE)
        } else {
            // Any gender other than 1, including 0 or an unknown code, uses the female cut-off.
            HealthMetricsUtil.getStateLessThan(value, SECTIONS_FEMALE)
        }
    }

    /**
     * 当前状态的颜色
     */
    fun getCurStatusColor(context: Context, valueStr: String, status: Int): Int {
        // status indexes a two-entry array, so only 0 or 1 are accepted.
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
        // 0f marks a missing ratio. Any other value goes through Float.toString, so 0.87 is shown
        // as "0.87", without the two-decimal formatting used for the section bounds.
        return if (0f == realValue) {
            "--"
        } else {
            realValue.toString()
        }
    }

    fun getRealValue(value: Float?): Float {
        return value?:0F
    }

    /**
     * 获取集合
     */
    fun getSections(context: Context, valueStr: String, gender: Int): List<RangeIndicatorItemBean> {
        if ("--" == valueStr) {
            return ArrayList()
        }
        // The outer bounds 0.5 and 1.2 bracket the gender cut-off. For gender 1 the array is [0.5,
        // 0.9, 1.2], which gives the ranges 0.5 to 0.9 and 0.9 to 1.2.
        val sections: FloatArray = if (1 == gender) {
            floatArrayOf(0.5f, SECTIONS_MALE[0], 1.2f)
        } else {
            floatArrayOf(0.5f, SECTIONS_FEMALE[0], 1.2f)
        }
        val rangeIndicatorItemBeans: MutableList<RangeIndicatorItemBean> = ArrayList()
        val calculateArray = HealthMetricsUtil.getCalculateArray(COLOR_RES_IDS.size, false)
        var i = 0
        val length = COLOR_RES_IDS.size
        // Builds one item per colour. With two colours the loop reads sections[0] through
        // sections[2], so sections must hold exactly one more entry than COLOR_RES_IDS.
        while (i < length) {
            val minValue = sections[i]
            val maxValue = sections[i + 1]
            val color = ContextCompat.getColor(context, COLOR_RES_IDS[i])
            val name = context.getString(STATUS_RES_IDS[i])
            // String.format without a locale uses the default locale, so the decimal separator can
            // be a comma. In an English locale, 0.9 becomes "0.90".
            val minValueStr = String.format("%.2f", minValue)
            val maxValueStr = String.format("%.2f", maxValue)
            // scale is read at the same index, so the calculate array requested above must hold at
            // least COLOR_RES_IDS.size entries.
            val scale = calculateArray[i]
            val section = RangeIndicatorItemBean(color, name, minValueStr, minValue, maxValueStr, maxValue, scale)
            rangeIndicatorItemBeans.add(section)
            i++
        }
        return rangeIndicatorItemBeans
    }
}
