/*
 * Keeps the open device id and the member id in the private preferences file hbfs_sp, through one
 * lazily created instance built on the application context. Either id reads as -1 until it is set.
 */
package com.solretro.moduleweightheightscale.Util;

import android.content.Context;
import android.content.SharedPreferences;

import com.normevik.modulebase.BaseApplication;

/**
 * The weight-height scale's settings: the open device and the member whose records show.
 */
public class SPHBFS {
    private static final String SP_NAME = "hbfs_sp";
    private static final String DEVICE_ID = "device_id";
    private static final String USER_ID = "user_id";
    private static SPHBFS instance;
    private final SharedPreferences sp;

    private SPHBFS(Context context) {
        sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized SPHBFS getInstance() {
        if (instance == null) {
            instance = new SPHBFS(BaseApplication.getInstance());
        }
        return instance;
    }

    public long getDeviceId() {
        return sp.getLong(DEVICE_ID, -1);
    }

    public void setDeviceId(long deviceId) {
        // apply writes to disk later, but the new value reads back at once. BaseActivity relies on
        // this when it reads the id just after HBFSMainActivity stores it.
        sp.edit().putLong(DEVICE_ID, deviceId).apply();
    }

    public long getUserId() {
        return sp.getLong(USER_ID, -1);
    }

    public void setUserId(long userId) {
        sp.edit().putLong(USER_ID, userId).apply();
    }
}
