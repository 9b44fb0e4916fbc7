/*
 * Packs one body composition record into a list of five 14-byte frames, returned in frame order.
 * Each frame starts with 0xB and its index 1 to 5, then carries two-byte big-endian values in
 * tenths plus a few single-byte fields. Weight-type fields pass through dealWeightValueTwo, which
 * converts the record's unit to kilograms before scaling. Every slot starts as 0xFF, so a field
 * left unwritten reads as 0xFF 0xFF. The final bytes of frames 3 and 5 are set to zero explicitly.
 */
package zalvotia.net.eightscale.Utils

import zalvotia.net.eightscale.Utils.metrics.BmrUtil
import zalvotia.net.eightscale.Utils.metrics.BodyTypeUtil

import com.normevik.greendaolib.bean.EightBodyFatRecord
import com.normevik.greendaolib.bean.User
import com.normevik.modulebase.utils.AllUnitUtils
import com.normevik.modulebase.utils.NumUtils

import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * 发送身体数据
 * @param sendBean 身体数据
 * @param user 用户
 * @return 返回发送列表
 */
fun dealSendByte(sendBean: EightBodyFatRecord, user: User): List<ByteArray> {
    // 所有单位转成公斤
    val sendWeight = AllUnitUtils.getWeightToKg(sendBean.weightUnit, sendBean.weight, sendBean.weightPoint).toFloat()

    // ------------------------------------------------------------------------------

    var data = ByteArray(14)
    // Prefilling with 0xFF marks every slot that a null or missing value skips below.
    for (i in data.indices) {
        data[i] = (0xFF).toByte()
    }
    data[0] = 0xB
    data[1] = 0x1
    // BMI
    if (!ValueShowUtil.isNullFloatValue(sendBean.bmi))
        // Tenths, high byte first: a BMI of 23.4 becomes 234, written as 0x00 0xEA.
        writeShortBigEndian(data, 2, getIntValueDecimalOne(sendBean.bmi))
    // 体脂率
    if (!ValueShowUtil.isNullFloatValue(sendBean.bfr))
        writeShortBigEndian(data, 4, getIntValueDecimalOne(sendBean.bfr))
    // 肌肉含量
    if (!ValueShowUtil.isNullFloatValue(sendBean.rom))
        writeShortBigEndian(data, 6, getIntValueDecimalOne(sendBean.rom))
    // 水分
    if (!ValueShowUtil.isNullFloatValue(sendBean.vwc))
        writeShortBigEndian(data, 8, getIntValueDecimalOne(sendBean.vwc))
    // 体重
    dealWeightValueTwo(data, 10, sendBean.bm, sendBean.weightUnit, sendBean.weightPoint)
    // BMR基础代谢
    if (!ValueShowUtil.isNullFloatValue(sendBean.bmr))
        // Unlike the percentages above, BMR is not scaled by ten; BmrUtil.getRealValue supplies
        // the integer as written.
        writeShortBigEndian(data, 12, BmrUtil.getRealValue(sendBean.bmr))

    // ------------------------------------------------------------------------------

    val list = mutableListOf<ByteArray>()
    list.add(data)
    data = ByteArray(14)
    for (i in data.indices) {
        data[i] = (0xFF).toByte()
    }
    data[0] = 0xB
    data[1] = 0x2
    // 蛋白质
    if (!ValueShowUtil.isNullFloatValue(sendBean.pp))
        writeShortBigEndian(data, 2, getIntValueDecimalOne(sendBean.pp))
    // 身体年龄
    if (!ValueShowUtil.isNullFloatValue(sendBean.bodyAge))
        // The fractional part is dropped, and only the low 8 bits of the age are kept.
        data[4] = sendBean.bodyAge.toInt().toByte()
    // 内脏脂肪等级
    if (!ValueShowUtil.isNullFloatValue(sendBean.uvi))
        data[5] = sendBean.uvi.toInt().toByte()
    // 皮下脂肪率
    if (!ValueShowUtil.isNullFloatValue(sendBean.sfr))
        writeShortBigEndian(data, 6, getIntValueDecimalOne(sendBean.sfr))
    // -------------------------- 根据单位和小数位所得-------------
    // 标准体重
    dealWeightValueTwo(data, 8, sendBean.standardWeight, sendBean.weightUnit, sendBean.weightPoint)
    // 与标准体重差值，可能为负数
    val weightControlStr = ValueShowUtil.getStFormatValue(sendBean.weightControl)
    // An empty formatted string means there is no difference to send, so bytes 10 and 11 stay
    // 0xFF.
    if (!weightControlStr.isNullOrEmpty()) {
        val weightControlKg = AllUnitUtils.getWeightToKg(sendBean.weightUnit, weightControlStr, sendBean.weightPoint)
        // The difference can be negative, so it uses the sign-magnitude writer; -5.3 kg becomes
        // -53, written as 0x80 0x35.
        writeShortBigEndianMayNegative(data, 10, getIntValueDecimalOne(weightControlKg.toFloat()))
    }
    // 脂肪量
    dealWeightValueTwo(data, 12, sendBean.fatMass, sendBean.weightUnit, sendBean.weightPoint)
    // ------------------------------------------------------------------------------

    list.add(data)
    data = ByteArray(14)
    for (i in data.indices) {
        data[i] = (0xFF).toByte()
    }
    data[0] = 0xB
    data[1] = 0x3
    // 去脂体重
    dealWeightValueTwo(data, 2, sendBean.weightWithoutFat, sendBean.weightUnit, sendBean.weightPoint)
    // 肌肉含量 SMM
    dealWeightValueTwo(data, 4, sendBean.musleMass, sendBean.weightUnit, sendBean.weightPoint)
    // 蛋白质量
    dealWeightValueTwo(data, 6, sendBean.proteinMass, sendBean.weightUnit, sendBean.weightPoint)

    // 皮下脂肪量
    if (sendBean.sfr != null && sendBean.sfr != 0f)
        // Subcutaneous fat mass is derived from the percentage and the weight in kilograms,
        // rounded to one decimal. For example, 20% of 70 kg gives 14.0, then 140, written as 0x00
        // 0x8C. This check tests for null and zero rather than using isNullFloatValue.
        writeShortBigEndian(data, 8, getIntValueDecimalOne(NumUtils.getFloatRoundHalfUp(sendBean.sfr * sendWeight / 100, 1)))
    // 脂肪等级
    if (sendBean.fatLevel != null)
        // The fat level is sent as a single raw byte, not scaled to tenths.
        data[10] = sendBean.fatLevel.toByte()
    // 四肢肌肉
    if (!ValueShowUtil.isNullFloatValue(sendBean.musleMassLimbs))
        // The tenths value is cast to one byte, so only its low 8 bits are sent.
        data[11] = getIntValueDecimalOne(sendBean.musleMassLimbs).toByte()
    // 体型
    val status = BodyTypeUtil.getStatus(user, sendBean.bfr, sendBean.rom)
    // A status of -1 leaves byte 12 as 0xFF, the same filler as any other absent field.
    if (status != -1) {
        data[12] = status.toByte()
    }
    // This last byte is zero rather than 0xFF filler.
    data[13] = 0

    // ------------------------------------------------------------------------------
    list.add(data)
    data = ByteArray(14)
    for (i in data.indices) {
        data[i] = (0xFF).toByte()
    }
    data[0] = 0xB
    data[1] = 0x4
    // 左上脂肪
    dealWeightValueTwo(data, 2, sendBean.fatMassLeftTop, sendBean.weightUnit, sendBean.weightPoint)
    // 右上脂肪
    dealWeightValueTwo(data, 4, sendBean.fatMassRightTop, sendBean.weightUnit, sendBean.weightPoint)
    // 左下脂肪
    dealWeightValueTwo(data, 6, sendBean.fatMassLeftBottom, sendBean.weightUnit, sendBean.weightPoint)
    // 右下脂肪
    dealWeightValueTwo(data, 8, sendBean.fatMassRightBottom, sendBean.weightUnit, sendBean.weightPoint)
    // 左上肌肉
    dealWeightValueTwo(data, 10, sendBean.musleMassLeftTop, sendBean.weightUnit, sendBean.weightPoint)
    // 右上肌肉
    dealWeightValueTwo(data, 12, sendBean.musleMassRightTop, sendBean.weightUnit, sendBean.weightPoint)

    // ------------------------------------------------------------------------------
    list.add(data)
    data = ByteArray(14)
    for (i in data.indices) {
        data[i] = (0xFF).toByte()
    }
    data[0] = 0xB
    data[1] = 0x5
    // 左下肌肉
    dealWeightValueTwo(data, 2, sendBean.musleMassLeftBottom, sendBean.weightUnit, sendBean.weightPoint)
    // 右下肌肉
    dealWeightValueTwo(data, 4, sendBean.musleMassRightBottom, sendBean.weightUnit, sendBean.weightPoint)
    // 躯干脂肪
    dealWeightValueTwo(data, 6, sendBean.fatMassBody, sendBean.weightUnit, sendBean.weightPoint)
    // 躯干肌肉
    dealWeightValueTwo(data, 8, sendBean.musleMassBody, sendBean.weightUnit, sendBean.weightPoint)
    // Bytes 10 to 13 of the last frame carry no field and are written as zeros instead of 0xFF.
    data[10] = 0
    data[11] = 0
    data[12] = 0
    data[13] = 0
    list.add(data)
    return list
}


