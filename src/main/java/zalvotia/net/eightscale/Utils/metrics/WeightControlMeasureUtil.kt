/*
 * Holds only the help-text and title string resources for the weight control metric.
 */
package zalvotia.net.eightscale.Utils.metrics

import zalvotia.net.eightscale.R

/**
 * 描述:体重控制
 */
object WeightControlMeasureUtil {

    val TIPS_ID = R.string.eight_body_fat_scale_about_weight_control
    val TYPE_RES_ID = R.string.eight_body_fat_scale_weight_control_amount_title

}
