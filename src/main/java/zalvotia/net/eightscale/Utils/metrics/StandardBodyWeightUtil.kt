package zalvotia.net.eightscale.Utils.metrics

import zalvotia.net.eightscale.R

/**
 *
 * description 标准体重
 *
 */
object StandardBodyWeightUtil {

    /**
     * 标示id
     */
    val TYPE_RES_ID = R.string.eight_body_fat_scale_standard_weight_title

    /** tips*/
    val TIPS_ID = R.string.eight_body_fat_scale_about_standard_weight
}