/**
 * 处理2个字节的重量值发送
 *
 * @param data   发送数据
 * @param sendP  发送位置
 * @param value  原重量值
 * @param unit   单位
 * @param point  小数点
 */
private fun dealWeightValueTwo(data: ByteArray, sendP: Int, value: String?, unit: Int, point: Int) {
    // An absent value returns without writing, so the two slots keep their 0xFF filler.
    if (ValueShowUtil.isNullValue(value)) {
        return
    }

    val valueCopy = AllUnitUtils.getWeightToKg(unit, value, point)
    // The value is converted to kilograms first and then stored in tenths; for example, 65.25 kg
    // becomes 653.
    writeShortBigEndian(data, sendP, getIntValueDecimalOne(valueCopy.toFloat()))
}

/**
 * 处理1个byte的值发送
 *
 */
private fun dealValueOne(data: ByteArray, sendP: Int, value: String?, unit: Int, point: Int) {
    if (ValueShowUtil.isNullValue(value)) {
        return
    }
    val valueCopy = AllUnitUtils.getWeightToKg(unit, value, point)
    // Stores the kilogram value in tenths as a single byte, keeping only its low 8 bits.
    data[sendP] = getIntValueDecimalOne(valueCopy.toFloat()).toByte()
}

/**
 * 转为保留一位小数的整数值（乘以10后四舍五入）
 */
