/*
 * Works out a weight reading's status band, color, label, converted display value and suggestion.
 * The band boundaries depend on the user's height and height unit through getSectionArea. The
 * caller passes those boundaries to getStatus and getSections. The reading itself is kept as a
 * float, and the chosen weight unit is applied only for display, in getShowValue and getSections.
 */
package zalvotia.net.modulebroadcastscale.Util.metrics

import zalvotia.net.modulebroadcastscale.Bean.RangeIndicatorItemBean
import zalvotia.net.modulebroadcastscale.R
import zalvotia.net.modulebroadcastscale.Util.UnitUtil
import android.content.Context
import androidx.core.content.ContextCompat
import com.normevik.greendaolib.bean.User
import com.normevik.modulebase.utils.StandardHealthUtil

object WeightUtil {

    fun getSectionArea(user: User): FloatArray {
        // heightUnit is parsed with getIntValue, and a null result falls back to 0 before the
        // value is passed along with the height.
        return StandardHealthUtil.getInstance().getWeightStandardSection(
                HealthMetricsUtil.getIntValue(user.heightUnit) ?: 0, user.height, 1)
    }

    fun getStatus(value: Float, sections: FloatArray): Int {
        return HealthMetricsUtil.getStateLessThanFormIndexOne(value, sections)
    }

    /**
     * There are four bands here instead of three. The color and label arrays have four entries
     * each, and a status of 0..3 indexes them.
     */
    private val COLOR_RES_IDS = intArrayOf(R.color.user_data_weight_one, R.color.user_data_weight_two, R.color.user_data_weight_three, R.color.user_data_weight_four)
    private val STATUS_RES_IDS = intArrayOf(R.string.broad_body_fat_scale_obesity_level_slim, R.string.broad_body_fat_scale_judge_standard, R.string.broad_body_fat_scale_obesity_level_overweight, R.string.broad_body_fat_scale_judge_obese)
    val TIPS_ID = R.string.broad_body_fat_scale_about_weight
    val TYPE_RES_ID = R.string.broad_body_fat_scale_weight

    fun getCurStatusColor(context: Context, valueStr: String, status: Int): Int {
        var curStatusColor = ContextCompat.getColor(context, COLOR_RES_IDS[status])
        curStatusColor = HealthMetricsUtil.getColor(valueStr, curStatusColor)
        return curStatusColor
    }

    fun getShowStatusStr(context: Context, valueStr: String, status: Int): String {
        return HealthMetricsUtil.getStatusValue(context, valueStr, status, STATUS_RES_IDS)
    }

    fun getShowValue(realValue: Float, unit: Int): String {
        // The stored value is converted into the chosen unit by UnitUtil.KgtoOther. Zero stays
        // "--", and getRealValue maps null to zero.
        return if (0f == realValue) "--" else UnitUtil.KgtoOther(realValue, unit)
    }

    fun getRealValue(value: Float?): Float {
        return value ?: 0f
    }

    fun getSections(context: Context, valueStr: String, weightUnit: Int, sections: FloatArray): MutableList<RangeIndicatorItemBean> {
        return if ("--" == valueStr) {
            mutableListOf()
        } else HealthMetricsUtil.getSectionsWeight(context, sections,
                COLOR_RES_IDS, STATUS_RES_IDS, weightUnit, null, false, HealthMetricsUtil.getCalculateArray(COLOR_RES_IDS.size, false))
    }


    /**
     * Three suggestion texts sit against four status bands; getSuggest looks them up by status
     * index.
     */
    private val SUGGEST_RES_IDS = intArrayOf(R.string.broad_body_fat_scale_weight_suggest_one, R.string.broad_body_fat_scale_weight_suggest_two, R.string.broad_body_fat_scale_weight_suggest_three)
    fun getSuggest(context: Context, status: Int): String {
        return HealthMetricsUtil.getSuggest(context, status, SUGGEST_RES_IDS)
    }
}
