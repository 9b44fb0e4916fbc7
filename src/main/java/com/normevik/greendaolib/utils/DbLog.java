/*
 * Writes info-level messages to Android's log, under a fixed tag unless the caller supplies one.
 */
package com.normevik.greendaolib.utils;

import android.util.Log;

/**
 * Log of the database helpers.
 */
public class DbLog {
    private static final String TAG = "greendaolib";

    public static void i(String msg) {
        i(TAG, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
