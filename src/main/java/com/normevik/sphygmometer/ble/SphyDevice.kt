/*
 * Wraps one BLE connection to the blood pressure meter. Outgoing commands are wrapped as MCU
 * payloads tagged with CID 1 and handed to sendData. Incoming notifications with that CID are
 * parsed by their first byte and dispatched to the single onNotifyData listener. The companion
 * caches one instance and replaces it whenever getInstance receives a different BleDevice. A
 * listener must be set before data arrives, because frames received while none is set are dropped,
 * not queued.
 */
package com.normevik.sphygmometer.ble

import com.normevik.bluetoothlib.device.BaseBleDeviceData
import com.normevik.bluetoothlib.device.BleDevice
import com.normevik.bluetoothlib.device.BleSendCmdUtil
import com.normevik.bluetoothlib.device.SendBleBean
import com.normevik.bluetoothlib.device.SendMcuBean
import com.normevik.bluetoothlib.listener.OnBleVersionListener
import com.normevik.bluetoothlib.listener.OnMcuParameterListener

/**
 * 血压计(cid 1)的蓝牙数据. A7 负载, 第一个字节为命令:
 * - 0x01 测量中的压力, 0x02 测量结果: 收缩压(2字节) 舒张压(2字节) 心率 单位(0 mmHg, 1 kPa) 小数位
 * - 0x03 测量状态(双向): 0 开始测量 1 停止测量 2 开机 3 关机
 * - 0x04 错误码 0~8
 * - 0x05 设置单位(app 下发): 0 mmHg, 1 kPa
 */
class SphyDevice private constructor(private val bleDevice: BleDevice) : BaseBleDeviceData(bleDevice) {

    /**
     * Only one listener is held; setting another replaces it, and null stops all dispatch in
     * onNotifyData.
     */
    private var mOnNotifyData: onNotifyData? = null

    fun setOnNotifyData(listener: onNotifyData?) {
        mOnNotifyData = listener
    }

    /**
     * Registered on bleDevice directly, so this class keeps no reference to the listener.
     */
    fun setOnMcuParameterListener(listener: OnMcuParameterListener?) {
        bleDevice.setOnMcuParameterListener(listener)
    }

    fun setOnBleVersionListener(listener: OnBleVersionListener?) {
        bleDevice.setOnBleVersionListener(listener)
    }

    /** 读取固件版本 */
    fun getDeviceVersion() {
        sendData(SendBleBean(BleSendCmdUtil.getInstance().bleVersion))
    }

    /** 读取电量 */
    fun getDeviceBatteryStatus() {
        sendData(SendBleBean(BleSendCmdUtil.getInstance().mcuBatteryStatus))
    }

    /**
     * The payload is [0x05, unit]; unit is sent as given, with no range check.
     */
    fun setUnit(unit: Byte) {
        sendMcu(byteArrayOf(CMD_UNIT, unit))
    }

    fun startMeasuring() {
        sendMcu(byteArrayOf(CMD_STATUS, 0))
    }

    fun stopMeasuring() {
        sendMcu(byteArrayOf(CMD_STATUS, 1))
    }

    /**
     * Every MCU command passes through here, so all carry the same CID that onNotifyData filters
     * incoming data on.
     */
    private fun sendMcu(payload: ByteArray) {
        val bean = SendMcuBean()
        bean.setHex(CID, payload)
        sendData(bean)
    }

    override fun onNotifyData(uuid: String?, hex: ByteArray?, type: Int) {
        val listener = mOnNotifyData
        // Ignores frames of other CIDs, null or empty frames, and frames that arrive while no
        // listener is set.
        if (type != CID || hex == null || hex.isEmpty() || listener == null) {
            return
        }
        // The raw frame is reported first, for every command byte, including bytes that match no
        // branch below.
        listener.onData(hex)
        when (hex[0]) {
            // Live and result frames share one layout and need at least 8 bytes; shorter frames
            // are skipped without any callback.
            CMD_LIVE, CMD_RESULT -> if (hex.size >= 8) {
                // Big-endian 16 bits: bytes 0x00 0x78 give 120, and masking with 0xFF stops bytes
                // above 0x7F from turning negative.
                val sys = ((hex[1].toInt() and 0xFF) shl 8) or (hex[2].toInt() and 0xFF)
                val dia = ((hex[3].toInt() and 0xFF) shl 8) or (hex[4].toInt() and 0xFF)
                val pul = hex[5].toInt() and 0xFF
                val unit = hex[6].toInt() and 0xFF
                val decimal = hex[7].toInt() and 0xFF
                if (hex[0] == CMD_LIVE) {
                    // The callbacks take dia before sys, the reverse of their order in the frame.
                    listener.sphyDataNow(dia, sys, decimal, pul, unit)
                } else {
                    listener.sphyData(dia, sys, decimal, pul, unit)
                }
            }
            // Status and error frames need a second byte; one-byte frames reach only onData.
            CMD_STATUS -> if (hex.size >= 2) listener.getSphyCmd(hex[1])
            CMD_ERR -> if (hex.size >= 2) listener.getErr(hex[1])
        }
    }

    interface onNotifyData {
        /** 测量状态: 0 开始测量 1 停止测量 2 开机 3 关机 */
        fun getSphyCmd(cmd: Byte) {}

        /** 错误码 0~8 */
        fun getErr(status: Byte) {}

        /** 测量中的实时数据 */
        fun sphyDataNow(dia: Int, sys: Int, decimal: Int, pul: Int, unit: Int) {}

        /** 测量结果 */
        fun sphyData(dia: Int, sys: Int, decimal: Int, pul: Int, unit: Int) {}

        /** 设备的原始数据 */
        fun onData(hex: ByteArray) {}
    }

    companion object {
        const val CID = 1
        private const val CMD_LIVE: Byte = 0x01
        private const val CMD_RESULT: Byte = 0x02
        private const val CMD_STATUS: Byte = 0x03
        private const val CMD_ERR: Byte = 0x04
        private const val CMD_UNIT: Byte = 0x05

        /**
         * Holds only the most recently created wrapper.
         */
        private var sInstance: SphyDevice? = null

        /** 同一个连接只有一个实例 */
        @JvmStatic
        fun getInstance(bleDevice: BleDevice): SphyDevice {
            val instance = sInstance
            // Identity comparison: a different BleDevice object, even for the same device, creates
            // a new wrapper, and the listener set on the old one is not carried over.
            if (instance != null && instance.bleDevice === bleDevice) {
                return instance
            }
            return SphyDevice(bleDevice).also { sInstance = it }
        }
    }
}
