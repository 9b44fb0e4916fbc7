/*
 * Keeps the infrared thermometer's settings in the private SharedPreferences file
 * HP_INFRARED_TEMP, with one key per setting. Each getter reads the file again on every access and
 * returns its default when the key was never saved. Each save method writes one key with apply, so
 * the next read sees the new value at once while the disk write happens later.
 */
package zalvotia.net.moduleinfraredtemp.Utils

import android.content.Context
import android.content.SharedPreferences
import com.normevik.modulebase.BaseApplication

/**
 * 红外测温枪的本地设置: 当前设备、采样间隔(分钟)、自动关机、发射率、温度单位、报警开关和高低温报警值
 */
object SPInfraredTemp {
    private const val DEVICE_ID = "device_id"
    private const val SAMPLING = "sampling"
    private const val SHUT_DOWN = "shut_down"
    private const val EMS_KEY = "ems"
    private const val TEMP_UNIT = "temp_unit"
    private const val WARM_STATUS = "warm_status"
    private const val WARM_TEMP_UNIT = "warm_temp_unit"
    private const val WARM_H = "warm_h"
    private const val WARM_L = "warm_l"

    /**
     * Looked up through BaseApplication.getInstance() on each use, so the application instance
     * must exist before any setting is read or saved.
     */
    private val sp: SharedPreferences
        get() = BaseApplication.getInstance().getSharedPreferences("HP_INFRARED_TEMP", Context.MODE_PRIVATE)

    /**
     * -1 means no device has been saved yet.
     */
    val deviceId: Long get() = sp.getLong(DEVICE_ID, -1)
    val sampling: Int get() = sp.getInt(SAMPLING, 0)
    val shutDown: Int get() = sp.getInt(SHUT_DOWN, 0)
    val EMS: Float get() = sp.getFloat(EMS_KEY, 0.95f)
    val tempUnit: Int get() = sp.getInt(TEMP_UNIT, 0)
    val isOpenWarmStatus: Boolean get() = sp.getBoolean(WARM_STATUS, false)
    val warmTempUnit: Int get() = sp.getInt(WARM_TEMP_UNIT, 0)
    val warmH: Int get() = sp.getInt(WARM_H, 100)
    val warmL: Int get() = sp.getInt(WARM_L, 0)

    fun saveDeviceId(deviceId: Long) = sp.edit().putLong(DEVICE_ID, deviceId).apply()
    fun saveSampling(sampling: Int) = sp.edit().putInt(SAMPLING, sampling).apply()
    fun saveShutDown(shutDown: Int) = sp.edit().putInt(SHUT_DOWN, shutDown).apply()
    fun saveEMS(ems: Float) = sp.edit().putFloat(EMS_KEY, ems).apply()
    fun saveTempUnit(unit: Int) = sp.edit().putInt(TEMP_UNIT, unit).apply()
    fun saveWarmStatus(open: Boolean) = sp.edit().putBoolean(WARM_STATUS, open).apply()
    fun saveWarmTempUnit(unit: Int) = sp.edit().putInt(WARM_TEMP_UNIT, unit).apply()
    fun saveWarmH(warmH: Int) = sp.edit().putInt(WARM_H, warmH).apply()
    fun saveWarmL(warmL: Int) = sp.edit().putInt(WARM_L, warmL).apply()
}
