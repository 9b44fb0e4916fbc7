/*
 * Turns a weight reading into what the body-fat-scale screens show: standard section bounds from
 * StandardHealthUtil, a status index found from those bounds, and the color, label, range-bar
 * items and advice that the index selects. A missing reading becomes 0 through getRealValue.
 * getShowValue shows 0 as "--", and getSections returns an empty list for that same string, so no
 * range bar is built. The status must be between 0 and 3, because it indexes the four-entry color
 * and label arrays.
 */
package cn.net.zalvotia.modulebodyfatscale.Util.metrics

import android.content.Context
import androidx.core.content.ContextCompat
import cn.net.zalvotia.modulebodyfatscale.Bean.RangeIndicatorItemBean
import cn.net.zalvotia.modulebodyfatscale.R
import cn.net.zalvotia.modulebodyfatscale.Util.UnitUtil
import com.normevik.greendaolib.bean.User
import com.normevik.modulebase.utils.StandardHealthUtil

/**
 * Holds no state. Each call reads only its arguments and the fixed resource arrays.
 */
object WeightUtil {
    // 体重状态对应的颜色资源
    private val COLOR_RES_IDS = intArrayOf(
        R.color.user_data_weight_one,
        R.color.user_data_weight_two,
        R.color.user_data_weight_three,
        R.color.user_data_weight_four,
    )

    // 状态文本资源
    private val STATUS_RES_IDS = intArrayOf(
        R.string.body_fat_scale_obesity_level_slim,      // 过低
        R.string.body_fat_scale_judge_standard,           // 标准
        R.string.body_fat_scale_obesity_level_overweight, // 超重
        R.string.body_fat_scale_judge_obese,              // 肥胖
    )

    // 体重介绍
    val TIPS_ID = R.string.body_fat_scale_about_weight

    val TYPE_RES_ID = R.string.body_fat_scale_weight
    // 建议资源
    private val SUGGEST_RES_IDS = intArrayOf(
        R.string.body_fat_scale_weight_suggest_one,
        R.string.body_fat_scale_weight_suggest_two,
        R.string.body_fat_scale_weight_suggest_three,
    )


    fun getSectionArea(user: User): FloatArray {
        val sex: Int = HealthMetricsUtil.getIntValue(user.heightUnit) ?: 0
        return StandardHealthUtil.getInstance()
            .getWeightStandardSection(sex, user.height, 1)
    }

    // 获取用户的状态
    fun getStatus(value: Float, sections: FloatArray): Int {
        // The returned index is the status that getCurStatusColor, getShowStatusStr and getSuggest
        // take.
        return HealthMetricsUtil.getStateLessThanFormIndexOne(value, sections)
    }

    // 获取当前状态颜色
    fun getCurStatusColor(context: Context, valueStr: String, status: Int): Int {
        // A status outside 0..3 throws ArrayIndexOutOfBoundsException here.
        return HealthMetricsUtil.getColor(valueStr, ContextCompat.getColor(context, COLOR_RES_IDS[status]))
    }

    // 显示体重的状态（偏瘦、正常...）
    fun getShowStatusStr(context: Context, valueStr: String, status: Int): String {
        return HealthMetricsUtil.getStatusValue(context, valueStr, status, STATUS_RES_IDS)
    }

    // 传入值，返回显示值（无数据时为"--"）
    fun getShowValue(realValue: Float, unit: Int): String {
        // The exact 0 check treats the 0 from getRealValue as "no data", so a null reading shows
        // "--" and is not converted.
        return if (0f == realValue){
                "--"
        } else {
                // realValue is in kg. It is converted to the display unit given by the unit code.
                UnitUtil.kgToOther(realValue, unit)
        }
    }

    fun getRealValue(value: Float?): Float {
        return value ?: 0f
    }

    fun getSections(context: Context, valueStr: String, weightUnit: Int, sections: FloatArray): MutableList<RangeIndicatorItemBean> {
        // "--" must match the placeholder from getShowValue.
        if ("--" == valueStr) {
            return ArrayList()
        }

        // The color and label arrays are passed in the same order, so each section gets the
        // matching color and status text.
        return HealthMetricsUtil.getSectionsWeight(
            context, sections, COLOR_RES_IDS, STATUS_RES_IDS,
            weightUnit, null, false,
            HealthMetricsUtil.getCalculateArray(COLOR_RES_IDS.size, false)
        )
    }

    fun getSuggest(context: Context, status: Int): String {
        return HealthMetricsUtil.getSuggest(context, status, SUGGEST_RES_IDS)
    }
}
