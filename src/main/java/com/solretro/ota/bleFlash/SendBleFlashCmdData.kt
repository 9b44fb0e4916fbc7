/*
 * Builds the raw command payloads sent to the device for OTA, each a new array with a BleFlashCMD
 * code at byte 0 and a sub-operation at byte 1. The MCU commands differ only in that sub-operation
 * (0 enter, 1 exit, 2 heartbeat) and carry the heartbeat interval and timeout in seconds. The
 * flash-resource frames are start, block and end commands, matching the replies that
 * ParseBleFlashCmdData handles.
 */
package com.solretro.ota.bleFlash

import com.solretro.ota.util.writeToBuffer2
import com.solretro.ota.util.writeToBuffer4

class SendBleFlashCmdData {
	companion object {
		const val DEFAULT_HEARTBEAT_INTERVAL_SECONDS = 10
		const val DEFAULT_TIMEOUT_SECONDS = 30

		const val TYPE_FILE_FLASH = 1

		fun getFlashRecourseVersion(): ByteArray {
			return byteArrayOf(CMD_OTA_FLASH_RESOURCE_VERSION.toByte())
		}
	}


	fun sendEnterOtaModeToMcu(heartbeatIntervalSeconds: Int = DEFAULT_HEARTBEAT_INTERVAL_SECONDS,timeOutSeconds: Int= DEFAULT_TIMEOUT_SECONDS): ByteArray {
		val bytes = ByteArray(0x04)
		bytes[0x00] = CMD_OTA_MCU_OPERATION
		bytes[0x01] = 0x00
		// toByte keeps only the low 8 bits, so a value above 255 wraps: 300 becomes 44.
		bytes[0x02] = heartbeatIntervalSeconds.toByte()
		bytes[0x03] = timeOutSeconds.toByte()
		return bytes
	}
	fun sendExitOtaModeToMcu(heartbeatIntervalSeconds: Int= DEFAULT_HEARTBEAT_INTERVAL_SECONDS,timeOutSeconds: Int= DEFAULT_TIMEOUT_SECONDS): ByteArray {
		val bytes = ByteArray(0x04)
		bytes[0x00] = CMD_OTA_MCU_OPERATION
		bytes[0x01] = 0x01
		bytes[0x02] = heartbeatIntervalSeconds.toByte()
		bytes[0x03] = timeOutSeconds.toByte()
		return bytes
	}
	fun sendHeartbeatToMcu(heartbeatIntervalSeconds: Int= DEFAULT_HEARTBEAT_INTERVAL_SECONDS,timeOutSeconds: Int= DEFAULT_TIMEOUT_SECONDS): ByteArray {
		val bytes = ByteArray(0x04)
		bytes[0x00] = CMD_OTA_MCU_OPERATION
		bytes[0x01] = 0x02
		bytes[0x02] = heartbeatIntervalSeconds.toByte()
		bytes[0x03] = timeOutSeconds.toByte()
		return bytes
	}


	fun sendEnterOtaModeToBle(): ByteArray {
		val bytes = ByteArray(0x02)
		bytes[0x00] = CMD_OTA_BLE_OPERATION
		bytes[0x01] = 0x00
		return bytes
	}

	/**
	 * Produces 12 bytes: command, 1, file size at offsets 2 to 5, crc16 at 6 to 7, checksum at 8
	 * to 11, in the byte order used by the writeToBuffer helpers.
	 */
	fun sendStartFlashResourceOta(fileSize: Int, crc16: Int, checkSum: Long): ByteArray {
		val bytes = ByteArray(12)
		bytes[0] = CMD_OTA_FLASH_RESOURCE_START
		bytes[1] = 1
		fileSize.writeToBuffer4(bytes, 2)
		crc16.writeToBuffer2(bytes, 6)
		checkSum.writeToBuffer4(bytes, 8)
		return bytes
	}


	fun sendCompleteFlashResourceOta(): ByteArray {
		val bytes = ByteArray(0x02)
		bytes[0x00] = CMD_OTA_FLASH_RESOURCE_END
		bytes[0x01] = 0x01
		return bytes
	}

	/**
	 * The six-byte header stores part and total numbers high byte first in two bytes each, so
	 * values above 65535 lose their high bits; part 300 is written as 0x01, 0x2C. The block data
	 * follows unchanged.
	 */
	fun sendFitBlockData(partNo: Int, totalNo: Int, byteArray: ByteArray): ByteArray {
		val bytes = ByteArray(6 + byteArray.size)
		bytes[0] = CMD_OTA_FLASH_RESOURCE_BLOCK
		bytes[1] = 0x01
		bytes[2] = (partNo shr 8).toByte()
		bytes[3] = (partNo).toByte()

		bytes[4] = (totalNo shr 8).toByte()
		bytes[5] = (totalNo).toByte()

		System.arraycopy(byteArray, 0, bytes, 6, byteArray.size)
		return bytes
	}


}
