/*
 * Each quantity numbers its units from 0 on its own, so code 0 means m/s, °C, inHg or m depending
 * on which field it belongs to.
 */
package cn.net.zalvotia.moudleAnemometer.config

/**
 * 风速仪单位（设备帧里的单位编号）
 */
object AneConfig {
    const val UNIT_MS = 0
    const val UNIT_KMH = 1
    const val UNIT_FTMIN = 2
    const val UNIT_KNOTS = 3
    const val UNIT_MPH = 4

    const val UNIT_C = 0
    const val UNIT_F = 1

    const val UNIT_INHG = 0
    const val UNIT_HPAMBA = 1

    const val UNIT_M = 0
    const val UNIT_FT = 1
}
