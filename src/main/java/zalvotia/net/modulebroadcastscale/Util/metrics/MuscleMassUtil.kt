/*
 * Rates a muscle mass reading against bands that depend on gender and body weight, and supplies
 * its display text, status color, label and status-bar segments. getSectionArea fetches the band
 * boundaries from StandardHealthUtil. The caller must pass that same array to both getStatus and
 * getSections so the status and the bar agree. A missing value shows as "--", and getSections then
 * returns an empty list.
 */
package zalvotia.net.modulebroadcastscale.Util.metrics

import zalvotia.net.modulebroadcastscale.Bean.RangeIndicatorItemBean
import zalvotia.net.modulebroadcastscale.R
import android.content.Context
import androidx.core.content.ContextCompat
import com.normevik.modulebase.utils.StandardHealthUtil

/**
 *
 *
 * 肌肉量
 *
 */
object MuscleMassUtil {

    /**
     * 状态值
     */
    private val STATUS_RES_IDS = intArrayOf(
            R.string.broad_body_fat_scale_judge_insufficient, R.string.broad_body_fat_scale_judge_standard, R.string.broad_body_fat_scale_judge_excellent
    )

    /**
     * 状态颜色
     */
    private val COLOR_RES_IDS = intArrayOf(
            R.color.user_data_weight_one, R.color.user_data_weight_two, R.color.user_data_weight_two_deep
    )
    val TYPE_RES_ID: Int = R.string.broad_body_fat_scale_muscle_mass_title
    val TIPS_ID: Int = R.string.broad_body_fat_scale_about_muscle_mass

    /**
     * 获取不同的区域
     */
    fun getSectionArea(gender: Int, weightKg: Float): FloatArray {
        return StandardHealthUtil.getInstance().getMuslceStandardSection(gender, weightKg)
    }


    /**
     * The color and label methods use this result as an index into three-entry arrays, so it must
     * fall in 0..2.
     */
    fun getStatus(value: Float, sections: FloatArray): Int {
        return HealthMetricsUtil.getStateLessThanFormIndexOne(value, sections)
    }

    fun getCurStatusColor(context: Context, valueStr: String, status: Int): Int {
        return HealthMetricsUtil.getColor(valueStr, ContextCompat.getColor(context, COLOR_RES_IDS[status]))
    }

    fun getShowStatusStr(context: Context, valueStr: String, status: Int): String {
        return HealthMetricsUtil.getStatusValue(context, valueStr, status, STATUS_RES_IDS)
    }

    /**
     * 0f means no reading and shows as "--". Any other value prints with Float.toString, so 42.5f
     * shows as "42.5".
     */
    fun getShowValue(realValue: Float): String {
        return if (0f == realValue) {
            "--"
        } else realValue.toString()
    }

    /**
     * A null from the float parser becomes 0F, which getShowValue then shows as "--".
     */
    fun getRealValue(value: String?): Float {
        val result = HealthMetricsUtil.getFloatValue(value)
        return result ?: 0F
    }

    /**
     * 状态条的分段
     */
    fun getSections(context: Context, valueStr: String, weightUnit: Int, sections: FloatArray): List<RangeIndicatorItemBean> {
        return if ("--" == valueStr) {
            ArrayList()
        } else HealthMetricsUtil.getSectionsWeight(context, sections, COLOR_RES_IDS, STATUS_RES_IDS, weightUnit, null, false, HealthMetricsUtil.getCalculateArray(COLOR_RES_IDS.size, false))
    }


}
