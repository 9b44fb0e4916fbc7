/*
 * Common contract for OTA upgrade engines: start an upgrade, then release resources.
 */
package com.solretro.ota.manager

interface IOtaManager {
    fun startOta()
    fun clear()
}
