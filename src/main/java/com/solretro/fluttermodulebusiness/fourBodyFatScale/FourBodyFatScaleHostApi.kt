/*
 * Defines a Flutter message-channel contract in which Dart calls openHistoryRecord with a start
 * time in milliseconds and the host answers later with a Boolean. setUp installs a handler on a
 * BasicMessageChannel that casts the incoming list, calls the given implementation and replies
 * through FourBodyFatScalePigeonsPigeonUtils with a wrapped result or error. Passing a null api
 * removes the handler instead.
 */
package com.solretro.fluttermodulebusiness.fourBodyFatScale

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MessageCodec

interface FourBodyFatScaleHostApi {
  fun openHistoryRecord(initialTimeMillis: Long, callback: (Result<Boolean>) -> Unit)
  companion object {
    /** The codec used by FourBodyFatScaleHostApi. */
    val codec: MessageCodec<Any?> by lazy {
      FourBodyFatScalePigeonsPigeonCodec()
    }
    /** Sets up an instance of `FourBodyFatScaleHostApi` to handle messages through the `binaryMessenger`. */
    @JvmOverloads
    fun setUp(binaryMessenger: BinaryMessenger, api: FourBodyFatScaleHostApi?, messageChannelSuffix: String = "") {
      // A suffix such as "abc" becomes ".abc" at the end of the channel name, while an empty
      // suffix keeps the base name, so several instances can share one messenger.
      val separatedMessageChannelSuffix = if (messageChannelSuffix.isNotEmpty()) ".$messageChannelSuffix" else ""
      run {
        val channel = BasicMessageChannel<Any?>(binaryMessenger, "dev.flutter.pigeon.ailink_feature_four_body_fat_scale.FourBodyFatScaleHostApi.openHistoryRecord$separatedMessageChannelSuffix", codec)
        if (api != null) {
          channel.setMessageHandler { message, reply ->
            val args = message as List<Any?>
            // The start time is the first element of the argument list.
            val initialTimeMillisArg = args[0] as Long
            api.openHistoryRecord(initialTimeMillisArg) { result: Result<Boolean> ->
              val error = result.exceptionOrNull()
              // Exactly one reply is sent per call: the error list if the Result failed, otherwise
              // the success list.
              if (error != null) {
                reply.reply(FourBodyFatScalePigeonsPigeonUtils.wrapError(error))
              } else {
                val data = result.getOrNull()
                reply.reply(FourBodyFatScalePigeonsPigeonUtils.wrapResult(data))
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
