package cn.net.zalvotia.moudleAnemometer.bean

/**
 * 一次测量中的一条读数（带单位的文字）
 */
data class AneHistoryDataBean(
    val stamp: Long,
    val wind: String,
    val temp: String,
    val pressure: String,
    val humidity: String,
    val dewTemp: String,
    val chill: String,
    val altitude: String
)
