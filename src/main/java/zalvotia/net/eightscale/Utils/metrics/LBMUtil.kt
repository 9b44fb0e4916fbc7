/*
 * Exposes only a title and a tips string resource, with no calculation of its own.
 */
package zalvotia.net.eightscale.Utils.metrics

import zalvotia.net.eightscale.R

object LBMUtil {
    val TYPE_RES_ID = R.string.eight_body_fat_scale_weight_without_title
    val TIPS_ID = R.string.eight_body_fat_scale_about_weight_without_fat

}
