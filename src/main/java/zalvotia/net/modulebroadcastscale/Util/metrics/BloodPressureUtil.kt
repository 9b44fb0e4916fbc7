/*
 * Classifies a blood pressure pair into one of six grades, from ideal to severe hypertension, and
 * builds its display text, colour, label and tips text. getRealValue parses each of the two
 * readings, and getShowValue joins them. getStatus combines systolic and diastolic into a single
 * index. That index selects from the six-entry colour and label arrays, and getTips prefixes the
 * about text with the title and label.
 */
package zalvotia.net.modulebroadcastscale.Util.metrics

import zalvotia.net.modulebroadcastscale.R

import android.content.Context

import androidx.core.content.ContextCompat

object BloodPressureUtil {

    const val UNIT_STR = "mmHg"

    /**
     * 颜色参数
     */
    private val COLOR_RES_IDS = intArrayOf(
        R.color.eightIdealBPColor,
        R.color.eightNormalBPColor,
        R.color.eightNormalHighBPColor,
        R.color.eightMildHighBPColor,
        R.color.eightMezzoHighBPColor,
        R.color.eightSevereHighBPColor
    )

    /**
     * 类型参数
     */
    private val STATUS_RES_IDS = intArrayOf(
        R.string.broad_body_fat_scale_ideal_blood_pressure,
        R.string.broad_body_fat_scale_normal_blood_pressure,
        R.string.broad_body_fat_scale_normal_high_blood_pressure,
        R.string.broad_body_fat_scale_mild_hypertension,
        R.string.broad_body_fat_scale_moderate_hypertension,
        R.string.broad_body_fat_scale_severe_hypertension
    )

    /**
     * 医学分区
     * IDEAL BLOOD PRESSURE 120/80 mmHg and below
     * NORMAL BLOOD PRESSURE 121-130/81-85 mmHg
     * NORMAL-HIGH BLOOD PRESSURE   131-140/86-90 mmHg
     * MILD HYPERTENSION 141-160/91-100 mmHg
     * MOD HYPERTENSION 161-180/101-110 mmHg
     * SEVERE HYPERTENSION  Over 180/Over 110 mmHg
     */
    private val SECTIONS_SBP = intArrayOf(
        120, 130, 140, 160, 180
    )
    /**
     * Diastolic upper bounds, paired by position with SECTIONS_SBP, so bound i of each array
     * closes the same grade.
     */
    private val SECTIONS_DBP = intArrayOf(
        80, 85, 90, 100, 110
    )

    /**
     * 关于（显示标题）
     */
    val TYPE_RES_ID = R.string.broad_body_fat_scale_blood_pressure_title

    /**
     * 关于（显示内容）
     */
    val TIPS_ID = R.string.broad_body_fat_scale_about_blood_pressure


    /**
     * 获取收缩压分区状态
     *
     * @param dbp 舒张压
     * @param sbp 收缩压
     */
    fun getStatus(sbp: Int, dbp: Int): Int {
        // Picks the first systolic grade that fits, then moves up from that grade until the
        // diastolic bound also fits, so the result is the higher of the two grades. For example,
        // 125/82 gives i=1 and j=1, which is normal. 110/95 fits i=0 but has to climb to j=3,
        // which is mild hypertension.
        for (i in SECTIONS_SBP.indices) {
            if (sbp <= SECTIONS_SBP[i]) {
                for (j in i until SECTIONS_DBP.size) {
                    if (dbp <= SECTIONS_DBP[j]) {
                        return j
                    }
                }
            }
        }
        // Reached when sbp is above 180, or when dbp fits no bound from the systolic grade onward,
        // such as dbp 120. Index 5 is the last entry, severe, in both six-entry arrays.
        return SECTIONS_SBP.size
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
     * @param realSbp realSbp
     * @param realDbp realDbp
     */
    fun getShowValue(realSbp: Int, realDbp: Int): String {
        // A 0 in either reading means the pair is incomplete and shows as "--"; otherwise the text
        // is formatted as "125/82".
        return if (realSbp == 0 || realDbp == 0) "--" else "$realSbp/$realDbp"
    }


    /**
     * 获取真实值
     */
    fun getRealValue(value: String?): Int {
        // A missing or unparsable reading becomes 0, which getShowValue then treats as no reading.
        val result = HealthMetricsUtil.getIntValue(value)
        return result ?: 0
    }


    /**
     * 获取关于信息
     */
    fun getTips(context: Context, valueStr: String, state: Int): String {
        // With no reading the tips are empty; otherwise the result is the title, a full-width
        // colon, the status label, a newline, then the about text. state has to be 0 to 5.
        return if ("--" == valueStr) {
            ""
        } else String.format(
            "%s：%s\n%s",
            context.getString(TYPE_RES_ID),
            context.getString(STATUS_RES_IDS[state]),
            context.getString(TIPS_ID)
        )
    }


}
