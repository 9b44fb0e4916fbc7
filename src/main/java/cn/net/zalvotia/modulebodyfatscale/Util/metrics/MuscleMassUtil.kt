/*
 * Rates muscle mass against bounds that are not fixed but fetched from StandardHealthUtil for the
 * user's gender and weight. The status is then turned into a label, a color and range-bar zones.
 * Callers get the bounds from getSectionArea first and pass that same array to getStatus and
 * getSections, so the status and the drawn zones agree. Values stay Float, and 0 is treated as
 * missing and shown as "--".
 */
package cn.net.zalvotia.modulebodyfatscale.Util.metrics

import android.content.Context

import androidx.core.content.ContextCompat

import cn.net.zalvotia.modulebodyfatscale.Bean.RangeIndicatorItemBean
import cn.net.zalvotia.modulebodyfatscale.R

import com.normevik.modulebase.utils.StandardHealthUtil

import java.util.ArrayList

object MuscleMassUtil {

    /**
     * One label per status index from getStatus, kept in step with COLOR_RES_IDS.
     */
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
    // 标题
    val TYPE_RES_ID = R.string.body_fat_scale_muscle_mass_title
    // 关于肌肉量
    val TIPS_ID = R.string.body_fat_scale_about_muscle_mass


    /**
     * 获取各个区域的值
     */
    fun getSectionArea(gender: Int, weightKg: Float): FloatArray {
        // The bounds depend on both gender and weightKg, so they must be fetched again whenever
        // either changes.
        return StandardHealthUtil.getInstance().getMuslceStandardSection(gender, weightKg)
    }


    /**
     *获得当前肌肉的状态
     */
    fun getStatus(value: Float, sections: FloatArray): Int {
        // sections is the caller's array from getSectionArea; the zone rule lives in
        // HealthMetricsUtil.getStateLessThanFormIndexOne.
        return HealthMetricsUtil.getStateLessThanFormIndexOne(value, sections)
    }

    /*
     *获得当前肌肉量的状态颜色
     */
    fun getCurStatusColor(context: Context, valueStr: String, status: Int): Int {
        // status must be 0 to 2, because it indexes COLOR_RES_IDS directly.
        return HealthMetricsUtil.getColor(valueStr, ContextCompat.getColor(context, COLOR_RES_IDS[status]))
    }

    /*
     *获得当前肌肉量的状态文字描述
     */
    fun getShowStatusStr(context: Context, valueStr: String, status: Int):
                                String {
        return HealthMetricsUtil.getStatusValue(context,valueStr, status, STATUS_RES_IDS)
    }


    fun getShowValue(realValue: Float): String {
        // Float.toString keeps the decimal part, so 35.5f shows "35.5" and 35f shows "35.0".
        return if (0f == realValue) {
            "--"
        } else {
            realValue.toString()
        }
    }

    fun getRealValue(value: String?): Float {
        return HealthMetricsUtil.getFloatValue(value) ?: 0f
    }

    /**
     * 上方图标分区域
     */
    fun getSections(context: Context,valueStr: String, weightUnit: Int, sections: FloatArray): MutableList<RangeIndicatorItemBean> {
        // A "--" value returns an empty list; otherwise weightUnit and the caller's sections go to
        // HealthMetricsUtil.getSectionsWeight.
        return if ("--" == valueStr) {
            ArrayList()
        } else HealthMetricsUtil.getSectionsWeight(context,sections, COLOR_RES_IDS, STATUS_RES_IDS,
                weightUnit, null, false, 
                HealthMetricsUtil.getCalculateArray(COLOR_RES_IDS.size, false))
    }
}
