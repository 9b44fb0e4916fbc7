/*
 * Formats the muscle-control amount, converting a kilogram value to the chosen unit, and fixes its
 * colour to black.
 */
package zalvotia.net.eightscale.Utils.metrics

import zalvotia.net.eightscale.R
import zalvotia.net.eightscale.Utils.UnitUtil

import android.graphics.Color

/**
 * Description: 肌控衡量
 */
object MuscleControlMeasureUtil {
    val TIPS_ID = R.string.eight_body_fat_scale_muscle_control_description_title
    val TYPE_RES_ID = R.string.eight_body_fat_scale_amount_muscle_control_title

    /**
     * Unlike the other metrics, zero is not replaced by "--"; it goes to the converter like any
     * other reading.
     */
    fun getShowValue(realValue: Float, unit: Int): String {
        return UnitUtil.KgtoOther(realValue, unit)
    }

    fun getRealValue(value: Float?): Float {
        return value
                ?: 0f
    }

    /**
     * 当前状态的颜色，固定为黑色
     */
    val curStatusColor: Int
        get() = Color.BLACK
}
