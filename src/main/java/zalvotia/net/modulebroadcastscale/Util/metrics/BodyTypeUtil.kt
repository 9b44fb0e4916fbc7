/*
 * Sorts a body into nine types from body fat rate and muscle rate. getStatus puts the fat rate
 * into one of three bands by sex and age, and the muscle rate into one of three bands by sex. It
 * combines the two bands into an index 0..8 into STATUS_RES_IDS, or returns -1 when either reading
 * is absent. getShowStatusStr turns that index into text. Unlike the other metrics here, it has no
 * scale sections and its colour is fixed.
 */
package zalvotia.net.modulebroadcastscale.Util.metrics

import zalvotia.net.modulebroadcastscale.R
import android.content.Context
import android.graphics.Color
import com.normevik.greendaolib.bean.User
import com.normevik.modulebase.utils.StandardHealthUtil
import com.normevik.modulebase.utils.TimeUtils

object BodyTypeUtil {
    val TYPE_RES_ID = R.string.broad_body_fat_scale_body_type_title
    val TIPS_ID = R.string.broad_body_fat_scale_body_type_description_title
    val STATUS_RES_IDS = intArrayOf(
            R.string.broad_body_fat_scale_type_judge_recessive_obesity,
            R.string.broad_body_fat_scale_type_judge_overweight,
            R.string.broad_body_fat_scale_type_judge_muscular_overweight,
            R.string.broad_body_fat_scale_type_judge_lack_of_exercise,
            R.string.broad_body_fat_scale_type_judge_stadard,
            R.string.broad_body_fat_scale_type_judge_standard_muscle,
            R.string.broad_body_fat_scale_type_judge_thin,
            R.string.broad_body_fat_scale_type_judge_thinish_muscle,
            R.string.broad_body_fat_scale_type_judge_strong_muscular

    )

    const val UNIT_STR = ""

    /**
     * Any index outside the array, including the -1 from getStatus, yields an empty string instead
     * of throwing.
     */
    fun getShowStatusStr(context: Context,status: Int): String = if (status >= 0 && status < STATUS_RES_IDS.size) context.getString(STATUS_RES_IDS[status]) else ""//获取当前的状态文字内容

    /**
     * 身体类型算法*/
    fun getStatus(user:User,bfr:Float?, rom: Float?):Int{   //获取当前的状态  不含相等 等于会分到下一个状态
        // Only entries 1 and 2 of each section array are read, so each array must hold at least
        // three values; entry 0 is never compared.
        val bfrSection = StandardHealthUtil.getInstance().getBFRStandardSection(user.getSex().toInt(), TimeUtils.getAge(user.birthday)) //体脂
        val muscleRateSection = StandardHealthUtil.getInstance().getMuscleRateStandardSection(user.getSex().toInt()) //肌肉率
        // A null or exactly zero value for either rate counts as no reading and gives -1. The
        // comparisons are strict, so a value equal to a boundary falls into the higher band. For
        // example, with bfrSection[1] at 20, a fat rate of exactly 20 goes to the middle band.
        return if (bfr != null && rom != null&&bfr!=0f&&rom!=0f){
            // The result works out to (2 - fatBand) * 3 + muscleBand, with bands counted from 0.
            // For example, low fat with high muscle gives 2 * 3 + 2 = 8.
            if (bfr < bfrSection[1]) {
                if (rom < muscleRateSection[1]) {
                    6 //消瘦
                } else if (rom < muscleRateSection[2]) {
                    7 // 偏瘦肌肉型
                } else {
                    8 // 健壮肌肉型

                }
            } else if (bfr < bfrSection[2]) {
                // Middle fat band, bfrSection[1] up to but not including bfrSection[2]: results 3
                // to 5.
                if (rom < muscleRateSection[1]) {
                    3       //缺乏运动
                } else if (rom < muscleRateSection[2]) {
                    4       //标准
                } else {
                    5       // 标准肌肉型
                }
            } else {
                    //肥胖
                 if (rom < muscleRateSection[1]) {
                    // High fat band, reached when bfr is at or above bfrSection[2]: results 0 to
                    // 2.
                    0   //隐性肥胖
                } else if (rom < muscleRateSection[2]) {
                    1    //偏胖
                } else {
                    2   //肌肉型偏胖
                }
            }

        }else {
            -1
        }
    }

    /**
     * 当前状态的颜色*/
    fun getCurStatusColor():Int{
            // Every status gets the same colour, which is why no status argument is taken.
            return Color.BLACK      //颜色黑色
    }
}
