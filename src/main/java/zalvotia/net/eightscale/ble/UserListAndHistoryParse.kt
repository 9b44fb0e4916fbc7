/*
 * Decodes frames received from the scale into callback events, and assembles offline measurement
 * records that arrive spread over several frames. parseA7Data dispatches on the first byte, and
 * for 0x2B frames on the second. The app and MCU record parsers then treat byte 2 as a part
 * number: part 0x01 starts a record held in a field of this singleton, later parts fill it in, and
 * 0xff hands it to the callback and clears it. Parts that arrive with no pending record are
 * dropped, and one pending record of each kind is shared by every caller of this object.
 */
package zalvotia.net.eightscale.ble

import zalvotia.net.eightscale.Bean.AppAlgorithmOffLineRecord
import zalvotia.net.eightscale.Bean.McuAlgorithmOffLineRecord

object UserListAndHistoryParse {

    /**
     * Record being assembled from app-algorithm frames; part 0x01 sets it and part 0xff clears it.
     */
    private var appOfflineRecordBean: AppAlgorithmOffLineRecord? = null
    /**
     * Record being assembled from MCU-algorithm frames, with the same lifecycle as
     * appOfflineRecordBean.
     */
    private var mcuOffLineRecordBean: McuAlgorithmOffLineRecord? = null

    /**
     * 称体重或同步用户信息给A7称协议解析
     * @param data ByteArray
     * @param callBack UserListAndHistoryCallBack?
     */
    fun parseA7Data(type: Int, data: ByteArray, callBack: UserListAndHistoryCallBack?) {
        // With a null callback nothing is parsed, so pending records are neither started, filled
        // nor completed. data must hold at least one byte, because data[0] is read without a
        // length check.
        callBack?.let {
            when (data[0].toUnsignedInt()) {
                0X2A -> parseSupportFunction(data, it)
                0X2B -> {
                    // The length check guards the read of data[1], whose sub-command selects a
                    // result report or one of the two record kinds.
                    if (data.size < 2) return
                    when (data[1].toUnsignedInt()) {
                        0X04 -> parseUpdateUserResult(data, it)
                        0X05 -> parseOffLineRecordResult(data, it)
                        0X06 -> parseMcuOffLineRecord(type, data, it)
                        0X07 -> parseAppOffLineRecord(type, data, it)
                    }
                }
                // Only the first byte is examined for 0x0A frames.
                0X0A -> it.onMcuRequestUserInfo0A()
            }
        }
    }

    private fun parseSupportFunction(data: ByteArray, callBack: UserListAndHistoryCallBack) {
        // Frames shorter than three bytes are ignored; bytes 1 and 2 are passed to the callback as
        // unsigned values.
        if (data.size < 3) return
        callBack.onSupportFunction(data[1].toUnsignedInt(), data[2].toUnsignedInt())
    }

    fun parseUpdateUserResult(data: ByteArray, callBack: UserListAndHistoryCallBack) {
        // Byte 1 is the sub-command already matched by parseA7Data, so the result value is byte 2.
        if (data.size < 3) return
        callBack.onUpdateUserResult(data[2].toUnsignedInt())
    }

    fun parseOffLineRecordResult(data: ByteArray, callBack: UserListAndHistoryCallBack) {
        if (data.size < 3) return
        callBack.onOffLineRecordResult(data[2].toUnsignedInt())
    }

