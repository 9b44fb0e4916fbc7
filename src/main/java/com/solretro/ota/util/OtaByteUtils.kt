/*
 * Byte helpers for packet building: a CRC16 split into two high-first bytes, an unsigned byte sum
 * as a Long or as four bytes, and Int/Long extensions that write a value's low bytes
 * most-significant first. The public 2- and 4-byte writers all delegate to the two private
 * range-checked writers.
 */
package com.solretro.ota.util

import com.normevik.bluetoothlib.device.AiLinkBleCheckUtil

fun calCrc16(dataBytes: ByteArray): ByteArray {
    val crc = AiLinkBleCheckUtil.getCrc16(dataBytes)
    return byteArrayOf(
        ((crc shr 8) and 0xFF).toByte(),
        (crc and 0xFF).toByte()
    )
}

fun calByteSumLong(dataBytes: ByteArray): Long {
    var num = 0L
    for (byte in dataBytes) {
        // Masking with 0xFF counts each byte as 0..255, so byte -1 adds 255, not -1.
        num += byte.toInt() and 0xFF
    }
    return num
}

fun calByteSumFourByte(dataBytes: ByteArray): ByteArray {
    val s = calByteSumLong(dataBytes)
    val bytes = ByteArray(4)
    // Only the low 32 bits of the sum are kept; a sum of 300 gives [0, 0, 1, 44].
    s.writeToBuffer(bytes, 0, 4)
    return bytes
}

/**
 * 将 Int 写入缓冲区 (使用位运算)
 * 指定要写入的字节数
 */
private fun Int.writeToBuffer(buffer: ByteArray, offset: Int, byteCount: Int) {
    require(byteCount in 1..4) { "Int byteCount must be between 1 and 4" }
    require(offset + byteCount <= buffer.size) { "Buffer overflow" }

    for (i in 0 until byteCount) {
        // Big-endian: with byteCount 2 and value 0x1234, i=0 shifts by 8 giving 0x12 and i=1 gives
        // 0x34; toByte keeps only the low 8 bits, so higher bytes are dropped.
        buffer[offset + i] = (this shr (8 * (byteCount - 1 - i))).toByte()
    }
}

fun Int.writeToBuffer4(buffer: ByteArray, offset: Int) {
    this.writeToBuffer(buffer, offset, 4)
}

fun Int.writeToBuffer2(buffer: ByteArray, offset: Int) {
    this.writeToBuffer(buffer, offset, 2)
}

/**
 * 将 Long 写入缓冲区 (使用位运算)
 * 指定要写入的字节数
 */
private fun Long.writeToBuffer(buffer: ByteArray, offset: Int, byteCount: Int) {
    require(byteCount in 1..8) { "Long byteCount must be between 1 and 8" }
    require(offset + byteCount <= buffer.size) { "Buffer overflow" }

    for (i in 0 until byteCount) {
        buffer[offset + i] = (this shr (8 * (byteCount - 1 - i))).toByte()
    }
}

fun Long.writeToBuffer4(buffer: ByteArray, offset: Int) {
    this.writeToBuffer(buffer, offset, 4)
}

fun Byte.toUnsignedInt(): Int { return this.toInt() and 0xFF }
