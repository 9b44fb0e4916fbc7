/*
 * Each method is called anew on every matching ConfigApi request, and its value, null included,
 * goes back to Flutter.
 */
package com.solretro.fluttermodulebusiness.core.impl

import com.solretro.fluttermodulebusiness.core.ElinkDeviceModel
import com.solretro.fluttermodulebusiness.core.ElinkUserModel

/** 本地账号/设备/环境，供 ConfigPlugin 读取。 */
interface IConfig {
    fun getLocale(): Map<String, String>

    fun getDevice(): ElinkDeviceModel?

    fun getUser(): ElinkUserModel?

    fun getAppId(): Long?

    fun getBaseUrl(): String?
}
