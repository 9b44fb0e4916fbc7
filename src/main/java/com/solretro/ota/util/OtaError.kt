/*
 * Integer OTA failure codes, numbered 0 to 7 in order, with OTHER set apart at 10.
 */
package com.solretro.ota.util

object OtaError {
    const val DISCONNECT = 0
    const val BLE_CLOSE=1
    const val START_NO_RESPONSE=2
    const val COMPLETE_NO_RESPONSE=3
    const val NO_RESPONSE=4
    const val FILE_LOADED_FAIL=5
    const val MCU_START_NO_ALLOW=6
    const val BLE_START_NO_ALLOW=7
    const val OTHER = 10
}
