/*
 * Holds the title and explanation string resources for lean body mass.
 */
package zalvotia.net.modulebroadcastscale.Util.metrics

import zalvotia.net.modulebroadcastscale.R

object LBMUtil {
    val TYPE_RES_ID = R.string.broad_body_fat_scale_weight_without_title
    val TIPS_ID = R.string.broad_body_fat_scale_about_weight_without_fat

}
