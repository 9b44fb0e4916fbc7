/*
 * Network type constants, visible to Java as static fields of OtaJumpManagerKt.
 */
@file:JvmName("OtaJumpManagerKt")

package com.solretro.ota.manager

// 网络类型
const val OTA_NET_TYPE_BLE = 0
const val OTA_NET_TYPE_MCU = 1
