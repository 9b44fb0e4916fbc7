/*
 * Converts a BMI value into a status, color, label, suggestion and range items, with the boundary
 * array coming from the user's sex and age through getSectionArea. getStatus, getCurStatusColor,
 * getShowStatusStr and getSuggest share one status index, which must be 0 to 3 to match the four
 * entries of each resource array.
 */
package cn.net.zalvotia.modulebodyfatscale.Util.metrics

import android.content.Context

import androidx.core.content.ContextCompat

import cn.net.zalvotia.modulebodyfatscale.Bean.RangeIndicatorItemBean
import cn.net.zalvotia.modulebodyfatscale.R

import com.normevik.greendaolib.bean.User
import com.normevik.modulebase.utils.NumUtils
import com.normevik.modulebase.utils.StandardHealthUtil
import com.normevik.modulebase.utils.TimeUtils

import java.util.ArrayList

/**
 * Unlike BFRUtil, no unit string is defined here, and getShowValue takes a non-null Float.
 */
object BMIUtil {

    /**
     * [消瘦,标准,超重,肥胖]
     */
    private val COLOR_RES_IDS = intArrayOf(
        R.color.user_data_weight_one, R.color.user_data_weight_two,
        R.color.user_data_weight_three, R.color.user_data_weight_four
    )

    /**
     * //[消瘦,标准,超重,肥胖]
     */
    private val STATUS_RES_IDS = intArrayOf(
        R.string.body_fat_scale_obesity_level_slim, R.string.body_fat_scale_judge_standard,
        R.string.body_fat_scale_obesity_level_overweight, R.string.body_fat_scale_judge_obese
    )
    /**
     * 获取对应的标准区间
     */
    fun getSectionArea(user: User):FloatArray{
        // Only sex and the age that TimeUtils.getAge derives from the birthday decide which
        // boundaries are returned.
        return StandardHealthUtil.getInstance().getBMIStandardSection(user.sex, TimeUtils.getAge(user.birthday))
    }

    /**
     * 规则 0:消瘦 1:标准 2:超重 3:肥胖
     */
    fun getStatus(value: Float,sections: FloatArray): Int {
        // Passing the getSectionArea array both here and to getSections keeps the status and the
        // range bar on one set of boundaries.
        return HealthMetricsUtil.getStateLessThanFormIndexOne(value, sections)
    }


    /**
     * 获取当前状态的颜色
     */
    fun getCurStatusColor(context: Context, valueStr: String, status: Int): Int{
        // A status beyond index 3 throws when reading the color array.
        val color = ContextCompat.getColor(context, COLOR_RES_IDS[status])
        return  HealthMetricsUtil.getColor(valueStr, color)
    }

    /**
     * 获取显示的状态字符串
     *
     * @param context
     * @param status
     * @param valueStr
     * @return
     */
    fun getShowStatusStr(context: Context, valueStr: String, status: Int): String {
        return HealthMetricsUtil.getStatusValue(context, valueStr, status,STATUS_RES_IDS)
    }


    /**
     * 展示的值
     *
     * @return
     */
    fun getShowValue(realValue: Float): String {
        // Only an exact 0 becomes "--"; a value such as 22.46 goes through NumUtils.format with 1,
        // and a null result from it throws through !!.
        return if (0f == realValue) "--" else NumUtils.format(realValue, 1)!!
    }

    /**
     * 实际值
     */
    fun getRealValue(value: Float?): Float {
        // Null maps to 0, so getShowValue renders a missing BMI as "--".
        return value?:0f
    }
    
    /**
     * 分区间
     */
    fun getSections(context: Context, valueStr: String, sections: FloatArray): List<RangeIndicatorItemBean>{
        // The "--" text from getShowValue means there is no reading, so no range items are built.
        if ("--" == valueStr) {
            return ArrayList()
        }
        // Colors and statuses are passed from thin to obese with createNewSection false and must keep
        // that order.
        return HealthMetricsUtil.getSections(context, sections ,
            COLOR_RES_IDS, STATUS_RES_IDS, false,
           HealthMetricsUtil.getCalculateArray(COLOR_RES_IDS.size,false))
    }

    /**
     * 建议资源id
     */
    private val SUGGEST_RES_IDS = intArrayOf(
        R.string.body_fat_scale_bmi_suggest_one, R.string.body_fat_scale_bmi_suggest_two,
        R.string.body_fat_scale_bmi_suggest_three, R.string.body_fat_scale_bmi_suggest_four
    )

    /**获取建议
     * @param context
     * @param status
     * @return
     */
    fun getSuggest(context: Context, status: Int): String {
        return HealthMetricsUtil.getSuggest(context, status, SUGGEST_RES_IDS)
    }

    /**
     * 描述资源id
     */
    val TIPS_ID: Int = R.string.body_fat_scale_about_bmi
    /**
     * 类型id
     */
    val TYPE_RES_ID: Int = R.string.body_fat_scale_bmi_title
}
