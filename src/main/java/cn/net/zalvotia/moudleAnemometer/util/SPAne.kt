/*
 * Keeps the anemometer settings in one private preferences file. Nothing is cached: each property
 * reads its key with its own default on every access and writes through put, which applies the
 * change in the background. A read right after a write in the same process therefore already sees
 * the new value.
 */
package cn.net.zalvotia.moudleAnemometer.util

import android.content.Context
import android.content.SharedPreferences

/**
 * 风速仪设置：当前设备、采样频率（次/分）、自动关机（分，0 未设置）、报警开关与上下限。
 * init 须先于其他调用（AneMainActivity.onCreate）。
 */
object SPAne {
    /**
     * Any property access before init throws, because this lateinit field is still unset.
     */
    private lateinit var mSP: SharedPreferences

    fun init(context: Context) {
        // Opening the same file name returns the same preferences, so calling init again changes
        // nothing.
        mSP = context.getSharedPreferences("ANE", Context.MODE_PRIVATE)
    }

    private fun long(key: String, def: Long) = mSP.getLong(key, def)
    private fun int(key: String, def: Int) = mSP.getInt(key, def)
    private fun bool(key: String) = mSP.getBoolean(key, false)
    /**
     * Only Long, Int and Boolean values are written. A value of any other type leaves the key
     * unchanged, though apply still runs.
     */
    private fun put(key: String, value: Any) {
        val editor = mSP.edit()
        when (value) {
            is Long -> editor.putLong(key, value)
            is Int -> editor.putInt(key, value)
            is Boolean -> editor.putBoolean(key, value)
        }
        // apply updates memory at once and queues the disk write, so a setter never blocks its
        // caller.
        editor.apply()
    }

    /**
     * -1 means no device has been chosen.
     */
    var deviceId: Long
        get() = long("DEVICE_ID", -1L)
        set(value) = put("DEVICE_ID", value)
    /**
     * Reads 30 until a value is first stored.
     */
    var sampling: Int
        get() = int("SAMPLING", 30)
        set(value) = put("SAMPLING", value)
    var autoShutdown: Int
        get() = int("AUTO_SHUTDOWN", 0)
        set(value) = put("AUTO_SHUTDOWN", value)

    /**
     * Every switch in this object reads false until it is first set.
     */
    var isAlertEnable: Boolean
        get() = bool("ALERT")
        set(value) = put("ALERT", value)
    var isAlertSoundEnable: Boolean
        get() = bool("ALERT_SOUND")
        set(value) = put("ALERT_SOUND", value)

    /**
     * Each quantity has its own switch and its own max/min pair. Their keys are the quantity name
     * plus the suffixes _MAX and _MIN.
     */
    var isAlertWindEnable: Boolean
        get() = bool("ALERT_WIND")
        set(value) = put("ALERT_WIND", value)
    /**
     * Every limit pair below defaults to a max of 60 and a min of 0, whatever the quantity, and
     * the setters do not check that min stays below max.
     */
    var alertWindMax: Int
        get() = int("ALERT_WIND_MAX", 60)
        set(value) = put("ALERT_WIND_MAX", value)
    var alertWindMin: Int
        get() = int("ALERT_WIND_MIN", 0)
        set(value) = put("ALERT_WIND_MIN", value)

    var isAlertTempEnable: Boolean
        get() = bool("ALERT_TEMP")
        set(value) = put("ALERT_TEMP", value)
    var alertTempMax: Int
        get() = int("ALERT_TEMP_MAX", 60)
        set(value) = put("ALERT_TEMP_MAX", value)
    var alertTempMin: Int
        get() = int("ALERT_TEMP_MIN", 0)
        set(value) = put("ALERT_TEMP_MIN", value)

    var isAlertPressureEnable: Boolean
        get() = bool("ALERT_PRESSURE")
        set(value) = put("ALERT_PRESSURE", value)
    var alertPressureMax: Int
        get() = int("ALERT_PRESSURE_MAX", 60)
        set(value) = put("ALERT_PRESSURE_MAX", value)
    var alertPressureMin: Int
        get() = int("ALERT_PRESSURE_MIN", 0)
        set(value) = put("ALERT_PRESSURE_MIN", value)

    var isAlertHumidityEnable: Boolean
        get() = bool("ALERT_HUMIDITY")
        set(value) = put("ALERT_HUMIDITY", value)
    var alertHumidityMax: Int
        get() = int("ALERT_HUMIDITY_MAX", 60)
        set(value) = put("ALERT_HUMIDITY_MAX", value)
    var alertHumidityMin: Int
        get() = int("ALERT_HUMIDITY_MIN", 0)
        set(value) = put("ALERT_HUMIDITY_MIN", value)

    var isAlertDewTempEnable: Boolean
        get() = bool("ALERT_DEW_TEMP")
        set(value) = put("ALERT_DEW_TEMP", value)
    var alertDewTempMax: Int
        get() = int("ALERT_DEW_TEMP_MAX", 60)
        set(value) = put("ALERT_DEW_TEMP_MAX", value)
    var alertDewTempMin: Int
        get() = int("ALERT_DEW_TEMP_MIN", 0)
        set(value) = put("ALERT_DEW_TEMP_MIN", value)

    var isAlertChillEnable: Boolean
        get() = bool("ALERT_CHILL")
        set(value) = put("ALERT_CHILL", value)
    var alertChillMax: Int
        get() = int("ALERT_CHILL_MAX", 60)
        set(value) = put("ALERT_CHILL_MAX", value)
    var alertChillMin: Int
        get() = int("ALERT_CHILL_MIN", 0)
        set(value) = put("ALERT_CHILL_MIN", value)

    var isAlertAltitudeEnable: Boolean
        get() = bool("ALERT_ALTITUDE")
        set(value) = put("ALERT_ALTITUDE", value)
    var alertAltitudeMax: Int
        get() = int("ALERT_ALTITUDE_MAX", 60)
        set(value) = put("ALERT_ALTITUDE_MAX", value)
    var alertAltitudeMin: Int
        get() = int("ALERT_ALTITUDE_MIN", 0)
        set(value) = put("ALERT_ALTITUDE_MIN", value)
}
