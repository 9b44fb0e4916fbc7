/*
 * Bridges the native device and user store to Flutter: lookups read the local database and map
 * records into Elink models, while edits go either straight to the database or through the device
 * HTTP API first. Devices flagged localCache are changed only locally. Other devices are changed
 * locally only after the server answers with code 200. Every local write or delete goes through
 * updateLocalDevice or deleteLocalDevice, which then broadcast a refresh so native screens can
 * reload device data. Update and delete outcomes are reported as Result.success(true or false),
 * never as a Result failure.
 */
package com.solretro.fluttermodulebusiness.core

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.solretro.fluttermodulebusiness.core.extensions.toElinkDeviceModel
import com.solretro.fluttermodulebusiness.core.extensions.toElinkUserModel
import com.normevik.greendaolib.bean.Device
import com.normevik.greendaolib.db.DBHelper
import com.normevik.httplib.OnHttpListener
import com.normevik.httplib.device.DeviceHttpUtils
import com.normevik.httplib.device.bean.DeleteDeviceBean
import com.normevik.httplib.device.bean.UpdateDeviceBean
import com.normevik.modulebase.BaseApplication
import com.normevik.modulebase.config.BroadcastConfig
import com.normevik.modulebase.listener.HttpCodeIm
import com.normevik.modulebase.utils.SP

/** 原生侧提供给 Flutter 的上下文实现。 */
object NativeContextProvider {

    fun getDevice(deviceId: Long): ElinkDeviceModel? {
        // A negative id yields null. An id with no stored record still yields a model built from
        // deviceId alone, so callers get a placeholder. For example, deviceId 7 missing from the
        // database returns ElinkDeviceModel(deviceId = 7).
        if (deviceId < 0) return null
        return DBHelper.getInstance()
            .findDevice(deviceId)
            ?.toElinkDeviceModel()
            ?: ElinkDeviceModel(deviceId = deviceId)
    }

    fun getUser(subUserId: Long): ElinkUserModel? {
        val sp = SP.getInstance()
        val token = sp.token
        val appUserId = sp.appUserId
        // Returns null only when there is no sub-user id, no positive app user id and no token. If
        // any one of them is present, the lookup continues.
        if (subUserId < 0 && appUserId <= 0 && token.isNullOrEmpty()) {
            return null
        }
        // A non-negative subUserId selects that sub-user; otherwise the main user is read. For
        // example, subUserId -1 with a saved token calls findUserMain(). Either lookup can still
        // give null when the record is missing.
        return if (subUserId >= 0) {
            DBHelper.getInstance().findUserId(subUserId)?.toElinkUserModel(token)
        } else {
            DBHelper.getInstance().findUserMain()?.toElinkUserModel(token)
        }
    }

    /** 修改设备名称。 */
    fun updateDeviceName(deviceId: Long, deviceName: String, callback: (Result<Boolean>) -> Unit) {
        // An empty name is rejected before any database or network access.
        if (deviceName.isEmpty()) {
            callback.invoke(Result.success(false))
            return
        }
        val device = DBHelper.getInstance().findDevice(deviceId)
        val roomId = device?.roomId
        // The room id is checked before localCache, so a device without one reports false even
        // when it is cached locally.
        if (device == null || roomId == null) {
            callback.invoke(Result.success(false))
            return
        }
        // Locally cached devices skip the server: the record is edited in place, saved and
        // reported as success.
        if (device.localCache == true) {
            device.deviceName = deviceName
            updateLocalDevice(device)
            callback.invoke(Result.success(true))
            return
        }
        DeviceHttpUtils().postUpdateDeviceName(
            device.deviceId,
            roomId,
            deviceName,
            object : OnHttpListener<UpdateDeviceBean> {
                override fun onSuccess(data: UpdateDeviceBean?) {
                    // Only code 200 counts as success, and the record is changed only after the
                    // server confirms it. A rejected rename therefore leaves the database
                    // untouched.
                    val ok = data?.code == 200
                    if (ok) {
                        device.deviceName = deviceName
                        updateLocalDevice(device)
                    } else {
                        // A non-200 code is passed to the shared HttpCodeIm handler when one
                        // exists; the caller only sees false.
                        data?.let { HttpCodeIm.getInstance()?.onCode(it.getCode()) }
                    }
                    callback.invoke(Result.success(ok))
                }

                // Request failures also resolve as success(false), so Flutter receives a plain
                // boolean rather than an error.
                override fun onFailed(data: UpdateDeviceBean?) {
                    data?.let { HttpCodeIm.getInstance()?.onCode(it.getCode()) }
                    callback.invoke(Result.success(false))
                }
            },
        )
    }

