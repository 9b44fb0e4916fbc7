/*
 * Holds only the string resource ids for the weight control tips text and title.
 */
package cn.net.zalvotia.modulebodyfatscale.Util.metrics

import cn.net.zalvotia.modulebodyfatscale.R

object WeightControlMeasureUtil {

    val TIPS_ID = R.string.body_fat_scale_about_weight_control

    val TYPE_RES_ID = R.string.body_fat_scale_weight_control_title
}
