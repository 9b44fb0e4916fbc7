/*
 * Rates skeletal muscle mass in kilograms against bounds that StandardHealthUtil derives from the
 * user's sex and from an age computed from the stored birthday. It supplies the converted display
 * text, status colour and label, and range bar bands. getSectionArea must be called first, and its
 * result passed to both getStatus and getSections. A null reading becomes 0f and shows as "--",
 * and that string makes getSections return an empty list.
 */
package zalvotia.net.eightscale.Utils.metrics

import zalvotia.net.eightscale.Bean.RangeIndicatorItemBean
import zalvotia.net.eightscale.R
import zalvotia.net.eightscale.Utils.UnitUtil

import android.content.Context

import androidx.core.content.ContextCompat

import com.normevik.greendaolib.bean.User
import com.normevik.modulebase.utils.StandardHealthUtil
import com.normevik.modulebase.utils.TimeUtils

/**
 *
 * description 骨骼肌质量
 *
 */
object SkeletalMuscleMassUtil {

    /** 类型*/
    val TYPE_RES_ID = R.string.eight_body_fat_scale_skeletal_muscle_mass_title

    /** tip*/
    val TIPS_ID = R.string.eight_body_fat_scale_about_skeletal_muscle_mass

    /** 状态颜色*/
    private val COLOR_RES_IDS = intArrayOf(
            R.color.user_data_weight_one,
            R.color.user_data_weight_two,
            R.color.user_data_weight_two_deep
    )

    /** 状态文字*/
    private val STATUS_RES_IDS = intArrayOf(
            R.string.eight_body_fat_scale_judge_low,
            R.string.eight_body_fat_scale_judge_standard,
            R.string.eight_body_fat_scale_judge_excellent
    )

    /**
     * 获取骨骼肌质量标准值
     * @param user
     * @return
     */
    fun getSectionArea(user: User): FloatArray {
        // The age is recomputed from user.birthday on every call, so the bounds can change as time
        // passes without any stored field changing.
        return StandardHealthUtil.getInstance().getSkeletalMuscleMassIndex(user.sex, TimeUtils.getAge(user.birthday))
    }

    fun getRealValue(value: Float?): Float {
        return value ?: 0f
    }

    fun getShowValue(realValue: Float, unit: Int): String {
        if (0f == realValue) {
            return "--"
        }
        // The !! throws NullPointerException if the conversion returns null.
        return UnitUtil.KgtoOther(realValue, unit)!!
    }

    fun getStatus(value: Float, sections: FloatArray): Int {
        return HealthMetricsUtil.getStateLessThanFormIndexOne(value, sections)
    }

    fun getCurStatusColor(context: Context, valueStr: String, status: Int): Int {
        // The status must lie in 0..2 for the three-entry colour array, or the read throws
        // ArrayIndexOutOfBoundsException.
        return HealthMetricsUtil.getColor(valueStr, ContextCompat.getColor(context, COLOR_RES_IDS[status]))
    }

    fun getShowStatusStr(context: Context, valueStr: String, status: Int): String {
        return HealthMetricsUtil.getStatusValue(context, valueStr, status, STATUS_RES_IDS)
    }

    fun getSections(context: Context, valueStr: String, weightUnit: Int, sections: FloatArray): List<RangeIndicatorItemBean> {
        if ("--" == valueStr) {
            return ArrayList()
        }
        // The bounds stay in kilograms here, and weightUnit is passed on to HealthMetricsUtil with
        // them.
        return HealthMetricsUtil.getSectionsWeight(context, sections, COLOR_RES_IDS,
                STATUS_RES_IDS, weightUnit, null, false,
                HealthMetricsUtil.getCalculateArray(COLOR_RES_IDS.size, false)
        )
    }
}
