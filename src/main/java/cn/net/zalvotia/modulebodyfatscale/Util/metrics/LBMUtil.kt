/*
 * Holds only the title and about-text string resources for this metric; it rates nothing itself.
 */
package cn.net.zalvotia.modulebodyfatscale.Util.metrics

import cn.net.zalvotia.modulebodyfatscale.R

object LBMUtil {
    // 标题
    val TYPE_RES_ID = R.string.body_fat_scale_weight_without_title
    // 去脂体重说明
    val TIPS_ID = R.string.body_fat_scale_about_weight_without_fat
}
