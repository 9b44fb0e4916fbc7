/*
 * Turns a body fat rate into a status, color, label, suggestion and range bar for a given user.
 * getSectionArea derives the boundary array from the user's sex and age, and that array is what
 * getStatus and getSections take, so the same rate can rank differently for different users. The
 * status from getStatus indexes the four-entry color, status and suggestion arrays, so it must
 * stay between 0 and 3.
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
 * 体脂率工具类
 */
object BFRUtil {

    //自定义单位
    const val UNIT_STR = "%"

    /**
     * [欠佳,标准,偏高,太高]
     */
    private val COLOR_RES_IDS = intArrayOf(
        R.color.user_data_weight_one, R.color.user_data_weight_two,
        R.color.user_data_weight_three, R.color.user_data_weight_four
    )

    /**
     * //[欠佳,标准,偏高,太高]
     */
    private val STATUS_RES_IDS = intArrayOf(
        R.string.body_fat_scale_judge_low, R.string.body_fat_scale_judge_standard,
        R.string.body_fat_scale_judge_higher, R.string.body_fat_scale_judge_high
    )

    /**
     * 获取对应的标准区间
     */
    fun getSectionArea(user: User): FloatArray {
        // Sex and the age that TimeUtils.getAge derives from the birthday select the boundaries;
        // no other user field is read.
        return StandardHealthUtil.getInstance()
            .getBFRStandardSection(user.sex, TimeUtils.getAge(user.birthday))
    }

    /**
     * 规则 0:欠佳 1:标准 2:偏高 3:太高
     */
    fun getStatus(value: Float, sections: FloatArray): Int {
        return HealthMetricsUtil.getStateLessThanFormIndexOne(value, sections)
    }

    /**
     * 获取当前状态的颜色
     */
    fun getCurStatusColor(context: Context, valueStr: String, status: Int): Int {
        val color = ContextCompat.getColor(context, COLOR_RES_IDS[status])
        return HealthMetricsUtil.getColor(valueStr, color)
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
        return HealthMetricsUtil.getStatusValue(context, valueStr, status, STATUS_RES_IDS)
    }


    /**
     * 展示的值
     *
     * @return
     */
    fun getShowValue(realValue: Float?): String {
        // Both null and 0 show as "--"; other values go through NumUtils.format with 1, and a null
        // result from it throws because of the !! assertion.
        return if (realValue == null || 0f == realValue) "--" else NumUtils.format(
            realValue,
            1
        )!!
    }

    /**
     * 实际值
     */
    fun getRealValue(value: Float?): Float {
        // Null becomes 0, which getShowValue then shows as "--", so a missing rate and a zero rate
        // look the same.
        return value ?: 0f
    }

    /**
     * 分区间
     */
    fun getSections(
        context: Context,
        valueStr: String,
        sections: FloatArray
    ): List<RangeIndicatorItemBean> {
        // Matches the "--" placeholder from getShowValue, so a missing or zero rate gets an empty
        // list instead of a range bar.
        if ("--" == valueStr) {
            return ArrayList()
        }
        // Colors and statuses run from low to high with createNewSection false; both arrays must keep
        // four entries in the state order.
        return HealthMetricsUtil.getSections(
            context, sections,
            COLOR_RES_IDS, STATUS_RES_IDS, false,
            HealthMetricsUtil.getCalculateArray(COLOR_RES_IDS.size, false)
        )
    }

    /**
     * 建议资源id
     */
    private val SUGGEST_RES_IDS = intArrayOf(
        R.string.body_fat_scale_bfr_suggest_one, R.string.body_fat_scale_bfr_suggest_two,
        R.string.body_fat_scale_bfr_suggest_three, R.string.body_fat_scale_bfr_suggest_four
    )

    /**获取建议
     * @param context
     * @param status
     * @return
     */
    fun getSuggest(context: Context, status: Int): String {
        // The status from getStatus picks one of the four suggestions, so it must be 0 to 3.
        return HealthMetricsUtil.getSuggest(context, status, SUGGEST_RES_IDS)
    }

    /**
     * 描述资源id
     */
    val TIPS_ID: Int = R.string.body_fat_scale_about_body_fat_rate

    /**
     * 类型id
     */
    val TYPE_RES_ID: Int = R.string.body_fat_scale_bfr_title

}
