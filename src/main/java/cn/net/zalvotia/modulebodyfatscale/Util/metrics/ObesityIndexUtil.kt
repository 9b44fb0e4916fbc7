/*
 * Rates an obesity index in percent against the fixed bounds 90 and 110 and produces a status
 * index, label, color and range-bar zones through HealthMetricsUtil. getRealValue takes an already
 * parsed Float? and maps null to 0f. getShowValue shows 0f as "--" and anything else as a whole
 * number. That "--" text makes getSections return an empty list.
 */
package cn.net.zalvotia.modulebodyfatscale.Util.metrics

import android.content.Context

import androidx.core.content.ContextCompat

import cn.net.zalvotia.modulebodyfatscale.Bean.RangeIndicatorItemBean
import cn.net.zalvotia.modulebodyfatscale.R

import java.util.ArrayList

import kotlin.math.roundToInt

object ObesityIndexUtil {

    // 肥胖指数
    const val UNIT_STR = "%"
    /**
     * Status here comes from HealthMetricsUtil.getStateLessThan, a different helper from the one
     * the heart-rate utilities use.
     */
    private val SECTIONS = floatArrayOf(90f, 110f)
    private val STATUS_RES_IDS = intArrayOf(
            R.string.body_fat_scale_obesity_level_slim,
            R.string.body_fat_scale_judge_standard,
            R.string.body_fat_scale_weight_judge_overweight
    )
    private val COLOR_RES_IDS = intArrayOf(
            R.color.user_data_weight_one,
            R.color.user_data_weight_two,
            R.color.user_data_weight_three
    )
    // 标题
    val TYPE_RES_ID = R.string.body_fat_scale_obesity_index_title
    // 关于肥胖指数
    val TIPS_ID = R.string.body_fat_scale_obesity_index_about


    /**
     * 获取当前肥胖指数状态
     */
    fun getStatus(value: Float): Int {
        return HealthMetricsUtil.getStateLessThan(value, SECTIONS)
    }

    /**
     * 获取当前状态的颜色值
     */
    fun getCurStatusColor(context: Context, valueStr: String, status: Int): Int {
        // status must be 0 to 2, because it indexes COLOR_RES_IDS directly.
        return HealthMetricsUtil.getColor(valueStr, ContextCompat.getColor(context, COLOR_RES_IDS[status]))
    }

    /**
     * 当前肥胖指数状态文字描述
     */
    fun getShowStatusStr(context: Context, valueStr: String, status: Int): String {
        return HealthMetricsUtil.getStatusValue(context,valueStr, status, STATUS_RES_IDS)
    }

    fun getShowValue(realValue: Float): String {
        return if (0f == realValue) {
            "--"
        } else {
            // roundToInt rounds to the nearest whole number with ties going up: 104.5f shows "105"
            // and 99.4f shows "99".
            realValue.roundToInt().toString()
        }
    }

    fun getRealValue(value: Float?): Float {
        // Null becomes 0f, which is then displayed as "--".
        return value ?: 0f
    }

    /**
     * 上方图标分区域
     */
    fun getSections(context: Context,valueStr: String): MutableList<RangeIndicatorItemBean> {
        return if ("--" == valueStr) {
            ArrayList()
        } else HealthMetricsUtil.getSections(context,SECTIONS,COLOR_RES_IDS,
                STATUS_RES_IDS, HealthMetricsUtil.getCalculateArray(COLOR_RES_IDS.size, false))
    }
}
