/*
 * Reads a stored record's raw integers as floats by dividing by a fixed number. The two-argument
 * forms then pass that value and the record's own unit code to AneUnitUtil, which converts it into
 * the requested unit. Dew point and wind chill share the temperature unit code, and humidity has
 * no unit form.
 */
package cn.net.zalvotia.moudleAnemometer.util

import com.normevik.greendaolib.bean.AnemometerRecord

/**
 * 记录里的原始值（设备帧的整数）转成数值：风速、温度、露点、风寒、湿度以 0.1 为单位，
 * 气压以 0.01 为单位，海拔为整数；无单位参数时为记录自身的单位，有则换算到该单位。
 */
object AneDataUtil {

    /**
     * Float division keeps both the fraction and the sign: 123 gives 12.3, and -52 gives -5.2.
     */
    fun getWind(record: AnemometerRecord): Float = record.wind / 10f

    fun getWind(record: AnemometerRecord, unit: Int): Float =
        AneUnitUtil.getWind(getWind(record), record.unitWind, unit)

    fun getTemp(record: AnemometerRecord): Float = record.temp / 10f

    fun getTemp(record: AnemometerRecord, unit: Int): Float =
        AneUnitUtil.getTemp(getTemp(record), record.unitTemp, unit)

    fun getDewTemp(record: AnemometerRecord): Float = record.dewTemp / 10f

    fun getDewTemp(record: AnemometerRecord, unit: Int): Float =
        AneUnitUtil.getTemp(getDewTemp(record), record.unitTemp, unit)

    fun getChill(record: AnemometerRecord): Float = record.chill / 10f

    fun getChill(record: AnemometerRecord, unit: Int): Float =
        AneUnitUtil.getTemp(getChill(record), record.unitTemp, unit)

    fun getHumidity(record: AnemometerRecord): Float = record.humidity / 10f

    /**
     * For example, 101325 gives 1013.25 in the record's own pressure unit.
     */
    fun getPressure(record: AnemometerRecord): Float = record.pressure / 100f

    fun getPressure(record: AnemometerRecord, unit: Int): Float =
        AneUnitUtil.getPressure(getPressure(record), record.unitPressure, unit)

    fun getAltitude(record: AnemometerRecord): Float = record.altitude.toFloat()

    fun getAltitude(record: AnemometerRecord, unit: Int): Float =
        AneUnitUtil.getAltitude(getAltitude(record), record.unitAltitude, unit)
}
