/*
 * Runs a two-stage upgrade over one connected BLE device: the flash resource file first when a
 * path is given, then the firmware stage, which ends at once when its path is empty. Each step
 * sends a command wrapped as B7 data under the builder's cid and arms a ten-second timeout.
 * Replies reach the parser through onNotifyOtherData, and the parser reports back to this object's
 * callbacks, which cancel the timeout before acting. The finished flag stops further blocks and
 * drops later failures.
 */
package com.solretro.ota.bleFlash

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.solretro.ota.dfu.OtaNordicDfuManager
import com.solretro.ota.listener.OnOtaBleListener
import com.solretro.ota.manager.IOtaManager
import com.solretro.ota.util.MTU_DEFAULT
import com.solretro.ota.util.OtaError
import com.solretro.ota.util.calByteSumLong
import com.normevik.bluetoothlib.AILinkBleManager
import com.normevik.bluetoothlib.device.AiLinkBleCheckUtil
import com.normevik.bluetoothlib.device.BleDevice
import com.normevik.bluetoothlib.listener.OnBleOtherDataListener
import com.normevik.bluetoothlib.utils.BleLog
import com.normevik.mbluetoothlib.utils.SendB7Bean
import java.io.File

/**
 * OTA type 11: the flash resource file goes over the B7 flash commands (start with size, CRC16 and
 * byte sum; numbered blocks; complete), then the BLE firmware: the device is asked into OTA mode
 * and the zip goes through Nordic DFU. A part whose path is empty (no newer version) is skipped.
 */
class OtaBleAndFLashManager(private val builder: Builder) : IOtaManager, OnDataReceiver, OnBleOtherDataListener {

    companion object {
        const val TAG = "OtaBleAndFLashManager"

        /** 每包数据长度：MTU 减去 ATT 头(3)、B7 帧(7)和块头(6) */
        private const val BLOCK_SIZE = MTU_DEFAULT - 3 - 7 - 6

        /** 设备应答超时 */
        private const val RESPONSE_TIMEOUT = 10_000L
    }

    private val handler = Handler(Looper.getMainLooper())
    private val sender = SendBleFlashCmdData()
    private val parser = ParseBleFlashCmdData(this)
    private var bleDevice: BleDevice? = null
    private var dfuManager: OtaNordicDfuManager? = null
    private var flashBytes = ByteArray(0)
    private var finished = false

    override fun startOta() {
        // The device must already be connected. Otherwise the listener gets DISCONNECT and nothing
        // is sent.
        val device = AILinkBleManager.getInstance().getBleDevice(builder.macAddress)
        if (device == null || !device.isConnectSuccess) {
            fail(OtaError.DISCONNECT, "device not connected")
            return
        }
        bleDevice = device
        device.setOnBleOtherDataListener(this)
        // The MTU is requested before any block goes out because BLOCK_SIZE is derived from
        // MTU_DEFAULT.
        device.setMtu(MTU_DEFAULT)
        if (builder.otaOtherFilePath.isNotEmpty()) {
            startFlash()
        } else {
            startBle()
        }
    }

    private fun startFlash() {
        // The whole file is held in memory so the CRC16, the byte sum and every block come from
        // the same bytes.
        flashBytes = try {
            File(builder.otaOtherFilePath).readBytes()
        } catch (e: Exception) {
            fail(OtaError.FILE_LOADED_FAIL, e.message)
            return
        }
        BleLog.i(TAG, "flash resource ${flashBytes.size} bytes")
        send(sender.sendStartFlashResourceOta(flashBytes.size, AiLinkBleCheckUtil.getCrc16(flashBytes), calByteSumLong(flashBytes)))
        waitReply(OtaError.START_NO_RESPONSE)
    }

