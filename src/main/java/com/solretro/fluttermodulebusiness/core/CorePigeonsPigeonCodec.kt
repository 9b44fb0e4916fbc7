/*
 * Message codec for the core channels: it maps the three core model classes to their own tags and
 * field lists, and hands every other value to StandardMessageCodec.
 */
package com.solretro.fluttermodulebusiness.core

import io.flutter.plugin.common.StandardMessageCodec
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer

/**
 * The core classes go as their own types: 129 device, 130 user, 131 native context change event,
 * each written as its field list.
 */
internal class CorePigeonsPigeonCodec : StandardMessageCodec() {
  override fun readValueOfType(type: Byte, buffer: ByteBuffer): Any? {
    return when (type) {
      129.toByte() -> (readValue(buffer) as? List<Any?>)?.let { ElinkDeviceModel.fromList(it) }
      130.toByte() -> (readValue(buffer) as? List<Any?>)?.let { ElinkUserModel.fromList(it) }
      131.toByte() -> (readValue(buffer) as? List<Any?>)?.let { NativeContextChangeEvent.fromList(it) }
      else -> super.readValueOfType(type, buffer)
    }
  }
  override fun writeValue(stream: ByteArrayOutputStream, value: Any?) {
    when (value) {
      is ElinkDeviceModel -> {
        stream.write(129)
        // writeValue is called again on the field list, so nested models inside it, such as the
        // device and user in a context change event, get their own tags too.
        writeValue(stream, value.toList())
      }
      is ElinkUserModel -> {
        stream.write(130)
        writeValue(stream, value.toList())
      }
      is NativeContextChangeEvent -> {
        stream.write(131)
        writeValue(stream, value.toList())
      }
      else -> super.writeValue(stream, value)
    }
  }
}
