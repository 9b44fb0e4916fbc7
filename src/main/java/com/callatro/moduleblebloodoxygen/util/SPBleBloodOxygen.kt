/*
 * Saves a device id, a sub-user id and two on/off flags in one private SharedPreferences file.
 * init must run before any getter or setter, because they all use the lateinit fields it sets.
 * Each setter puts one key through the shared editor and commits it at once.
 */
package com.callatro.moduleblebloodoxygen.util

import android.content.Context
import android.content.SharedPreferences

object SPBleBloodOxygen {
    private const val DEVICE_ID = "DEVICE_ID"
    private const val SUB_USER_ID = "SUB_USER_ID"
    private const val ALERT = "ALERT"
    private const val AUTO_SHUTDOWN = "AUTO_SHUTDOWN"

    private lateinit var mContext: Context
    private lateinit var mSP: SharedPreferences
    private lateinit var mEditor: SharedPreferences.Editor

    /**
     * Calling init again replaces the context, preferences and editor.
     */
    fun init(context: Context) {
        mContext = context
        mSP = context.getSharedPreferences("ANEMOMETER", 0)
        mEditor = mSP.edit()
    }

    fun setDeviceId(deviceID: Long) {
        mEditor.putLong(DEVICE_ID, deviceID)
        // commit writes to storage on the calling thread, and every setter does the same.
        mEditor.commit()
    }

    /**
     * -1L means no id is stored yet, and getSubUserId does the same; the boolean getters return
     * false by default.
     */
    fun getDeviceId(): Long = mSP.getLong(DEVICE_ID, -1L)

    fun setSubUserId(subUserId: Long) {
        mEditor.putLong(SUB_USER_ID, subUserId)
        mEditor.commit()
    }

    fun getSubUserId(): Long = mSP.getLong(SUB_USER_ID, -1L)

    fun setAlert(alert: Boolean) {
        mEditor.putBoolean(ALERT, alert)
        mEditor.commit()
    }

    fun getAlert(): Boolean = mSP.getBoolean(ALERT, false)

    fun setAutoShutdown(autoShutdown: Boolean) {
        mEditor.putBoolean(AUTO_SHUTDOWN, autoShutdown)
        mEditor.commit()
    }

    fun getAutoShutdown(): Boolean = mSP.getBoolean(AUTO_SHUTDOWN, false)
}
