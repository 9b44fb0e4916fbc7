/*
 * Reads big-endian unsigned and sign-magnitude integers out of device byte packets, and writes
 * big-endian values into byte buffers. The readers combine bytes from the highest first. The
 * public writers are thin wrappers over two private writeToBuffer overloads that store the lowest
 * byteCount bytes, most significant first.
 */
package zalvotia.net.eightscale.ble

/**
 * 把Byte当成正整数，转换成Int
 */
fun Byte.toUnsignedInt(): Int = this.toInt() and 0xff

/**
 * Masks before shifting, so 0xF0 shifted by 4 gives 15, not a negative value.
 */
fun Byte.unsignedShiftRight(n: Int): Int {
    val unsignedValue: Int = this.toInt() and 0xFF // 转换为无符号整数
    return unsignedValue shr n
}

/**
 * Index 0 is the least significant bit.
 */
fun Byte.bit(index: Int): Int {
    val bit = this.toInt() shr index
    return bit and 0x01
}

fun calValWithNegative(byteOne: Byte, byteTwo: Byte): Int {
    // Sign-magnitude: the top bit of byteOne is the sign and the other 15 bits are the magnitude.
    // Example: 0x80, 0x05 gives -5.
    val value = (byteOne.toInt() and 0x7F shl 8) or (byteTwo.toInt() and 0xFF)
    return if ((byteOne.toInt() shr 7 and 0x01) == 1) -value else value
}

fun calValWithNegative(byteOne: Byte, byteTwo: Byte, byteThree: Byte, byteFour: Byte): Int {
    // Same scheme over four bytes, with a 31-bit magnitude.
    val value =
        (byteOne.toInt() and 0x7F shl 24) or (byteTwo.toUnsignedInt() shl 16) or (byteThree.toUnsignedInt() shl 8) or (byteFour.toUnsignedInt())
    return if ((byteOne.toInt() shr 7 and 0x01) == 1) -value else value
}

fun calVal(byteOne: Byte, byteTwo: Byte): Int {
    return (byteOne.toUnsignedInt() shl 8) or byteTwo.toUnsignedInt()
}

fun calVal(byteOne: Byte, byteTwo: Byte, byteThree: Byte): Int {
    return (byteOne.toUnsignedInt() shl 16) or (byteTwo.toUnsignedInt() shl 8) or byteThree.toUnsignedInt()
}

fun calValOrTime(byteOne: Byte, byteTwo: Byte, byteThree: Byte, byteFour: Byte): Long {
    // Returns a Long so a set top bit stays positive. Example: 0xFF,0,0,0 gives 4278190080.
    return (byteOne.toUnsignedInt().toLong() and 0xFF shl 24) or
            (byteTwo.toUnsignedInt().toLong() shl 16) or
            (byteThree.toUnsignedInt().toLong() shl 8) or
            (byteFour.toUnsignedInt().toLong())
}

fun bytesToLong(bytes: ByteArray): Long {
    var value: Long = 0
    for (i in bytes.indices) {
        // Beyond 8 bytes, the earliest bytes are shifted out.
        value = (value shl 8) or (bytes[i].toLong() and 0xFF)
    }
    return value
}

fun ByteArray.toInt24(startIndex: Int): Int {
    // Needs startIndex+2 to lie inside the array.
    return (this[startIndex].toInt() and 0xFF shl 16) or
            (this[startIndex + 1].toInt() and 0xFF shl 8) or
            (this[startIndex + 2].toInt() and 0xFF)
}

fun hasFlag(value: Byte, mask: Int): Boolean {
    // True if any bit of the mask is set.
    return (value.toInt() and mask) != 0
}

/// 例如传入SDK的整数的值为65535 就表示无效 或者参数异常，
/// 那么为了过滤这种情况 我们可以使用一些默认的值defaultValue来表示该参数的异常

fun Int.getValueOrDefault(invalidValue: Int = 0xFFFF, defaultValue: Int = 0x0000): Int {
    // Example: 65535 with the defaults becomes 0; any other value passes through.
    return if (this == invalidValue) defaultValue else this
}

// 扩展函数：Int 写入 buffer
fun writeToBuffer2(value: Int, buffer: ByteArray, offset: Int) {
    value.writeToBuffer(buffer, offset, 2)
}

// 扩展函数：Int 写入 buffer
fun Int.writeToBuffer3(buffer: ByteArray, offset: Int) {
    writeToBuffer(buffer, offset, 3)
}

// 扩展函数：Long 写入 buffer
fun writeToBuffer4(value: Long, buffer: ByteArray, offset: Int) {
    value.writeToBuffer(buffer, offset, 4)
}

// 扩展函数：Long 写入 buffer
fun Long.writeToBuffer6(buffer: ByteArray, offset: Int) {
    writeToBuffer(buffer, offset, 6)
}

// 内部通用方法：写入 Int 类型
private fun Int.writeToBuffer(buffer: ByteArray, offset: Int, byteCount: Int) {
    // require throws IllegalArgumentException when either check fails.
    require(byteCount in 1..4) { "Int byteCount must be between 1 and 4" }
    require(offset + byteCount <= buffer.size) { "Buffer overflow" }
    for (i in 0 until byteCount) {
        // Higher bytes are dropped. Example: 0x12345 written as 2 bytes gives 0x23, 0x45.
        buffer[offset + i] = (this shr (8 * (byteCount - 1 - i))).toByte()
    }
}

// 内部通用方法：写入 Long 类型
private fun Long.writeToBuffer(buffer: ByteArray, offset: Int, byteCount: Int) {
    require(byteCount in 1..8) { "Long byteCount must be between 1 and 8" }
    require(offset + byteCount <= buffer.size) { "Buffer overflow" }
    for (i in 0 until byteCount) {
        buffer[offset + i] = (this shr (8 * (byteCount - 1 - i))).toByte()
    }
}
