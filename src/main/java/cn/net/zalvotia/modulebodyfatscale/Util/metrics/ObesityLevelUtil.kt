/*
 * Maps a 1-based obesity-level status straight to a label and a color, with no bounds or zones of
 * its own. Statuses 1 to 5 select entries 0 to 4 of the two parallel arrays. Null or any value
 * outside 1 to 5 yields Color.BLACK and "--".
 */
package cn.net.zalvotia.modulebodyfatscale.Util.metrics

import android.content.Context
import android.graphics.Color

import androidx.core.content.ContextCompat

import cn.net.zalvotia.modulebodyfatscale.R

object ObesityLevelUtil {
    /**
     * Position, not severity, fixes each status: status 2 gives the slim label and status 4 the
     * low-weight label, and both use user_data_weight_one.
     */
    private val STATUS_RES_IDS = intArrayOf(
            R.string.body_fat_scale_judge_standard,
            R.string.body_fat_scale_obesity_level_slim,
            R.string.body_fat_scale_weight_judge_overweight,
            R.string.body_fat_scale_weight_judge_lowweight,
            R.string.body_fat_scale_weight_judge_overweight_best
    )
    private val COLOR_RES_IDS = intArrayOf(
            R.color.user_data_weight_two,
            R.color.user_data_weight_one,
            R.color.user_data_weight_three,
            R.color.user_data_weight_one,
            R.color.user_data_weight_four
    )
    // 标题
    val TYPE_RES_ID = R.string.body_fat_scale_obesity_level_title

    // 关于肥胖水平
    val TIPS_ID = R.string.body_fat_scale_about_obesity_level

    /**
     * 获取当前状态的颜色值
     */
    fun getCurStatusColor(context: Context, status: Int?): Int {
        // `1 until 6` admits 1 to 5; subtracting 1 turns status 3 into index 2, the
        // user_data_weight_three color.
        return if (status!=null && status in 1 until 6) ContextCompat.getColor(context, COLOR_RES_IDS[status - 1]) else Color.BLACK
    }

    /**
     * 获得状态区域显示的字符串
     */
    fun getShowStatusStr(context: Context, status: Int?): String {
        // Status 1 gives the standard label; null or 0 gives "--".
        return if (status!=null && status in 1 until 6) context.getString(STATUS_RES_IDS[status-1]) else "--"
    }
}
