/*
 * Turns incoming BLE bytes into OnDataReceiver callbacks. parseByte first passes the raw bytes and
 * uuid to B7BleUtil.getB7Data, and a null result is reported back as ignored data. Otherwise the
 * payload is extracted and dispatched on its first byte, the command code. Only BLE-operation,
 * flash-start and flash-end replies produce callbacks, while block replies, empty payloads and
 * unknown codes are dropped silently.
 */
package com.solretro.ota.bleFlash

import com.normevik.bluetoothlib.utils.BleLog
import com.normevik.bluetoothlib.utils.BleStrUtils
import com.normevik.mbluetoothlib.utils.B7BleUtil

class ParseBleFlashCmdData(private val onDataReceiver: OnDataReceiver) {
	private val b7BleUtil: B7BleUtil

	init {
		b7BleUtil = B7BleUtil()
	}

	fun parseByte(uuid: String?, bytes: ByteArray?){
		if (bytes == null) {
			return
		}
		val decrypt: ByteArray? = b7BleUtil.getB7Data(uuid, bytes)
		if (decrypt == null) {
			onDataReceiver.onDataIgnore(bytes)
			return
		}
		BleLog.d(TAG, BleStrUtils.byte2HexStr(decrypt))
		val payload = b7BleUtil.getPayload(decrypt)
		if (payload.size == 0) {
			return
		}
		when (payload[0]) {
	    //CMD_OTA_BLE_OPERATION
			CMD_OTA_BLE_OPERATION ->{
				// Byte 1 must be 0 and a third byte must exist; byte 2 is read unsigned, so 0xFF
				// gives 255.
				if (payload.size > 2 && payload[1].toInt() == 0) {
					onDataReceiver.onOtaModeEnter(payload[2].toUByte().toInt())
				}
			}
			//CMD_OTA_FLASH_RESOURCE_START
			CMD_OTA_FLASH_RESOURCE_START ->{
				// The start reply needs at least 13 bytes with byte 1 equal to 1; its status is
				// byte 12, read signed.
				if (payload.size > 12 && payload[1].toInt() == 1) {
					onDataReceiver.onOtaFlashStart(payload[12].toInt())
				}
			}

			//CMD_OTA_FLASH_RESOURCE_BLOCK
			CMD_OTA_FLASH_RESOURCE_BLOCK ->{

			}
			//CMD_OTA_FLASH_RESOURCE_END
			CMD_OTA_FLASH_RESOURCE_END ->{
				if (payload.size > 2 && payload[1].toInt() == 1) {
					onDataReceiver.onOtaFlashCompleted(payload[2].toInt())
				}

			}

			else -> {}

		}

	}

	companion object {
		const val TAG = "ParseBleFlashCmdData"
	}
}
