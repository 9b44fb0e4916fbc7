/*
 * Pairs a BLE file path with a flash file path in one data class compared by value.
 */
package com.solretro.ota.bean

data class BleAndFlashFilePathBean(
    val bleFilePath: String = "", val flashFilePath: String = ""
)
