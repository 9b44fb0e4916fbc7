package com.callatro.moduleblebloodoxygen.bean

/**
 * 折线图的一个点：数值文字与时间戳
 */
data class BleBloodOxygenLineViewBean(val value: String, val stamp: Long)