    private fun sendBlock(index: Int, total: Int) {
        if (finished) {
            return
        }
        // The index counts from 0 here but is sent and reported from 1. For example, if BLOCK_SIZE
        // were 100, a 250-byte file gives 3 blocks, and the last covers bytes 200 to 250.
        val from = index * BLOCK_SIZE
        val block = flashBytes.copyOfRange(from, minOf(from + BLOCK_SIZE, flashBytes.size))
        send(sender.sendFitBlockData(index + 1, total, block))
        onOtaFlashProgress(index + 1, total, 0)
        // Blocks go out without waiting for replies. Posting each next block to the main thread,
        // rather than looping, lets finished stop the sequence between blocks.
        if (index + 1 < total) {
            handler.post { sendBlock(index + 1, total) }
        } else {
            send(sender.sendCompleteFlashResourceOta())
            waitReply(OtaError.COMPLETE_NO_RESPONSE)
        }
    }

    private fun startBle() {
        // Reached at the start when there is no flash file, and again after a completed flash
        // stage. With no firmware path, the upgrade ends as a success.
        if (builder.otaFilePath.isEmpty()) {
            finish()
            return
        }
        send(sender.sendEnterOtaModeToBle())
        waitReply(OtaError.START_NO_RESPONSE)
    }

    override fun onNotifyOtherData(uuid: String, data: ByteArray) {
        parser.parseByte(uuid, data)
    }

    override fun onOtaModeEnter(status: Int) {
        handler.removeCallbacksAndMessages(null)
        if (status != 0) {
            fail(OtaError.BLE_START_NO_ALLOW, "ble ota refused: $status")
            return
        }
        // From here the Nordic DFU manager reports to the same listener, and this class sends
        // nothing more.
        dfuManager = OtaNordicDfuManager.Builder(builder.context, builder.macAddress, builder.otaFilePath, builder.onOtaBleListener).build()
        dfuManager?.startOta()
    }

    override fun onOtaFlashStart(status: Int) {
        handler.removeCallbacksAndMessages(null)
        if (status != 0) {
            fail(OtaError.OTHER, "flash start refused: $status")
            return
        }
        // Rounds up, so a partial last block still counts, and an empty file goes straight to the
        // complete command.
        val total = (flashBytes.size + BLOCK_SIZE - 1) / BLOCK_SIZE
        if (total == 0) {
            send(sender.sendCompleteFlashResourceOta())
            waitReply(OtaError.COMPLETE_NO_RESPONSE)
        } else {
            sendBlock(0, total)
        }
    }

    override fun onOtaFlashProgress(curPart: Int, totalPart: Int, status: Int) {
        // The percentage comes from block counts; for example, block 2 of 4 gives 50.
        builder.onOtaBleListener?.onOtaProgress(curPart * 100f / totalPart, curPart, totalPart)
    }

    override fun onOtaFlashCompleted(status: Int) {
        handler.removeCallbacksAndMessages(null)
        if (status != 0) {
            fail(OtaError.OTHER, "flash completion refused: $status")
            return
        }
        startBle()
    }

    override fun onDataIgnore(data: ByteArray?) {
    }

    private fun send(payload: ByteArray) {
        val bean = SendB7Bean()
        bean.setHex(builder.cid, payload)
        bleDevice?.sendData(bean)
    }

    /**
     * The reply callbacks and fail clear every queued message on the handler, including pending
     * blocks as well as this timeout.
     */
    private fun waitReply(error: Int) {
        handler.postDelayed({ fail(error, "no response") }, RESPONSE_TIMEOUT)
    }

    private fun finish() {
        finished = true
        builder.onOtaBleListener?.onOtaSuccess()
    }

    private fun fail(error: Int, message: String?) {
        // Once finished through success, failure or clear, later failures are dropped.
        if (finished) {
            return
        }
        finished = true
        handler.removeCallbacksAndMessages(null)
        builder.onOtaBleListener?.onOtaFailure(error, message)
    }

    override fun clear() {
        finished = true
        handler.removeCallbacksAndMessages(null)
        bleDevice?.setOnBleOtherDataListener(null)
        dfuManager?.clear()
    }

    class Builder(
        val context: Context,
        val cid: Int,
        val macAddress: String,
        val otaFilePath: String,
        val otaOtherFilePath: String,
        val onOtaBleListener: OnOtaBleListener?
    ) {
        fun build(): OtaBleAndFLashManager {
            return OtaBleAndFLashManager(this)
        }
    }
}
