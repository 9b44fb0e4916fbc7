/*
 * Turns eight-electrode scale readings into EightBodyFatRecord entities along three paths. The
 * first is an offline-scan claim that carries an algorithm JSON payload. The second is BLE data
 * whose metrics the scale already computed, and the third is raw data run through AlgorithmsUnit.
 * Every path takes the timestamp, device id and user ids from ClaimBean.data. For the last two
 * paths, createBaseRecord must run first to fill weight, mode and standard-weight fields; then
 * applyMcuBleDataToRecord or AlgorithmsUnit adds the body metrics. Kilogram masses are converted
 * to the record's weight unit, while percentages are stored as they come.
 */
package zalvotia.net.eightscale.Utils

import zalvotia.net.eightscale.Bean.ClaimBean
import zalvotia.net.eightscale.Bean.EightOneDataBodyFatBean
import zalvotia.net.eightscale.Bean.McuAlgorithmOffLineRecord
import zalvotia.net.eightscale.EightBodyFatBean

import com.solretro.moduleuser.utils.UserModeEight
import com.google.gson.reflect.TypeToken
import com.normevik.greendaolib.bean.EightBodyFatRecord
import com.normevik.greendaolib.bean.EightScaleOffline
import com.normevik.greendaolib.bean.User
import com.normevik.modulebase.utils.AllUnitUtils
import com.normevik.modulebase.utils.JsonUtil
import com.normevik.modulebase.utils.NumUtils
import com.normevik.modulebase.utils.TimeUtils

import kotlin.math.pow
import kotlin.math.roundToInt

/**
 * 八电极体脂数据转换类
 */
object EightBodyFatRecordMapper {

    /**
     * 扫码离线称入库：解析 JSON 后转换为实体；JSON 为空或解析失败时返回 null。
     */
    fun fromMcuOffLineRecord(claimBean: ClaimBean): EightBodyFatRecord? {
        // Gson needs a reflective Type for the target class, and the anonymous TypeToken subclass
        // supplies it.
        val t = object : TypeToken<McuAlgorithmOffLineRecord>() {}.type
        val payloadJson = claimBean.data.recordPayloadJson
        // A null or blank payload, any parse exception and a null result from Gson all reach the
        // elvis branch and return null. The second overload therefore only ever receives a parsed
        // object.
        val mcu: McuAlgorithmOffLineRecord = (if (payloadJson.isNullOrBlank()) {
            null
        } else {
            try {
                JsonUtil.gson.fromJson<McuAlgorithmOffLineRecord>(payloadJson, t)
            } catch (e: Exception) {
                null
            }
        }) ?: return null
        // Delegates to the overload below, which can still return null if mapping throws.
        return fromMcuOffLineRecord(claimBean, mcu)
    }

