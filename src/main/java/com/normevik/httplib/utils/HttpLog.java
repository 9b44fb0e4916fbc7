/*
 * Logging wrapper over android.util.Log that prints nothing until init(true) is called. Each
 * public level method passes its message and a level code to logContent. logContent walks the
 * current stack past HttpLog's own frames to find the calling frame. It builds the Android tag
 * from that frame's class name. For every level except verbose, it wraps the message in a framed
 * block with a timestamp and the caller's class, method, file and line.
 */
package com.normevik.httplib.utils;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class HttpLog {
    private static String TAG = "TagHttp";
    /**
     * Starts as false, so every public method is a no-op until init(true) sets it.
     */
    private static boolean isLog;

    public static void init(boolean log) {
        isLog = log;
    }


    /**
     * 打印v
     */
    public static void v(String msg) {
        if (isLog) {
            logContent(TAG, msg, -1);
        }
    }

    /**
     * 打印e
     */
    public static void e(String tag, String msg) {
        // The tag argument does not change the output: the Android tag is always built by getTag
        // from the calling frame.
        if (isLog) {
            logContent(TAG, msg, 1);
        }
    }

    public static void e(String msg) {
        e(TAG, msg);
    }

    /**
     * 打印w
     */
    public static void w(String msg) {
        if (isLog) {
            logContent(TAG, msg, 3);
        }
    }

    /**
     * 打印i
     */
    public static void i(String msg) {
        if (isLog) {
            logContent(TAG, msg, 0);
        }
    }

    /**
     * 打印d
     */
    public static void d(String msg) {
        if (isLog) {
            logContent(TAG, msg, 2);
        }
    }


    /**
     * The tag parameter is not read here, since each printed line uses a tag computed from its
     * caller frame.
     */
    private static void logContent(String tag, String msg, int type) {
        StackTraceElement[] elements = Thread.currentThread().getStackTrace();
        int stackOffset = getStackOffset(elements);
        int maxPrintCount;
        if (stackOffset + 1 > elements.length) {
            maxPrintCount = elements.length - stackOffset - 1;
        } else {
            maxPrintCount = 1;
        }
        // The frame read is elements[i + stackOffset]. With maxPrintCount 1, that is stackOffset +
        // 1, the first frame outside HttpLog. If getStackOffset returned -1, it is index 0.
        for (int i = maxPrintCount; i > 0; i--) {
            int stackIndex = i + stackOffset;
            // Skips indexes past the end of the trace rather than throwing.
            if (stackIndex >= elements.length) {
                continue;
            }
            StackTraceElement caller = elements[stackIndex];
            String logTag = getTag(caller);
            // Level codes are -1 verbose, 0 info, 1 error, 2 debug and 3 warn. Verbose prints the
            // bare message, the others print the framed block, and any other code prints nothing.
            switch (type) {
                case -1:
                    Log.v(logTag, msg);
                    break;
                case 0:
                    Log.i(logTag, getLogContent(msg, caller));
                    break;
                case 1:
                    Log.e(logTag, getLogContent(msg, caller));
                    break;
                case 2:
                    Log.d(logTag, getLogContent(msg, caller));
                    break;
                case 3:
                    Log.w(logTag, getLogContent(msg, caller));
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * For caller com.normevik.mbluetoothlib.BleScanUtil this gives
     * "Tag_mbluetoothlib_BleScanUtil".
     */
    private static String getTag(StackTraceElement caller) {
        return "Tag_" + getModuleName(caller.getClassName()) + "_" + getSimpleClassName(caller.getClassName());
    }

    /**
     * A new SimpleDateFormat is created per call and formats the current time in the default
     * locale. Both separator lines are 55 dashes.
     */
    private static String getLogContent(String msg, StackTraceElement caller) {
        StringBuilder builder = new StringBuilder();
        builder.append("\n");
        builder.append("-------------------------------------------------------").append("\n")
                .append("|")
                .append(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date()))
                .append("\n")
                .append("|")
                .append(getSimpleClassName(caller.getClassName()))
                .append(".")
                .append(caller.getMethodName())
                .append(" ")
                .append(" (")
                .append(caller.getFileName())
                .append(":")
                .append(caller.getLineNumber())
                .append(")")
                .append("\n||==>")
                .append(msg)
                .append("\n-------------------------------------------------------\n");
        return builder.toString();
    }

    private static int getStackOffset(StackTraceElement[] trace) {
        // The scan starts at index 2 and returns i - 1, so the caller's frame is at the returned
        // index + 1.
        for (int i = 2; i < trace.length; i++) {
            Class<?> clazz = HttpLog.class;
            // Only an exact class-name match counts as HttpLog, so a nested class such as
            // HttpLog$X is treated as a caller.
            if (!trace[i].getClassName().equals(clazz.getName())) {
                return i - 1;
            }
        }
        // Reached when the trace has fewer than three frames or every frame from index 2 on
        // belongs to HttpLog.
        return -1;
    }

    private static String getSimpleClassName(String name) {
        // With no dot, lastIndexOf is -1 and substring(0) returns the whole name. Nested classes
        // keep their "$", as in "Outer$Inner".
        int lastIndex = name.lastIndexOf(".");
        return name.substring(lastIndex + 1);
    }

    private static String getModuleName(String name) {
        String[] strings = name.split("\\.");
        // The module is the third dot-separated segment: "a.b.Foo" gives "Foo", while "a.Foo"
        // gives "", producing a tag like "Tag__Foo".
        if (strings.length > 2) {
            return strings[2];
        }
        return "";
    }
}
