/*
 * Builds the lists that replies carry back to Dart: one element for success, or three elements
 * (code, message, details) for an error.
 */
package com.solretro.fluttermodulebusiness.fourBodyFatScale

import android.util.Log

@Suppress("UNCHECKED_CAST")
internal object FourBodyFatScalePigeonsPigeonUtils {

  fun wrapResult(result: Any?): List<Any?> {
    return listOf(result)
  }

  fun wrapError(exception: Throwable): List<Any?> {
    if (exception is FlutterError) {
      return listOf(
        exception.code,
        exception.message,
        exception.details
      )
    } else {
      return listOf(
        exception.javaClass.simpleName,
        exception.toString(),
        "Cause: " + exception.cause + ", Stacktrace: " + Log.getStackTraceString(exception)
      )
    }
  }
}
