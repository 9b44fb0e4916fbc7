/*
 * Maps an obesity level code, computed elsewhere, straight to a color and a label with no
 * boundaries involved. Codes 1 to 5 select entries 0 to 4 of the two parallel arrays, so both
 * arrays must keep the same length and order. Null and any code outside 1..5 fall back to black
 * and "--".
 */
package zalvotia.net.modulebroadcastscale.Util.metrics

import zalvotia.net.modulebroadcastscale.R
import android.content.Context
import android.graphics.Color
import androidx.core.content.ContextCompat

/**
 *
 *
 * 肥胖等级逻辑
 *
 */
object ObesityLevelUtil {
    /**
     * 状态颜色
     */
    private val COLOR_RES_IDS = intArrayOf(
            R.color.user_data_weight_two, R.color.user_data_weight_one, R.color.user_data_weight_three, R.color.user_data_weight_one, R.color.user_data_weight_four
    )

    /**
     * 状态值
     */
    private val STATUS_RES_IDS = intArrayOf(
            R.string.broad_body_fat_scale_judge_standard, R.string.broad_body_fat_scale_obesity_level_slim, R.string.broad_body_fat_scale_weight_judge_overweight, R.string.broad_body_fat_scale_weight_judge_lowweight, R.string.broad_body_fat_scale_weight_judge_overweight_best
    )
    val TYPE_RES_ID: Int = R.string.broad_body_fat_scale_obesity_level_title
    val TIPS_ID: Int = R.string.broad_body_fat_scale_about_obesity_level


    fun getCurStatusColor(context: Context, status: Int?): Int {
        var status = status
        if (status == null) {
            status = 0
        }
        // Codes are 1-based, so status 3 reads COLOR_RES_IDS[2]. Null was turned into 0 above, so
        // it fails this check and yields Color.BLACK.
        return if (status in 1..5) {
            ContextCompat.getColor(context, COLOR_RES_IDS[status - 1])
        } else Color.BLACK
    }

    fun getShowStatusStr(context: Context, status: Int?): String {
        var status = status
        if (status == null) {
            status = 0
        }
        // Uses the same 1-based mapping as the color, so each code gets the label at the same
        // position as its color.
        return if (status in 1..5) {
            context.getString(STATUS_RES_IDS[status - 1])
        } else "--"
    }
}
