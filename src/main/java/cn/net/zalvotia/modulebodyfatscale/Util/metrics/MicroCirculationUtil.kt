/*
 * Rates a microcirculation percentage against the fixed bounds 70 and 79, producing a status
 * index, label, color and range-bar zones through HealthMetricsUtil. Raw strings become an Int in
 * getRealValue, and getShowValue makes the display text. That text is what the label, color and
 * zone methods check. Zero reads as missing, shows as "--" and yields an empty zone list.
 */
package cn.net.zalvotia.modulebodyfatscale.Util.metrics

import android.content.Context

import androidx.core.content.ContextCompat

import cn.net.zalvotia.modulebodyfatscale.Bean.RangeIndicatorItemBean
import cn.net.zalvotia.modulebodyfatscale.R

import java.util.ArrayList

object MicroCirculationUtil {

    // 微循环界限
    private val SECTIONS = floatArrayOf(70f, 79f)
    /**
     * Ordered from worst to normal, unlike the heart-rate utilities, and aligned index by index
     * with COLOR_RES_IDS.
     */
    private val STATUS_RES_IDS = intArrayOf(
            R.string.body_fat_scale_low,
            R.string.body_fat_scale_judge_low,
            R.string.body_fat_scale_normal
    )
    /**
     * Starts at user_data_weight_zero so the lowest zone gets its own color; entry i belongs to
     * status i.
     */
    private val COLOR_RES_IDS = intArrayOf(
            R.color.user_data_weight_zero,
            R.color.user_data_weight_one,
            R.color.user_data_weight_two
    )

    // 单位
    const val UNIT_STR = "%"

    // 标题
    val TYPE_RES_ID = R.string.body_fat_scale_microcirculation_title
    // 关于微循环
    val TIPS_ID = R.string.body_fat_scale_about_microcirculation


    /**
     * 获取当前微循环状态
     */
    fun getStatus(value: Float): Int {
        return HealthMetricsUtil.getStateMiddleEqual(value, SECTIONS)
    }

    /**
     * 获取当前状态的颜色值
     */
    fun getCurStatusColor(context: Context, valueStr: String, status: Int): Int {
        // status must be 0 to 2, since it is used as an array index without a check.
        return HealthMetricsUtil.getColor(valueStr, ContextCompat.getColor(context, COLOR_RES_IDS[status]))
    }

    /**
     * 当前微循环状态文字描述
     */
    fun getShowStatusStr(context: Context, valueStr: String, status: Int):
                                String {
        return HealthMetricsUtil.getStatusValue(context, valueStr, status, STATUS_RES_IDS)
    }

    fun getShowValue(realValue: Int): String {
        // 0 shows "--"; 75 shows "75".
        return if (realValue == 0) {
            "--"
        } else {
            realValue.toString()
        }
    }

    fun getRealValue(value: String?): Int {
        return HealthMetricsUtil.getIntValue(value) ?: 0
    }

    /**
     * 上方图标分区域
     */
    fun getSections(context: Context,valueStr: String): MutableList<RangeIndicatorItemBean> {
        return if ("--" == valueStr) {
            ArrayList()
        } else HealthMetricsUtil.getIntSections(context,SECTIONS,COLOR_RES_IDS,
                STATUS_RES_IDS, HealthMetricsUtil.getCalculateArray(COLOR_RES_IDS.size, true))
    }
}