    fun parseAppOffLineRecord(type: Int, data: ByteArray, callBack: UserListAndHistoryCallBack) {
        if (data.size < 3) return
        // Byte 2 is the part number. Part 0x01 must come first, because parts 0x02 and 0x03 only
        // fill a record that already exists.
        when (data[2].toUnsignedInt()) {
            0x01 ->{
                val bean = OffLineRecordPart1.parse(data)
                if (bean != null) {
                    // A new record replaces any unfinished one, so an interrupted sequence is
                    // discarded rather than merged. If parse returns null, the earlier pending
                    // record stays.
                    val record = AppAlgorithmOffLineRecord(type, bean)
                    appOfflineRecordBean = record
                }
            }
            0x02 -> {
                appOfflineRecordBean?.let {
                    // A frame shorter than 58 bytes makes parseImpedanceData return null, and that
                    // null overwrites any value set earlier.
                    it.impedanceDataOne = parseImpedanceData(data)
                }
            }
            0x03 -> {
                appOfflineRecordBean?.let {
                    it.impedanceDataTwo = parseImpedanceData(data)
                }
            }
            0xff -> {
                // Clear the pending record before handing it out
                val record = appOfflineRecordBean
                appOfflineRecordBean = null
                // A 0xff part with no pending record does nothing.
                record?.let{
                    callBack.onAppOffLineRecord(it)
                }
            }
        }
    }

