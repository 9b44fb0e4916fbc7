/*
 * Keeps these settings in one private preferences file, fetched from BaseApplication on each
 * access. Switches are stored under a prefix plus member and device ids, and the token under one
 * fixed key. Every write uses apply, so it shows in memory at once and reaches disk later.
 */
package com.normevik.modulethird.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.normevik.modulebase.BaseApplication;

/**
 * Third-party sync settings: Health Connect and Fitbit switches per member and device, and the
 * Fitbit token (JSON of FitbitToken).
 */
public class SPThird {
    private static final String NAME = "sp_third";
    private static final String OPEN_HEALTHKIT = "open_healthkit_";
    private static final String OPEN_FITBIT = "open_fitbit_";
    private static final String FITBIT_TOKEN = "fitbit_token";
    private static final String SHOW_GOOGLE_FIT = "show_google_fit";

    private static final SPThird INSTANCE = new SPThird();

    public static SPThird getInstance() {
        return INSTANCE;
    }

    private SharedPreferences sp() {
        return BaseApplication.getInstance().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * Prefix open_fitbit_, member 12 and device 3 give open_fitbit_12_3; a null id becomes the
     * text null, as in open_fitbit_null_3.
     */
    private static String key(String prefix, Long subUserId, Long deviceId) {
        return prefix + subUserId + "_" + deviceId;
    }

    public boolean isOpenHealthkit(Long subUserId, Long deviceId) {
        return sp().getBoolean(key(OPEN_HEALTHKIT, subUserId, deviceId), false);
    }

    public void saveIsOpenHealthkit(Long subUserId, Long deviceId, boolean open) {
        sp().edit().putBoolean(key(OPEN_HEALTHKIT, subUserId, deviceId), open).apply();
    }

    public boolean isOpenFitBit(Long subUserId, Long deviceId) {
        return sp().getBoolean(key(OPEN_FITBIT, subUserId, deviceId), false);
    }

    public void saveIsOpenFitBit(Long subUserId, Long deviceId, boolean open) {
        sp().edit().putBoolean(key(OPEN_FITBIT, subUserId, deviceId), open).apply();
    }

    public String getFitBitToken() {
        // When no token has been saved, the empty default comes back instead of null.
        return sp().getString(FITBIT_TOKEN, "");
    }

    public void saveFitBitToken(String token) {
        sp().edit().putString(FITBIT_TOKEN, token).apply();
    }

    /**
     * Whether the Health Connect (Google Fit) entry is offered; on unless switched off.
     */
    public boolean isShowGoogleFit() {
        // No method in this class writes this key, so the default of true applies until it is set.
        return sp().getBoolean(SHOW_GOOGLE_FIT, true);
    }
}
