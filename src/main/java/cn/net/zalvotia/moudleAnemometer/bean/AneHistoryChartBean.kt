package cn.net.zalvotia.moudleAnemometer.bean

/**
 * 一项读数在一次测量中的最大、最小值及其时间
 */
data class AneHistoryChartBean(
    val title: String,
    val unit: String,
    val max: Float,
    val maxTime: Long,
    val min: Float,
    val minTime: Long
)
