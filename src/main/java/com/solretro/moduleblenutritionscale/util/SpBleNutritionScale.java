/*
 * Reads and writes the nutrition scale's settings in one private SharedPreferences file, fetched
 * again on each call. The device id is the root: the member id, the already-chosen flag and the
 * unit are stored under their key plus the current device id. setDeviceId must therefore come
 * first, and switching devices switches those values. The unread plate count and the nutrient
 * order are shared by all devices.
 */
package com.solretro.moduleblenutritionscale.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.normevik.modulebase.BaseApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The nutrition scale's settings: the open device, its chosen member, the weight unit, the unread
 * plate count and the order of the nutrients shown.
 */
public class SpBleNutritionScale {
    private static final String SP_NAME = "blens_sp";
    private static final String DEVICE_ID = "device_id";
    private static final String SUB_USER_ID = "sub_user_id";
    private static final String ALREADY_SELECT_USER = "already_select_user";
    private static final String RED_POINT = "red_point";
    private static final String UNIT = "unit";
    private static final String NUTRITION_LIST = "nutrition_list";
    /** Shown until the user orders them: energy, protein, fat, carbohydrate. */
    private static final List<Integer> DEFAULT_NUTRITION = Arrays.asList(0, 1, 2, 4);

    /**
     * Needs BaseApplication to exist. apply writes to disk in the background, but later reads see
     * the new value at once.
     */
    private static SharedPreferences sp() {
        return BaseApplication.getInstance().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static void setDeviceId(long deviceId) {
        sp().edit().putLong(DEVICE_ID, deviceId).apply();
    }

    public static long getDeviceId() {
        // -1 means no device has been chosen.
        return sp().getLong(DEVICE_ID, -1);
    }

    public static void setSubUserId(long subUserId) {
        // The key for device 12 is "sub_user_id12"; with no device chosen it becomes
        // "sub_user_id-1".
        sp().edit().putLong(SUB_USER_ID + getDeviceId(), subUserId).apply();
    }

    public static long getSubUserId() {
        // -1 when the current device has no member yet.
        return sp().getLong(SUB_USER_ID + getDeviceId(), -1);
    }

    public static void setAlreadySelectUser(boolean select) {
        sp().edit().putBoolean(ALREADY_SELECT_USER + getDeviceId(), select).apply();
    }

    public static boolean isAlreadySelectUser() {
        return sp().getBoolean(ALREADY_SELECT_USER + getDeviceId(), false);
    }

    public static void setRedPoint(int redPoint) {
        sp().edit().putInt(RED_POINT, redPoint).apply();
    }

    public static int getRedPoint() {
        return sp().getInt(RED_POINT, 0);
    }

    public static void setUnit(int unit) {
        sp().edit().putInt(UNIT + getDeviceId(), unit).apply();
    }

    public static int getUnit() {
        // Unit 0 is used until one is set for this device.
        return sp().getInt(UNIT + getDeviceId(), 0);
    }

    /**
     * The nutrient keys shown, in order, stored as "0,1,2,4".
     */
    public static void setNutritionList(List<Integer> list) {
        // An empty list is stored as "", which reads back as an empty list rather than the
        // default.
        sp().edit().putString(NUTRITION_LIST, TextUtils.join(",", list)).apply();
    }

    public static List<Integer> getNutritionList() {
        // Only a missing key falls back to the default. It is copied into a new list, so callers
        // may change the result without touching DEFAULT_NUTRITION.
        String value = sp().getString(NUTRITION_LIST, null);
        List<Integer> list = new ArrayList<>();
        if (value == null) {
            list.addAll(DEFAULT_NUTRITION);
            return list;
        }
        for (String key : value.split(",")) {
            if (!key.isEmpty()) {
                // Empty pieces are skipped; a non-numeric piece throws NumberFormatException.
                list.add(Integer.parseInt(key));
            }
        }
        return list;
    }
}
