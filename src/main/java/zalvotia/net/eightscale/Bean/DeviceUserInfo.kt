/*
 * Packs one scale user's profile into the byte layouts the scale receives. Both encoders share one
 * header: bytes 0–2 hold mode with serial number, sex with age, and height. After that, weights
 * follow as tenths of a kilogram, and subUserId comes last. encodeNoCurWeight leaves out the
 * current weight, so every later field moves two bytes earlier.
 */
package zalvotia.net.eightscale.Bean

import zalvotia.net.eightscale.ble.writeToBuffer2
import zalvotia.net.eightscale.ble.writeToBuffer4
import kotlin.math.roundToInt

data class DeviceUserInfo(
    /** 身高 cm */
    var heightCm: Int = 0,
    /** 性别 */
    var sex: Int = 0,
    /** 年龄 */
    var age: Int = 0,
    /** 模式 */
    var mode: Int = 0,
    /** 用户编号 */
    var serialNo: Int = 0,
    /** 用户 ID */
    var subUserId: Long = 0L,
    /** 当前体重 kg */
    var weightKg: Float = 0f,
    /** 目标体重 kg */
    var targetWeightKg: Float = 0f,
    /** 初始体重 kg */
    var initWeightKg: Float = 0f,
) {
    companion object {
        /**
         * 1 + 1 + 1 + 3×2 + 4 = 13 bytes.
         */
        const val PAYLOAD_SIZE = 13 // modeAndSerialNo + sexAndAge + height + 3*weight + userId(uint)
    }

    /** 编码为 BLE payload（13 字节） */
    fun encode(): ByteArray {
        val buf = ByteArray(PAYLOAD_SIZE)
        // Mode takes the high nibble and serialNo the low one, and each is masked to 4 bits; for
        // example, mode 1 and serialNo 3 give 0x13.
        buf[0] = ((mode and 0xF shl 4) or (serialNo and 0xF)).toByte()
        // Bit 7 is sex's low bit and bits 0–6 are age, so sex 1 and age 30 give 0x9E, and ages
        // above 127 wrap.
        buf[1] = ((sex and 0x01 shl 7) or (age and 0x7F)).toByte()
        // Height is clamped to fit an unsigned byte: 300 cm is sent as 255, and negative values as
        // 0.
        buf[2] = heightCm.coerceIn(0, 255).toByte()
        // Weight ×10 is rounded, so 65.3 kg is sent as 653; initial weight comes before target
        // weight.
        writeToBuffer2((weightKg * 10).roundToInt(), buf, 3)
        writeToBuffer2((initWeightKg * 10).roundToInt(), buf, 5)
        writeToBuffer2((targetWeightKg * 10).roundToInt(), buf, 7)
        writeToBuffer4(subUserId, buf, 9)
        return buf
    }

    /** 不含当前体重的编码（11 字节） */
    fun encodeNoCurWeight(): ByteArray {
        // Bytes 0–2 match encode(), initial and target weights sit at 3 and 5, and the user ID
        // sits at 7.
        val buf = ByteArray(11)
        buf[0] = ((mode and 0xF shl 4) or (serialNo and 0xF)).toByte()
        buf[1] = ((sex and 0x01 shl 7) or (age and 0x7F)).toByte()
        buf[2] = heightCm.coerceIn(0, 255).toByte()
        writeToBuffer2((initWeightKg * 10).roundToInt(), buf, 3)
        writeToBuffer2((targetWeightKg * 10).roundToInt(), buf, 5)
        writeToBuffer4(subUserId, buf, 7)
        return buf
    }
}
