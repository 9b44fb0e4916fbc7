/*
 * Logs through android.util.Log under a fixed tag or a given one, each Logcat call skipped when
 * isDebug is false. write logs the message and then appends it, prefixed with a local timestamp,
 * to a text file in the application's files directory. writeJson and iJson first add the object
 * serialized by Gson to the message.
 */
package com.normevik.modulebase.utils;

import android.util.Log;

import com.google.gson.Gson;
import com.normevik.modulebase.BaseApplication;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The app's log: Logcat lines under one tag, and write/writeJson, which also append the line to
 * the log file in the app's files folder.
 */
public class L {

    public static final String TAG = "elink";
    /**
     * Public and mutable; it gates only Logcat output, as write appends to the file whatever its
     * value.
     */
    public static boolean isDebug = true;
    private static final String LOG_FILE = "elink_log.txt";

    public static void i(String msg) {
        i(TAG, msg);
    }

    public static void i(String tag, String msg) {
        if (isDebug) Log.i(tag, String.valueOf(msg));
    }

    public static void d(String msg) {
        if (isDebug) Log.d(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        if (isDebug) Log.e(tag, String.valueOf(msg));
    }

    public static void iw(String msg) {
        iw(TAG, msg);
    }

    /**
     * A warning line.
     */
    public static void iw(String tag, String msg) {
        if (isDebug) Log.w(tag, String.valueOf(msg));
    }

    public static void iJson(String msg, Object object) {
        i(TAG, msg + new Gson().toJson(object));
    }

    public static void writeJson(String msg, Object object) {
        write(msg + new Gson().toJson(object));
    }

    public static void write(String msg) {
        i(TAG, msg);
        BaseApplication app = BaseApplication.getInstance();
        // Before the application instance exists there is no files directory to use, so only the
        // Logcat line is written.
        if (app == null) return;
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
        // The second FileWriter argument appends instead of overwriting, so the file grows with
        // each call.
        try (FileWriter writer = new FileWriter(new File(app.getFilesDir(), LOG_FILE), true)) {
            writer.write(time + " " + msg + "\n");
        } catch (IOException e) {
            // Logged with Log.e directly, so the failure shows even with isDebug off and does not
            // call back into write.
            Log.e(TAG, "write log failed", e);
        }
    }
}
