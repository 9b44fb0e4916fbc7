/*
 * A horizontal row of three plain text views, added in the order time, reading and unit. Callers
 * fill each view through its own setter. Assigning statusColor stores the value and recolors only
 * the reading.
 */
package com.normevik.sphygmometer.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

/**
 * 记录列表的一行: 时间, 收缩压/舒张压(状态色), 单位
 */
class SphyListItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val time = TextView(context)
    private val number = TextView(context)
    private val unit = TextView(context)

    /**
     * The default 0 is only stored and never applied, so the reading keeps its stock text color
     * until the first assignment.
     */
    var statusColor: Int = 0
        set(value) {
            field = value
            number.setTextColor(value)
        }

    init {
        orientation = HORIZONTAL
        addView(time)
        addView(number)
        addView(unit)
    }

    fun setTimeString(text: String) {
        time.text = text
    }

    fun setNumberString(text: String) {
        number.text = text
    }

    fun setUnit(text: String) {
        unit.text = text
    }
}
