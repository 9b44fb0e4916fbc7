package com.solretro.fluttermodulebusiness.core

import android.util.Log
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger

/**
 * Error class for passing custom error details to Flutter via a thrown PlatformException.
 * @property code The error code.
 * @property message The error message.
 * @property details The error details. Must be a datatype supported by the api codec.
 */
class FlutterError(
    val code: String,
    override val message: String? = null,
    val details: Any? = null
) : Throwable()

internal object CorePigeonsPigeonUtils {

    fun createConnectionError(channelName: String): FlutterError {
        return FlutterError("channel-error", "Unable to establish connection on channel: '$channelName'.", "")
    }

    fun wrapResult(result: Any?): List<Any?> {
        return listOf(result)
    }

    fun wrapError(exception: Throwable): List<Any?> {
        return if (exception is FlutterError) {
            listOf(exception.code, exception.message, exception.details)
        } else {
            listOf(
                exception.javaClass.simpleName,
                exception.toString(),
                "Cause: " + exception.cause + ", Stacktrace: " + Log.getStackTraceString(exception)
            )
        }
    }

    fun deepEquals(a: Any?, b: Any?): Boolean {
        if (a is ByteArray && b is ByteArray) return a.contentEquals(b)
        if (a is IntArray && b is IntArray) return a.contentEquals(b)
        if (a is LongArray && b is LongArray) return a.contentEquals(b)
        if (a is DoubleArray && b is DoubleArray) return a.contentEquals(b)
        if (a is Array<*> && b is Array<*>) {
            return a.size == b.size && a.indices.all { deepEquals(a[it], b[it]) }
        }
        if (a is List<*> && b is List<*>) {
            return a.size == b.size && a.indices.all { deepEquals(a[it], b[it]) }
        }
        if (a is Map<*, *> && b is Map<*, *>) {
            return a.size == b.size && a.all { (b as Map<Any?, Any?>).containsKey(it.key) && deepEquals(it.value, b[it.key]) }
        }
        return a == b
    }

    /**
     * Sets up one host-API method on `dev.flutter.pigeon.ailink_feature_core.<name>`: the handler gets
     * the argument list and its value is sent back wrapped; a thrown error is sent back as an error.
     */
    fun setUpHostMethod(binaryMessenger: BinaryMessenger, name: String, handler: ((List<Any?>) -> Any?)?) {
        val channel = BasicMessageChannel<Any?>(binaryMessenger, "dev.flutter.pigeon.ailink_feature_core.$name", CorePigeonsPigeonCodec())
        if (handler == null) {
            channel.setMessageHandler(null)
            return
        }
        channel.setMessageHandler { message, reply ->
            val wrapped: List<Any?> = try {
                wrapResult(handler(message as? List<Any?> ?: emptyList()))
            } catch (exception: Throwable) {
                wrapError(exception)
            }
            reply.reply(wrapped)
        }
    }
}
