/*
 * Rates muscle rate in percent against gender-specific bounds from StandardHealthUtil and supplies
 * the matching label, color, range-bar zones and a suggestion text. getSectionArea must be called
 * first, and its array feeds both getStatus and getSections. Unlike MuscleMassUtil, getRealValue
 * takes an already parsed Float?. getShowValue formats through NumUtils.format with 1 as the
 * second argument.
 */
package cn.net.zalvotia.modulebodyfatscale.Util.metrics

import android.content.Context

import androidx.core.content.ContextCompat

import cn.net.zalvotia.modulebodyfatscale.Bean.RangeIndicatorItemBean
import cn.net.zalvotia.modulebodyfatscale.R

import com.normevik.modulebase.utils.NumUtils
import com.normevik.modulebase.utils.StandardHealthUtil

import java.util.ArrayList

object MuscleRateUtil {

    const val UNIT_STR = "%"
    private val STATUS_RES_IDS = intArrayOf(
            R.string.body_fat_scale_judge_insufficient,
            R.string.body_fat_scale_judge_standard,
            R.string.body_fat_scale_judge_excellent
    )
    private val COLOR_RES_IDS = intArrayOf(
            R.color.user_data_weight_one,
            R.color.user_data_weight_two,
            R.color.user_data_weight_two_deep
    )

    /**
     * Only two suggestion strings; they go with the status to HealthMetricsUtil.getSuggest, whose
     * result may be null.
     */
    private val SUGGEST_RES_IDS = intArrayOf(
            R.string.body_fat_scale_muscle_rate_suggest_one,
            R.string.body_fat_scale_muscle_rate_suggest_two
    )

    // 标题
    val TYPE_RES_ID = R.string.body_fat_scale_muscale_rate_title
    // 关于肌肉率
    val TIPS_ID = R.string.body_fat_scale_about_muscle_rate

    /**
     * 获取各个区域的值
     */
    fun getSectionArea(gender: Int): FloatArray {
        // The bounds depend only on gender, so one array can be reused across readings for the
        // same user.
        return StandardHealthUtil.getInstance().getMuscleRateStandardSection(gender)
    }


    /**
     *获得当前肌肉的状态
     */
    fun getStatus(value: Float, sections: FloatArray): Int {
        return HealthMetricsUtil.getStateLessThanFormIndexOne(value, sections)
    }

    /*
     *获得当前肌肉的状态颜色
     */
    fun getCurStatusColor(context: Context, valueStr: String, status: Int): Int {
        // status must be 0, 1 or 2, since it indexes COLOR_RES_IDS with no range check.
        return HealthMetricsUtil.getColor(valueStr, ContextCompat.getColor(context, COLOR_RES_IDS[status]))
    }

    /*
     *获得当前肌肉的状态文字描述
     */
    fun getShowStatusStr(context: Context, valueStr: String, status: Int): String {
        return HealthMetricsUtil.getStatusValue(context, valueStr, status, STATUS_RES_IDS)
    }

    fun getShowValue(realValue:Float): String {
        // 0f counts as no reading and shows "--"; any other value is formatted by NumUtils.format.
        return if (0f == realValue) {
            "--"
        } else {
            NumUtils.format(realValue, 1)!!
        }
    }

    fun getRealValue(value: Float?): Float {
        // A null reading becomes 0f, which getShowValue then renders as "--", and getSections in
        // turn returns an empty list.
        return value ?: 0f
    }

    /**
     * 上方图标分区域
     */
    fun getSections(context: Context,valueStr: String, sections: FloatArray): MutableList<RangeIndicatorItemBean> {
        // The exact "--" text means no value, so no zones are built.
        return if ("--" == valueStr) {
            ArrayList()
        } else HealthMetricsUtil.getSections(context,sections, COLOR_RES_IDS, STATUS_RES_IDS,
                false, HealthMetricsUtil.getCalculateArray(COLOR_RES_IDS.size, false))
    }

    fun getSuggest(context: Context, status: Int): String? {
        return HealthMetricsUtil.getSuggest(context, status, SUGGEST_RES_IDS)
    }
}
