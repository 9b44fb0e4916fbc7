/*
 * Applies the heart-rate flow to heart-rate variability in ms. A value from 22 to 120 inclusive is
 * normal, below is low and above is higher, and 0 or "--" means no reading.
 */
package zalvotia.net.modulebroadcastscale.Util.metrics

import zalvotia.net.modulebroadcastscale.Bean.RangeIndicatorItemBean
import zalvotia.net.modulebroadcastscale.R

import android.content.Context

import androidx.core.content.ContextCompat

object HeartRateVariabilityUtil {

    val TYPE_RES_ID = R.string.broad_body_fat_scale_heart_rate_variability_title

    val TIPS_ID = R.string.broad_body_fat_scale_about_heart_rate_variability

    const val UNIT_STR = "ms"

    private val COLOR_RES_IDS = intArrayOf(R.color.user_data_weight_one, R.color.user_data_weight_two, R.color.user_data_weight_three)

    private val STATUS_RES_IDS = intArrayOf(R.string.broad_body_fat_scale_judge_low,
        R.string.broad_body_fat_scale_normal,
        R.string.broad_body_fat_scale_judge_higher,
    )

    /**
     * With the default upper bound these thresholds expand to [0, 22, 120, 360]. That gives three
     * bands, lined up with the three colors and status strings.
     */
    private val SECTIONS = floatArrayOf(22f, 120f)

    /**
     * For example, 21.9 gives 0, both 22 and 120 give 1, and 121 gives 2.
     */
    fun getStatus(value: Float): Int {
        return HealthMetricsUtil.getStateMiddleEqual(value, SECTIONS)
    }

    fun getCurStatusColor(context: Context,valueStr:String,status: Int):Int{
        return HealthMetricsUtil.getColor(valueStr,ContextCompat.getColor(context, COLOR_RES_IDS[status]))
    }

    fun getShowStatusStr(context: Context,valueStr: String, status: Int): String {
        return HealthMetricsUtil.getStatusValue(context,valueStr,status, STATUS_RES_IDS)
    }

    fun getShowValue(realValue: Int): String {
        return if (realValue == 0) {
            "--"
        } else {
            realValue.toString()
        }
    }

    /**
     * Text that doesn't parse as an integer becomes 0, which getShowValue then displays as "--".
     */
    fun getRealValue(value:String?):Int{
        return HealthMetricsUtil.getIntValue(value) ?: 0
    }

    fun getSections(context: Context,valueStr: String):List<RangeIndicatorItemBean>{
        return if ("--" == valueStr){
            ArrayList()
        }else{
            HealthMetricsUtil.getIntSections(context, SECTIONS,COLOR_RES_IDS, STATUS_RES_IDS, HealthMetricsUtil.getCalculateArray(COLOR_RES_IDS.size,true))
        }

    }
}
