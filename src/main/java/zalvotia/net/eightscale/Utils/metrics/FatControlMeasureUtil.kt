/*
 * Supplies display text, a fixed colour and resource IDs for the fat control amount, held in
 * kilograms, with no status bands.
 */
package zalvotia.net.eightscale.Utils.metrics

import zalvotia.net.eightscale.R
import zalvotia.net.eightscale.Utils.UnitUtil

import android.graphics.Color

/**
 * 描述	              脂肪控制量（千克）模型
 */
object FatControlMeasureUtil {
    val TIPS_ID: Int = R.string.eight_body_fat_scale_fat_scale_fat_control_description_title
    val TYPE_RES_ID: Int = R.string.eight_body_fat_scale_fat_control_title

    fun getShowValue(realValue: Float, unit: Int): String {
        // Unlike the other metrics, 0 is converted and shown here rather than replaced by "--".
        return UnitUtil.KgtoOther(realValue, unit)
    }


    fun getRealValue(value: Float?): Float {
        return value ?: 0f
    }

    fun getCurStatusColor(): Int {
        return Color.BLACK
    }

}
