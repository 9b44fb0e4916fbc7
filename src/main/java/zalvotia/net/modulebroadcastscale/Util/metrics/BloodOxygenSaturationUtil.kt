/*
 * Grades blood oxygen saturation against the fixed bounds 70, 80 and 95. The grade maps to a
 * colour and a label, ordered from severe hypoxia to normal. getRealValue parses the reading into
 * an Int, getShowValue formats it and getStatus grades it. The status then indexes the four-entry
 * colour and label arrays, and getSections builds range bar items from the same SECTIONS.
 */
package zalvotia.net.modulebroadcastscale.Util.metrics

import zalvotia.net.modulebroadcastscale.Bean.RangeIndicatorItemBean
import zalvotia.net.modulebroadcastscale.R

import android.content.Context

import androidx.core.content.ContextCompat

import java.util.ArrayList

object BloodOxygenSaturationUtil {

    const val UNIT_STR = "%"

    /**
     * 颜色参数
     */
    private val COLOR_RES_IDS = intArrayOf(
        R.color.user_data_weight_four,
        R.color.user_data_weight_three,
        R.color.user_data_weight_three_light,
        R.color.user_data_weight_two
    )

    /**
     * 类型
     */
    private val STATUS_RES_IDS = intArrayOf(
        R.string.broad_body_fat_scale_severe_hypoxia,
        R.string.broad_body_fat_scale_moderate_hypoxia,
        R.string.broad_body_fat_scale_mild_hypoxia,
        R.string.broad_body_fat_scale_normal
    )

    /**
     * 医学分区
     */
    private val SECTIONS = floatArrayOf(70f, 80f, 95f)


    /**
     * 关于（显示内容）
     */
    val TIPS_ID = R.string.broad_body_fat_scale_about_blood_oxygen_saturation

    /**
     * 关于（显示标题）
     */
    val TYPE_RES_ID = R.string.broad_body_fat_scale_blood_oxygen_saturation_title

    /**
     * 获取状态
     */
    fun getStatus(value: Float): Int {
        // Three bounds give four grades, matching the four colours and labels, so index 0 selects
        // severe hypoxia and index 3 selects normal.
        return HealthMetricsUtil.getStateLessThan(value, SECTIONS)
    }


    /**
     * 获取状态颜色
     */
    fun getCurStatusColor(context: Context, valueStr: String, status: Int): Int {
        // status has to be 0 to 3, or the COLOR_RES_IDS lookup throws
        // ArrayIndexOutOfBoundsException.
        return HealthMetricsUtil.getColor(
            valueStr,
            ContextCompat.getColor(context, COLOR_RES_IDS[status])
        )
    }


    /**
     * 获取状态提示
     */
    fun getShowStatusStr(context: Context, valueStr: String, status: Int): String? {
        return HealthMetricsUtil.getStatusValue(context, valueStr, status, STATUS_RES_IDS)
    }


    /**
     * 取展示数据
     *
     * @param realValue 真实值
     */
    fun getShowValue(realValue: Int): String {
        // 0 is the no-reading marker and shows as "--"; any other value is printed as a plain
        // integer without the unit.
        return if (realValue == 0) "--" else realValue.toString()
    }


    /**
     * 获取真实值
     */
    fun getRealValue(value: String?): Int {
        // Missing or unparsable input ends up as 0, so it is shown the same way as no reading.
        val result = HealthMetricsUtil.getIntValue(value)
        return result ?: 0
    }


    /**
     * 获取分区
     */
    fun getSections(context: Context, valueStr: String): List<RangeIndicatorItemBean?> {
        // Uses the fixed SECTIONS rather than bounds passed in, so every user gets the same range
        // bar; "--" yields an empty list.
        return if ("--" == valueStr) {
            ArrayList()
        } else HealthMetricsUtil.getIntSections(
            context, SECTIONS, COLOR_RES_IDS, STATUS_RES_IDS,
            HealthMetricsUtil.getCalculateArray(
                COLOR_RES_IDS.size,
                false
            )
        )
    }



}
