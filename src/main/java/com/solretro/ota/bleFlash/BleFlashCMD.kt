/*
 * Holds the command codes that the OTA send and parse classes put at, or read from, byte 0 of each
 * payload.
 */
package com.solretro.ota.bleFlash

/**蓝牙固件升级命令 */
//MCU在线升级命令
const val CMD_OTA_MCU_OPERATION = 0x9A.toByte()


//BLE在线升级
const val CMD_OTA_BLE_OPERATION = 0x01.toByte()

//复制固件
const val CMD_OTA_FLASH_RESOURCE_START = 0x10.toByte()
const val CMD_OTA_FLASH_RESOURCE_END = 0x12.toByte()
const val CMD_OTA_FLASH_RESOURCE_BLOCK = 0x11.toByte()
/**
 * Declared as Int, so callers convert it with toByte().
 */
const val CMD_OTA_FLASH_RESOURCE_VERSION = 0x02
