/*
 * Grades a systolic/diastolic pair into one of six blood-pressure levels and builds the display
 * text, colour and tips for that level. A caller converts stored values with getRealValue, formats
 * them with getShowValue, grades them with getStatus, and then passes the shown string and the
 * grade to the colour, status and tips methods. The grade indexes COLOR_RES_IDS and
 * STATUS_RES_IDS, which each hold six entries in grade order.
 */
package cn.net.zalvotia.modulebodyfatscale.Util.metrics

import android.content.Context

import androidx.core.content.ContextCompat

import cn.net.zalvotia.modulebodyfatscale.R

/**
 * 收缩压/舒张压
 */
object BloodPressureUtil {
    /**
     * 收缩压的区间值
     */
    private val SECTIONS_SBP = intArrayOf(120, 130, 140, 160, 180)

    /**
     * 舒张压的区间值
     */
    private val SECTIONS_DBP = intArrayOf(80, 85, 90, 100, 110)
    private val COLOR_RES_IDS = intArrayOf(
        R.color.eightIdealBPColor,
        R.color.eightNormalBPColor,
        R.color.eightNormalHighBPColor,
        R.color.eightMildHighBPColor,
        R.color.eightMezzoHighBPColor,
        R.color.eightSevereHighBPColor
    )
    private val STATUS_RES_IDS = intArrayOf(
        R.string.body_fat_scale_ideal_blood_pressure,
        R.string.body_fat_scale_normal_blood_pressure,
        R.string.body_fat_scale_normal_high_blood_pressure,
        R.string.body_fat_scale_mild_hypertension,
        R.string.body_fat_scale_moderate_hypertension,
        R.string.body_fat_scale_severe_hypertension
    )
    /**
     * 简评标题对应id
     */
    val TYPE_RES_ID: Int = R.string.body_fat_scale_blood_pressure_title

    /**
     * tips对应id
     */
    val TIPS_ID: Int = R.string.body_fat_scale_about_blood_pressure

    /**
     * 单位
     */
    const val UNIT_STR: String = "mmHg"

    /**
     * 获取状态，0~5
     */
    fun getStatus(sbp: Int, dbp: Int): Int {
        // The result is the higher of the two readings' grades, because the first systolic bound
        // that fits sets the index where the diastolic search starts. Example: for 125/95, 125
        // fits bound 130 (i=1), then 95 first fits 100 at j=3, so the grade is 3.
        for (i in SECTIONS_SBP.indices) {
            if (sbp <= SECTIONS_SBP[i]) {
                for (j in i until SECTIONS_DBP.size) {
                    if (dbp <= SECTIONS_DBP[j]) {
                        return j
                    }
                }
            }
        }

        // Reached when systolic is above 180 or diastolic is above 110, which gives grade 5, the
        // last index of both resource arrays.
        return SECTIONS_SBP.size
    }

    /**
     * 获取当前状态字体颜色
     */
    fun getCurStatusColor(context: Context, valueStr: String, status: Int): Int {
        return HealthMetricsUtil.getColor(valueStr, ContextCompat.getColor(context, COLOR_RES_IDS[status]))
    }

    /**
     * 获取状态文字
     */
    fun getShowStatusStr(context: Context, valueStr: String, status: Int): String {
        return HealthMetricsUtil.getStatusValue(context, valueStr, status, STATUS_RES_IDS)
    }

    /**
     * 获取显示的值
     */
    fun getShowValue(realSbp: Int, realDbp: Int): String {
        // A zero in either half means there is no reading, and the "--" placeholder is shown.
        return if (realSbp == 0 || realDbp == 0) {
            "--"
        } else "$realSbp/$realDbp"

    }

    /**
     * 获取真实的值
     */
    fun getRealValue(value: String?): Int {
        val `val` = HealthMetricsUtil.getIntValue(value)
        return `val` ?: 0
    }

    /**
     * Returns nothing for the placeholder. Otherwise it joins the title, the grade's status text
     * and the general tips, so state must be 0 to 5.
     */
    fun getTips(context: Context, valueStr: String, state: Int): String {
        return if ("--" == valueStr) {
            ""
        } else String.format(
            "%s：%s\n%s",
            context.getString(TYPE_RES_ID),
            context.getString(STATUS_RES_IDS[state]),
            context.getString(TIPS_ID)
        )
    }
}
