/*
 * Groups BLE and flash version strings, their tips, and optional download details for each.
 */
package com.solretro.ota.bean

class BleAndFlashInfoBean(
    val bleVersion: String = "",
    val bleVersionTips: String = "",
    val flashVersion: String = "",
    val flashVersionTips: String = "",
    val bleDownloadBean: NetVersionBean? = null,
    val flashDownloadBean: NetVersionBean? = null
)
