/*
 * Action strings for the local broadcasts passed between the anemometer pages. Each value is
 * spelled exactly like its constant, so a sender and a receiver match only when both use the same
 * constant from here.
 */
package cn.net.zalvotia.moudleAnemometer.config

/**
 * 风速仪页面之间的本地广播
 */
object AneBroadcastConfig {
    const val ANE_START = "ANE_START"
    const val ANE_RESET = "ANE_RESET"
    const val ANE_CONNECT_RECONNECT = "ANE_CONNECT_RECONNECT"
    const val ANE_REQUEST_OPEN_BLE = "ANE_REQUEST_OPEN_BLE"
    const val ANE_REFRESH_DATA = "ANE_REFRESH_DATA"
    const val ANE_REFRESH_DATA_LINE = "ANE_REFRESH_DATA_LINE"
    const val ANE_CONNECTED = "ANE_CONNECTED"
    const val ANE_CONNECTING = "ANE_CONNECTING"
    const val ANE_BLE_OPEN = "ANE_BLE_OPEN"
    const val ANE_BLE_CLOSE = "ANE_BLE_CLOSE"
    const val ANE_CONNECT_TIME_OUT = "ANE_CONNECT_TIME_OUT"
    const val ANE_MODIFY_ALARM = "ANE_MODIFY_ALARM"
}
