/*
 * Stores the alarm list as one Gson JSON string in a private preferences file and reads it back. A
 * single instance, created lazily on the first getInstance call with the application context, is
 * shared by all callers.
 */
package com.solretro.modulehsdwatch.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.normevik.modulebase.BaseApplication;
import com.solretro.modulehsdwatch.bean.WatchAlarmBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The watch's settings kept on the phone: the alarms the watch last confirmed.
 */
public class SPWatch {
    private static final String SP_NAME = "watch_sp";
    private static final String WATCH_ALARM_DATA = "watch_alarm_data";
    private static SPWatch instance;
    private final SharedPreferences sp;

    private SPWatch(Context context) {
        sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized SPWatch getInstance() {
        if (instance == null) {
            instance = new SPWatch(BaseApplication.getInstance());
        }
        return instance;
    }

    public void setWatchAlarmData(List<WatchAlarmBean> list) {
        // apply writes to disk in the background, while a read right after still sees the new
        // value from memory.
        sp.edit().putString(WATCH_ALARM_DATA, new Gson().toJson(list)).apply();
    }

    public List<WatchAlarmBean> getWatchAlarmData() {
        // A missing key reads as an empty JSON array, and a stored JSON null parses to null and
        // becomes an empty list.
        List<WatchAlarmBean> list = new Gson().fromJson(sp.getString(WATCH_ALARM_DATA, "[]"),
                new TypeToken<List<WatchAlarmBean>>() {
                }.getType());
        return list == null ? new ArrayList<>() : list;
    }
}
