/*
 * Describes the body water rate metric, a percentage whose scale sections depend only on gender.
 * getSectionArea supplies the boundaries, and getStatus turns a reading into a status index. That
 * index selects the colour, the status text and the suggestion. getSections builds the range
 * indicator items from the same colour and status arrays. It returns an empty list when the
 * display string from getShowValue is "--".
 */
package zalvotia.net.modulebroadcastscale.Util.metrics

import zalvotia.net.modulebroadcastscale.Bean.RangeIndicatorItemBean
import zalvotia.net.modulebroadcastscale.R
import android.content.Context
import androidx.core.content.ContextCompat
import com.normevik.modulebase.utils.NumUtils
import com.normevik.modulebase.utils.StandardHealthUtil

object BodyWaterRateUtil {
    val TYPE_RES_ID = R.string.broad_body_fat_scale_body_water_title //当前指标的名称id
    val TIPS_ID = R.string.broad_body_fat_scale_about_body_water
    const val UNIT_STR = "%" //单位


    /**
     * Matched by index with STATUS_RES_IDS. getSections also sizes its calculation array from this
     * array's length, so adding a status means extending both arrays together.
     */
    private val COLOR_RES_IDS = intArrayOf(   //状态的颜色id集合 从小到大
            R.color.user_data_weight_one,
            R.color.user_data_weight_two,
            R.color.user_data_weight_two_deep
    )
    /**
     * Passed along with the status to HealthMetricsUtil.getSuggest, which chooses the entry.
     */
    private val SUGGEST_RES_IDS = intArrayOf(   //状态的建议id集合
            R.string.broad_body_fat_scale_body_water_rate_suggest_one,
            R.string.broad_body_fat_scale_body_water_rate_suggest_two
    )
    private val STATUS_RES_IDS = intArrayOf(  //状态的名称id集合 从小到大
            R.string.broad_body_fat_scale_judge_insufficient,       //不足
            R.string.broad_body_fat_scale_judge_standard,       //标准
            R.string.broad_body_fat_scale_judge_excellent       //优秀
    )

    fun getSectionArea(gender: Int): FloatArray {       //刻度分段区域 从小到大
        return  StandardHealthUtil.getInstance().getWaterStandardSection(gender) //获取刻度分段区域
    }

    fun getStatus(value: Float,sections:FloatArray):Int = HealthMetricsUtil.getStateLessThanFormIndexOne(value, sections) //获取当前的状态
    fun getCurStatusColor(context: Context,valueStr: String,status: Int):Int = HealthMetricsUtil.getColor(valueStr, ContextCompat.getColor(context,COLOR_RES_IDS[status])) //获取当前的颜色
    fun getShowStatusStr(context: Context,valueStr: String,status: Int):String= HealthMetricsUtil.getStatusValue(context,valueStr,status,STATUS_RES_IDS) //获取当前的状态文字内容
    /**
     * Formats with one decimal place through NumUtils.format. An exact 0f, which getRealValue
     * returns for null, shows as "--".
     */
    fun getShowValue(realValue: Float): String = if (0f==realValue) "--" else NumUtils.format(realValue, 1) //获取当前的值
    /**
     * Null becomes 0f, which getShowValue treats as no reading.
     */
    fun getRealValue(value: Float?): Float = if (value != null) value else 0f  //获取当前值的真实值
    /** 百分条*/
    fun getSections(context: Context,valueStr: String,sections:FloatArray):List<RangeIndicatorItemBean> = if ("--" == valueStr) ArrayList() else HealthMetricsUtil.getSections(context, sections, COLOR_RES_IDS, STATUS_RES_IDS, false,HealthMetricsUtil.getCalculateArray(COLOR_RES_IDS.size,false))
    /** 建议*/
    fun getSuggest(context: Context,status:Int):String= HealthMetricsUtil.getSuggest(context, status, SUGGEST_RES_IDS)

}
