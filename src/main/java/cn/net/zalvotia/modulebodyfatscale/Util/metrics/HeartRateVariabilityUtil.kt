/*
 * Rates heart rate variability in ms against the fixed bounds 22 and 120 and turns the result into
 * a label, a color and range-bar zones through HealthMetricsUtil. getRealValue parses the raw
 * string to an Int and getShowValue makes the display text. That text is the valueStr the other
 * methods receive. A value of zero is shown as "--", and a "--" string makes getSections return no
 * zones.
 */
package cn.net.zalvotia.modulebodyfatscale.Util.metrics

import android.content.Context

import androidx.core.content.ContextCompat

import cn.net.zalvotia.modulebodyfatscale.Bean.RangeIndicatorItemBean
import cn.net.zalvotia.modulebodyfatscale.R

import java.util.ArrayList

object HeartRateVariabilityUtil {

    // 心脏功能界限
    private val SECTIONS = floatArrayOf(22f, 120f)
    /**
     * Same index order as COLOR_RES_IDS, so a status of 0, 1 or 2 picks the low, normal or higher
     * label with its matching color.
     */
    private val STATUS_RES_IDS = intArrayOf(
            R.string.body_fat_scale_judge_low,
            R.string.body_fat_scale_normal,
            R.string.body_fat_scale_judge_higher
    )
    private val COLOR_RES_IDS = intArrayOf(
            R.color.user_data_weight_one,
            R.color.user_data_weight_two,
            R.color.user_data_weight_three
    )
    // 单位
    const val UNIT_STR = "ms"
    // 标题
    val TYPE_RES_ID = R.string.body_fat_scale_heart_rate_variability_title
    // 心率变异性说明
    val TIPS_ID = R.string.body_fat_scale_about_heart_rate_variability


    /**
     * 获取当前心脏功能变异状态
     */
    fun getStatus(value: Float): Int {
        return HealthMetricsUtil.getStateMiddleEqual(value, SECTIONS)
    }

    /**
     * 获取当前状态的颜色值
     */
    fun getCurStatusColor(context: Context, valueStr: String, status: Int): Int {
        // status goes straight into COLOR_RES_IDS, so only 0 to 2 are valid here.
        return HealthMetricsUtil.getColor(valueStr, ContextCompat.getColor(context, COLOR_RES_IDS[status]))
    }

    /**
     * 当前心脏功能变异状态文字描述
     */
    fun getShowStatusStr(context: Context,valueStr: String, status: Int): String {
        return HealthMetricsUtil.getStatusValue(context,valueStr, status, STATUS_RES_IDS)

    }

    fun getShowValue(realValue: Int): String {
        // 0 means no reading and shows "--"; 45 shows "45".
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
        // The check is an exact string match on "--", the text getShowValue returns for 0.
        return if ("--" == valueStr) {
            ArrayList()
        } else HealthMetricsUtil.getIntSections(context,SECTIONS,COLOR_RES_IDS,
                STATUS_RES_IDS, HealthMetricsUtil.getCalculateArray(COLOR_RES_IDS.size, true))
    }
}
