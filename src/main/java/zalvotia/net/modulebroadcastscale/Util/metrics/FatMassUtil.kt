/*
 * Describes the fat mass metric, which has four statuses from low to high. Its scale sections
 * depend on the user's sex, the age derived from the birthday, and weight in kilograms. The
 * reading arrives as a string and getRealValue parses it. getShowValue then displays the kilogram
 * result in the chosen unit. The status from getStatus selects the colour and the label from two
 * parallel four-entry arrays, and getSections builds range items unless the display string is
 * "--".
 */
package zalvotia.net.modulebroadcastscale.Util.metrics

import zalvotia.net.modulebroadcastscale.Bean.RangeIndicatorItemBean
import zalvotia.net.modulebroadcastscale.R
import zalvotia.net.modulebroadcastscale.Util.UnitUtil
import android.content.Context
import androidx.core.content.ContextCompat
import com.normevik.greendaolib.bean.User
import com.normevik.modulebase.utils.StandardHealthUtil
import com.normevik.modulebase.utils.TimeUtils

/**
 *  脂肪量工具类
 */
object FatMassUtil {
    val TYPE_RES_ID = R.string.broad_body_fat_scale_fatmass_title  //当前指标的名称id
    val TIPS_ID = R.string.broad_body_fat_scale_about_fat_mass


    /**
     * Four entries, one more than the three-status metrics; STATUS_RES_IDS must keep the same
     * length so that every status index fits both arrays.
     */
    private val COLOR_RES_IDS = intArrayOf(   //状态的颜色id集合 从小到大
            R.color.user_data_weight_one,
            R.color.user_data_weight_two,
            R.color.user_data_weight_three,
            R.color.user_data_weight_four
    )

    private val STATUS_RES_IDS = intArrayOf(  //状态的名称id集合 从小到大
            R.string.broad_body_fat_scale_judge_low,        //低
            R.string.broad_body_fat_scale_judge_standard,       //标准
            R.string.broad_body_fat_scale_judge_higher,     //偏高
            R.string.broad_body_fat_scale_judge_high       //高
    )



    /**
     * Age is worked out from the birthday on each call, so the sections can shift as the user ages
     * without any stored value changing.
     */
    fun getSectionArea(user: User,weightKg:Float): FloatArray {       //刻度分段区域 从小到大
        return  StandardHealthUtil.getInstance().getfatStandardSection(user.getSex().toInt(), TimeUtils.getAge(user.birthday), weightKg) //获取刻度分段区域
    }

    fun getStatus(value: Float,sections:FloatArray):Int = HealthMetricsUtil.getStateLessThanFormIndexOne(value, sections) //获取当前的状态
    fun getCurStatusColor(context: Context,valueStr: String,status: Int):Int = HealthMetricsUtil.getColor(valueStr, ContextCompat.getColor(context,COLOR_RES_IDS[status])) //获取当前的颜色
    fun getShowStatusStr(context: Context,valueStr: String,status: Int):String= HealthMetricsUtil.getStatusValue(context,valueStr,status, STATUS_RES_IDS) //获取当前的状态文字内容
    fun getShowValue(realValue: Float, unit: Int): String= if(0f==realValue) "--" else UnitUtil.KgtoOther(realValue,unit) //获取当前的值
    /**
     * Falls back to 0f when HealthMetricsUtil.getFloatValue returns null, and getShowValue shows
     * that 0f as "--".
     */
    fun getRealValue(value: String?): Float = HealthMetricsUtil.getFloatValue(value) ?: 0f  //获取当前值的真实值
    /**
     * The calculation array is sized from COLOR_RES_IDS, so here it is built for four sections.
     */
    fun getSections(context: Context,valueStr: String,weightUnit:Int,sections:FloatArray):List<RangeIndicatorItemBean> = if ("--" == valueStr) ArrayList() else HealthMetricsUtil.getSectionsWeight(context, sections, COLOR_RES_IDS, STATUS_RES_IDS, weightUnit,null, false,HealthMetricsUtil.getCalculateArray(COLOR_RES_IDS.size,false))

}
