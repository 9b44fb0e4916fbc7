/*
 * Reads the forehead thermometer's alarm limits in °C from the private SharedPreferences file
 * "SPTempGun", falling back to fixed defaults.
 */
package com.normevik.moduleforeheadthermometer.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.normevik.modulebase.BaseApplication;

/**
 * 额温枪的设置: 正常体温的报警上下限(℃)
 */
public class SPTempGun {
    private static final String TEMP_ALERT_LOW = "TempAlertLow";
    private static final String TEMP_ALERT_HIGH = "TempAlertHigh";

    /**
     * Fetched through the application instance on each call, so no Context has to be passed in.
     */
    private static SharedPreferences sp() {
        return BaseApplication.getInstance().getSharedPreferences("SPTempGun", Context.MODE_PRIVATE);
    }

    /**
     * 低于此温度为低温, 默认 36.0℃
     */
    public static float getTempAlertLow() {
        return sp().getFloat(TEMP_ALERT_LOW, 36.0f);
    }

    /**
     * 高于此温度为发烧, 默认 37.3℃
     */
    public static float getTempAlertHigh() {
        return sp().getFloat(TEMP_ALERT_HIGH, 37.3f);
    }
}
