/*
 * Reads a scale's stored JSON device config to decide what the scale supports, and saves the
 * support values the scale reports. On connect, onDeviceConnected registers the callback. If the
 * config lacks the support function, it asks the scale for it; otherwise it answers whether
 * offline records are supported. When the answer arrives, onSupportFunctionReceived merges both
 * values into the device's config JSON and saves the device. Values are stored as decimal strings,
 * then read back as a byte whose bits hasFlag tests.
 */
package zalvotia.net.eightscale.Utils

import zalvotia.net.eightscale.Bean.EightDeviceConfig
import zalvotia.net.eightscale.ble.EightBodyFatBleDeviceData
import zalvotia.net.eightscale.ble.UserListAndHistoryCallBack
import zalvotia.net.eightscale.ble.hasFlag

import com.solretro.moduleuser.utils.UserModeEight
import com.normevik.greendaolib.bean.Device
import com.normevik.greendaolib.db.DBHelper
import com.normevik.modulebase.utils.JsonUtil
import com.normevik.modulebase.utils.L

object EightDeviceSupportFunctionHelper {

    /**
     * Mask tested against the support-function byte for offline record support.
     */
    private const val FUNCTION_MASK_OFF_LINE_RECORD = 0x01

    @JvmStatic
    fun parseDeviceConfig(deviceConfigJson: String?): EightDeviceConfig? {
        return JsonUtil.fromJson(deviceConfigJson, EightDeviceConfig::class.java)
    }

    @JvmStatic
    fun shouldQuerySupportFunction(deviceConfigJson: String?): Boolean {
        // True when parsing yields null or supportFunction is blank; a stored "3" gives false.
        return parseDeviceConfig(deviceConfigJson)?.supportFunction?.isBlank() ?: true
    }

    @JvmStatic
    fun isSupportOffLineRecord(deviceConfigJson: String?): Boolean {
        return parseDeviceConfig(deviceConfigJson)?.let { isSupportOffLineRecord(it) } ?: false
    }

    @JvmStatic
    fun onDeviceConnected(
        bleDataUtils: EightBodyFatBleDeviceData,
        deviceConfigJson: String?,
        callback: UserListAndHistoryCallBack,
    ): Boolean {
        bleDataUtils.setUserListAndHistoryCallBack(callback)
        val config = parseDeviceConfig(deviceConfigJson)
        if (config == null || config.supportFunction.isBlank()) {
            // Supported functions unknown yet: ask the scale for them
            bleDataUtils.getSupportFunction()
            // Offline support reads as false until the scale's answer has been stored.
            return false
        }
        return isSupportOffLineRecord(config)
    }

    @JvmStatic
    fun onSupportFunctionReceived(device: Device, supportFunction: Int, supportUserMode: Int) {
        applySupportFunctionToDevice(device, supportFunction, supportUserMode)
    }

    @JvmStatic
    fun applySupportFunction(
        deviceConfigJson: String?,
        supportFunction: Int,
        supportUserMode: Int,
    ): EightDeviceConfig {
        // Keeps any other fields of an existing config and stores the ints as decimal strings, so
        // 65 becomes "65".
        return (parseDeviceConfig(deviceConfigJson) ?: EightDeviceConfig()).apply {
            this.supportFunction = supportFunction.toString()
            this.supportUserMode = supportUserMode.toString()
        }
    }

    @JvmStatic
    fun applySupportFunctionToDevice(
        device: Device,
        supportFunction: Int,
        supportUserMode: Int,
    ): EightDeviceConfig {
        return applySupportFunction(device.deviceConf, supportFunction, supportUserMode).also { config ->
            device.deviceConf = JsonUtil.toJson(config)
            // Persists the JSON so later reads of device.deviceConf see the new values.
            DBHelper.getInstance().updateDevice(device)
        }
    }

    private fun isSupportOffLineRecord(config: EightDeviceConfig): Boolean {
        if (config.supportFunction.isBlank()) {
            return false
        }
        return try {
            // toByte keeps the low 8 bits, so "257" is tested as 1; a non-numeric string throws
            // and counts as unsupported.
            hasFlag(config.supportFunction.toInt().toByte(), FUNCTION_MASK_OFF_LINE_RECORD)
        } catch (_: Exception) {
            false
        }
    }

    /**
     * Returns null when the mode string is null-config, blank or not an integer; otherwise returns
     * the modes in bit order. For "36" (0x24) it returns CHILD then STANDARD.
     */
    fun getSupportMode(config: EightDeviceConfig?): List<UserModeEight>? {
        if (config == null || config.supportUserMode.isBlank()) {
            return null
        }
        try {
            // Each bit of the user mode byte enables one user mode
            val supportUserMode = config.supportUserMode.toInt().toByte()
            val userTypeList: MutableList<UserModeEight> = ArrayList()
            if (hasFlag(supportUserMode, 0x01)) {
                userTypeList.add(UserModeEight.INFANT)
            }
            if (hasFlag(supportUserMode, 0x02)) {
                userTypeList.add(UserModeEight.TODDLER)
            }
            if (hasFlag(supportUserMode, 0x04)) {
                userTypeList.add(UserModeEight.CHILD)
            }
            if (hasFlag(supportUserMode, 0x08)) {
                userTypeList.add(UserModeEight.TEENAGER)
            }
            if (hasFlag(supportUserMode, 0x10)) {
                userTypeList.add(UserModeEight.ATHLETE)
            }
            if (hasFlag(supportUserMode, 0x20)) {
                userTypeList.add(UserModeEight.STANDARD)
            }
            if (hasFlag(supportUserMode, 0x40)) {
                userTypeList.add(UserModeEight.PREGNANT)
            }
            // Bit 0x80 maps to no mode, and a value of 0 gives an empty list rather than null.
            return userTypeList
        } catch (e: Exception) {
            L.i("SupportFunctionHelper", "Exception ${e.message}")
            return null
        }
    }
}
