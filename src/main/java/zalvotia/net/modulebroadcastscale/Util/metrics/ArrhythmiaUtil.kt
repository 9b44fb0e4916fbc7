/*
 * Turns an arrhythmia reading into display text, a status index, a colour and a status label.
 * getRealValue parses the reading and getShowValue formats it. getStatus grades it, and the
 * resulting index picks from the two-entry colour and label arrays, whose first entry is the
 * normal case and whose second is the abnormal case.
 */
package zalvotia.net.modulebroadcastscale.Util.metrics

import zalvotia.net.modulebroadcastscale.R

import android.content.Context

import androidx.core.content.ContextCompat

object ArrhythmiaUtil {

    const val UNIT_STR = ""

    /**
     * 颜色参数
     */
    private val COLOR_RES_IDS = intArrayOf(
        R.color.user_data_weight_two,
        R.color.user_data_weight_three
    )

    /**
     * 类型参数
     */
    private val STATUS_RES_IDS = intArrayOf(
        R.string.broad_body_fat_scale_normal,
        R.string.broad_body_fat_scale_abnormal

    )

    /**
     * 医学分区
     * No Arrhythmia：0，
     * Arrhythmia：1
     */
    private val SECTIONS = floatArrayOf(1f)

    /**
     * 关于（显示内容）
     */
    val TIPS_ID = R.string.broad_body_fat_scale_about_arrhythmia

    /**
     * 关于（显示标题）
     */
    val TYPE_RES_ID = R.string.broad_body_fat_scale_arrhythmia_title


    /**
     * 获取状态
     *
     * @param value 真实值
     */
    fun getStatus(value: Int?): Int {
        // A missing reading gets status 0, which selects the first colour and the normal label
        // instead of throwing.
        if (value == null) {
            return 0
        }
        // SECTIONS holds one boundary, so the result has to be 0 or 1; getCurStatusColor uses it
        // directly as an index into the two-entry COLOR_RES_IDS.
        return HealthMetricsUtil.getStateLessThan(value.toFloat(), SECTIONS)
    }

    /**
     * 获取状态颜色
     */
    fun getCurStatusColor(context: Context, valueStr: String, status: Int): Int {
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
     */
    fun getShowValue(realValue: Int?): String {
        // A null reading shows as "--", the same placeholder that the sibling getSections methods
        // check for.
        return realValue?.toString() ?: "--"
    }

    fun getRealValue(value: String?): Int? {
        return HealthMetricsUtil.getIntValue(value)
    }

}
