/*
 * Shows one statistic as three stacked text views created in code in the order name, number,
 * status. The setters change only their text or colour.
 */
package com.normevik.module4GSphygmometer.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

/**
 * 统计中的一项: 名称, 数值, 状态(带背景色)
 */
class NameNumberStatusView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val name = TextView(context)
    private val number = TextView(context)
    private val status = TextView(context)

    init {
        orientation = VERTICAL
        addView(name)
        addView(number)
        addView(status)
    }

    fun setNameText(text: String) {
        name.text = text
    }

    fun setNumberText(text: String) {
        number.text = text
    }

    /**
     * Colours the number's text, whereas the status colour is applied as a background.
     */
    fun setNumberColor(color: Int) {
        number.setTextColor(color)
    }

    fun setStatusText(text: String) {
        status.text = text
    }

    fun setStatusBackgroundColor(color: Int) {
        status.setBackgroundColor(color)
    }
}
