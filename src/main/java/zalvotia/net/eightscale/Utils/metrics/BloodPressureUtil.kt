package zalvotia.net.eightscale.Utils.metrics

import zalvotia.net.eightscale.R

import android.content.Context

import androidx.core.content.ContextCompat

/**
 * @Description Blood pressure calculation tool
 */
object BloodPressureUtil {

    //Unit
    const val UNIT_STR = "mmHg"

    //Status color
    private val colorResIds = intArrayOf(
            R.color.eightIdealBPColor,//Blood pressure value up to 120/80 is ideal blood pressure
            R.color.eightNormalBPColor,//Blood pressure value up to 130/85 is normal blood pressure
            R.color.eightNormalHighBPColor,//Blood pressure value up to 140/90 is normal high blood pressure
            R.color.eightMildHighBPColor,//Blood pressure value up to 160/100 is mild hypertension
            R.color.eightMezzoHighBPColor,//Blood pressure value up to 180/110 is moderate hypertension
            R.color.eightSevereHighBPColor//Blood pressure value over 180/110 is severe hypertension
    )

    //Status title
    private val statusResIds = intArrayOf(
            R.string.eight_body_fat_scale_ideal_blood_pressure,//Ideal
            R.string.eight_body_fat_scale_normal_blood_pressure,//Normal
            R.string.eight_body_fat_scale_normal_high_blood_pressure,//Normal high
            R.string.eight_body_fat_scale_mild_hypertension,//Mild hypertension
            R.string.eight_body_fat_scale_moderate_hypertension,//Moderate hypertension
            R.string.eight_body_fat_scale_severe_hypertension//Severe hypertension
    )

    //Sbp interval
    private val SECTIONS_SBP = intArrayOf(120, 130, 140, 160, 180)

    //Dbp interval
    private val SECTIONS_DBP = intArrayOf(80, 85, 90, 100, 110)

    //Blood pressure prompt
    val TIPS_ID = R.string.eight_body_fat_scale_about_blood_pressure
    val TYPE_RES_ID = R.string.eight_body_fat_scale_blood_pressure_title

    /**
     * check status, return colorResIds array index
     */
    fun getStatus(sbp: Int, dbp: Int): Int {
        // The result is the worse of the systolic and diastolic categories, and boundaries are
        // inclusive. For example, 110/95 finds systolic in section 0, but diastolic only fits at
        // 100 (index 3), so it returns 3. A reading of exactly 120/80 returns 0.
        val sectionsSbpLength = SECTIONS_SBP.size
        for (i in 0 until sectionsSbpLength) {
            if (sbp <= SECTIONS_SBP[i]) {
                val sectionsDbpLength = SECTIONS_DBP.size
                //Section from i to end
                for (j in i until sectionsDbpLength) {
                    if (dbp <= SECTIONS_DBP[j]) {
                        // j never starts below i, so a diastolic value can raise the category set
                        // by systolic but never lower it.
                        return j
                    }
                }
            }
        }
        // Systolic above 180, or diastolic above 110, falls through to 5, the last entry in
        // colorResIds and statusResIds. Both arrays must stay one longer than the section arrays.
        return SECTIONS_SBP.size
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

    fun getShowValue(realSbp: Int, realDbp: Int): String {
        // A zero in either part counts as no reading, so a half-filled pair shows as "--" rather
        // than "120/0".
        if (realSbp == 0 || realDbp == 0) {
            return "--"
        }
        return "$realSbp/$realDbp"
    }

    /**
     * Get real value
     */
    fun getRealValue(value: String): Int {
        return HealthMetricsUtil.getIntValue(value) ?: 0
    }

    /**
     * Get description content
     */
    fun getTips(context: Context, valueStr: String, state: Int): String {
        // No reading gives empty tips. Otherwise state indexes statusResIds and must be 0..5.
        if ("--" == valueStr) {
            return ""
        }
        // Produces a title, a full-width colon, the status name, then the general tip on a new
        // line.
        return String.format("%s：%s\n%s",
                context.getString(TYPE_RES_ID),
                context.getString(statusResIds[state]),
                context.getString(TIPS_ID))
    }
}
