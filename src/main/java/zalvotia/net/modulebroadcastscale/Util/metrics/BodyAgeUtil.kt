/*
 * Describes the body age metric for display. The user's age picks scale sections from
 * StandardHealthUtil, and getStatus turns a reading into an index against those sections. That
 * index then selects the colour and the label from the parallel arrays below. Callers turn a
 * nullable reading into a whole number with getRealValue and format it with getShowValue. They
 * pass that same display string into the colour and label lookups.
 */
package zalvotia.net.modulebroadcastscale.Util.metrics

import zalvotia.net.modulebroadcastscale.R
import android.content.Context
import androidx.core.content.ContextCompat
import com.normevik.greendaolib.bean.User
import com.normevik.modulebase.utils.StandardHealthUtil
import com.normevik.modulebase.utils.TimeUtils

/**
 *  身体年龄工具类
 */
object BodyAgeUtil {
    val TYPE_RES_ID = R.string.broad_body_fat_scale_bodyage_title  //当前指标的名称id
    val TIPS_ID = R.string.broad_body_fat_scale_about_metabolic_age

    const val UNIT_STR = "" //单位


    /**
     * Indexed directly by the status from getStatus, so it must keep three entries in the same
     * order as STATUS_RES_IDS; a status outside 0..2 throws.
     */
    private val COLOR_RES_IDS = intArrayOf(   //状态的颜色id集合 从小到大
            R.color.user_data_weight_two_deep,
            R.color.user_data_weight_two,
            R.color.user_data_weight_three
    )

    private val STATUS_RES_IDS = intArrayOf(  //状态的名称id集合 从小到大
            R.string.broad_body_fat_scale_judge_younger,     //年轻
            R.string.broad_body_fat_scale_judge_standard,        //标准
            R.string.broad_body_fat_scale_judge_older       //年老
    )

    fun getSectionArea(user: User): FloatArray {       //刻度分段区域 从小到大
         return StandardHealthUtil.getInstance().getBodyAgeStandardSection(TimeUtils.getAge(user.birthday)) //获取刻度分段区域
    }

    fun getStatus(value: Float,sections:FloatArray):Int = HealthMetricsUtil.getStateLessThanFormIndexOne(value, sections) //获取当前的状态
    fun getCurStatusColor(context: Context,valueStr: String,status: Int):Int = HealthMetricsUtil.getColor(valueStr, ContextCompat.getColor(context,COLOR_RES_IDS[status])) //获取当前的颜色
    fun getShowStatusStr(context: Context,valueStr: String,status: Int):String= HealthMetricsUtil.getStatusValue(context,valueStr,status, STATUS_RES_IDS) //获取当前的状态文字内容
    /**
     * A real value of 0 means there is no reading and is shown as "--"; getRealValue produces that
     * 0 for null.
     */
    fun getShowValue(realValue: Int): String = if (realValue == 0) "--" else realValue.toString()   //获取当前的值
    /**
     * toInt truncates toward zero, so 35.9 becomes 35 and any value between -1 and 1 becomes 0,
     * which getShowValue then shows as "--".
     */
    fun getRealValue(value: Float?): Int = if (value != null) value.toInt() else 0  //获取当前值的真实值
}
