/*
 * Shared constants for the OTA flow: broadcast action strings, numeric upgrade status codes,
 * string keys with their numeric values, and a default MTU of 512.
 */
package com.solretro.ota.util

const val OTA_ACTION = "com.solretro.android.ota"
const val OTA_CONNECTED_ACTION = "zalvotia.net.modulescooter.connect_status"


/**
 * Status codes run 0 to 13 without gaps, and only the flash success status sits apart at 21.
 */
const val STATUS_CHECKING_NEW_VERSION = 0
const val STATUS_PREPARE_UPGRADE = 1
const val STATUS_UPGRADING = 2
const val STATUS_UPGRADING_OTA_START = 3
const val STATUS_IS_LATEST_VERSION = 4
const val STATUS_UPGRADE_SUCCESS = 5
const val STATUS_UPGRADE_FAIL = 6
const val STATUS_UPGRADE_DOWN_FILE_FAIL = 7
const val STATUS_UPGRADE_TIME_OUT = 8
const val STATUS_NET_ERROR = 9
const val STATUS_BATTERY_LOWER = 10
const val STATUS_UNCONNECTED = 11
const val STATUS_FORCE_UPDATE = 12
const val STATUS_UPGRADE_FAIL_OTHER = 13
const val STATUS_FLASH_UPGRADE_SUCCESS = 21

const val OTA_NEW_VERSION = "NEW_VERSION"
const val JUMP_BEAN = "JUMP_BEAN"
const val OTA_UPDATING = "OTA_UPDATING"
const val OTA_QUIT = "OTA_QUIT"
const val OTA_WHETHER_CAN_UPDATE = "OTA_WHETHER_CAN_UPDATE"
const val OTA_WHETHER_CAN_UPDATE_NO = 0
const val OTA_WHETHER_CAN_UPDATE_YES = 1
const val OTA_WHETHER_CAN_UPDATE_WAIT = 2
const val OTA_SPECIAL_VERSION_TYPE = "OTA_SPECIAL_VERSION_TYPE"
const val OTA_SPECIAL_VERSION_WAIT = 0
const val OTA_SPECIAL_VERSION_DONE = 1

const val MTU_DEFAULT = 512
