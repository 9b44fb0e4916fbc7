/*
 * Describes the fatigue state metric, an integer level judged against fixed boundaries instead of
 * user data. getRealValue parses the stored string into a nullable Int. getStatus maps that level
 * to one of three states, and the state index selects the colour and the label.
 */
package zalvotia.net.modulebroadcastscale.Util.metrics

import zalvotia.net.modulebroadcastscale.R
import android.content.Context
import androidx.core.content.ContextCompat

object FatigueStateUtil {
    val TYPE_RES_ID = R.string.broad_body_fat_scale_fatigue_state_title //当前指标的名称id
    val TIPS_ID = R.string.broad_body_fat_scale_about_fatigue_state
    const val UNIT_STR = "" //单位
    /**
     * Two fixed boundaries split the level into three states. getStatus judges against them with
     * HealthMetricsUtil.getStateLessThan, not the FormIndexOne variant the other metrics use.
     */
    private val SECTIONS = floatArrayOf(2f,3f) //刻度分段区域 从小到大
    private val COLOR_RES_IDS = intArrayOf(   //状态的颜色id集合 从小到大
            R.color.user_data_weight_two,
            R.color.user_data_weight_three,
            R.color.user_data_weight_four
    )

    private val STATUS_RES_IDS = intArrayOf(  //状态的名称id集合 从小到大
            R.string.broad_body_fat_scale_normal,   //正常
            R.string.broad_body_fat_scale_mild_fatigue,  //轻度疲劳
            R.string.broad_body_fat_scale_severe_fatigue       //重度疲劳

    )


    /**
     * A null level gives status 0, the first state, rather than an error.
     */
    fun getStatus(value: Int?):Int = if ( value != null) HealthMetricsUtil.getStateLessThan(value.toFloat(), SECTIONS) else 0//获取当前的状态
    fun getCurStatusColor(context: Context,valueStr: String,status: Int):Int = HealthMetricsUtil.getColor(valueStr, ContextCompat.getColor(context,COLOR_RES_IDS[status])) //获取当前的颜色
    fun getShowStatusStr(context: Context,valueStr: String,status: Int):String= HealthMetricsUtil.getStatusValue(context,valueStr,status, STATUS_RES_IDS) //获取当前的状态文字内容
    /**
     * Null and 0 both show as "--", while a null level still gets status 0 from getStatus.
     */
    fun getShowValue(realValue: Int?): String= if (realValue==null||realValue==0) "--" else realValue.toString() //获取当前的值
    fun getRealValue(value: String?): Int?= HealthMetricsUtil.getIntValue(value) //获取当前值的真实值

}
