/*
 * Grades a body (metabolic) age against bounds for the user's actual age and formats it for
 * display. The grade runs from 0 to 2 and indexes the colour and status texts, ordered younger,
 * standard, older. Unlike the BMR and body water helpers, this one builds no range items or
 * advice.
 */
package cn.net.zalvotia.modulebodyfatscale.Util.metrics

import android.content.Context

import androidx.core.content.ContextCompat

import cn.net.zalvotia.modulebodyfatscale.R

import com.normevik.greendaolib.bean.User
import com.normevik.modulebase.utils.StandardHealthUtil
import com.normevik.modulebase.utils.TimeUtils

object BodyAgeUtil {
    /**
     * The order matches STATUS_RES_IDS: the younger grade takes the deep colour and the older
     * grade takes the third colour.
     */
    private val COLOR_RES_IDS = intArrayOf(
        R.color.user_data_weight_two_deep,
        R.color.user_data_weight_two,
        R.color.user_data_weight_three
    )
    private val STATUS_RES_IDS = intArrayOf(
        R.string.body_fat_scale_judge_younger,
        R.string.body_fat_scale_judge_standard,
        R.string.body_fat_scale_judge_older
    )

    /**
     * 简评标题对应id
     */
    val TYPE_RES_ID: Int = R.string.body_fat_scale_bodyage_title

    /**
     * tips对应id
     */
    val TIPS_ID: Int = R.string.body_fat_scale_about_metabolic_age

    /**
     * 单位
     */
    const val UNIT_STR: String = ""

    /**
     * 获取区间值
     */
    fun getSectionArea(user: User): FloatArray {
        // The user's real age is the only input to the bounds.
        val age = TimeUtils.getAge(user.birthday)
        return StandardHealthUtil.getInstance().getBodyAgeStandardSection(age)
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
        return if (realValue == 0) {
            "--"
        } else realValue.toString()

    }

    /**
     * 获取真实的值
     */
    fun getRealValue(value: Float?): Int {
        return if (value != null) {
            // toInt truncates toward zero, so 32.9 becomes 32, whereas BmrUtil rounds. A null
            // input gives 0, which getShowValue shows as "--".
            value.toInt()
        } else 0

    }

}
