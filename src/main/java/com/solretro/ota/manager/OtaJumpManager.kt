/*
 * Gathers device, firmware, display and battery settings in a Builder and opens an upgrade screen
 * with them. jump() copies every field into one JumpBean and stores the locale in OtaLanguageUtils
 * when one was set. It then picks the screen from otaType and starts it through the caller's
 * ActivityResultLauncher, so the result comes back to whatever callback the caller registered with
 * that launcher. Setters may be called in any order and any number of times; only the values
 * present when jump() runs are sent. Unset fields travel with their defaults: zeros, empty
 * strings, false, null battery values and the language flag "en".
 */
package com.solretro.ota.manager

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.ColorInt
import androidx.fragment.app.FragmentActivity
import com.solretro.ota.bean.JumpBean
import com.solretro.ota.ui.FirmwareAndFlashUpgradeActivity
import com.solretro.ota.ui.FirmwareUpgradeActivity
import com.solretro.ota.util.OtaLanguageUtils
import java.util.Locale

class OtaJumpManager {

    /**
     * Each setter overwrites earlier values and returns this for chaining, except jump, which ends
     * the chain.
     */
    class Builder(
        val activity: FragmentActivity,
        val otaType: Int
    ) {
        // 设备信息
        private var cid: Int = 0
        private var vid: Int = 0
        private var pid: Int = 0
        private var macAddress: String = ""
        private var iconResId: Int = 0
        private var iconUrl: String = ""
        private var curVersion: String = ""

        // OTA文件
        private var isNeedDownloadOtaFile: Boolean = false
        private var otaFilePath: String = ""
        private var themeColor: Int = 0
        private var moduleVersion: String = ""
        private var extraStr: String = ""

        // 低电量
        private var batteryLimit: Int? = null
        /**
         * Both battery values stay nullable, so a value that was not given reaches the bean as
         * null rather than zero.
         */
        private var curBattery: Int? = null

        /**
         * 语言标识，默认英文 en
         */
        private var webLanguageFlag: String = "en"

        /**
         * Stays 0 when setCurVersion is called without its second argument.
         */
        private var otaRequestType: Int = 0
        private var connected: Boolean = false
        private var unconnectedContent: String? = null
        private var isForceUpdate: Boolean = false
        private var locale: Locale? = null
        private var flashResourceVersion: String = ""

        /**
         * 设置设备信息
         */
        fun setDeviceInfo(cid: Int, vid: Int, pid: Int, macAddress: String): Builder {
            this.cid = cid
            this.vid = vid
            this.pid = pid
            this.macAddress = macAddress
            return this
        }

        /**
         * 设置图标信息
         */
        fun setIconInfo(iconResId: Int, iconUrl: String): Builder {
            this.iconResId = iconResId
            this.iconUrl = iconUrl
            return this
        }

        /**
         * 设置当前固件版本
         * @param versionName 当前版本
         * @param otaRequestType OTA请求类型
         */
        fun setCurVersion(versionName: String, otaRequestType: Int = 0): Builder {
            this.curVersion = versionName
            this.otaRequestType = otaRequestType
            return this
        }

        /**
         * 设置ota升级文件路径
         */
        fun setOtaFile(isNeedDownload: Boolean, otaFilePath: String): Builder {
            this.isNeedDownloadOtaFile = isNeedDownload
            this.otaFilePath = otaFilePath
            return this
        }

        /**
         * 设置主题色
         */
        fun setThemeColor(@ColorInt themeColor: Int): Builder {
            this.themeColor = themeColor
            return this
        }

        /**
         * 设置模组号
         */
        fun setModuleVersion(moduleVersion: String): Builder {
            this.moduleVersion = moduleVersion
            return this
        }

        /**
         * 设置额外的信息
         */
        fun setExtraString(extraStr: String): Builder {
            this.extraStr = extraStr
            return this
        }

        /**
         * 设置当前电量及限制电量
         */
        fun setBatteryLimit(curBattery: Int?, batteryLimit: Int?): Builder {
            // Either argument may be null; nothing here checks that the current level is above the
            // limit.
            this.curBattery = curBattery
            this.batteryLimit = batteryLimit
            return this
        }

        fun setWebLanguageFlag(languageFlag: String): Builder {
            this.webLanguageFlag = languageFlag
            return this
        }

        /**
         * 设置是否已连接及未连接时的提示内容
         */
        fun setConnected(connected: Boolean, unconnectedContent: String?): Builder {
            // Both values are sent as given; nothing here checks the real connection state.
            this.connected = connected
            this.unconnectedContent = unconnectedContent
            return this
        }


        /**
         * 是否强制升级
         */
        fun setForceUpdate(isForceUpdate: Boolean): Builder {
            this.isForceUpdate = isForceUpdate
            return this
        }

        /**
         * 设置语言
         */
        fun setLocale(locale: Locale): Builder {
            this.locale = locale
            return this
        }

        /**
         * 设置flash资源版本
         */
        fun setFlashResourceVersion(resVersion: String?): Builder {
            // A null version is stored as an empty string, so the bean never receives null for it.
            this.flashResourceVersion = resVersion ?: ""
            return this
        }

        /**
         * 跳转至OTA升级页面
         */
        fun jump(launcher: ActivityResultLauncher<Intent>) {
            // showToolbar is fixed to true for every jump.
            val bean = JumpBean(
                otaType = otaType,
                cid = cid,
                vid = vid,
                pid = pid,
                macAddress = macAddress,
                iconResId = iconResId,
                iconUrl = iconUrl,
                curVersion = curVersion,
                themeColor = themeColor,
                showToolbar = true,
                moduleVersion = moduleVersion,
                extraStr = extraStr,
                batteryLimit = batteryLimit,
                curBattery = curBattery,
                webLanguageFlag = webLanguageFlag,
                otaRequestType = otaRequestType,
                connected = connected,
                unconnectedContent = unconnectedContent,
                isForceUpdate = isForceUpdate,
                locale = locale,
                otaFlashResourceVersion = flashResourceVersion,
                otaFilePath = otaFilePath
            )
            // 记录当前语言
            locale?.let { OtaLanguageUtils.locale = it }
            // Only type 11 opens the firmware-plus-flash screen; every other value, including
            // unknown ones, falls through to the plain firmware screen.
            val intent =
                if (otaType == 11) {
                    Intent(activity, FirmwareAndFlashUpgradeActivity::class.java)
                } else Intent(
                    activity,
                    FirmwareUpgradeActivity::class.java
                )
            // The bean travels under the key JUMP_BEAN, so any screen reading it must use the same
            // key.
            intent.putExtra("JUMP_BEAN", bean)
            // The launcher must have been registered before the activity reached STARTED, as
            // ActivityResultLauncher requires; launching through an unregistered launcher throws.
            launcher.launch(intent)

        }

    }

}
