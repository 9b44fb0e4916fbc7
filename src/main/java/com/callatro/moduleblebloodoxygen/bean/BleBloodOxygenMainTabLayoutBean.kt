package com.callatro.moduleblebloodoxygen.bean

import android.graphics.drawable.Drawable

/**
 * 主页底部标签：文字与图标
 */
data class BleBloodOxygenMainTabLayoutBean(val title: String, val img: Drawable?)
