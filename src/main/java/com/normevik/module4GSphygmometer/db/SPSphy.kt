/*
 * Stores the ids of the current measuring member and the current device in a private preferences
 * file. Each getInstance call builds a new wrapper around the application context. All wrappers
 * read and write the same file, so the values are shared.
 */
package com.normevik.module4GSphygmometer.db

import android.content.Context
import android.content.SharedPreferences
import com.normevik.modulebase.BaseApplication

/**
 * 血压计模块的设置: 当前测量的用户, 当前设备
 */
class SPSphy private constructor(context: Context) {

    private val sp: SharedPreferences = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)

    /** 当前测量的子用户id, 未保存时为 -1 */
    val sphyId: Long
        get() = sp.getLong(SPHY_ID, -1L)

    fun putSphyId(subUserId: Long) {
        // apply updates the in-memory value at once, so sphyId returns the new id right away while
        // the disk write finishes in the background.
        sp.edit().putLong(SPHY_ID, subUserId).apply()
    }

    /** 当前设备id, 未保存时为 -1 */
    val sphyDeviceId: Long
        get() = sp.getLong(SPHY_DEVICE_ID, -1L)

    fun putSphyDeviceId(deviceId: Long) {
        sp.edit().putLong(SPHY_DEVICE_ID, deviceId).apply()
    }

    companion object {
        private const val SP_NAME = "sphy_sp"
        private const val SPHY_ID = "sphy_id"
        private const val SPHY_DEVICE_ID = "sphy_device_id"

        @JvmStatic
        fun getInstance(): SPSphy = SPSphy(BaseApplication.getInstance())
    }
}
