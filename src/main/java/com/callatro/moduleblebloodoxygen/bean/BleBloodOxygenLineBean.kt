package com.callatro.moduleblebloodoxygen.bean

import android.graphics.drawable.Drawable

/**
 * 一张折线图：标题、图例、点、纵轴上下限、线的颜色
 */
data class BleBloodOxygenLineBean(
    val title: String,
    val drawable: Drawable?,
    val list: List<BleBloodOxygenLineViewBean>,
    val max: Int,
    val min: Int,
    val color: Int
)
