/*
 * Maps an integer arrhythmia reading to a status index, and that index to a color, a label and
 * display text. The index from getStatus selects entries in the two-element color and status
 * arrays, so it must be 0 or 1.
 */
package cn.net.zalvotia.modulebodyfatscale.Util.metrics

import android.content.Context

import androidx.core.content.ContextCompat

import cn.net.zalvotia.modulebodyfatscale.R

/**
 * 心律不齐工具类
 */
object ArrhythmiaUtil {

    //自定义单位
    const val UNIT_STR = ""

    /**
     * //[正常,不规律]
     */
    private val COLOR_RES_IDS = intArrayOf(
        R.color.user_data_weight_two, R.color.user_data_weight_three
    )

    /**
     * //[正常,不规律]
     */
    private val STATUS_RES_IDS = intArrayOf(
        R.string.body_fat_scale_normal, R.string.body_fat_scale_abnormal
    )

    /**
     * 区间值
     */
    private val SECTIONS = floatArrayOf(1f)

    /**
     * 规则 0:正常 1:不规律
     */
    fun getStatus(value: Int?): Int {
        // A missing reading counts as status 0, the first color and status entry.
        if (value == null) {
            return 0
        }
        return HealthMetricsUtil.getStateLessThan(value.toFloat(), SECTIONS)
    }


    /**
     * 获取当前状态的颜色
     */
    fun getCurStatusColor(context: Context, valueStr: String, status: Int): Int {
        // An index outside the color array throws here.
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
     */
    fun getShowValue(realValue: Int?): String {
        // Null shows as "--", but zero, unlike in the other metric helpers here, shows as "0".
        return realValue?.toString() ?: "--"
    }

    /**
     * 实际值
     */
    fun getRealValue(value: String?): Int? {
        // Parsing is left to HealthMetricsUtil.getIntValue, and a null result stays null, which
        // getShowValue renders as "--".
        return HealthMetricsUtil.getIntValue(value)
    }

    /**
     * 描述id
     */
    val TIPS_ID: Int = R.string.body_fat_scale_about_arrhythmia

    /**
     * 类型id
     */
    val TYPE_RES_ID: Int = R.string.body_fat_scale_arrhythmia_title
}