    fun parseMcuOffLineRecord(type: Int, data: ByteArray, callBack: UserListAndHistoryCallBack) {
        if (data.size < 3) return
        // Parts 0x02 to 0x0a carry two-byte fields starting at offset 3 and each needs a minimum
        // length. A frame that is too short returns without touching the record.
        when (data[2].toUnsignedInt()) {
            0x01 -> {
                // A null parse leaves any earlier pending MCU record in place.
                val bean = OffLineRecordPart1.parse(data)
                if (bean != null) {
                    val record = McuAlgorithmOffLineRecord(type, bean)
                    mcuOffLineRecordBean = record
                }
            }
            0x02 -> {
                if (data.size < 13) return
                val bmi = calVal(data[3], data[4]).getValueOrDefault()
                val bfr = calVal(data[5], data[6]).getValueOrDefault()
                val rom = calVal(data[7], data[8]).getValueOrDefault()
                val fatMassLeftTopKg = calVal(data[9], data[10]).getValueOrDefault()
                val fatMassRightTopKg = calVal(data[11], data[12]).getValueOrDefault()
                mcuOffLineRecordBean?.apply {
                    // Two-byte values are stored in tenths, so a raw 235 becomes 23.5.
                    this.bmi = bmi / 10.0f
                    this.bfr = bfr / 10.0f
                    this.rom = rom / 10.0f
                    this.fatMassLeftTopKg = fatMassLeftTopKg / 10.0f
                    this.fatMassRightTopKg = fatMassRightTopKg / 10.0f
                }
            }
            0x03 -> {
                if (data.size < 13) return
                val fatMassBodyKg = calVal(data[3], data[4]).getValueOrDefault()
                val fatMassLeftBottomKg = calVal(data[5], data[6]).getValueOrDefault()
                val fatMassRightBottomKg = calVal(data[7], data[8]).getValueOrDefault()
                val muscleMassLeftTopKg = calVal(data[9], data[10]).getValueOrDefault()
                val muscleMassRightTopKg = calVal(data[11], data[12]).getValueOrDefault()
                mcuOffLineRecordBean?.apply {
                    this.fatMassBodyKg = fatMassBodyKg / 10.0f
                    this.fatMassLeftBottomKg = fatMassLeftBottomKg / 10.0f
                    this.fatMassRightBottomKg = fatMassRightBottomKg / 10.0f
                    this.muscleMassLeftTopKg = muscleMassLeftTopKg / 10.0f
                    this.muscleMassRightTopKg = muscleMassRightTopKg / 10.0f
                }
            }
            0x04 -> {
                if (data.size < 13) return
                val muscleMassBodyKg = calVal(data[3], data[4]).getValueOrDefault()
                val muscleMassLeftBottomKg = calVal(data[5], data[6]).getValueOrDefault()
                val muscleMassRightBottomKg = calVal(data[7], data[8]).getValueOrDefault()
                val bodyWater = calVal(data[9], data[10]).getValueOrDefault()
                val bm = calVal(data[11], data[12]).getValueOrDefault()
                mcuOffLineRecordBean?.apply {
                    this.muscleMassBodyKg = muscleMassBodyKg / 10.0f
                    this.muscleMassLeftBottomKg = muscleMassLeftBottomKg / 10.0f
                    this.muscleMassRightBottomKg = muscleMassRightBottomKg / 10.0f
                    this.bodyWater = bodyWater / 10.0f
                    this.bm = bm / 10.0f
                }
            }
            0x05 -> {
                if (data.size < 13) return
                val bmr = calVal(data[3], data[4]).getValueOrDefault()
                val pp = calVal(data[5], data[6]).getValueOrDefault()
                val uvi = calVal(data[7], data[8]).getValueOrDefault()
                val sfr = calVal(data[9], data[10]).getValueOrDefault()
                // bodyAge comes from a single byte and is stored unscaled.
                val bodyAge = data[12].toUnsignedInt().getValueOrDefault(0xff)
                mcuOffLineRecordBean?.apply {
                    // bmr and uvi are stored unscaled, while pp and sfr are divided by ten.
                    this.bmr = bmr.toFloat()
                    this.pp = pp / 10.0f
                    this.uvi = uvi.toFloat()
                    this.sfr = sfr / 10.0f
                    this.bodyAge = bodyAge.toFloat()
                }
            }
            0x06 -> {
                // This part needs 14 bytes because its last pair ends at index 13.
                if (data.size < 14) return
                val fatMassKg = calVal(data[3], data[4]).getValueOrDefault()
                val waterKg = calVal(data[5], data[6]).getValueOrDefault()
                // proteinMassKg is a single unscaled byte, so a raw 9 is stored as 9.0.
                val proteinMassKg = data[9].toUnsignedInt().getValueOrDefault(0xff)
                val muscleMassKg = calVal(data[10], data[11]).getValueOrDefault()
                val weightWithoutKg = calVal(data[12], data[13]).getValueOrDefault()
                mcuOffLineRecordBean?.apply {
                    this.fatMassKg = fatMassKg / 10.0f
                    this.waterKg = waterKg / 10.0f
                    this.proteinMassKg = proteinMassKg.toFloat()
                    this.muscleMassKg = muscleMassKg / 10.0f
                    this.weightWithoutKg = weightWithoutKg / 10.0f
                }
            }
            0x07 -> {
                // Only 12 bytes are needed because the fields after index 8 are single bytes. Of
                // these, only whr is scaled, so a raw 8 becomes 0.8.
                if (data.size < 12) return
                val skeletalMuscleMass = calVal(data[3], data[4]).getValueOrDefault()
                val bodyScore = data[5].toUnsignedInt().getValueOrDefault(0xff)
                val bmi = calVal(data[7], data[8]).getValueOrDefault()
                val standardWeightKg = data[9].toUnsignedInt().getValueOrDefault(0xff)
                val muscleKgCon = data[10].toUnsignedInt().getValueOrDefault(0xff)
                val whr = data[11].toUnsignedInt().getValueOrDefault(0xff)
                mcuOffLineRecordBean?.apply {
                    this.skeletalMuscleMass = skeletalMuscleMass / 10.0f
                    this.bodyScore = bodyScore
                    // Assigning bmi here replaces the value from part 0x02, because parts are
                    // applied in the order they arrive.
                    this.bmi = bmi / 10.0f
                    this.standardWeightKg = standardWeightKg.toFloat()
                    this.muscleKgCon = muscleKgCon.toFloat()
                    this.whr = whr / 10.0f
                }
            }
            0x08 -> {
                if (data.size < 13) return
                val fatMassLeftTopRate = calVal(data[9], data[10]).getValueOrDefault()
                val fatMassRightTopRate = calVal(data[11], data[12]).getValueOrDefault()
                mcuOffLineRecordBean?.apply {
                    // A pair equal to 0xffff leaves the field unchanged. Any other pair is read
                    // with calValWithNegative and stored without scaling.
                    if (calVal(data[5], data[6]) != 0xffff) weightControlKg = calValWithNegative(data[5], data[6]).toFloat()
                    if (calVal(data[7], data[8]) != 0xffff) bodyFatKgCon = calValWithNegative(data[7], data[8]).toFloat()
                    this.fatMassLeftTopRate = fatMassLeftTopRate / 10.0f
                    this.fatMassRightTopRate = fatMassRightTopRate / 10.0f
                }
            }
            0x09 -> {
                if (data.size < 13) return
                val fatMassBodyRate = calVal(data[3], data[4]).getValueOrDefault()
                val fatMassLeftBottomRate = calVal(data[5], data[6]).getValueOrDefault()
                val fatMassRightBottomRate = calVal(data[7], data[8]).getValueOrDefault()
                val muscleMassLeftTopRate = calVal(data[9], data[10]).getValueOrDefault()
                val muscleMassRightTopRate = calVal(data[11], data[12]).getValueOrDefault()
                mcuOffLineRecordBean?.apply {
                    this.fatMassBodyRate = fatMassBodyRate / 10.0f
                    this.fatMassLeftBottomRate = fatMassLeftBottomRate / 10.0f
                    this.fatMassRightBottomRate = fatMassRightBottomRate / 10.0f
                    this.muscleMassLeftTopRate = muscleMassLeftTopRate / 10.0f
                    this.muscleMassRightTopRate = muscleMassRightTopRate / 10.0f
                }
            }
            0x0a -> {
                // The three pairs end at index 8, so 9 bytes are enough.
                if (data.size < 9) return
                val muscleMassBodyRate = calVal(data[3], data[4]).getValueOrDefault()
                val muscleMassLeftBottomRate = calVal(data[5], data[6]).getValueOrDefault()
                val muscleMassRightBottomRate = calVal(data[7], data[8]).getValueOrDefault()
                mcuOffLineRecordBean?.apply {
                    this.muscleMassBodyRate = muscleMassBodyRate / 10.0f
                    this.muscleMassLeftBottomRate = muscleMassLeftBottomRate / 10.0f
                    this.muscleMassRightBottomRate = muscleMassRightBottomRate / 10.0f
                }
            }
            0xff -> {
                // Clear the pending record before handing it out
                val record = mcuOffLineRecordBean
                mcuOffLineRecordBean = null
                record?.let{
                    callBack.onMcuOffLineRecord(it)
                }
            }
        }
    }

