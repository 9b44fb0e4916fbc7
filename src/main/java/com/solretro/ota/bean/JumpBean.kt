package com.solretro.ota.bean

import com.solretro.ota.manager.OTA_NET_TYPE_BLE
import java.io.Serializable
import java.util.Locale

/**
 * The upgrade screen's parameters, built by OtaJumpManager.Builder.jump() and sent as extra
 * JUMP_BEAN. The file paths are filled in once the packages are downloaded.
 */
data class JumpBean(
    val otaType: Int,
    val cid: Int,
    val vid: Int,
    val pid: Int,
    val macAddress: String,
    val iconResId: Int,
    val iconUrl: String,
    val curVersion: String,
    val themeColor: Int,
    val showToolbar: Boolean,
    val moduleVersion: String,
    val extraStr: String,
    val batteryLimit: Int?,
    val curBattery: Int?,
    val webLanguageFlag: String,
    val otaRequestType: Int,
    val connected: Boolean,
    val unconnectedContent: String?,
    val isForceUpdate: Boolean,
    val locale: Locale?,
    val otaFlashResourceVersion: String,
    var otaFilePath: String = "",
    var otaFlashFilePath: String = "",
    var otaNetType: Int = OTA_NET_TYPE_BLE,
) : Serializable
