/*
 * Rates body weight into four levels whose sections StandardHealthUtil works out from the user's
 * height and height unit. getStatus maps a weight onto those sections, and the index picks a
 * colour and level name from four-entry arrays and a suggestion from a three-entry array. Weights
 * stay in kilograms and are converted for display by UnitUtil.KgtoOther, while getSections passes
 * the weight unit on to HealthMetricsUtil.getSectionsWeight. A zero weight is shown as "--", and
 * that placeholder makes getSections return an empty list.
 */
package zalvotia.net.eightscale.Utils.metrics

import zalvotia.net.eightscale.Bean.RangeIndicatorItemBean
import zalvotia.net.eightscale.R
import zalvotia.net.eightscale.Utils.UnitUtil

import android.content.Context

import androidx.core.content.ContextCompat

import com.normevik.greendaolib.bean.User
import com.normevik.modulebase.utils.StandardHealthUtil

import java.util.ArrayList

/**
 * 描述:体重
 */
object WeightUtil {


    /**
     * 等级颜色
     */
    private val COLOR_RES_IDS = intArrayOf(R.color.user_data_weight_one, R.color.user_data_weight_two, R.color.user_data_weight_three, R.color.user_data_weight_four)

    /**
     * 体重等级
     */
    private val STATUS_RES_IDS = intArrayOf(R.string.eight_body_fat_scale_obesity_level_slim, R.string.eight_body_fat_scale_judge_standard, R.string.eight_body_fat_scale_weight_fatty, R.string.eight_body_fat_scale_weight_obesity)

    private val SUGGEST_RES_IDS = intArrayOf(
            R.string.eight_body_fat_scale_weight_suggest_one, R.string.eight_body_fat_scale_weight_suggest_two, R.string.eight_body_fat_scale_weight_suggest_three)

    val TIPS_ID = R.string.eight_body_fat_scale_about_weight
    val TYPE_RES_ID = R.string.eight_body_fat_scale_weight

    /**
     * 获取区域
     */
    fun getSectionArea(user: User): FloatArray {
        // A heightUnit that HealthMetricsUtil.getIntValue turns into null falls back to 0. The
        // last argument is the constant 1.
        return StandardHealthUtil.getInstance().getWeightStandardSection(HealthMetricsUtil.getIntValue(user.heightUnit) ?: 0, user.height, 1)
    }

    /**
     * 获取状态
     */
    fun getStatus(value: Float, sections: FloatArray): Int {
        return HealthMetricsUtil.getStateLessThanFormIndexOne(value, sections)
    }

    /**
     * 当前状态的颜色
     */
    fun getCurStatusColor(context: Context, valueStr: String, status: Int): Int {
        // status indexes four colours, so values 0 to 3 are accepted.
        return HealthMetricsUtil.getColor(valueStr, ContextCompat.getColor(context, COLOR_RES_IDS[status]))
    }

    /**
     * 获取该显示的状态值
     */
    fun getShowStatusStr(context: Context, valueStr: String, status: Int): String {
        return HealthMetricsUtil.getStatusValue(context, valueStr, status, STATUS_RES_IDS)
    }

    /**
     * 获取显示用的值
     */
    fun getShowValue(realValue: Float, unit: Int): String {
        // Zero means there is no weight. Otherwise !! throws NullPointerException if KgtoOther
        // returns null for the given unit code.
        return if (0f == realValue) {
            "--"
        } else {
            UnitUtil.KgtoOther(realValue, unit)!!
        }
    }

    fun getRealValue(value: Float?): Float {
        // A null weight becomes 0F, which getShowValue then shows as "--".
        return value?:0F
    }

    /**
     * 获取集合
     */
    fun getSections(context: Context, valueStr: String, weightUnit: Int, sections: FloatArray): List<RangeIndicatorItemBean>  {
        // An exact match on the "--" placeholder returns an empty list before any section is read.
        if ("--" == valueStr) {
            return ArrayList()
        }
        // Sections are passed as they came from getSectionArea, without conversion, together with
        // weightUnit and a calculate array sized to the four colours.
        return HealthMetricsUtil.getSectionsWeight(context, sections, COLOR_RES_IDS, STATUS_RES_IDS, weightUnit, null, false, HealthMetricsUtil.getCalculateArray(COLOR_RES_IDS.size, false))
    }

    /**
     * 建议
     */
    fun getSuggest(context: Context, status: Int): String {
        return HealthMetricsUtil.getSuggest(context, status, SUGGEST_RES_IDS)
    }

}
