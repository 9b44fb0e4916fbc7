/*
 * Sends leveled log lines, each stamped with the current wall-clock time, to a single replaceable
 * handler; while no handler is set, messages are silently dropped. The error variant appends
 * exception details, and hex formats byte arrays for log text.
 */
package com.solretro.flutter_elink_ble

import java.util.Locale

internal object ElinkNativeLogger {
    private var eventHandler: ((level: String, message: String, timestampMillis: Long) -> Unit)? = null

    fun setEventHandler(handler: ((level: String, message: String, timestampMillis: Long) -> Unit)?) {
        eventHandler = handler
    }

    fun d(message: String) = log("D", message)

    fun i(message: String) = log("I", message)

    fun w(message: String) = log("W", message)

    fun e(message: String, throwable: Throwable? = null) {
        // Uses the throwable's string form when its message is null; with no throwable the suffix
        // is empty.
        val detail = throwable?.let { " exception=${it::class.java.simpleName}: ${it.message ?: it}" }.orEmpty()
        log("E", message + detail)
    }

    fun hex(data: ByteArray): String {
        if (data.isEmpty()) return ""
        // Masking with 0xFF turns a signed byte such as -1 into 255, so it prints as FF rather
        // than a negative value.
        return data.joinToString(" ") { byte -> "%02X".format(Locale.US, byte.toInt() and 0xFF) }
    }

    private fun log(level: String, message: String) {
        eventHandler?.invoke(level, message, System.currentTimeMillis())
    }
}
