/*
 * Exposes a single no-argument exitToLogin call from Flutter to native code over a Pigeon message
 * channel. setUp registers the handler, or removes it when api is null. The channel name gains
 * ".suffix" when messageChannelSuffix is non-empty.
 */
package com.solretro.fluttermodulebusiness.core

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MessageCodec

/** 会话接口：退出登录。 */
interface SessionApi {
    /** 退出登录并跳转登录页。 */
    fun exitToLogin()

    companion object {
        /** The codec used by SessionApi. */
        val codec: MessageCodec<Any?> by lazy {
            CorePigeonsPigeonCodec()
        }
        /** Sets up an instance of `SessionApi` to handle messages through the `binaryMessenger`. */
        @JvmOverloads
        fun setUp(binaryMessenger: BinaryMessenger, api: SessionApi?, messageChannelSuffix: String = "") {
            val separatedMessageChannelSuffix = if (messageChannelSuffix.isNotEmpty()) ".$messageChannelSuffix" else ""
            val channel = BasicMessageChannel<Any?>(
                binaryMessenger,
                "dev.flutter.pigeon.ailink_feature_core.SessionApi.exitToLogin$separatedMessageChannelSuffix",
                codec,
            )
            if (api != null) {
                channel.setMessageHandler { _, reply ->
                    val wrapped: List<Any?> = try {
                        // The call runs synchronously inside the handler. Any Throwable is caught
                        // and returned as a wrapped error. On success, the reply is a one-element
                        // list holding null.
                        api.exitToLogin()
                        listOf(null)
                    } catch (exception: Throwable) {
                        CorePigeonsPigeonUtils.wrapError(exception)
                    }
                    reply.reply(wrapped)
                }
            } else {
                channel.setMessageHandler(null)
            }
        }
    }
}
