/*
 * Maps a one-based obesity level code from 1 to 5 to a colour and a status string. Null or any
 * value outside that range falls back to black for the colour and "--" for the text.
 */
package zalvotia.net.eightscale.Utils.metrics

import zalvotia.net.eightscale.R

import android.content.Context
import android.graphics.Color

import androidx.core.content.ContextCompat

/**
 * Description: 肥胖等级
 */
object ObesityLevelUtil {
    val TIPS_ID = R.string.eight_body_fat_scale_about_obesity_level
    val TYPE_RES_ID = R.string.eight_body_fat_scale_obesity_level_title
    /**
     * Both arrays are read at index status - 1, so their entries must stay in the same order as
     * the level codes 1 to 5.
     */
    private val STATUS_RES_IDS = intArrayOf(R.string.eight_body_fat_scale_level_ideal,R.string.eight_body_fat_scale_level_thin,R.string.eight_body_fat_scale_level_partiality,R.string.eight_body_fat_scale_level_low,R.string.eight_body_fat_scale_level_overweight)
    private val COLOR_RES_IDS = intArrayOf(R.color.user_data_weight_two,R.color.user_data_weight_one,R.color.user_data_weight_three,R.color.user_data_weight_one,R.color.user_data_weight_four)

    /**
     * 当前状态的颜色
     * 1.理想
     * 2.偏低
     * 3.偏高
     * 4.低
     * 5.高
     */
    fun getCurStatusColor(context: Context, status: Int?): Int {
        // Null becomes 0, which lies outside 1..5 and so takes the black fallback.
        val intValue = status ?: 0
        return if (intValue in 1..5) {
            // E.g. status 3 reads index 2, user_data_weight_three; status 2 and status 4 both get
            // user_data_weight_one.
            ContextCompat.getColor(context, COLOR_RES_IDS[intValue - 1])
        } else {
            Color.BLACK
        }
    }

    /**
     * 获取当前状态的描述
     * 1.理想
     * 2.偏低
     * 3.偏高
     * 4.低
     * 5.高
     */
    fun getShowStatusStr(context: Context, status: Int?): String {
        val intValue = status ?: 0
        return if (intValue in 1..5) {
            // E.g. status 5 reads index 4, the level_overweight string.
            context.getString(STATUS_RES_IDS[intValue - 1])
        } else {
            "--"
        }
    }
}
