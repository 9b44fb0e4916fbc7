/*
 * Builds the display pieces for the visceral fat index, which is shown as a whole number with no
 * unit. Its boundaries come from getSectionArea and do not depend on gender or user data. The
 * caller passes them to getStatus and getSections. The status index then picks a color, a label
 * and a suggestion, and the "--" text from getShowValue suppresses the band list.
 */
package zalvotia.net.modulebroadcastscale.Util.metrics

import zalvotia.net.modulebroadcastscale.Bean.RangeIndicatorItemBean
import zalvotia.net.modulebroadcastscale.R
import android.content.Context
import androidx.core.content.ContextCompat
import com.normevik.modulebase.utils.StandardHealthUtil

object VFIUtil {
    /**
     * The first band uses weight_two and the "standard" label, so index 0 here is the normal
     * range. The other percentage metrics instead start with weight_one for a low band.
     */
    private val COLOR_RES_IDS = intArrayOf(R.color.user_data_weight_two, R.color.user_data_weight_three, R.color.user_data_weight_four)
    private val STATUS_RES_IDS = intArrayOf(R.string.broad_body_fat_scale_judge_standard, R.string.broad_body_fat_scale_judge_alert, R.string.broad_body_fat_scale_judge_danger)
    val TIPS_ID = R.string.broad_body_fat_scale_about_visceral_index
    val TYPE_RES_ID = R.string.broad_body_fat_scale_visceral_fat_index_title
    const val UNIT_STR = ""

    fun getSectionArea(): FloatArray {
        return StandardHealthUtil.getInstance().visceralFatStandardSection
    }

    fun getStatus(value: Float, sections: FloatArray): Int {
        return HealthMetricsUtil.getStateLessThanFormIndexOne(value, sections)
    }

    fun getCurStatusColor(context: Context, valueStr: String, status: Int): Int {
        var curStatusColor = ContextCompat.getColor(context, COLOR_RES_IDS[status])
        curStatusColor = HealthMetricsUtil.getColor(valueStr, curStatusColor)
        return curStatusColor
    }

    fun getShowStatusStr(context: Context, valueStr: String, status: Int): String {
        return HealthMetricsUtil.getStatusValue(context, valueStr, status, STATUS_RES_IDS)
    }

    fun getShowValue(realValue: Int): String {
        // Zero means "no reading" and shows as "--", the same placeholder that getSections checks
        // for.
        return if (realValue == 0) "--" else realValue.toString()
    }

    fun getRealValue(value: Float?): Int {
        // toInt truncates toward zero, so 9.8 becomes 9. A value below 1, such as 0.5, becomes 0
        // and is therefore displayed as "--".
        return if (value != null) value.toInt() else 0
    }

    fun getSections(context: Context, valueStr: String, sections: FloatArray): MutableList<RangeIndicatorItemBean> {
        return if ("--" == valueStr) {
            mutableListOf()
        } else HealthMetricsUtil.getIntSections(context, sections,
                COLOR_RES_IDS, STATUS_RES_IDS, null, false, HealthMetricsUtil.getCalculateArray(COLOR_RES_IDS.size, false))
    }


    /**
     * Two suggestion texts serve the three status indices that getStatus can return.
     */
    private val SUGGEST_RES_IDS = intArrayOf(R.string.broad_body_fat_scale_visceral_index_suggest_one, R.string.broad_body_fat_scale_visceral_index_suggest_two)
    fun getSuggest(context: Context, status: Int): String {
        return HealthMetricsUtil.getSuggest(context, status, SUGGEST_RES_IDS)
    }
}
