package zalvotia.net.eightscale.Utils.metrics

import zalvotia.net.eightscale.Bean.RangeIndicatorItemBean
import zalvotia.net.eightscale.R

import android.content.Context

import androidx.core.content.ContextCompat

import com.normevik.greendaolib.bean.User
import com.normevik.modulebase.utils.StandardHealthUtil
import com.normevik.modulebase.utils.TimeUtils

/**
 * Basal metabolic rate tool. Unlike the fixed-range metrics, its boundaries depend on each user's
 * sex, age and weight.
 */
object BmrUtil {

    //Unit
    const val UNIT_STR = "kcal"

    //Status color
    private val colorResIds = intArrayOf(
            R.color.user_data_weight_one,
            R.color.user_data_weight_two,
            R.color.user_data_weight_two_deep
    )

    //Status title
    private val statusResIds = intArrayOf(
            R.string.eight_body_fat_scale_bmr_insufficient,//Not enough
            R.string.eight_body_fat_scale_bmr_standard,//Standard
            R.string.eight_body_fat_scale_bmr_excellent//Excellent
    )

    //Basal metabolic rate hint
    val TIPS_ID = R.string.eight_body_fat_scale_about_bmr

    //Basal metabolic rate title
    val TYPE_RES_ID = R.string.eight_body_fat_scale_bmr_title

    //Suggestion for basal metabolic rate
    private val suggestResIds = intArrayOf(
            R.string.eight_body_fat_scale_bmr_suggest_one,//Suggestion
            R.string.eight_body_fat_scale_bmr_suggest_two//Suggestion
    )

    /**
     * Get area range
     * @param user
     * @param weightKg:Input weight
     * @return
     */
    fun getSectionArea(user: User, weightKg: Float): FloatArray {
        val standardHealthUtil = StandardHealthUtil.getInstance()
        // Age comes from the user's birthday, so the same weight can give different boundaries as
        // the user gets older.
        return standardHealthUtil.getBmrStandardSection(user.sex, TimeUtils.getAge(user.birthday), weightKg)
    }

    /**
     * Get status
     */
    fun getStatus(value: Float, sections: FloatArray): Int {
        // sections should be the array from getSectionArea for the same user and weight. The
        // result indexes the three-entry colorResIds and statusResIds.
        return HealthMetricsUtil.getStateLessThanFormIndexOne(value, sections)
    }


    /**
     * Get current status color
     */
    fun getCurStatusColor(context: Context, valueStr: String, status: Int): Int {
        return HealthMetricsUtil.getColor(valueStr, ContextCompat.getColor(context, colorResIds[status]))
    }

    /**
     * Get status text
     */
    fun getShowStatusStr(context: Context, valueStr: String, status: Int): String {
        return HealthMetricsUtil.getStatusValue(context, valueStr, status, statusResIds)
    }

    /**
     * Get display value
     */
    fun getShowValue(realValue: Int): String {
        // Zero means no reading and shows as "--". getSections checks for that placeholder.
        if (realValue == 0) {
            return "--"
        }
        return realValue.toString()
    }

    /**
     * Get real value, rounded
     */
    fun getRealValue(value: Float?): Int {
        if (value != null) {
            // Math.rint rounds half to even. For example, 1234.5 gives 1234 and 1235.5 gives 1236.
            return Math.rint(value.toDouble()).toFloat().toInt()
        }
        // A missing value becomes 0, which is displayed as "--".
        return 0
    }

    /**
     * Get the sections for the range indicator
     * @param context
     * @param valueStr data
     * @param sections status range
     * @return
     */
    fun getSections(context: Context, valueStr: String, sections: FloatArray): List<RangeIndicatorItemBean> {
        if ("--" == valueStr) {
            return ArrayList<RangeIndicatorItemBean>()
        }
        // Range bars are built from the caller's per-user sections, so they must come from
        // getSectionArea with the same inputs as getStatus.
        return HealthMetricsUtil.getIntSections(context, sections, colorResIds, statusResIds, null, false, HealthMetricsUtil.getCalculateArray(colorResIds.size, false))
    }


    /**
     * Get suggestions
     */
    fun getSuggest(context: Context, status: Int): String {
        // status is passed straight through, together with the two-entry suggestResIds.
        return HealthMetricsUtil.getSuggest(context, status, suggestResIds)
    }
}
