package cn.net.zalvotia.moudleAnemometer.bean

/**
 * 一次测量：dateStamp 为这次测量的开始时间（记录的 startTime），首末读数时间，最大风速与温度
 */
data class AneHistoryBean(
    val dateStamp: Long,
    val startTime: Long,
    val endTime: Long,
    val wind: String,
    val temp: String
)
