package zalvotia.net.eightscale.Utils.metrics

import zalvotia.net.eightscale.R

import android.content.Context

import androidx.core.content.ContextCompat

import com.normevik.greendaolib.bean.User
import com.normevik.modulebase.utils.StandardHealthUtil
import com.normevik.modulebase.utils.TimeUtils

/**
 * @Description Body age tool
 */
object BodyAgeUtil {

    //Unit
    const val UNIT_STR = ""
    //Status color
    private val colorResIds = intArrayOf(
            R.color.user_data_weight_two_deep,//Lower than your actual age (indicating that your health is better)
            R.color.user_data_weight_two,//Ideal
            R.color.user_data_weight_three//Higher than your actual age
    )

    //Status title
    private val statusResIds = intArrayOf(
            R.string.eight_body_fat_scale_body_age_excellent,//Excellent
            R.string.eight_body_fat_scale_body_age_ideel,//Ideal
            R.string.eight_body_fat_scale_body_age_over//Over
    )
    //Body age hint
    val TIPS_ID = R.string.eight_body_fat_scale_about_metabolic_age
    //Body age title
    val TYPE_RES_ID = R.string.eight_body_fat_scale_bodyage_title

    /**
     * Get area range
     * @param user
     * @return
     */
    fun getSectionArea(user: User): FloatArray {
        // The boundaries depend only on the user's current age, worked out from the birthday.
        val inputAge = TimeUtils.getAge(user.birthday)
        val standardHealthUtil = StandardHealthUtil.getInstance()
        return standardHealthUtil.getBodyAgeStandardSection(inputAge)
    }

    /**
     * getStatus
     */
    fun getStatus(value: Float, sections: FloatArray): Int {
        // sections should come from getSectionArea for the same user. The result indexes the
        // three-entry colorResIds and statusResIds.
        return HealthMetricsUtil.getStateLessThanFormIndexOne(value, sections)
    }

    /**
     * Get current status color
     */
    fun getCurStatusColor(context: Context, valueStr: String, status: Int): Int {
        // status must be 0..2, because it indexes colorResIds directly.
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
        // An age of 0 is treated as no reading and shown as "--".
        if (realValue == 0) {
            return "--"
        }
        return realValue.toString()
    }

    /**
     * Get real value
     */
    fun getRealValue(value: Float?): Int {
        if (value != null) {
            // toInt truncates toward zero, unlike BmrUtil, which rounds. For example, 35.9 gives
            // 35.
            return value.toInt()
        }
        // A missing value becomes 0, which getShowValue displays as "--".
        return 0
    }
}
