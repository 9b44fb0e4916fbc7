/*
 * Delegates every read and write to StandardMessageCodec, so only its built-in value types such as
 * lists, numbers, strings and booleans can cross this channel.
 */
package com.solretro.fluttermodulebusiness.fourBodyFatScale

import io.flutter.plugin.common.StandardMessageCodec
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer

internal class FourBodyFatScalePigeonsPigeonCodec : StandardMessageCodec() {
  override fun readValueOfType(type: Byte, buffer: ByteBuffer): Any? {
    return (super.readValueOfType(type, buffer))
  }
  override fun writeValue(stream: ByteArrayOutputStream, value: Any?)   {
    super.writeValue(stream, value)
  }
}
