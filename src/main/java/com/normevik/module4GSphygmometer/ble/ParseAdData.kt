/*
 * Walks a Bluetooth LE advertising payload as a chain of length, type and value structures, read
 * little-endian. Service UUIDs of 16, 32 and 128 bits are collected into one list, and the value
 * of a 0xFF structure is kept as manufacturer bytes. Every other type is skipped.
 */
package com.normevik.module4GSphygmometer.ble

import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.UUID

object ParseAdData {

    /**
     * `manufacturerByte` is null when no 0xFF structure is present, and if several appear, the
     * last one wins.
     */
    class AdData(
        val UUIDs: ArrayList<UUID>,
        val manufacturerByte: ByteArray?
    )


    fun parse(bytes: ByteArray): AdData {
        var length: Int
        var type: Int
        val UUIDs = ArrayList<UUID>()
        var manufacturerByte: ByteArray? = null
        val buffer =
            ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN)
        /**
         * A zero length byte ends the payload, and parsing also stops when two or fewer bytes
         * remain.
         */
        while (buffer.remaining() > 2) {
            length = buffer.get().toInt() and 0xFF
            if (length == 0) break
            type = buffer.get().toInt() and 0xFF
            // The length byte also counts the type byte
            length--
            if (length > buffer.remaining()) break
            when (type) {
                0x02,  // Partial list of 16-bit UUIDs
                0x03,  // Complete list of 16-bit UUIDs
                0x14 -> {
                    // Each short is expanded into the base UUID. For example, bytes 0D 18 read as
                    // 0x180D and give 0000180D-0000-1000-8000-00805F9B34FB; a negative short is
                    // formatted as its unsigned 16-bit value.
                    while (length >= 2) {
                        UUIDs.add(
                            UUID.fromString(
                                String.format(
                                    "%08X-0000-1000-8000-00805F9B34FB", buffer.short
                                )
                            )
                        )
                        length -= 2
                    }
                }
                0x04,  // Partial list of 32 bit service UUIDs
                0x05 -> {
                    while (length >= 4) {
                        UUIDs.add(
                            UUID.fromString(
                                String.format(
                                    "%08X-0000-1000-8000-00805F9B34FB", buffer.int
                                )
                            )
                        )
                        length -= 4
                    }
                }
                0x06, 0x07, 0x15 -> {
                    // Partial list of 128-bit UUIDs
                    // Complete list of 128-bit UUIDs
                    while (length >= 16) {
                        // The 128-bit UUID is stored least significant byte first, so the first
                        // long read is the low half.
                        val lsb = buffer.long
                        val msb = buffer.long
                        UUIDs.add(UUID(msb, lsb))
                        length -= 16
                    }
                }
                0xFF -> {
                    // Copies the whole value, which in the advertising format begins with the
                    // company identifier.
                    manufacturerByte=ByteArray(length)
                    buffer[manufacturerByte,0,length]
                }
                // Flags, like any other unhandled type, are skipped by moving past the value.
                0x01 -> buffer.position(buffer.position() + length)
                else -> buffer.position(buffer.position() + length)
            }
        }
        return AdData(UUIDs,manufacturerByte)
    }
}
