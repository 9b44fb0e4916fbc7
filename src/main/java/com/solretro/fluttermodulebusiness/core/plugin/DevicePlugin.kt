/*
 * Receives device edits and deletions from Flutter through DeviceApi. Each call is forwarded to
 * NativeContextProvider with its arguments and callback unchanged. This class adds no checks and
 * keeps no state.
 */
package com.solretro.fluttermodulebusiness.core.plugin

import com.solretro.fluttermodulebusiness.core.DeviceApi
import com.solretro.fluttermodulebusiness.core.NativeContextProvider
import io.flutter.embedding.engine.plugins.FlutterPlugin

/** DeviceApi 实现：设备改名、版本、配置、删除，交给 [NativeContextProvider]（服务器与本地库）。 */
class DevicePlugin : DeviceApi, FlutterPlugin {

    override fun updateDeviceName(deviceId: Long, deviceName: String, callback: (Result<Boolean>) -> Unit) {
        NativeContextProvider.updateDeviceName(deviceId, deviceName, callback)
    }

    override fun updateDeviceVersion(deviceId: Long, version: String, callback: (Result<Boolean>) -> Unit) {
        NativeContextProvider.updateDeviceVersion(deviceId, version, callback)
    }

    override fun updateDeviceConf(deviceId: Long, deviceConf: String, callback: (Result<Boolean>) -> Unit) {
        NativeContextProvider.updateDeviceConf(deviceId, deviceConf, callback)
    }

    override fun deleteDevice(deviceId: Long, callback: (Result<Boolean>) -> Unit) {
        NativeContextProvider.deleteDevice(deviceId, callback)
    }

    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        // Registers itself on attach and null on detach. It holds no per-engine data, so the same
        // instance can be attached again.
        DeviceApi.setUp(binding.binaryMessenger, this)
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        DeviceApi.setUp(binding.binaryMessenger, null)
    }
}
