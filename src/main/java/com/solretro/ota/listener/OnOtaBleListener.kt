package com.solretro.ota.listener

/**
 * OTA监听
 */
interface OnOtaBleListener {

    /**
     * @param status 状态
     */
    fun onOtaStatus(status: Int) {
    }

    /**
     * OTA进度
     * @param progress  当前进度
     * @param maxCount  总进度
     */
    fun onOtaProgress(progress: Float, currentCount: Int, maxCount: Int) {
    }

    /**
     * @param cmd 指令
     */
    fun onOtaFailure(cmd: Int, err: String?) {
    }

    /**
     * OTA成功
     */
    fun onOtaSuccess() {
    }

    /**
     * Empty default like every callback here, so listeners override only the events they need.
     */
    fun onReconnect(mac: String) {
    }
}
