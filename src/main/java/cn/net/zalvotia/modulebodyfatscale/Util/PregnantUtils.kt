/*
 * Reduces a body-fat record in place to weight and BMI, then tags it with a data mode and source.
 */
package cn.net.zalvotia.modulebodyfatscale.Util

import com.normevik.greendaolib.bean.BodyFatRecord

object PregnantUtils {

    /**
     * 只保留体重和BMI，其它数据清空，异常值等处理需要在调用前处理
     * @param bodyFatRecord 体脂记录
     * @param userModeType 数据类型
     * @param dataFrom 数据来源
     */
    @JvmStatic
    @JvmOverloads
    fun keepWeightAndBmiOnly(
        bodyFatRecord: BodyFatRecord,
        userModeType: Int,
        dataFrom: Int = 1
    ) {
        // 清除除体重和BMI以外的数据
        bodyFatRecord.adc = 0F
        // adc is set to 0 above, while these composition fields become null; fields not listed
        // here, such as weight and BMI, keep their values.
        bodyFatRecord.pp = null
        bodyFatRecord.vwc = null
        bodyFatRecord.bmr = null
        bodyFatRecord.bodyAge = null
        bodyFatRecord.fatLevel = null
        bodyFatRecord.uvi = null
        bodyFatRecord.sfr = null
        bodyFatRecord.bfr = null
        bodyFatRecord.rom = null
        bodyFatRecord.bm = null
        bodyFatRecord.standardWeight = null
        bodyFatRecord.weightControl = null
        bodyFatRecord.musleMass = null
        bodyFatRecord.proteinMass = null
        bodyFatRecord.fatMass = null
        bodyFatRecord.weightWithoutFat = null
        bodyFatRecord.obesity = null
        bodyFatRecord.heartRate = null
        // Only the passed record is changed, and saving it is left to the caller; Java callers
        // also get an overload without dataFrom, which then defaults to 1.
        bodyFatRecord.dataMode = userModeType
        bodyFatRecord.dataFrom = dataFrom

    }
}
