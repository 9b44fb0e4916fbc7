/*
 * Turns a user's limb muscle mass index into display data. Thresholds come from the user's sex and
 * height in centimetres. A status index then picks a colour and a label, and a segmented indicator
 * is built from the same thresholds. A missing value becomes 0f and then "--", and getSections
 * returns an empty list for that placeholder. The array from getSectionArea is the sections input
 * that getStatus and getSections take.
 */
package zalvotia.net.eightscale.Utils.metrics

import zalvotia.net.eightscale.Bean.RangeIndicatorItemBean
import zalvotia.net.eightscale.R

import android.content.Context

import androidx.core.content.ContextCompat

import com.normevik.greendaolib.bean.User
import com.normevik.modulebase.utils.AllUnitUtils
import com.normevik.modulebase.utils.StandardHealthUtil

object LimbsMuscleMassIndexUtil {

    /**
     * Index-aligned with STATUS_RES_IDS, and a status indexes both arrays, so it must be 0 to 2
     * and the two arrays must stay the same length.
     */
    private val COLOR_RES_IDS = intArrayOf(
        R.color.user_data_weight_one,
        R.color.user_data_weight_two,
        R.color.user_data_weight_two_deep
    )

    private val STATUS_RES_IDS = intArrayOf(
        R.string.eight_body_fat_scale_lmi_insufficient,
        R.string.eight_body_fat_scale_lmi_standard,
        R.string.eight_body_fat_scale_lmi_excellent
    )

    val TYPE_RES_ID = R.string.eight_body_fat_scale_muscle_index_title
    val TIPS_ID = R.string.eight_body_fat_scale_about_limb_muscle_index

    /**
     * 获取分区
     */
    fun getSectionArea(user: User): FloatArray {
        val heightUnit: String = user.heightUnit
        // heightUnit is stored as a string and parsed to an Int code, so a non-numeric value makes
        // toInt throw NumberFormatException.
        val heightToCm: String = AllUnitUtils.getHeightToCm(heightUnit.toInt(), user.height, 1)
        val parseFloat = heightToCm.toFloat()
        return StandardHealthUtil.getInstance().getLimbMuscleIndex(user.sex, parseFloat)
    }

    /**
     * 获取状态
     */
    fun getStatus(value: Float, sections: FloatArray): Int {
        return HealthMetricsUtil.getStateLessThanFormIndexOne(value, sections)
    }

    /**
     * 获取当前状态的颜色
     */
    fun getCurStatusColor(context: Context, valueStr: String, status: Int): Int {
        return HealthMetricsUtil.getColor(
            valueStr,
            ContextCompat.getColor(context, COLOR_RES_IDS[status])
        )
    }

    /**
     * 获取状态显示文字
     */
    fun getShowStatusStr(context: Context, valueStr: String, status: Int): String {
        return HealthMetricsUtil.getStatusValue(context, valueStr, status, STATUS_RES_IDS)
    }

    /**
     * 转换为显示的值
     */
    fun getShowValue(realValue: Float): String {
        // Zero stands for no measurement because getRealValue maps null to 0f, so a null reading
        // shows as "--".
        return if (0f == realValue) "--" else realValue.toString()
    }

    /**
     * 转换为真实值
     */
    fun getRealValue(value: Float?): Float {
        return value ?: 0f
    }

    /**
     * 获取分段指示条的分段
     */
    fun getSections(
        context: Context,
        valueStr: String,
        sections: FloatArray
    ): List<RangeIndicatorItemBean> {
        return if ("--" == valueStr) {
            ArrayList()
        } else HealthMetricsUtil.getSections(
            context, sections, COLOR_RES_IDS, STATUS_RES_IDS, false,
            HealthMetricsUtil.getCalculateArray(COLOR_RES_IDS.size, false)
        )
    }

}
