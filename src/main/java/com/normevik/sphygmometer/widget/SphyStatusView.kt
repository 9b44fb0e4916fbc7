/*
 * A text view whose setStatus looks up both the label and the color resource for one status code
 * in CalcSphy, and applies the two together.
 */
package com.normevik.sphygmometer.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.normevik.sphygmometer.CalcSphy

/**
 * 血压状态(偏低 ~ 重度高血压)的文字, 状态色
 */
class SphyStatusView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    fun setStatus(status: Int) {
        setText(CalcSphy.statusTextRes(status))
        setTextColor(resources.getColor(CalcSphy.statusColorRes(status)))
    }
}
