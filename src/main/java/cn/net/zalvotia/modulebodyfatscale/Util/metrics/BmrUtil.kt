/*
 * Grades a basal metabolic rate against bounds derived from the user's sex, age and weight, and
 * builds its display value, colour, status text, range bar items and advice. Values flow from
 * getRealValue to getShowValue, while getSectionArea then getStatus yield a grade from 0 to 2.
 * That grade indexes the three-entry colour and status arrays.
 */
package cn.net.zalvotia.modulebodyfatscale.Util.metrics

import android.content.Context

import androidx.core.content.ContextCompat

import cn.net.zalvotia.modulebodyfatscale.Bean.RangeIndicatorItemBean
import cn.net.zalvotia.modulebodyfatscale.R

import com.normevik.greendaolib.bean.User
import com.normevik.modulebase.utils.StandardHealthUtil
import com.normevik.modulebase.utils.TimeUtils

object BmrUtil {
    private val COLOR_RES_IDS = intArrayOf(
        R.color.user_data_weight_one,
        R.color.user_data_weight_two,
        R.color.user_data_weight_two_deep
    )
    private val STATUS_RES_IDS = intArrayOf(
        R.string.body_fat_scale_judge_low,
        R.string.body_fat_scale_judge_standard,
        R.string.body_fat_scale_judge_excellent
    )
    private val SUGGEST_RES_IDS = intArrayOf(
        R.string.body_fat_scale_bmr_suggest_one,
        R.string.body_fat_scale_bmr_suggest_two
    )

    /**
     * 简评标题对应id
     */
    val TYPE_RES_ID: Int = R.string.body_fat_scale_bmr_title

    /**
     * tips对应id
     */
    val TIPS_ID: Int = R.string.body_fat_scale_about_bmr

    /**
     * 单位
     */
    const val UNIT_STR: String = "kcal"

    /**
     * 获取区间值
     */
    fun getSectionArea(user: User, weightKg: Float): FloatArray {
        // Age is not stored; it is computed from the user's birthday by TimeUtils.getAge on each
        // call.
        return StandardHealthUtil.getInstance().getBmrStandardSection(
            user.sex, TimeUtils.getAge(user.birthday), weightKg
        )
    }

    /**
     * 获取状态
     */
    fun getStatus(value: Float, sections: FloatArray): Int {
        return HealthMetricsUtil.getStateLessThanFormIndexOne(value, sections)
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
    fun getShowValue(realValue: Int): String {
        // A zero value, including the 0 that getRealValue returns for null, shows as the "--"
        // placeholder that getSections checks for.
        return if (realValue == 0) {
            "--"
        } else realValue.toString()

    }

    /**
     * 获取真实的值
     */
    fun getRealValue(value: Float?): Int {
        return if (value != null) {
            // Math.rint rounds to the nearest whole number and sends halves to the even neighbour,
            // so 1500.5 becomes 1500 and 1501.5 becomes 1502.
            Math.rint(value.toDouble()).toFloat().toInt()
        } else 0

    }

    fun getSections(context: Context, valueStr: String, sections: FloatArray): List<RangeIndicatorItemBean> {
        // No range items are built when the shown value is the placeholder.
        if ("--" == valueStr) {
            return ArrayList()
        }
        // getCalculateArray is sized from COLOR_RES_IDS, so adding a grade means growing the
        // colour and status arrays together.
        return HealthMetricsUtil.getIntSections(
            context, sections, COLOR_RES_IDS, STATUS_RES_IDS, null, false,
            HealthMetricsUtil.getCalculateArray(COLOR_RES_IDS.size, false)
        )
    }

    /**
     * There are two advice strings against three grades; HealthMetricsUtil.getSuggest maps the
     * grade onto them.
     */
    fun getSuggest(context: Context, status: Int): String {
        return HealthMetricsUtil.getSuggest(context, status, SUGGEST_RES_IDS)
    }

}
