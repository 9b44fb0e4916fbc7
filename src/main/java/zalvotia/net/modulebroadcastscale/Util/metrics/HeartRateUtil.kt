/*
 * Heart-rate display rules. A bpm reading is parsed and classified against a normal band of 60 to
 * 100 inclusive, then turned into a status color, status text and range bands through
 * HealthMetricsUtil. A value of 0 or "--" stands for no reading.
 */
package zalvotia.net.modulebroadcastscale.Util.metrics

import zalvotia.net.modulebroadcastscale.Bean.RangeIndicatorItemBean
import zalvotia.net.modulebroadcastscale.R

import android.content.Context

import androidx.core.content.ContextCompat

object HeartRateUtil{

    val TYPE_RES_ID = R.string.broad_body_fat_scale_hr_title

    val TIPS_ID = R.string.broad_body_fat_scale_about_heart_rate_new

    const val UNIT_STR = "bpm"

    /**
     * Indexed by status 0 (slow), 1 (normal) and 2 (fast). getCurStatusColor throws
     * ArrayIndexOutOfBoundsException for any other status.
     */
    private val COLOR_RES_IDS = intArrayOf(R.color.user_data_weight_one, R.color.user_data_weight_two, R.color.user_data_weight_three)

    private val STATUS_RES_IDS = intArrayOf(R.string.broad_body_fat_scale_heart_rate_too_slow,
        R.string.broad_body_fat_scale_normal,
        R.string.broad_body_fat_scale_too_fast,
    )

    private val SECTIONS = floatArrayOf(60f, 100f)

    fun getStatus(value: Float): Int {
        return HealthMetricsUtil.getStateMiddleEqual(value, SECTIONS)
    }

    fun getCurStatusColor(context: Context,valueStr:String,status: Int):Int{
        return HealthMetricsUtil.getColor(valueStr,ContextCompat.getColor(context, COLOR_RES_IDS[status]))
    }

    fun getShowStatusStr(context: Context,valueStr: String, status: Int): String {
        return HealthMetricsUtil.getStatusValue(context,valueStr,status, STATUS_RES_IDS)
    }

    /**
     * Zero is getRealValue's fallback for unparseable text, so it is shown as the placeholder
     * "--".
     */
    fun getShowValue(realValue: Int): String {
        return if (realValue == 0) {
            "--"
        } else {
            realValue.toString()
        }
    }

    fun getRealValue(value:String?):Int{
        return HealthMetricsUtil.getIntValue(value) ?: 0
    }

    /**
     * Produces bands 0–60, 60–100 and 100–300 with signs <, - and >. The top bound is three times
     * 100, supplied by the padding step.
     */
    fun getSections(context: Context,valueStr: String):List<RangeIndicatorItemBean>{
        return if ("--" == valueStr){
            ArrayList()
        }else{
            HealthMetricsUtil.getIntSections(context, SECTIONS,COLOR_RES_IDS, STATUS_RES_IDS, HealthMetricsUtil.getCalculateArray(COLOR_RES_IDS.size,true))
        }
    }


}
