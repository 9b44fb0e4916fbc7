/*
 * Chooses one concrete OTA engine from an integer type, wraps it, and forwards start and clear
 * calls to it. A caller fills a Builder, and build() runs the constructor, which reads the Builder
 * fields once and builds either the Nordic DFU engine (type 1) or the BLE-plus-flash engine (type
 * 11). Every Builder setter must therefore be called before build(); later changes have no effect.
 * For any other type no engine is created, and the forwarded calls only log.
 */
package com.solretro.ota.manager

import android.content.Context
import com.solretro.ota.bleFlash.OtaBleAndFLashManager
import com.solretro.ota.dfu.OtaNordicDfuManager
import com.solretro.ota.listener.OnOtaBleListener
import com.normevik.bluetoothlib.utils.BleLog

/**
 * OTA升级管理工具
 * <ul>
 *      <li> 通过{@link Builder}的otaType选择OTA升级方案</li>
 *      <li> 通过{@link IOtaManager#startOta()}开始升级</li>
 *      <li> 通过{@link IOtaManager#clear()}释放资源</li>
 * </ul>
 */
class OtaBleManager(builder: Builder) : IOtaManager {

    /**
     * Stays null when otaType is neither 1 nor 11.
     */
    private var otaManager: IOtaManager? = null

    val realManager: IOtaManager?
        get() = otaManager

    init {
        when (builder.otaType) {
            1 ->
                otaManager = OtaNordicDfuManager.Builder(
                    builder.context,
                    builder.macAddress,
                    builder.otaFilePath,
                    builder.onOtaBleListener
                ).build()

            // Type 11 also passes cid and the second file path; vid and pid are not handed to
            // either engine.
            11 ->
                otaManager = OtaBleAndFLashManager.Builder(
                    builder.context,
                    builder.cid,
                    builder.macAddress,
                    builder.otaFilePath,
                    builder.otaOtherFilePath,
                    builder.onOtaBleListener
                ).build()

        }
    }


    override fun startOta() {
        BleLog.i("开始OTA")
        otaManager?.startOta()
    }

    override fun clear() {
        BleLog.i("清空OTA")
        otaManager?.clear()
    }

    /**
     * 配置信息
     */
    class Builder(
        val context: Context,
        val otaType: Int
    ) {
        var cid: Int = 0
        var vid: Int = 0
        var pid: Int = 0

        var onOtaBleListener: OnOtaBleListener? = null
        var macAddress: String = ""
        var otaFilePath: String = ""
        var otaOtherFilePath: String = ""

        fun setDeviceInfo(cid: Int, vid: Int, pid: Int, macAddress: String): Builder {
            this.pid = pid;
            this.cid = cid
            this.vid = vid
            this.macAddress = macAddress
            return this
        }

        /**
         * 设置升级文件
         */
        fun setOtaFilePath_2(otaFilePath: String): Builder {
            this.otaFilePath = otaFilePath
            return this
        }


        /**
         * 设置其他升级文件 （只适用 otaType 11）
         */
        fun setOtaOtherFilePath_2(otaOtherFilePath: String): Builder {
            this.otaOtherFilePath = otaOtherFilePath
            return this
        }


        /**
         * Unlike the other setters, this returns Unit, so it cannot sit inside a call chain.
         */
        fun setOtaListener(onOtaBleListener: OnOtaBleListener?) {
            this.onOtaBleListener = onOtaBleListener
        }

        fun build(): OtaBleManager {
            return OtaBleManager(this)
        }

    }

}