    /** 修改设备版本号。 */
    fun updateDeviceVersion(deviceId: Long, version: String, callback: (Result<Boolean>) -> Unit) {
        val device = DBHelper.getInstance().findDevice(deviceId)
        val roomId = device?.roomId
        if (device == null || roomId == null) {
            callback.invoke(Result.success(false))
            return
        }
        if (device.localCache == true) {
            device.version = version
            updateLocalDevice(device)
            callback.invoke(Result.success(true))
            return
        }
        // The stored device name is sent along with the new version.
        DeviceHttpUtils().postUpdateDeviceVersion(
            device.deviceId,
            roomId,
            device.deviceName,
            version,
            object : OnHttpListener<UpdateDeviceBean> {
                override fun onSuccess(data: UpdateDeviceBean?) {
                    val ok = data?.code == 200
                    if (ok) {
                        device.version = version
                        updateLocalDevice(device)
                    } else {
                        data?.let { HttpCodeIm.getInstance()?.onCode(it.getCode()) }
                    }
                    callback.invoke(Result.success(ok))
                }

                override fun onFailed(data: UpdateDeviceBean?) {
                    data?.let { HttpCodeIm.getInstance()?.onCode(it.getCode()) }
                    callback.invoke(Result.success(false))
                }
            },
        )
    }

    /** 修改设备配置。 */
    fun updateDeviceConf(deviceId: Long, deviceConf: String, callback: (Result<Boolean>) -> Unit) {
        val device = DBHelper.getInstance().findDevice(deviceId)
        val roomId = device?.roomId
        if (device == null || roomId == null) {
            callback.invoke(Result.success(false))
            return
        }
        if (device.localCache == true) {
            device.deviceConf = deviceConf
            updateLocalDevice(device)
            callback.invoke(Result.success(true))
            return
        }
        // Unlike the other updates, this call takes the configuration before the room id and uses
        // OnUpdateDeviceListener.
        DeviceHttpUtils().postUpdateDeviceConf(
            device.deviceId,
            deviceConf,
            roomId,
            device.deviceName,
            object : DeviceHttpUtils.OnUpdateDeviceListener {
                override fun onSuccess(data: UpdateDeviceBean?) {
                    val ok = data?.code == 200
                    if (ok) {
                        device.deviceConf = deviceConf
                        updateLocalDevice(device)
                    } else {
                        data?.let { HttpCodeIm.getInstance()?.onCode(it.getCode()) }
                    }
                    callback.invoke(Result.success(ok))
                }

                override fun onFailed(data: UpdateDeviceBean?) {
                    data?.let { HttpCodeIm.getInstance()?.onCode(it.getCode()) }
                    callback.invoke(Result.success(false))
                }
            },
        )
    }

    /** 删除设备。 */
    fun deleteDevice(deviceId: Long, callback: (Result<Boolean>) -> Unit) {
        // Deletion needs only an existing record, not a room id.
        val device = DBHelper.getInstance().findDevice(deviceId)
        if (device == null) {
            callback.invoke(Result.success(false))
            return
        }
        if (device.localCache == true) {
            deleteLocalDevice(device)
            callback.invoke(Result.success(true))
            return
        }
        DeviceHttpUtils().postDeleteDevice(
            device.deviceId,
            object : DeviceHttpUtils.OnDeleteDeviceListener {
                override fun onSuccess(bean: DeleteDeviceBean?) {
                    val ok = bean?.code == 200
                    if (ok) {
                        // The local row is removed only after the server confirms with code 200.
                        deleteLocalDevice(device)
                    } else {
                        bean?.let { HttpCodeIm.getInstance()?.onCode(it.getCode()) }
                    }
                    callback.invoke(Result.success(ok))
                }

                override fun onFailed(bean: DeleteDeviceBean?) {
                    bean?.let { HttpCodeIm.getInstance()?.onCode(it.getCode()) }
                    callback.invoke(Result.success(false))
                }
            },
        )
    }

    /**
     * The database write comes before the broadcast, so receivers that reload on
     * REFRESH_DEVICE_DATA read the new values.
     */
    private fun updateLocalDevice(device: Device) {
        DBHelper.getInstance().updateDevice(device)
        sendRefreshDeviceBroadcast()
    }

    private fun deleteLocalDevice(device: Device) {
        DBHelper.getInstance().deleteDevice(device)
        sendRefreshDeviceBroadcast()
    }

    private fun sendRefreshDeviceBroadcast() {
        // The broadcast goes through LocalBroadcastManager, which delivers it only within this
        // app's process. It uses the application context from BaseApplication.
        LocalBroadcastManager.getInstance(BaseApplication.getInstance().applicationContext)
            .sendBroadcast(Intent(BroadcastConfig.REFRESH_DEVICE_DATA))
    }
}