    /**
     * 离线称端算法上报字段 → [EightBodyFatRecord]：百分比直接写入；千克类按体重单位换算显示。
     * 体重来自 claim；[EightBodyFatRecord.bodyFatId] 固定为 -1。
     */
    fun fromMcuOffLineRecord(
        claimBean: ClaimBean,
        mcuBean: McuAlgorithmOffLineRecord
    ): EightBodyFatRecord? {
        // The whole mapping is wrapped so that any exception, for example from number formatting
        // or unit conversion, prints a stack trace and yields null instead of a half-filled
        // record.
        return try {
            val offlineData = claimBean.data
            val weightUnit = offlineData.weightUnit
            val weightStr = formatOfflineWeight(offlineData)
            // The record is keyed by the claim's createTime, and bodyFatId is fixed at -1, as in
            // createBaseRecord.
            val bodyFatRecord = EightBodyFatRecord(offlineData.createTime)
            bodyFatRecord.deviceId = offlineData.deviceId
            bodyFatRecord.subUserId = offlineData.subUserId
            bodyFatRecord.appUserId = offlineData.appUserId
            bodyFatRecord.bodyFatId = -1
            // The weight string comes from formatOfflineWeight, so unit code 4 is formatted
            // differently from the other units.
            bodyFatRecord.weight = weightStr
            bodyFatRecord.weightUnit = weightUnit
            bodyFatRecord.weightPoint = offlineData.weightPoint

            // Percentage and unitless metrics are copied unchanged; the payload's bodyWater is
            // stored in vwc.
            bodyFatRecord.bmi = mcuBean.bmi
            bodyFatRecord.bfr = mcuBean.bfr
            bodyFatRecord.rom = mcuBean.rom
            bodyFatRecord.vwc = mcuBean.bodyWater
            // bm is reported in kilograms and converted to the claim's weight unit; a null value
            // stays null through kgToDisplayUnit.
            bodyFatRecord.bm = kgToDisplayUnit(mcuBean.bm, weightUnit)
            bodyFatRecord.bmr = mcuBean.bmr
            bodyFatRecord.pp = mcuBean.pp
            bodyFatRecord.bodyAge = mcuBean.bodyAge
            bodyFatRecord.uvi = mcuBean.uvi
            bodyFatRecord.sfr = mcuBean.sfr

            // Total and segmental fat masses arrive in kilograms, and each is converted separately
            // with the same unit.
            bodyFatRecord.fatMassBody = kgToDisplayUnit(mcuBean.fatMassBodyKg, weightUnit)
            bodyFatRecord.fatMassLeftTop = kgToDisplayUnit(mcuBean.fatMassLeftTopKg, weightUnit)
            bodyFatRecord.fatMassLeftBottom = kgToDisplayUnit(mcuBean.fatMassLeftBottomKg, weightUnit)
            bodyFatRecord.fatMassRightTop = kgToDisplayUnit(mcuBean.fatMassRightTopKg, weightUnit)
            bodyFatRecord.fatMassRightBottom = kgToDisplayUnit(mcuBean.fatMassRightBottomKg, weightUnit)
            bodyFatRecord.fatMass = kgToDisplayUnit(mcuBean.fatMassKg, weightUnit)

            bodyFatRecord.musleMassBody = kgToDisplayUnit(mcuBean.muscleMassBodyKg, weightUnit)
            bodyFatRecord.musleMassLeftTop = kgToDisplayUnit(mcuBean.muscleMassLeftTopKg, weightUnit)
            bodyFatRecord.musleMassLeftBottom = kgToDisplayUnit(mcuBean.muscleMassLeftBottomKg, weightUnit)
            bodyFatRecord.musleMassRightTop = kgToDisplayUnit(mcuBean.muscleMassRightTopKg, weightUnit)
            bodyFatRecord.musleMassRightBottom = kgToDisplayUnit(mcuBean.muscleMassRightBottomKg, weightUnit)
            bodyFatRecord.musleMass = kgToDisplayUnit(mcuBean.muscleMassKg, weightUnit)

            // These values are copied as reported, without unit conversion.
            bodyFatRecord.skeletalMuscleMass = mcuBean.skeletalMuscleMass
            bodyFatRecord.bodyFatKgCon = mcuBean.bodyFatKgCon
            bodyFatRecord.muscleKgCon = mcuBean.muscleKgCon
            bodyFatRecord.waterKg = mcuBean.waterKg
            bodyFatRecord.whr = mcuBean.whr
            bodyFatRecord.bodyScore = mcuBean.bodyScore

            // Segment rates are nullable numbers. The safe call keeps a missing rate as null
            // rather than storing the text "null".
            bodyFatRecord.fatMassRightTopRate = mcuBean.fatMassRightTopRate?.toString()
            bodyFatRecord.fatMassRightBottomRate = mcuBean.fatMassRightBottomRate?.toString()
            bodyFatRecord.fatMassLeftTopRate = mcuBean.fatMassLeftTopRate?.toString()
            bodyFatRecord.fatMassLeftBottomRate = mcuBean.fatMassLeftBottomRate?.toString()
            bodyFatRecord.fatMassBodyRate = mcuBean.fatMassBodyRate?.toString()
            bodyFatRecord.musleMassRightTopRate = mcuBean.muscleMassRightTopRate?.toString()
            bodyFatRecord.musleMassRightBottomRate = mcuBean.muscleMassRightBottomRate?.toString()
            bodyFatRecord.musleMassLeftTopRate = mcuBean.muscleMassLeftTopRate?.toString()
            bodyFatRecord.musleMassLeftBottomRate = mcuBean.muscleMassLeftBottomRate?.toString()
            bodyFatRecord.musleMassBodyRate = mcuBean.muscleMassBodyRate?.toString()

            // A zero in these four fields counts as not reported: the record field is left unset
            // instead of holding a converted zero. For example, proteinMassKg = 0f leaves
            // proteinMass at the entity default.
            if (mcuBean.standardWeightKg != 0f) {
                bodyFatRecord.standardWeight = kgToDisplayUnit(mcuBean.standardWeightKg, weightUnit)
            }
            if (mcuBean.weightControlKg != 0f) {
                bodyFatRecord.weightControl = kgToDisplayUnit(mcuBean.weightControlKg, weightUnit)
            }
            if (mcuBean.weightWithoutKg != 0f) {
                bodyFatRecord.weightWithoutFat = kgToDisplayUnit(mcuBean.weightWithoutKg, weightUnit)
            }
            if (mcuBean.proteinMassKg != 0f) {
                bodyFatRecord.proteinMass = kgToDisplayUnit(mcuBean.proteinMassKg, weightUnit)
            }
            bodyFatRecord
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /** 仅保留体重与 BMI */
    fun retainWeightAndBmiOnly(source: EightBodyFatRecord, user: User, mode: UserModeEight): EightBodyFatRecord {
        // Builds a fresh record with only identity, weight and mode fields copied, so every
        // body-composition field keeps the entity default.
        val w = EightBodyFatRecord(source.createTime)
        w.deviceId = source.deviceId
        w.subUserId = source.subUserId
        w.appUserId = source.appUserId
        w.bodyFatId = source.bodyFatId
        w.weight = source.weight
        w.weightUnit = source.weightUnit
        w.weightPoint = source.weightPoint
        // A null offline flag on the source becomes 1 on the copy.
        w.isofflineRecord = source.isofflineRecord ?: 1
        w.dataMode = source.dataMode
        // BMI is set only when the mode shows it. A positive stored BMI is kept; otherwise it is
        // computed from the user's height and the copied weight.
        if (mode.showBmi()) {
            val sourceBmi = source.bmi ?: 0f
            w.bmi = if (sourceBmi > 0) sourceBmi
            else HealthStatusUtils.getBMI(
                user.height,
                user.heightUnit,
                w.weight,
                w.weightUnit
            )
        }
        return w
    }

    /**
     * @param data 当前离线扫码记录
     * @return 格式化后的体重字符串
     */
    fun formatOfflineWeight(data: EightScaleOffline): String {
        // The raw weight is an integer scaled by 10^weightPoint. For example, 6253 with
        // weightPoint 2 gives 6253 / 100 = 62.53.
        val w = data.weight.toFloat() / 10.0.pow(data.weightPoint.toDouble()).toFloat()
        // Unit code 4 is formatted by UnitUtil.stLb; every other unit goes through
        // NumUtils.format. Both keep weightPoint decimals.
        return if (data.weightUnit == 4) {
            UnitUtil.stLb(w, data.weightPoint)
        } else {
            NumUtils.format(w, data.weightPoint)
        }
    }

    /**
     * A null input returns null without calling UnitUtil, so metrics that are absent stay absent.
     */
    fun kgToDisplayUnit(value: Float?, weightUnit: Int): String? {
        return value?.let { UnitUtil.KgtoOther(it, weightUnit) }
    }

    /**
     * Runs the raw reading through AlgorithmsUnit after a height check. Protein mass and water
     * mass are then derived from the metrics the algorithm wrote.
     */
    fun fromOneEightAlgorithm(
        claimBean: ClaimBean,
        eightBodyFatBean: EightBodyFatBean,
        fatBean: EightOneDataBodyFatBean
    ): EightBodyFatRecord? {
        val user = claimBean.user
        // Without a usable height, no record is built.
        if (!isUserHeightValid(user)) return null
        // The same constant 1 is passed to getHeightToCm in applyMcuBleDataToRecord.
        val ageUnit = 1
        val standardHeight = AllUnitUtils.getHeightToCm(user.heightUnit.toInt(), user.height, ageUnit)
        // Going through Float and then Int truncates the height, so 175.8 cm becomes 175.
        val intHeight = standardHeight.toFloat().toInt()
        val weightKg = AllUnitUtils.getWeightToKg(eightBodyFatBean.weightUnit, eightBodyFatBean.weight, eightBodyFatBean.weightPoint)
        val floatWeight = weightKg.toFloat()

        val record = createBaseRecord(claimBean, eightBodyFatBean)
        // The algorithm writes its results into record, which createBaseRecord must have created
        // beforehand.
        AlgorithmsUnit.getInstance().initEightBodyFatRecord(user.sex, intHeight, floatWeight, eightBodyFatBean, record, fatBean)
        // pp is read only after the algorithm call, because initEightBodyFatRecord is what fills
        // it. Protein mass is then converted to the bean's weight unit.
        var pp = record.pp
        if (pp != null) {
            record.proteinMass =
                UnitUtil.KgtoOther(
                    HealthStatusUtils.getProteinMass(floatWeight, pp),
                    eightBodyFatBean.weightUnit
                )
        }
        // supplementWaterKg takes the weight as text. For example, a weight of 70.0 kg and vwc 55
        // give waterKg 38.5.
        supplementWaterKg(floatWeight.toString(), record)
        return record
    }

    /**
     * Handles metrics the scale already computed: it validates height, builds the base record and
     * copies the BLE values onto it.
     */
    fun fromEightBodyFatBean(claimBean: ClaimBean, eightBodyFatBean: EightBodyFatBean): EightBodyFatRecord? {
        val user = claimBean.user
        if (!isUserHeightValid(user)) return null

        val record = createBaseRecord(claimBean, eightBodyFatBean)
        applyMcuBleDataToRecord(user, eightBodyFatBean, record)
        return record
    }

    /**
     * Identity and time come from the claim, but weight, unit and decimals come from the bean. The
     * record is always flagged offline and tagged with the user's mode type.
     */
    fun createBaseRecord(claimBean: ClaimBean, eightBodyFatBean: EightBodyFatBean): EightBodyFatRecord {
        val offlineData = claimBean.data
        val user = claimBean.user
        val bodyFatRecord = EightBodyFatRecord(offlineData.createTime)
        bodyFatRecord.deviceId = offlineData.deviceId
        bodyFatRecord.subUserId = offlineData.subUserId
        bodyFatRecord.appUserId = offlineData.appUserId
        bodyFatRecord.bodyFatId = -1
        bodyFatRecord.weight = eightBodyFatBean.weight
        bodyFatRecord.weightUnit = eightBodyFatBean.weightUnit
        bodyFatRecord.weightPoint = eightBodyFatBean.weightPoint
        bodyFatRecord.isofflineRecord = 1

        val userModeEight = UserModeEight.fromUserModeType(user.modeType)
        bodyFatRecord.dataMode = userModeEight.userModeType

        // In child mode, a missing BMI is written back onto the caller's bean rather than onto the
        // record. applyMcuBleDataToRecord later copies it across. The early return skips standard
        // weight, weight control and fatLevel.
        if (userModeEight.usesChildMainFragment()) {
            if (userModeEight.showBmi() && eightBodyFatBean.bmi <= 0) {
                eightBodyFatBean.bmi = HealthStatusUtils.getBMI(
                    user.height,
                    user.heightUnit,
                    eightBodyFatBean.weight,
                    eightBodyFatBean.weightUnit
                )
            }
            // 儿童模式：仅保留体重、BMI、单位及基础字段，不计算标准体重/成人体脂等级
            return bodyFatRecord
        }

        // In adult mode, the standard weight in kilograms depends on sex and height. It is
        // converted to the record's unit with weightPoint decimals.
        val standardsWeightKg =
            HealthStatusUtils.getStandardsWeightKg(user.sex, user.height, user.heightUnit)
        val weightUnit = bodyFatRecord.weightUnit
        val weightKg =
            AllUnitUtils.getWeightToKg(weightUnit, bodyFatRecord.weight, bodyFatRecord.weightPoint)
        val standardsWeightStr = AllUnitUtils.getWeightKgToOther(
            weightUnit,
            standardsWeightKg.toString(),
            bodyFatRecord.weightPoint
        )
        bodyFatRecord.standardWeight = standardsWeightStr

        // Weight control is computed from the current weight in kilograms and converted the same
        // way.
        val weightControl = HealthStatusUtils.getWeightControl(
            user.sex,
            user.height,
            user.heightUnit,
            weightKg.toFloat(),
            weightUnit
        )

        val weightControlStr = AllUnitUtils.getWeightKgToOther(
            weightUnit,
            weightControl.toString(),
            bodyFatRecord.weightPoint
        )
        bodyFatRecord.weightControl = weightControlStr
        // The obesity level compares the displayed weight and its unit against the standard weight
        // in kilograms.
        bodyFatRecord.fatLevel =
            HealthStatusUtils.obesityLevelsStatus(bodyFatRecord.weight, weightUnit, standardsWeightKg)
        return bodyFatRecord
    }

    fun applyMcuBleDataToRecord(
        user: User,
        eightBodyFatBean: EightBodyFatBean,
        bodyFatRecord: EightBodyFatRecord
    ) {
        // The height in centimetres is used further down, and only for the limb muscle index.
        val standardHeight = AllUnitUtils.getHeightToCm(user.heightUnit.toInt(), user.height, 1)
        val weightKg = AllUnitUtils.getWeightToKg(
            eightBodyFatBean.weightUnit,
            eightBodyFatBean.weight,
            eightBodyFatBean.weightPoint
        )

        // If createBaseRecord filled bmi in child mode, this copy carries it over.
        bodyFatRecord.bmi = eightBodyFatBean.bmi
        bodyFatRecord.bfr = eightBodyFatBean.bfr
        bodyFatRecord.rom = eightBodyFatBean.rom
        bodyFatRecord.vwc = eightBodyFatBean.vwc
        bodyFatRecord.bm = eightBodyFatBean.bm
        bodyFatRecord.bmr = eightBodyFatBean.bmr
        bodyFatRecord.pp = eightBodyFatBean.pp
        bodyFatRecord.bodyAge = eightBodyFatBean.bodyAge.toFloat()
        bodyFatRecord.uvi = eightBodyFatBean.uvi
        bodyFatRecord.sfr = eightBodyFatBean.sfr

        // Segmental masses are copied as-is, while the totals fatMassKg and muscleMassKg are
        // converted from kilograms to the bean's unit.
        bodyFatRecord.fatMassBody = eightBodyFatBean.fatMassBody
        bodyFatRecord.fatMassLeftTop = eightBodyFatBean.fatMassLeftTop
        bodyFatRecord.fatMassLeftBottom = eightBodyFatBean.fatMassLeftBottom
        bodyFatRecord.fatMassRightTop = eightBodyFatBean.fatMassRightTop
        bodyFatRecord.fatMassRightBottom = eightBodyFatBean.fatMassRightBottom
        bodyFatRecord.fatMass = UnitUtil.KgtoOther(eightBodyFatBean.fatMassKg, eightBodyFatBean.weightUnit)

        bodyFatRecord.musleMassBody = eightBodyFatBean.musleMassBody
        bodyFatRecord.musleMassLeftTop = eightBodyFatBean.musleMassLeftTop
        bodyFatRecord.musleMassLeftBottom = eightBodyFatBean.musleMassLeftBottom
        bodyFatRecord.musleMassRightTop = eightBodyFatBean.musleMassRightTop
        bodyFatRecord.musleMassRightBottom = eightBodyFatBean.musleMassRightBottom
        bodyFatRecord.musleMass = UnitUtil.KgtoOther(eightBodyFatBean.muscleMassKg, eightBodyFatBean.weightUnit)

        bodyFatRecord.skeletalMuscleMass = eightBodyFatBean.skeletalMuscleMass
        bodyFatRecord.bodyFatKgCon = eightBodyFatBean.bodyFatKgCon
        bodyFatRecord.muscleKgCon = eightBodyFatBean.muscleKgCon
        bodyFatRecord.waterKg = eightBodyFatBean.waterKg

        // 扩展字段
        bodyFatRecord.cellMassKg = eightBodyFatBean.cellMassKg
        bodyFatRecord.waterECWKg = eightBodyFatBean.waterECWKg
        bodyFatRecord.waterICWKg = eightBodyFatBean.waterICWKg
        bodyFatRecord.mineralKg = eightBodyFatBean.mineralKg
        bodyFatRecord.whr = eightBodyFatBean.whr
        bodyFatRecord.obesity = eightBodyFatBean.obesity
        bodyFatRecord.dci = eightBodyFatBean.dci
        bodyFatRecord.mineralKgStand = eightBodyFatBean.mineralKgStand
        bodyFatRecord.waterECWKgStand = eightBodyFatBean.waterECWKgStand
        bodyFatRecord.cellMassKgStand = eightBodyFatBean.cellMassKgStand
        bodyFatRecord.waterICWKgStand = eightBodyFatBean.waterICWKgStand
        bodyFatRecord.bodyScore = eightBodyFatBean.bodyScore

        bodyFatRecord.fatMassRightTopRate = eightBodyFatBean.fatMassRightTopRate?.toString()
        bodyFatRecord.fatMassRightBottomRate = eightBodyFatBean.fatMassRightBottomRate?.toString()
        bodyFatRecord.fatMassLeftTopRate = eightBodyFatBean.fatMassLeftTopRate?.toString()
        bodyFatRecord.fatMassLeftBottomRate = eightBodyFatBean.fatMassLeftBottomRate?.toString()
        bodyFatRecord.fatMassBodyRate = eightBodyFatBean.fatMassBodyRate?.toString()
        bodyFatRecord.musleMassRightTopRate = eightBodyFatBean.musleMassRightTopRate?.toString()
        bodyFatRecord.musleMassRightBottomRate = eightBodyFatBean.musleMassRightBottomRate?.toString()
        bodyFatRecord.musleMassLeftTopRate = eightBodyFatBean.musleMassLeftTopRate?.toString()
        bodyFatRecord.musleMassLeftBottomRate = eightBodyFatBean.musleMassLeftBottomRate?.toString()
        bodyFatRecord.musleMassBodyRate = eightBodyFatBean.musleMassBodyRate?.toString()

        // Protein mass is derived from the weight in kilograms and pp, then converted to the
        // bean's unit.
        if (bodyFatRecord.pp != null) {
            bodyFatRecord.proteinMass = UnitUtil.KgtoOther(
                HealthStatusUtils.getProteinMass(weightKg.toFloat(), bodyFatRecord.pp),
                eightBodyFatBean.weightUnit
            )
        }
        // floatHeightM holds the squared height in centimetres. Multiplying by 100000, rounding
        // and dividing by 10 gives one decimal on a per-square-metre scale. For example, 20 kg at
        // 170 cm: 20 / 28900 × 100000 = 69.2, rounded to 69, then 6.9. A zero limbsMuscle leaves
        // the field unset.
        if (eightBodyFatBean.limbsMuscle != 0f) {
            val floatHeightM = (standardHeight.toFloat()) * (standardHeight.toFloat())
            bodyFatRecord.musleMassLimbs =
                ((eightBodyFatBean.limbsMuscle / floatHeightM) * 100000).roundToInt() / 10f
        }
        // Fat-free mass is the weight in kilograms minus fatMassKg, for example 70 − 14.5 = 55.5
        // kg before unit conversion. It is set only when bfr is non-zero.
        if (eightBodyFatBean.bfr != 0f) {
            bodyFatRecord.weightWithoutFat = UnitUtil.KgtoOther(
                weightKg.toFloat() - eightBodyFatBean.fatMassKg,
                eightBodyFatBean.weightUnit
            )
        }
        // When the scale sends no positive skeletal muscle mass, calcMmsw computes it from weight,
        // fat mass, age from the birthday and sex. Any exception is caught, and the value copied
        // above stays.
        if (eightBodyFatBean.skeletalMuscleMass <= 0) {
            try {
                bodyFatRecord.skeletalMuscleMass = AlgorithmsUnit.calcMmsw(
                    weightKg.toFloat(),
                    eightBodyFatBean.fatMassKg.toDouble(),
                    TimeUtils.getAge(user.birthday),
                    user.sex
                )
            } catch (e: Exception) {

            }
        }
        // This runs last, so a waterKg copied from the bean takes precedence over the derived one.
        supplementWaterKg(weightKg, bodyFatRecord)
    }


    /**
     * Fills waterKg only when it is missing and a water percentage exists, rounding half-up to one
     * decimal. For example, 70 kg with vwc 55.3 gives 38.71, stored as 38.7.
     */
    private fun supplementWaterKg(weightKg: String, bodyFatRecord: EightBodyFatRecord) {
        if (bodyFatRecord.waterKg == null && bodyFatRecord.vwc != null) {
            bodyFatRecord.waterKg =
                NumUtils.getFloatRoundHalfUp(weightKg.toFloat() * bodyFatRecord.vwc / 100f, 1)
        }
    }

    private fun isUserHeightValid(user: User): Boolean {
        // The check is textual: it rejects null, empty text and the exact string "0.0".
        return !user.height.isNullOrEmpty() && user.height != "0.0"
    }
}