private fun getIntValueDecimalOne(f: Float): Int {
    // Multiplies by ten, adds a tiny offset, then rounds with ties going upward; for example,
    // 12.34 gives 123.4 and then 123.
    return (f * 10 + 0.0000001).roundToInt()
}

/**
 * 写入2个字节数据
 */
fun writeShortBigEndian(bytes: ByteArray, offset: Int, value: Int) {
    // The bounds check needs both offset and offset + 1 inside the array; on a 14-byte frame,
    // offset 13 throws.
    if (offset < 0 || offset + 1 >= bytes.size) {
        throw IndexOutOfBoundsException("Offset $offset is out of bounds for array size ${bytes.size}")
    }

    // 高8位
    bytes[offset] = (value shr 8).toByte()
    // 低8位
    bytes[offset + 1] = value.toByte()
}

/**
 * 写入2个字节数据，最高位为符号位
 */
fun writeShortBigEndianMayNegative(bytes: ByteArray, offset: Int, value: Int) {
    if (offset < 0 || offset + 1 >= bytes.size) {
        throw IndexOutOfBoundsException("Offset out of bounds")
    }
    // Only the magnitude's low 15 bits survive; bit 15 is then used only as the sign.
    var absValue = abs(value) and 0x7FFF // 取绝对值并屏蔽第15位
    if (value < 0) { // 如果原数是负数
        absValue = absValue or 0x8000 // 设置第15位为1
    }
    // An input of -1 gives the bytes 0x80 0x01, while +1 gives 0x00 0x01.
    bytes[offset] = (absValue shr 8).toByte() // 高字节
    bytes[offset + 1] = absValue.toByte() // 低字节
}
