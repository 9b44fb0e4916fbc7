/*
 * Holds only the string resource ids for the standard weight tips text and title.
 */
package cn.net.zalvotia.modulebodyfatscale.Util.metrics

import cn.net.zalvotia.modulebodyfatscale.R

object StandardBodyWeightUtil {

    val TIPS_ID = R.string.body_fat_scale_about_standard_weight

    val TYPE_RES_ID = R.string.body_fat_scale_standard_weight_title

}
