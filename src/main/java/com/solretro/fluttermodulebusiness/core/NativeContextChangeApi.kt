/*
 * Sends one NativeContextChangeEvent to Flutter per call and turns the reply into a Result for the
 * caller.
 */
package com.solretro.fluttermodulebusiness.core

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MessageCodec

/** Sent from the native side to Flutter. The callback gets a failure when Flutter has not set up the channel. */
class NativeContextChangeApi(private val binaryMessenger: BinaryMessenger, private val messageChannelSuffix: String = "") {
  companion object {
    /** The codec used by NativeContextChangeApi. */
    val codec: MessageCodec<Any?> by lazy {
      CorePigeonsPigeonCodec()
    }
  }
  fun onNativeContextChanged(eventArg: NativeContextChangeEvent, callback: (Result<Unit>) -> Unit) {
    // An empty suffix gives the bare channel name; a suffix of "a" gives a name ending in ".a".
    val separatedMessageChannelSuffix = if (messageChannelSuffix.isNotEmpty()) ".$messageChannelSuffix" else ""
    val channelName = "dev.flutter.pigeon.ailink_feature_core.NativeContextChangeApi.onNativeContextChanged$separatedMessageChannelSuffix"
    val channel = BasicMessageChannel<Any?>(binaryMessenger, channelName, codec)
    channel.send(listOf(eventArg)) {
      // A reply list with more than one entry is read as an error's code, message and details; a
      // one-entry list means success; anything else, such as null, is a connection error.
      if (it is List<*>) {
        if (it.size > 1) {
          callback(Result.failure(FlutterError(it[0] as String, it[1] as String, it[2] as String?)))
        } else {
          callback(Result.success(Unit))
        }
      } else {
        callback(Result.failure(CorePigeonsPigeonUtils.createConnectionError(channelName)))
      }
    }
  }
}
