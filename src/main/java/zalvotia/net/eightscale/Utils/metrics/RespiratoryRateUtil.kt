/*
 * Rates a respiratory rate, a whole number in bpm, against the fixed bounds 12 and 20 rather than
 * a per-user standard. It supplies the display text, status colour, label and range bar bands.
 * getStatus yields the index that getCurStatusColor and getShowStatusStr read from three-entry
 * arrays. Zero, which comes from a null parse result, shows as "--", and getSections returns an
 * empty list for that string.
 */
package zalvotia.net.eightscale.Utils.metrics

import zalvotia.net.eightscale.Bean.RangeIndicatorItemBean
import zalvotia.net.eightscale.R

import android.content.Context

import androidx.core.content.ContextCompat

/**
 *
 * description 呼吸率
 *
 */
object RespiratoryRateUtil {

    /**单位*/
    const val UNIT_STR = "bpm"

    /**
     * 标示id
     */
    val TYPE_RES_ID = R.string.eight_body_fat_scale_respiratory_rate_title



    /** 状态颜色*/
    private val COLOR_RES_IDS = intArrayOf(
            R.color.user_data_weight_one,
            R.color.user_data_weight_two,
            R.color.user_data_weight_three
    )

    /** 状态文字*/
    private val STATUS_RES_IDS = intArrayOf(
            R.string.eight_body_fat_scale_heart_rate_too_slow,
            R.string.eight_body_fat_scale_normal,
            R.string.eight_body_fat_scale_too_fast
    )


    /** 区域*/
    private val SECTIONS = floatArrayOf(12f, 20f)

    /** tip*/
    val TIPS_ID = R.string.eight_body_fat_scale_about_respiratory_rate

    fun getStatus(value: Float): Int {
        // The two bounds in SECTIONS are set against three status entries; what happens at exactly
        // 12 or 20 is decided by getStateMiddleEqual.
        return HealthMetricsUtil.getStateMiddleEqual(value, SECTIONS)
    }

    fun getCurStatusColor(context: Context, valueStr: String, status: Int): Int {
        // A status outside 0..2 throws ArrayIndexOutOfBoundsException here.
        return HealthMetricsUtil.getColor(valueStr, ContextCompat.getColor(context, COLOR_RES_IDS[status]))
    }

    fun getShowStatusStr(context: Context, valueStr: String, status: Int): String {
        return HealthMetricsUtil.getStatusValue(context, valueStr, status, STATUS_RES_IDS)
    }

    fun getRealValue(value: String?): Int {
        return HealthMetricsUtil.getIntValue(value) ?: 0
    }

    /**
     * 获取显示值
     * @param realValue
     * @return
     */
    fun getShowValue(realValue: Int): String {
        if (realValue == 0) {
            return "--"
        }
        // The value is an Int, so 16 shows as "16" with no decimal part.
        return realValue.toString()
    }

    fun getSections(context: Context, valueStr: String): List<RangeIndicatorItemBean> {
        if ("--" == valueStr) {
            return ArrayList()
        }
        // The bands are built from the same fixed bounds used by getStatus; getCalculateArray
        // receives true here, where the other metrics pass false.
        return HealthMetricsUtil.getIntSections(context,
                SECTIONS,
                COLOR_RES_IDS,
                STATUS_RES_IDS,
                HealthMetricsUtil.getCalculateArray(COLOR_RES_IDS.size, true)
        )
    }
}
