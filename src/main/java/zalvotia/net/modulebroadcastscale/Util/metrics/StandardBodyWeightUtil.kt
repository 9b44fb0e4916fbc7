/*
 * Holds only the tip and title string resources for the standard-weight entry; there is no status
 * or band logic.
 */
package zalvotia.net.modulebroadcastscale.Util.metrics

import zalvotia.net.modulebroadcastscale.R

object StandardBodyWeightUtil {

    val TIPS_ID = R.string.broad_body_fat_scale_about_standard_weight
    val TYPE_RES_ID = R.string.broad_body_fat_scale_standard_weight_title
}
