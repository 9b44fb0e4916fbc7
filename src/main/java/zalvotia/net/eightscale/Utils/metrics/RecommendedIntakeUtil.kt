/*
 * Holds the resource ids and kcal unit for the recommended intake and formats that whole-number
 * value, showing "--" when it is null or zero.
 */
package zalvotia.net.eightscale.Utils.metrics

import zalvotia.net.eightscale.R

/**
 *
 * description 推荐摄入量
 *
 */
object RecommendedIntakeUtil {

    const val UNIT_STR = "kcal"

    val TYPE_RES_ID = R.string.eight_body_fat_scale_recommended_intake_title

    val TIPS_ID = R.string.eight_body_fat_scale_dci_description_title

    fun getRealValue(value: Int?):Int{
        return value ?: 0
    }

    fun getShowValue(realValue: Int): String {
        if (realValue == 0) {
            return "--"
        }
        return realValue.toString()
    }
}