    /**
     * Supplies impedance data for app-record parts 0x02 and 0x03. It returns null when the frame
     * is too short, so no partial bean is produced.
     */
    private fun parseImpedanceData(data: ByteArray): EightOneBodyFatAdcBean? {
        // Eleven four-byte values start at offsets 4, 9, 14 and so on up to 54, five bytes apart.
        // The last one ends at index 57, so 58 bytes are required.
        if (data.size < 58) return null
        val bean = EightOneBodyFatAdcBean()
        bean.adcFoot = calValOrTime(data[4], data[5], data[6], data[7])
        bean.adcHand = calValOrTime(data[9], data[10], data[11], data[12])
        bean.adcLeftHand = calValOrTime(data[14], data[15], data[16], data[17])
        bean.adcRightHand = calValOrTime(data[19], data[20], data[21], data[22])
        bean.adcLeftFoot = calValOrTime(data[24], data[25], data[26], data[27])
        bean.adcRightFoot = calValOrTime(data[29], data[30], data[31], data[32])
        bean.adcLeftBody = calValOrTime(data[34], data[35], data[36], data[37])
        bean.adcRightBody = calValOrTime(data[39], data[40], data[41], data[42])
        bean.adcRightHandLeftFoot = calValOrTime(data[44], data[45], data[46], data[47])
        bean.adcLeftHandRightFoot = calValOrTime(data[49], data[50], data[51], data[52])
        bean.adcBody = calValOrTime(data[54], data[55], data[56], data[57])
        // A 59th byte, when present, supplies algorithmsId; otherwise the field keeps the bean's
        // initial value.
        if (data.size > 58) {
            bean.algorithmsId = data[58].toUnsignedInt()
        }
        return bean
    }
}
