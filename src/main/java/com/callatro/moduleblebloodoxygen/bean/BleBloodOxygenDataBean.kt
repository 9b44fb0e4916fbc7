/*
 * Mutable row model whose texts start empty, colors at 0 and dot at null until the screen fills
 * them; the adapter does not read id.
 */
package com.callatro.moduleblebloodoxygen.bean

import android.graphics.drawable.Drawable

/**
 * 记录表格的一行：时间、SpO2、PR、PI 及其颜色，行首圆点
 */
class BleBloodOxygenDataBean {
    var id: Long = 0
    var text1: String = ""
    var text2: String = ""
    var text3: String = ""
    var text4: String = ""
    var textColor1: Int = 0
    var textColor2: Int = 0
    var textColor3: Int = 0
    var textColor4: Int = 0
    var pointDrawable: Drawable? = null
}
