/*
 * Gives the fat-mass metric everything a result screen needs: its reference bands, its status
 * index, its status colour and label, its display text in the user's weight unit, and the list of
 * range bars. getSectionArea fetches the band boundaries for the user's sex, age and weight. That
 * array is then fed to getStatus and getSections. Their output, together with the display string
 * from getShowValue, drives getCurStatusColor and getShowStatusStr. The colour and label arrays
 * are indexed in parallel, so a status index must stay within 0 to 3.
 */
package cn.net.zalvotia.modulebodyfatscale.Util.metrics

import android.content.Context
import androidx.core.content.ContextCompat
import cn.net.zalvotia.modulebodyfatscale.Bean.RangeIndicatorItemBean
import cn.net.zalvotia.modulebodyfatscale.R
import cn.net.zalvotia.modulebodyfatscale.Util.UnitUtil
import com.normevik.greendaolib.bean.User
import com.normevik.modulebase.utils.StandardHealthUtil
import com.normevik.modulebase.utils.TimeUtils

/**
 * 脂肪量计算返回
 */
object FatMassUtil {
    private val COLOR_RES_IDS = intArrayOf(
        R.color.user_data_weight_one,
        R.color.user_data_weight_two,
        R.color.user_data_weight_three,
        R.color.user_data_weight_four
    )

    private val STATUS_RES_IDS = intArrayOf(
        R.string.body_fat_scale_judge_low,
        R.string.body_fat_scale_judge_standard,
        R.string.body_fat_scale_judge_higher,
        R.string.body_fat_scale_judge_high
    )

    /**
     * 信息标题ID
     */
    val TYPE_RES_ID = R.string.body_fat_scale_fatmass_title

    /**
     * 解释信息ID
     */
    val TIPS_ID = R.string.body_fat_scale_about_fat_mass

    /**
     * Age is derived from the stored birthday at call time, so the same weight can yield different
     * bands as the user ages.
     */
    fun getSectionArea(user: User, weightKg: Float): FloatArray {
        return StandardHealthUtil.getInstance().getfatStandardSection(
            user.sex, TimeUtils.getAge(
                user.birthday
            ), weightKg
        )
    }

    /**
     * The array is expected to include an outer bound at each end, so only the inner entries are
     * compared; with [0, 10, 20, 30, 60] a value of 25 gives status 2.
     */
    fun getStatus(value: Float, sections: FloatArray): Int {
        return HealthMetricsUtil.getStateLessThanFormIndexOne(value, sections)
    }

    fun getCurStatusColor(context: Context, valueStr: String, status: Int): Int {
        // The colour array is indexed before the "--" check in getColor, so status must be 0 to 3
        // even when there is no data.
        return HealthMetricsUtil.getColor(valueStr, ContextCompat.getColor(context, COLOR_RES_IDS[status]))
    }

    fun getShowStatusStr(context: Context, valueStr: String, status: Int): String {
        return HealthMetricsUtil.getStatusValue(context, valueStr, status, STATUS_RES_IDS)
    }

    fun getShowValue(realValue: Float, unit: Int): String {
        // Zero is treated as "no measurement", and the "--" it returns is the same placeholder
        // that getColor, getStatusValue and getSections test for.
        return if (0f == realValue) {
            "--"
        } else {
            // The converted string is force-unwrapped, so a null result from UnitUtil throws here.
            UnitUtil.kgToOther(realValue,unit)!!
        }
    }

    fun getRealValue(value: String?): Float {
        // Empty or unparsable text becomes 0f, which getShowValue then renders as "--".
        return HealthMetricsUtil.getFloatValue(value) ?: 0f
    }


    fun getSections(
        context: Context,
        valueStr: String,
        weightUnit: Int,
        sections: FloatArray,
    ): List<RangeIndicatorItemBean?>? {
        // valueStr is only used for this no-data check; with no value, no range bars are shown.
        if ("--" == valueStr) {
            return ArrayList()
        }
        // Padding is switched off, so sections must already hold at least five boundaries for the
        // four colours, and the labels come out as "<", "~", "~", "≥".
        return HealthMetricsUtil.getSectionsWeight(
            context, sections, COLOR_RES_IDS, STATUS_RES_IDS,
            weightUnit, null,
            false, HealthMetricsUtil.getCalculateArray(COLOR_RES_IDS.size, false)
        )
    }
}
