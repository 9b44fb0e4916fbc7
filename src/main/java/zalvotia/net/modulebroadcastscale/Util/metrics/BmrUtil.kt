/*
 * Grades basal metabolic rate against bounds derived from the user's sex, age and weight. The
 * grade maps to a colour and a label, from low through standard to excellent, and also to range
 * bar items and advice. getSectionArea must supply the bounds before getStatus runs. The resulting
 * status indexes the three-entry colour and label arrays. getRealValue rounds a Float reading to
 * an Int kcal value, and getShowValue shows 0 as "--".
 */
package zalvotia.net.modulebroadcastscale.Util.metrics

import zalvotia.net.modulebroadcastscale.Bean.RangeIndicatorItemBean
import zalvotia.net.modulebroadcastscale.R

import android.content.Context

import androidx.core.content.ContextCompat

import com.normevik.greendaolib.bean.User
import com.normevik.modulebase.utils.StandardHealthUtil
import com.normevik.modulebase.utils.TimeUtils

import java.util.ArrayList

object BmrUtil {

    const val UNIT_STR = "kcal"


    /**
     * 颜色参数
     */
    private val COLOR_RES_IDS = intArrayOf(
        R.color.user_data_weight_one,
        R.color.user_data_weight_two,
        R.color.user_data_weight_two_deep
    )

    /**
     * 类型参数
     */
    private val STATUS_RES_IDS = intArrayOf(
        R.string.broad_body_fat_scale_judge_low,
        R.string.broad_body_fat_scale_judge_standard,
        R.string.broad_body_fat_scale_judge_excellent
    )

    /**
     * 关于（显示标题）
     */
    val TYPE_RES_ID = R.string.broad_body_fat_scale_bmr_title

    /**
     * 关于（显示内容）
     */
    val TIPS_ID = R.string.broad_body_fat_scale_about_bmr



    /**
     * 获取分区
     */
    fun getSectionArea(user : User,weightKg : Float): FloatArray {
        // Unlike the other metrics, the bounds also depend on weightKg, so they must be fetched
        // again whenever the weight changes, not just when the profile does.
        val result = StandardHealthUtil.getInstance().getBmrStandardSection(user.sex,TimeUtils.getAge(user.birthday),weightKg)
        return result
    }


    /**
     * 获取状态
     */
    fun getStatus(value: Float, sections: FloatArray): Int {
        // The status is used unchecked to index the three-entry colour and label arrays, so it has
        // to be 0 to 2.
        return HealthMetricsUtil.getStateLessThanFormIndexOne(value, sections)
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
     *
     * @param realValue 真实值
     */
    fun getShowValue(realValue: Int): String{
        return if (realValue == 0) "--" else realValue.toString()
    }


    /**
     * 获取真实值
     */
    fun getRealValue(value: Float?): Int {
        if (value != null) {
            // Math.rint rounds half to even, so 1500.5 becomes 1500 and 1501.5 becomes 1502. The
            // result then passes through Float before truncating to Int.
            return Math.rint(value.toDouble()).toFloat().toInt()
        }
        // A null reading gives 0, which getShowValue shows as "--".
        return 0
    }


    /**
     * 获取分区
     */
    fun getSections(context: Context, valueStr: String, sections: FloatArray): List<RangeIndicatorItemBean?> {
        // Calls the getIntSections overload that takes the extra null and false arguments before
        // the calculate array; "--" still yields an empty list.
        return if ("--" == valueStr) {
            ArrayList()
        } else HealthMetricsUtil.getIntSections(
            context, sections, COLOR_RES_IDS, STATUS_RES_IDS,null, false,
            HealthMetricsUtil.getCalculateArray(
                COLOR_RES_IDS.size,
                false
            )
        )
    }


    private val SUGGEST_RES_IDS = intArrayOf(
        R.string.broad_body_fat_scale_bmr_suggest_one,
        R.string.broad_body_fat_scale_bmr_suggest_two
    )
    fun getSuggest(context: Context, status: Int): String {
        return HealthMetricsUtil.getSuggest(context, status, SUGGEST_RES_IDS)
    }


}
