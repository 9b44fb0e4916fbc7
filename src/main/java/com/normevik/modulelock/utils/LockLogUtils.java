/*
 * Maps a numeric lock log code to a localized description. A logType of 1 selects the
 * unlock-method table and 2 the failed-attempt table; other logTypes and unknown codes give "".
 * One lazily created instance with no state serves every lookup.
 */
package com.normevik.modulelock.utils;

import android.content.Context;

import com.normevik.modulelock.R;

public class LockLogUtils {

    private static LockLogUtils instance;

    /**
     * Double-checked creation: the lock is taken only while no instance exists yet.
     */
    public static LockLogUtils getInstance() {
        if (instance == null) {
            synchronized (LockLogUtils.class) {
                if (instance == null) {
                    instance = new LockLogUtils();
                }
            }
        }
        return instance;
    }

    /**
     * Example: type 1 with logType 2 gives the invalid-fingerprint string, while type 1 with
     * logType 1 gives the fingerprint-unlock string.
     */
    public String getLockLogType(Context context, int type, int logType) {
        if (logType == 1) {
            return getOpenLockType(context, type);
        } else if (logType == 2) {
            return getOpenLockErrType(context, type);
        }
        return "";
    }


    private String getOpenLockType(Context context, int type) {
        String data = "";
        switch (type) {
            case 0:
                data = context.getString(R.string.smart_door_lock_normal_password_unlock);
                break;
            case 1:
                data = context.getString(R.string.smart_door_lock_fingerprint_unlock);
                break;
            case 2:
                data = context.getString(R.string.smart_door_lock_ic_card_unlock);
                break;
            case 3:
                data = context.getString(R.string.smart_door_lock_remote_control_unlock);
                break;
            // -1 is the only code outside 0 to 3 that either table accepts.
            case -1:
                data = context.getString(R.string.smart_door_lock_phone_unlock);
                break;
        }
        return data;
    }


    /**
     * This table has no -1 case, so -1 gives "" for failure logs.
     */
    private String getOpenLockErrType(Context context, int type) {
        String data = "";
        switch (type) {
            case 0:
                data = context.getString(R.string.smart_door_lock_invalid_password);
                break;
            case 1:
                data = context.getString(R.string.smart_door_lock_invalid_fingerprint);
                break;
            case 2:
                data = context.getString(R.string.smart_door_lock_invalid_ic_card);
                break;
            case 3:
                data = context.getString(R.string.smart_door_lock_remote_control);
                break;
        }
        return data;
    }


}
