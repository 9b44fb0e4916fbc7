/*
 * Rates protein mass, held in kilograms, against bands that StandardHealthUtil derives from gender
 * and body weight. It supplies display text in the user's unit, a status color and label, and
 * status-bar segments. The caller gets boundaries from getSectionArea and passes them to both
 * getStatus and getSections. The unit given to getShowValue and getSections should match so the
 * text and bar agree. A stored 0 shows as "--", which empties the segment list.
 */
package zalvotia.net.modulebroadcastscale.Util.metrics

import zalvotia.net.modulebroadcastscale.Bean.RangeIndicatorItemBean
import zalvotia.net.modulebroadcastscale.R
import zalvotia.net.modulebroadcastscale.Util.UnitUtil
import android.content.Context
import androidx.core.content.ContextCompat
import com.normevik.modulebase.utils.StandardHealthUtil

/**
 *
 *
 * 蛋白质
 *
 */
object ProteinMassUtil {

    /**
     * 状态颜色
     */
    private val COLOR_RES_IDS = intArrayOf(
            R.color.user_data_weight_one, R.color.user_data_weight_two, R.color.user_data_weight_two_deep
    )

    /**
     * 状态值
     */
    private val STATUS_RES_IDS = intArrayOf(
            R.string.broad_body_fat_scale_judge_insufficient, R.string.broad_body_fat_scale_judge_standard, R.string.broad_body_fat_scale_judge_excellent
    )
    val TYPE_RES_ID: Int = R.string.broad_body_fat_scale_proteinmass_title
    val TIPS_ID: Int = R.string.broad_body_fat_scale_about_protein_mass


    /**
     * 获取不同的区域
     */
    fun getSectionArea(gender: Int, weightKg: Float): FloatArray {
        return StandardHealthUtil.getInstance().getProteinStandardSection(gender, weightKg)
    }

    /**
     * The color and label methods read three-entry arrays with this index, so it must fall in
     * 0..2.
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
     * Zero is the no-reading marker. Any other kilogram value is converted to the unit code in
     * unit by UnitUtil.KgtoOther before display.
     */
    fun getShowValue(realValue: Float, unit: Int): String {
        return if (0f == realValue) {
            "--"
        } else UnitUtil.KgtoOther(realValue, unit)
    }

    /**
     * A null parse result becomes 0F, the same no-reading marker that getShowValue turns into
     * "--".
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
