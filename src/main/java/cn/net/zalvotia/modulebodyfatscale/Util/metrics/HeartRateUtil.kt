/*
 * Rates a heart-rate reading in bpm against two fixed bounds and supplies a status label, a color
 * and range-bar zones, leaving the shared zone logic to HealthMetricsUtil. A raw string goes
 * through getRealValue to an Int, and getShowValue turns that Int into display text. That text is
 * then the valueStr for the color, label and zone methods. A missing or zero reading ends up as
 * "--", and getSections then returns an empty list.
 */
package cn.net.zalvotia.modulebodyfatscale.Util.metrics

import android.content.Context

import androidx.core.content.ContextCompat

import cn.net.zalvotia.modulebodyfatscale.Bean.RangeIndicatorItemBean
import cn.net.zalvotia.modulebodyfatscale.R

import java.util.ArrayList

object HeartRateUtil {

    // 心率分区界限
    private val SECTIONS = floatArrayOf(60f, 100f)
    /**
     * Indexed by the status from getStatus, in step with COLOR_RES_IDS: the two bounds in SECTIONS
     * pair with three labels here.
     */
    private val STATUS_RES_IDS = intArrayOf(
            R.string.body_fat_scale_heart_rate_too_slow,
            R.string.body_fat_scale_normal,
            R.string.body_fat_scale_too_fast
    )
    private val COLOR_RES_IDS = intArrayOf(
            R.color.user_data_weight_one,
            R.color.user_data_weight_two,
            R.color.user_data_weight_three
    )
    // 单位
    const val UNIT_STR = "bpm"
    // 标题
    val TYPE_RES_ID = R.string.body_fat_scale_hr_title
    // 关于心率
    val TIPS_ID = R.string.body_fat_scale_about_heart_rate_new


    /**
     * 获取当前心率状态
     */
    fun getStatus(value: Float): Int {
        return HealthMetricsUtil.getStateMiddleEqual(value, SECTIONS)
    }

    /**
     * 获取当前状态的颜色值
     */
    fun getCurStatusColor(context: Context, valueStr: String, status: Int): Int {
        // status must be 0, 1 or 2, because it indexes COLOR_RES_IDS directly; any other value
        // throws ArrayIndexOutOfBoundsException.
        return HealthMetricsUtil.getColor(valueStr, ContextCompat.getColor(context, COLOR_RES_IDS[status]))
    }

    /**
     * 当前心率状态文字描述
     */
    fun getShowStatusStr(context: Context, valueStr: String, status: Int):
                                String {
        return HealthMetricsUtil.getStatusValue(context, valueStr, status, STATUS_RES_IDS)
    }

    fun getShowValue(realValue: Int): String {
        // Zero stands for no reading: 0 gives "--" and 72 gives "72".
        return if (realValue == 0) {
            "--"
        } else {
            realValue.toString()
        }
    }

    fun getRealValue(value: String?): Int {
        // A string the parser cannot read, or a null one, becomes 0, which getShowValue then shows
        // as "--".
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
