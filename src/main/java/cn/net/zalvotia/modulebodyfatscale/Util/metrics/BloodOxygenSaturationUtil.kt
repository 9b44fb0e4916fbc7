/*
 * Grades a blood oxygen saturation percentage against fixed boundaries of 70, 80 and 95,
 * independent of any user, and supplies the matching color, label, display text and range items.
 * Its color and status arrays run from severe hypoxia up to normal, so the highest index, 3, is
 * the normal case.
 */
package cn.net.zalvotia.modulebodyfatscale.Util.metrics

import android.content.Context

import androidx.core.content.ContextCompat

import cn.net.zalvotia.modulebodyfatscale.Bean.RangeIndicatorItemBean
import cn.net.zalvotia.modulebodyfatscale.R

import java.util.ArrayList

object BloodOxygenSaturationUtil {

    //自定义单位
    const val UNIT_STR = "%"

    /**
     * [严重缺氧, 中度缺氧, 轻度缺氧, 正常]
     */
    private val COLOR_RES_IDS = intArrayOf(
        R.color.user_data_weight_four, R.color.user_data_weight_three,
        R.color.user_data_weight_three_light, R.color.user_data_weight_two
    )

    /**
     * [严重缺氧, 中度缺氧, 轻度缺氧, 正常]
     */
    private val STATUS_RES_IDS = intArrayOf(
        R.string.body_fat_scale_severe_hypoxia, R.string.body_fat_scale_moderate_hypoxia,
        R.string.body_fat_scale_mild_hypoxia, R.string.body_fat_scale_normal
    )

    /**
     * 区间值
     */
    private val SECTIONS = floatArrayOf(70f, 80f, 95f)

    /**
     * 规则 0:严重缺氧, 1:中度缺氧, 2:轻度缺氧, 3:正常
     */
    fun getStatus(value: Float):Int{
        return HealthMetricsUtil.getStateLessThan(value, SECTIONS)
    }


    /**
     * 获取当前状态的颜色
     */
    fun getCurStatusColor(context: Context, valueStr: String, status: Int): Int {
        // The status must be 0 to 3 to index the four colors.
        val color = ContextCompat.getColor(context, COLOR_RES_IDS[status])
        return HealthMetricsUtil.getColor(valueStr, color)
    }

    /**
     * 获取显示的状态字符串
     *
     * @param context
     * @param status
     * @param valueStr
     * @return
     */
    fun getShowStatusStr(context: Context, valueStr: String, status: Int): String {
        return HealthMetricsUtil.getStatusValue(context, valueStr, status, STATUS_RES_IDS)
    }


    /**
     * 展示的值
     *
     * @return
     */
    fun getShowValue(realValue: Int): String {
        // Zero shows as "--"; any other integer is shown as is, for example 97 as "97".
        return if (realValue == 0) "--" else realValue.toString()
    }

    /**
     * 实际值
     */
    fun getRealValue(value: String?): Int {
        // A null from getIntValue becomes 0, which getShowValue turns into "--".
        return HealthMetricsUtil.getIntValue(value) ?: 0
    }


    /**
     * 分区间
     */
    fun getSections(context: Context, valueStr: String): List<RangeIndicatorItemBean>{
        if ("--" == valueStr) {
            return ArrayList()
        }
        // The int variant gets the same four colors and statuses, but unlike the BFR and BMI calls
        // it takes no createNewSection flag.
        return HealthMetricsUtil.getIntSections(context, SECTIONS , COLOR_RES_IDS,
            STATUS_RES_IDS, HealthMetricsUtil.getCalculateArray(COLOR_RES_IDS.size,false))
    }

    /**
     * 描述id
     */
    val TIPS_ID: Int = R.string.body_fat_scale_about_blood_oxygen_saturation

    /**
     * 类型id
     */
    val TYPE_RES_ID: Int = R.string.body_fat_scale_blood_oxygen_saturation_title
}
