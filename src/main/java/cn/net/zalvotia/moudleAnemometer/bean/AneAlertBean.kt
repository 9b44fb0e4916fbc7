package cn.net.zalvotia.moudleAnemometer.bean

/**
 * 一项报警：开关，上限（maxBottom..maxTop）与下限（minBottom..minTop）
 */
class AneAlertBean(
    val title: String,
    var isChecked: Boolean,
    val maxTop: Int,
    val maxBottom: Int,
    var max: Int,
    val minTop: Int,
    val minBottom: Int,
    var min: Int
)
