/*
 * Declares the native handler for Flutter's showLocalNotification call and wires it to a Pigeon
 * BasicMessageChannel. setUp registers a handler that unpacks the positional argument list and
 * calls the implementation. It then turns the implementation's asynchronous Result into a wrapped
 * reply. Passing a null api removes the handler instead.
 */
package com.solretro.fluttermodulebusiness.core

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MessageCodec

/** 本地通知接口，供 Flutter 侧调用。 */
interface NotificationApi {
    /**
     * deviceId may be null. The Flutter reply is sent only when callback is invoked.
     */
    fun showLocalNotification(title: String, content: String, notificationId: Long, deviceId: Long?, callback: (Result<Boolean>) -> Unit)

    companion object {
        /** The codec used by NotificationApi. */
        val codec: MessageCodec<Any?> by lazy {
            CorePigeonsPigeonCodec()
        }
        /** Sets up an instance of `NotificationApi` to handle messages through the `binaryMessenger`. */
        @JvmOverloads
        fun setUp(binaryMessenger: BinaryMessenger, api: NotificationApi?, messageChannelSuffix: String = "") {
            // A suffix lets several instances share one messenger. For example, suffix "a" makes
            // the channel name end in showLocalNotification.a, while an empty suffix adds nothing.
            val separatedMessageChannelSuffix = if (messageChannelSuffix.isNotEmpty()) ".$messageChannelSuffix" else ""
            val channel = BasicMessageChannel<Any?>(
                binaryMessenger,
                "dev.flutter.pigeon.ailink_feature_core.NotificationApi.showLocalNotification$separatedMessageChannelSuffix",
                codec,
            )
            if (api != null) {
                channel.setMessageHandler { message, reply ->
                    val args = message as List<Any?>
                    // Arguments arrive as a list in declaration order: title, content,
                    // notificationId, then the nullable deviceId.
                    val titleArg = args[0] as String
                    val contentArg = args[1] as String
                    val notificationIdArg = args[2] as Long
                    val deviceIdArg = args[3] as Long?
                    api.showLocalNotification(titleArg, contentArg, notificationIdArg, deviceIdArg) { result: Result<Boolean> ->
                        val error = result.exceptionOrNull()
                        // A failed Result is sent back as a wrapped error, and a successful one as
                        // the wrapped Boolean.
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
