/*
 * Combines bfrStatus and romStatus into one of five muscle-assessment levels and supplies that
 * level's name and advice text. getStatus yields the level index. getShowStatusStr and
 * getStatusTips look that index up in two parallel five-entry arrays and return an empty string
 * for -1 or any other out-of-range index. The colour stays black whatever the level.
 */
package zalvotia.net.eightscale.Utils.metrics

import zalvotia.net.eightscale.R

import android.content.Context
import android.graphics.Color

/**
 * Description: 肌肉评估
 */
object MuscleAssessmentUtil {
    val TIPS_ID = R.string.eight_body_fat_scale_muscle_assessment_about
    const val UNIT_STR = ""
    val TYPE_RES_ID = R.string.eight_body_fat_scale_muscle_assessment_title
    private val STATUS_RES_IDS = intArrayOf(R.string.eight_body_fat_scale_muscle_assessment_normal,R.string.eight_body_fat_scale_muscle_assessment_beginner,R.string.eight_body_fat_scale_muscle_assessment_intermediate,R.string.eight_body_fat_scale_muscle_assessment_junior_athlete,R.string.eight_body_fat_scale_muscle_assessment_professional_athlete)
    private val STATUS_TIP_RES_IDS = intArrayOf(R.string.eight_body_fat_scale_muscle_assessment_normal_tips,R.string.eight_body_fat_scale_muscle_assessment_beginner_tips,R.string.eight_body_fat_scale_muscle_assessment_intermediate_tips,R.string.eight_body_fat_scale_muscle_assessment_junior_athlete_tips,R.string.eight_body_fat_scale_muscle_assessment_professional_athlete_tips)

    /**
     * Returns the backing array itself, not a copy, so writing into it changes the names that
     * getShowStatusStr returns.
     */
    fun getSTATUS_RES_IDS(): IntArray {
        return STATUS_RES_IDS
    }

    fun getSTATUS_TIP_RES_IDS(): IntArray {
        return STATUS_TIP_RES_IDS
    }

    fun getShowStatusStr(context: Context, status: Int): String {
        return if (status in 0 until STATUS_RES_IDS.size) {
            context.getString(STATUS_RES_IDS[status])
        } else {
            ""
        }
    }

    fun getStatusTips(context: Context, status: Int): String {
        return if (status in 0 until STATUS_TIP_RES_IDS.size) {
            // The result is the general TIPS_ID text, a line break, then the level tip; e.g.
            // status 2 gives the about text followed by the intermediate tip.
            context.getString(TIPS_ID) + "\n" + context.getString(STATUS_TIP_RES_IDS[status])
        } else {
            ""
        }
    }

    /**
     * 当前状态的颜色，固定为黑色
     */
    val curStatusColor: Int
        get() = Color.BLACK

    /**
     * 获取当前肌肉评估的状态
     *
     * @param bfrStatus 当前体脂率状态，从0开始
     * @param romStatus 当前骨骼肌状态，从0开始
     * @return 0.正常 1.新手 2.中等 3.初级运动员 4.专业运动员，无法判断时为-1
     */
    fun getStatus(bfrStatus: Int, romStatus: Int): Int {
        // Trace: romStatus 2 with bfrStatus 1 returns 4, and romStatus 0 with bfrStatus 0 returns
        // 1. A bfrStatus of 2 or 3 gives 0 for every romStatus from 0 to 2, and inputs outside
        // these ranges fall through to -1.
        return when(romStatus){
            0 ->{
                when(bfrStatus){
                    0, 1 -> 1
                    2, 3 -> 0
                    else -> -1
                }
            }
            1 ->{
                when(bfrStatus){
                    0, 1 -> 2
                    2, 3 -> 0
                    else -> -1
                }
            }
            2 ->{
                when(bfrStatus){
                    // Only romStatus 2 tells bfrStatus 0 apart from 1; in the other two branches
                    // they share one result.
                    0 -> 3
                    1 -> 4
                    2, 3 -> 0
                    else -> -1
                }
            }
            else->-1
        }
    }
}
