/*
 * Reads and writes the food thermometer's settings in one private SharedPreferences file, opened
 * through the application context. Every key except the device id ends in the current device id,
 * so setDeviceId must run before the other accessors can reach a given device's values; until then
 * they use the suffix -1. Per-probe and per-type keys put the probe id or food type before that
 * suffix. Writes use apply(), which updates the in-memory values at once and saves to disk in the
 * background.
 */
package com.solretro.ailink.modulefoodtemp.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.normevik.modulebase.BaseApplication;

/**
 * The food thermometer's settings in one SharedPreferences file: the open device, its unit, alert
 * type and cook mode, and per probe id the chosen food, doneness, target (°C) and the session's
 * start and stop stamps; per food type the custom target (°C).
 */
public class SPFood {
    /**
     * Name of the preferences file; renaming it leaves every stored value behind in the old file.
     */
    private static final String SP_NAME = "food_temp_sp";
    private static final String DEVICE_ID = "device_id";
    private static final String TEMP_UNIT = "temp_unit";
    private static final String ALERT_TYPE = "alert_type";
    private static final String COOK_MODE = "cook_mode";
    /**
     * Prefixes for keys built per probe or per type: FOOD_TYPE for probe 2 on device 7 becomes
     * food_type_2_7.
     */
    private static final String FOOD_TYPE = "food_type_";
    private static final String DEGREE = "degree_";
    private static final String TARGET_TEMP = "target_temp_";
    private static final String START_STAMP = "start_stamp_";
    private static final String STOP_STAMP = "stop_stamp_";
    private static final String DIY_TEMP = "diy_temp_";

    /**
     * Android caches SharedPreferences per file name within a process, so fetching it on each call
     * does not read the file again.
     */
    private static SharedPreferences sp() {
        return BaseApplication.getInstance().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Reads the device id at each call, so one setDeviceId switches every per-device key at once.
     */
    private static String key(String name) {
        return name + getDeviceId();
    }

    public static void setDeviceId(long deviceId) {
        sp().edit().putLong(DEVICE_ID, deviceId).apply();
    }

    public static long getDeviceId() {
        // -1 when no device has been set; that value then also becomes the suffix of every
        // per-device key.
        return sp().getLong(DEVICE_ID, -1);
    }

    public static void setTempUnit(int tempUnit) {
        sp().edit().putInt(key(TEMP_UNIT), tempUnit).apply();
    }

    public static int getTempUnit() {
        // Defaults to 0, °C.
        return sp().getInt(key(TEMP_UNIT), 0);
    }

    public static void setAlertType(int alertType) {
        sp().edit().putInt(key(ALERT_TYPE), alertType).apply();
    }

    public static int getAlertType() {
        // Defaults to 0, sound.
        return sp().getInt(key(ALERT_TYPE), 0);
    }

    public static void setCookMode(int cookMode) {
        sp().edit().putInt(key(COOK_MODE), cookMode).apply();
    }

    public static int getCookMode() {
        // Defaults to 0, which FoodUtil labels grill.
        return sp().getInt(key(COOK_MODE), 0);
    }

    public static void setFoodType(int id, int type) {
        sp().edit().putInt(key(FOOD_TYPE + id + "_"), type).apply();
    }

    public static int getFoodType(int id) {
        // 0 means no type chosen yet; TypeAdapterViewModel then checks the first type.
        return sp().getInt(key(FOOD_TYPE + id + "_"), 0);
    }

    public static void setDegree(int id, int degree) {
        sp().edit().putInt(key(DEGREE + id + "_"), degree).apply();
    }

    public static int getDegree(int id) {
        // Defaults to 3, medium.
        return sp().getInt(key(DEGREE + id + "_"), 3);
    }

    public static void setTargetTemp(int id, float temp) {
        sp().edit().putFloat(key(TARGET_TEMP + id + "_"), temp).apply();
    }

    public static float getTargetTemp(int id) {
        // -1 when no target has been saved for this probe on this device.
        return sp().getFloat(key(TARGET_TEMP + id + "_"), -1);
    }

    public static void setStartStamp(int id, long stamp) {
        sp().edit().putLong(key(START_STAMP + id + "_"), stamp).apply();
    }

    public static long getStartStamp(int id) {
        // 0 when no start stamp has been saved.
        return sp().getLong(key(START_STAMP + id + "_"), 0);
    }

    public static void setStopStamp(int id, long stamp) {
        sp().edit().putLong(key(STOP_STAMP + id + "_"), stamp).apply();
    }

    public static long getStopStamp(int id) {
        // 0 when no stop stamp has been saved.
        return sp().getLong(key(STOP_STAMP + id + "_"), 0);
    }

    public static void setDiyTemp(int type, float temp) {
        // Keyed by food type, not by probe, so every probe cooking that type shares one custom
        // value.
        sp().edit().putFloat(key(DIY_TEMP + type + "_"), temp).apply();
    }

    public static float getDiyTemp(int type) {
        return sp().getFloat(key(DIY_TEMP + type + "_"), 0);
    }
}
