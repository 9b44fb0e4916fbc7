/*
 * Describes the bone mass metric, whose scale sections depend on gender and body weight in
 * kilograms. Values stay in kilograms throughout. Only getShowValue and getSections take a weight
 * unit, and they pass it to UnitUtil and HealthMetricsUtil for display. The status from getStatus
 * indexes the parallel colour and status arrays and the suggestion array. The display string from
 * getShowValue decides whether getSections builds any items.
 */
package zalvotia.net.modulebroadcastscale.Util.metrics

import zalvotia.net.modulebroadcastscale.Bean.RangeIndicatorItemBean
import zalvotia.net.modulebroadcastscale.R
import zalvotia.net.modulebroadcastscale.Util.UnitUtil
import android.content.Context
import androidx.core.content.ContextCompat
import com.normevik.modulebase.utils.StandardHealthUtil

object BoneMassUtil {
    val TYPE_RES_ID = R.string.broad_body_fat_scale_bone_mass_title //当前指标的名称id
    val TIPS_ID = R.string.broad_body_fat_scale_about_bone_mass

    /**
     * Same order and length as STATUS_RES_IDS; getCurStatusColor indexes it directly with the
     * status, so a status outside 0..2 throws.
     */
    private val COLOR_RES_IDS = intArrayOf(   //状态的颜色id集合 从小到大
            R.color.user_data_weight_one,
            R.color.user_data_weight_two,
            R.color.user_data_weight_two_deep
    )
    private val SUGGEST_RES_IDS = intArrayOf(   //状态的建议id集合
            R.string.broad_body_fat_scale_bone_mass_suggest_one,
            R.string.broad_body_fat_scale_bone_mass_suggest_two
    )

    private val STATUS_RES_IDS = intArrayOf(  //状态的名称id集合 从小到大
            R.string.broad_body_fat_scale_judge_insufficient,       //不足
            R.string.broad_body_fat_scale_judge_standard,       //标准
            R.string.broad_body_fat_scale_judge_excellent       //优秀
    )



    /**
     * weightKg must be in kilograms whatever unit the user displays; the sections are computed
     * from it.
     */
    fun getSectionArea(gender: Int,weightKg:Float): FloatArray {       //刻度分段区域 从小到大
         return StandardHealthUtil.getInstance().getBmStandardSection(gender,weightKg) //获取刻度分段区域
    }

    fun getStatus(value: Float,sections:FloatArray):Int = HealthMetricsUtil.getStateLessThanFormIndexOne(value, sections) //获取当前的状态
    fun getCurStatusColor(context: Context,valueStr: String,status: Int):Int = HealthMetricsUtil.getColor(valueStr, ContextCompat.getColor(context,COLOR_RES_IDS[status])) //获取当前的颜色
    fun getShowStatusStr(context: Context,valueStr: String,status: Int):String= HealthMetricsUtil.getStatusValue(context,valueStr,status, STATUS_RES_IDS) //获取当前的状态文字内容
    /**
     * A value of 0f shows "--". Any other value is converted from kilograms into the given unit by
     * UnitUtil.KgtoOther.
     */
    fun getShowValue(realValue: Float, unit: Int): String= if (0f==realValue) "--" else UnitUtil.KgtoOther(realValue,unit) //获取当前的值
    fun getRealValue(value: Float?): Float = if (value != null) value else 0f  //获取当前值的真实值
    /**
     * Returns an empty list when valueStr is "--", so callers should pass the output of
     * getShowValue. The weight unit is forwarded to HealthMetricsUtil.getSectionsWeight together
     * with a null argument.
     */
    fun getSections(context: Context,valueStr: String,weightUnit:Int,sections:FloatArray):List<RangeIndicatorItemBean> = if ("--" == valueStr) ArrayList() else HealthMetricsUtil.getSectionsWeight(context, sections, COLOR_RES_IDS, STATUS_RES_IDS, weightUnit,null, false,HealthMetricsUtil.getCalculateArray(COLOR_RES_IDS.size,false))
    fun getSuggest(context: Context,status:Int):String= HealthMetricsUtil.getSuggest(context, status, SUGGEST_RES_IDS)
}
