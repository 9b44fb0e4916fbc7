/*
 * Exposes four device operations to the Flutter side by binding each to its own message channel.
 * setUp builds one channel per operation, named from a fixed prefix, the operation name and an
 * optional suffix. Each channel gets a handler that unpacks positional arguments, calls the
 * matching DeviceApi method and turns its asynchronous Result into a reply. All channels share one
 * lazily created codec, and calling setUp with a null api clears the handlers under the same
 * names.
 */
package com.solretro.fluttermodulebusiness.core

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MessageCodec

/**
 * Each method answers through its callback rather than a return value, and the channel reply is
 * sent only when that callback runs, so an implementation that never calls it leaves the caller
 * without a reply.
 */
interface DeviceApi {
  fun updateDeviceName(deviceId: Long, deviceName: String, callback: (Result<Boolean>) -> Unit)

  fun updateDeviceVersion(deviceId: Long, version: String, callback: (Result<Boolean>) -> Unit)

  fun updateDeviceConf(deviceId: Long, deviceConf: String, callback: (Result<Boolean>) -> Unit)

  fun deleteDevice(deviceId: Long, callback: (Result<Boolean>) -> Unit)

  companion object {
    /** The codec used by DeviceApi. */
    val codec: MessageCodec<Any?> by lazy {
      CorePigeonsPigeonCodec()
    }
    /** Sets up an instance of `DeviceApi` to handle messages through the `binaryMessenger`. */
    @JvmOverloads
    fun setUp(binaryMessenger: BinaryMessenger, api: DeviceApi?, messageChannelSuffix: String = "") {
      // A non-empty suffix gains a leading dot, so suffix "a" turns "...DeviceApi.deleteDevice"
      // into "...DeviceApi.deleteDevice.a", while the empty default leaves names unchanged;
      // clearing handlers needs the same suffix used when installing them.
      val separatedMessageChannelSuffix = if (messageChannelSuffix.isNotEmpty()) ".$messageChannelSuffix" else ""
      run {
        val channel = BasicMessageChannel<Any?>(binaryMessenger, "dev.flutter.pigeon.ailink_feature_core.DeviceApi.updateDeviceName$separatedMessageChannelSuffix", codec)
        // With an api a handler is installed; with null the else branch removes whatever handler
        // is registered on this name.
        if (api != null) {
          channel.setMessageHandler { message, reply ->
            val args = message as List<Any?>
            val deviceIdArg = args[0] as Long
            val deviceNameArg = args[1] as String
            api.updateDeviceName(deviceIdArg, deviceNameArg) { result: Result<Boolean> ->
              val error = result.exceptionOrNull()
              if (error != null) {
                reply.reply(CorePigeonsPigeonUtils.wrapError(error))
              } else {
                val data = result.getOrNull()
                reply.reply(CorePigeonsPigeonUtils.wrapResult(data))
              }
            }
          }
        } else {
          channel.setMessageHandler(null)
        }
      }
      run {
        val channel = BasicMessageChannel<Any?>(binaryMessenger, "dev.flutter.pigeon.ailink_feature_core.DeviceApi.updateDeviceVersion$separatedMessageChannelSuffix", codec)
        if (api != null) {
          channel.setMessageHandler { message, reply ->
            val args = message as List<Any?>
            val deviceIdArg = args[0] as Long
            val versionArg = args[1] as String
            api.updateDeviceVersion(deviceIdArg, versionArg) { result: Result<Boolean> ->
              val error = result.exceptionOrNull()
              if (error != null) {
                reply.reply(CorePigeonsPigeonUtils.wrapError(error))
              } else {
                val data = result.getOrNull()
                reply.reply(CorePigeonsPigeonUtils.wrapResult(data))
              }
            }
          }
        } else {
          channel.setMessageHandler(null)
        }
      }
      run {
        val channel = BasicMessageChannel<Any?>(binaryMessenger, "dev.flutter.pigeon.ailink_feature_core.DeviceApi.updateDeviceConf$separatedMessageChannelSuffix", codec)
        if (api != null) {
          channel.setMessageHandler { message, reply ->
            val args = message as List<Any?>
            val deviceIdArg = args[0] as Long
            val deviceConfArg = args[1] as String
            api.updateDeviceConf(deviceIdArg, deviceConfArg) { result: Result<Boolean> ->
              val error = result.exceptionOrNull()
              if (error != null) {
                reply.reply(CorePigeonsPigeonUtils.wrapError(error))
              } else {
                val data = result.getOrNull()
                reply.reply(CorePigeonsPigeonUtils.wrapResult(data))
              }
            }
          }
        } else {
          channel.setMessageHandler(null)
        }
      }
      run {
        val channel = BasicMessageChannel<Any?>(binaryMessenger, "dev.flutter.pigeon.ailink_feature_core.DeviceApi.deleteDevice$separatedMessageChannelSuffix", codec)
        if (api != null) {
          channel.setMessageHandler { message, reply ->
            val args = message as List<Any?>
            // deleteDevice takes only the id, so just index 0 is read.
            val deviceIdArg = args[0] as Long
            api.deleteDevice(deviceIdArg) { result: Result<Boolean> ->
              val error = result.exceptionOrNull()
              if (error != null) {
                reply.reply(CorePigeonsPigeonUtils.wrapError(error))
              } else {
                val data = result.getOrNull()
                reply.reply(CorePigeonsPigeonUtils.wrapResult(data))
              }
            }
          }
        } else {
          channel.setMessageHandler(null)
        }
      }
    }
  }
}
