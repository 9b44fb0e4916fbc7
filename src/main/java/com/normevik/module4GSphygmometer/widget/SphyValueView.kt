/*
 * Shows a pressure text coloured by grading the mmHg value, rounded to a whole number, as a
 * systolic reading via CalcSphy; text and number come separately, so the text may use another
 * unit.
 */
package com.normevik.module4GSphygmometer.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.normevik.module4GSphygmometer.CalcSphy

/**
 * 测量中的压力值, 颜色为该压力(mmHg)作为收缩压的状态色
 */
class SphyValueView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    fun setValue(value: String, mmhg: Float) {
        text = value
        setTextColor(resources.getColor(CalcSphy.getSysOrDiaStatusColorRes(CalcSphy.sysStatus(Math.round(mmhg)))))
    }
}
