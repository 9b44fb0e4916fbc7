/*
 * Shows a value and its unit as one text coloured by a status via CalcSphy; each setter rebuilds
 * the text from both parts, so they may be set in either order.
 */
package com.normevik.module4GSphygmometer.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.normevik.module4GSphygmometer.CalcSphy

/**
 * 报告中的一项: 数值 + 单位, 数值为状态色
 */
class SphyItemTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    private var number: String? = null
    private var unitString: String = ""

    fun setNumber(number: String?) {
        this.number = number
        show()
    }

    fun setUnitString(unit: String) {
        unitString = unit
        show()
    }

    fun setStatus(status: Int) {
        setTextColor(resources.getColor(CalcSphy.statusColorRes(status)))
    }

    private fun show() {
        // trim drops the space when a part is empty: a null number with unit "kPa" gives "kPa".
        text = "${number ?: ""} $unitString".trim()
    }
}
