/*
 * Wraps one private SharedPreferences file in a lazily created singleton, so callers read and
 * write each setting through typed getters and setters instead of raw keys. Getters fall back to
 * 0, an empty string or false when a key was never written or was cleared, so a caller can't tell
 * an unset value from a stored default. Every write goes through apply(), which updates the
 * in-memory values at once and writes to disk in the background, so a read right after a write
 * already sees the new value. Keys from UserConfig and the local constants share the same file.
 */
package com.normevik.modulebase.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.normevik.modulebase.BaseApplication;
import com.normevik.modulebase.config.UserConfig;

/**
 * The app's settings (logged-in user id and token, e-mail, language, selected home, agreement,
 * first open, ...), kept in one SharedPreferences file of the application.
 */
public class SP {

    /**
     * Name of the preferences file; a different name opens a different file, and the values stored
     * under this one would no longer be read.
     */
    private static final String SP_NAME = "elink_sp";
    private static final String LANGUAGE_ID = "language_id";
    private static final String GOOD_REVIEW = "good_review";
    private static final String NO_READ_MESSAGE = "no_read_message";
    private static final String LAST_SHOW_NOTIFICATION_PERMISSION_DAY = "last_show_notification_permission_day";
    private static final String DESKTOP_SHORTCUT = "desktop_shortcut";
    private static final String FEED_BACK_STATUS = "feed_back_status";
    private static final String FIRST_OPEN = "first_open";
    private static final String AGREE_POLICY = "agree_policy";
    /**
     * Prefix, not a full key: the network name is appended to it, giving one entry per network,
     * e.g. a network "Home" is stored under wifi_password_Home.
     */
    private static final String WIFI_PASSWORD = "wifi_password_";

    /**
     * Cached wrapper; getInstance replaces it when the application object it was built from is no
     * longer the current one.
     */
    private static SP instance;
    private final Context context;
    private final SharedPreferences sp;

    private SP(Context context) {
        this.context = context;
        sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The settings of the running application; a new application (process) opens them anew.
     */
    public static synchronized SP getInstance() {
        Context app = BaseApplication.getInstance();
        // Compares by identity, so a new BaseApplication instance gets a wrapper around its own
        // context instead of one holding an older context.
        if (instance == null || instance.context != app) {
            instance = new SP(app);
        }
        return instance;
    }

    public long getAppUserId() {
        return sp.getLong(UserConfig.USER_ID, 0);
    }

    public void putAppUserId(long appUserId) {
        // apply() rather than commit(): the caller doesn't wait for the disk write and learns
        // nothing about its result.
        sp.edit().putLong(UserConfig.USER_ID, appUserId).apply();
    }

    public String getToken() {
        return sp.getString(UserConfig.TOKEN_DATA, "");
    }

    public void putToken(String token) {
        sp.edit().putString(UserConfig.TOKEN_DATA, token).apply();
    }

    public String getEmail() {
        return sp.getString(UserConfig.USER_EMAIL, "");
    }

    public void putEmail(String email) {
        sp.edit().putString(UserConfig.USER_EMAIL, email).apply();
    }

    /**
     * The language chosen in the app; 0 follows the system (see LanguageUtils).
     */
    public int getLanguageId() {
        return sp.getInt(LANGUAGE_ID, 0);
    }

    public long getSelectedHomeId() {
        return sp.getLong(UserConfig.SELECTED_FAMILY_ID, 0);
    }

    public void putSelectedHomeId(long homeId) {
        sp.edit().putLong(UserConfig.SELECTED_FAMILY_ID, homeId).apply();
    }

    public long getDataSubUserId() {
        return sp.getLong(UserConfig.USER_DATA_SUB_USER_ID, 0);
    }

    public void setDataSubUserId(long subUserId) {
        sp.edit().putLong(UserConfig.USER_DATA_SUB_USER_ID, subUserId).apply();
    }

    public String getGoodReview() {
        return sp.getString(GOOD_REVIEW, "");
    }

    public void setGoodReview(String goodReview) {
        sp.edit().putString(GOOD_REVIEW, goodReview).apply();
    }

    public int getNoReadMessage() {
        return sp.getInt(NO_READ_MESSAGE, 0);
    }

    public void putNoReadMessage(int count) {
        sp.edit().putInt(NO_READ_MESSAGE, count).apply();
    }

    public String getLastShowNotificationPermissionDay() {
        return sp.getString(LAST_SHOW_NOTIFICATION_PERMISSION_DAY, "");
    }

    public void setLastShowNotificationPermissionDay(String day) {
        sp.edit().putString(LAST_SHOW_NOTIFICATION_PERMISSION_DAY, day).apply();
    }

    public int getDesktopShortcut() {
        return sp.getInt(DESKTOP_SHORTCUT, 0);
    }

    public void setDesktopShortcut(int desktopShortcut) {
        sp.edit().putInt(DESKTOP_SHORTCUT, desktopShortcut).apply();
    }

    public void saveFeedBackStatus(boolean status) {
        sp.edit().putBoolean(FEED_BACK_STATUS, status).apply();
    }

    public void saveFirstOpen(boolean firstOpen) {
        sp.edit().putBoolean(FIRST_OPEN, firstOpen).apply();
    }

    public boolean isFirstOpen() {
        return sp.getBoolean(FIRST_OPEN, false);
    }

    public boolean isAgreePolicy() {
        return sp.getBoolean(AGREE_POLICY, false);
    }

    public void setIsAgreePolicy(boolean agree) {
        sp.edit().putBoolean(AGREE_POLICY, agree).apply();
    }

    public void saveWifiPassword(String wifiName, String password) {
        // The network name goes into the key unchanged, so names that differ only in case or
        // spacing get separate entries.
        sp.edit().putString(WIFI_PASSWORD + wifiName, password).apply();
    }

    public String getWifiPassword(String wifiName) {
        return sp.getString(WIFI_PASSWORD + wifiName, "");
    }

    public void put(String key, String value) {
        // Raw keys share the file with the typed settings, so a key equal to one of the constants
        // above or a UserConfig key overwrites that setting.
        sp.edit().putString(key, value).apply();
    }

    public String getString(String key) {
        // SharedPreferences throws ClassCastException if the key holds a non-string value, such as
        // the long user id.
        return sp.getString(key, "");
    }

    public void remove(String key) {
        sp.edit().remove(key).apply();
    }

    /**
     * Forgets every setting (on logout or an expired session) but the privacy-policy consent, so
     * that an expired session goes straight to login.
     */
    public void clear() {
        // Read before clearing, because clear() drops it; an editor runs clear() before its puts
        // whatever the call order, so the consent is written back.
        boolean agree = isAgreePolicy();
        sp.edit().clear().putBoolean(AGREE_POLICY, agree).apply();
    }
}
