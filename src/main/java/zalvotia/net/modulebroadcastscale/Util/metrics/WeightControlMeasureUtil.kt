package zalvotia.net.modulebroadcastscale.Util.metrics

import zalvotia.net.modulebroadcastscale.R

/**
 * Holds only the tip and title string ids. Nothing is computed here.
 */
object WeightControlMeasureUtil {
    val TIPS_ID = R.string.broad_body_fat_scale_about_weight_control
    val TYPE_RES_ID = R.string.broad_body_fat_scale_weight_control_title
}
