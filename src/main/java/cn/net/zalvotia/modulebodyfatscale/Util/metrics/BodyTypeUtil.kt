/*
 * Places a user in one of nine body types by comparing body fat rate with sex- and age-based
 * bounds, and muscle rate with sex-based bounds. getStatus yields -1 or an index into
 * STATUS_RES_IDS, and getShowStatusStr turns it into text. The colour is fixed.
 */
package cn.net.zalvotia.modulebodyfatscale.Util.metrics

import android.content.Context
import android.graphics.Color

import cn.net.zalvotia.modulebodyfatscale.R

import com.normevik.greendaolib.bean.User
import com.normevik.modulebase.utils.StandardHealthUtil
import com.normevik.modulebase.utils.TimeUtils

object BodyTypeUtil {
    /**
     * The entries are ordered by fat band from high to low, with three muscle bands in each;
     * getStatus's results index this array directly.
     */
    val STATUS_RES_IDS = intArrayOf(
        R.string.body_fat_scale_type_judge_recessive_obesity,    //隐性肥胖型
        R.string.body_fat_scale_type_judge_overweight,    //偏胖型
        R.string.body_fat_scale_type_judge_muscular_overweight,    //肌肉偏胖型
        R.string.body_fat_scale_type_judge_lack_of_exercise,    //缺乏运动型
        R.string.body_fat_scale_type_judge_stadard,    //标准型
        R.string.body_fat_scale_type_judge_standard_muscle,    //标准肌肉型
        R.string.body_fat_scale_type_judge_thin,    //偏瘦型
        R.string.body_fat_scale_type_judge_thinish_muscle,    //偏瘦肌肉型
        R.string.body_fat_scale_type_judge_strong_muscular    //肌肉发达型
    )

    /**
     * 简评标题对应id
     */
    val TYPE_RES_ID: Int = R.string.body_fat_scale_body_type_title

    /**
     * tips对应id
     */
    val TIPS_ID: Int = R.string.body_fat_scale_body_type_description_title

    /**
     * 单位
     */
    const val UNIT_STR: String = ""

    /**
     * 获取状态文字
     */
    fun getShowStatusStr(context: Context, status: Int): String {
        // This check also covers the -1 from getStatus, which gives an empty string.
        return if (status >= 0 && status < STATUS_RES_IDS.size) {
            context.getString(STATUS_RES_IDS[status])
        } else ""
    }

    /**
     * 根据体脂率和肌肉率计算体型
     *
     * @param user 用户
     * @param bfr  体脂率
     * @param rom  肌肉率
     * @return 返回体型状态，无效数据时返回-1
     */
    fun getStatus(user: User, bfr: Float?, rom: Float?): Int {
        val standardHealthUtil = StandardHealthUtil.getInstance()
        val gender = user.sex
        // The bounds are fetched before the input check, so they are looked up even when the
        // result is -1.
        val bfrSection = standardHealthUtil.getBFRStandardSection(gender, TimeUtils.getAge(user.birthday))
        val romSection = standardHealthUtil.getMuscleRateStandardSection(gender)
        // Only entries 1 and 2 of each bounds array are read. The index is 3 × fat row + muscle
        // band. The fat row is 2 below bfrSection[1], 1 below bfrSection[2], and 0 otherwise; the
        // muscle band is 0, 1 or 2 using the same cut points. Example: a mid-band fat rate with
        // muscle at or above romSection[2] gives 3 + 2 = 5.
        return if (bfr == null || rom == null || bfr == 0f || rom == 0f) {
            -1
        } else if (bfr < bfrSection[1]) {
            if (rom < romSection[1]) {
                6
            } else if (rom < romSection[2]) {
                7
            } else {
                8
            }
        } else if (bfr < bfrSection[2]) {
            if (rom < romSection[1]) {
                3
            } else if (rom < romSection[2]) {
                4
            } else {
                5
            }
        } else {
            if (rom < romSection[1]) {
                0
            } else if (rom < romSection[2]) {
                1
            } else {
                2
            }
        }

    }

    /**
     * 获取字体颜色
     */
    val curStatusColor: Int
        get() = Color.BLACK
}
