/*
 * Grades a body fat rate against bounds that depend on the user's sex and age, and produces its
 * text, colour, label, range bar items and advice. Callers fetch the bounds with getSectionArea,
 * parse the reading with getRealValue, format it with getShowValue and grade it with getStatus.
 * The status then indexes the four colour, label and advice arrays, which share one order from low
 * to high. The formatted string is passed back into the later calls, where "--" means there is no
 * reading.
 */
package zalvotia.net.modulebroadcastscale.Util.metrics

import zalvotia.net.modulebroadcastscale.Bean.RangeIndicatorItemBean
import zalvotia.net.modulebroadcastscale.R

import android.content.Context

import androidx.core.content.ContextCompat

import com.normevik.greendaolib.bean.User
import com.normevik.modulebase.utils.NumUtils
import com.normevik.modulebase.utils.StandardHealthUtil
import com.normevik.modulebase.utils.TimeUtils

import java.util.ArrayList

object BFRUtil {

    const val UNIT_STR = "%"

    /**
     * 颜色参数
     */
    private val COLOR_RES_IDS = intArrayOf(
        R.color.user_data_weight_one,
        R.color.user_data_weight_two,
        R.color.user_data_weight_three,
        R.color.user_data_weight_four
    )
    /**
     * 类型参数
     */
    private val STATUS_RES_IDS = intArrayOf(
        R.string.broad_body_fat_scale_judge_low,
        R.string.broad_body_fat_scale_judge_standard,
        R.string.broad_body_fat_scale_judge_higher,
        R.string.broad_body_fat_scale_judge_high
    )
    /**
     * 关于（显示标题）
     */
    val TYPE_RES_ID = R.string.broad_body_fat_scale_bfr_title

    /**
     * 关于（显示内容）
     */
    val TIPS_ID = R.string.broad_body_fat_scale_about_body_fat_rate

    /**
     * 获取分区
     */
    fun getSectionArea(user : User): FloatArray {
        // The bounds are computed from user.sex and the age that TimeUtils.getAge derives from
        // user.birthday. They must be fetched again before calling getStatus whenever either field
        // changes.
        val result = StandardHealthUtil.getInstance().getBFRStandardSection(user.sex,TimeUtils.getAge(user.birthday))
        return result
    }


    /**
     * 获取状态
     */
    fun getStatus(value: Float, sections: FloatArray): Int {
        return HealthMetricsUtil.getStateLessThanFormIndexOne(value, sections)
    }


    /**
     * 获取状态颜色
     */
    fun getCurStatusColor(context: Context, valueStr: String, status: Int): Int {
        // status has to be 0 to 3. Any other value throws ArrayIndexOutOfBoundsException at the
        // COLOR_RES_IDS lookup, before HealthMetricsUtil is reached.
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
    fun getShowValue(realValue: Float?): String {
        // Both null and 0 show as "--", so the 0f that getRealValue returns for null reads as no
        // measurement. Any other value goes through NumUtils.format with 1 as its second argument.
        return if (realValue == null || 0f == realValue) "--" else NumUtils.format(realValue, 1)
    }


    /**
     * 获取真实值
     */
    fun getRealValue(value: Float?): Float {
        // A null reading becomes 0f, which getShowValue then turns into "--".
        return value ?: 0f
    }


    /**
     * 获取分区
     */
    fun getSections(context: Context, valueStr: String, sections: FloatArray): List<RangeIndicatorItemBean?> {
        // When there is no reading, the range bar gets an empty list instead of segments built
        // from the bounds.
        return if ("--" == valueStr) {
            ArrayList()
        } else HealthMetricsUtil.getSections(
            context, sections, COLOR_RES_IDS, STATUS_RES_IDS, false,
            HealthMetricsUtil.getCalculateArray(
                COLOR_RES_IDS.size,
                false
            )
        )
    }


    /**
     * 健康建议
     */
    private val SUGGEST_RES_IDS = intArrayOf(
        R.string.broad_body_fat_scale_bfr_suggest_one,
        R.string.broad_body_fat_scale_bfr_suggest_two,
        R.string.broad_body_fat_scale_bfr_suggest_three,
        R.string.broad_body_fat_scale_bfr_suggest_four
    )

    /**
     * Hands the status and the four-entry advice array, ordered like STATUS_RES_IDS, to
     * HealthMetricsUtil.getSuggest.
     */
    fun getSuggest(context: Context, status: Int): String {
        return HealthMetricsUtil.getSuggest(context, status, SUGGEST_RES_IDS)
    }

}
