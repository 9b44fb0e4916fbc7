/*
 * Singleton store for body fat scale settings, backed by one private SharedPreferences file. init
 * must run once with a Context before getInstance is used; until then getInstance returns null.
 * Most settings are scoped to a device by prefixing the device id saved with setDeviceId to a
 * fixed suffix. Changing the device id therefore changes which stored values later getters see.
 * Some keys are scoped by user id instead, or are global. Every write goes through the private
 * apply helper.
 */
package cn.net.zalvotia.modulebodyfatscale.Util;

import android.content.Context;
import android.content.SharedPreferences;

import com.normevik.modulebase.config.UserConfig;

import java.util.Map;

/**
 * sharedpref 存储
 */
public class SPbodyfat {
    public static final long APP_USER_ID_DEFAULT = 0L;
    public static final String USER_HEIGHT = "userHeight";
    public static final String TOKEN_DEFAULT = "";
    public static final String EMAIL_DEFAULT = "";
    public static final String FITBIT_TOKEN = "bitfittoken";
    public static final String BODY_ID = "userbodyid";
    /**
     * Used as a key suffix after the current device id. For example, device 42 stores its unit
     * under "42weightUnit".
     */
    public static final String WeightUnit = "weightUnit";
    public static final String DEVICE_ID = "myDeviceId";
    public static final String TO_SHOW_TIP_DIALOG = "ToshowTipDialog";
    public static final String WIFI_NAME = "savewifiname";
    public static final String INIT_WEIGHT_KG = "_INIT_WEIGHT_KG";
    private static final String FILE_NAME = "bodyfat_data";
    private static final String SUPPORT_BM41 = "SUPPORT_BM41";                //支持BM41
    private static final String SWITCH_BM41 = "SWITCH_BM41";                  //切换BM41
    private static final String SUPPORT_EDIT_CARD = "SUPPORT_EDIT_CARD";      //支持自定义卡片
    private static final String SHOW_USE_HELP_DIALOG = "SHOW_USE_HELP_DIALOG";//显示使用指引
    private static final String NEW_VERSION = "NEW_VERSION";                  //有更新
    private static final String SHOW_BM41_MEASURE_DIALOG = "SHOW_BM41_MEASURE_DIALOG";      //显示BM41测量弹窗
    private static final String SUPPORT_INFANT_MODE = "SUPPORT_INFANT_MODE";  //支持宝宝模式
    private static final String METRIC_SORT_TYPE = "METRIC_SORT_TYPE";        //排序方式
    /**
     * Stays null until init runs, and is never reset in this class.
     */
    private static SPbodyfat instance;
    private SharedPreferences sp;

    private SPbodyfat(Context context) {
        sp = context.getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
    }

    /**
     * Returns null if init has not been called yet.
     */
    public static SPbodyfat getInstance() {
        return instance;
    }

    /**
     * Double-checked locking creates the instance once. Later calls ignore the Context they pass.
     */
    public static void init(Context context) {
        if (instance == null) {
            synchronized (SPbodyfat.class) {
                if (instance == null) {
                    instance = new SPbodyfat(context);
                }
            }
        }
    }

    public long getDataSubUserId() {
        // Returns -1 when no sub user id has been saved.
        return sp.getLong(UserConfig.USER_DATA_SUB_USER_ID, -1L);
    }

    public void setDataSubUserId(long subUserId) {
        SharedPreferences.Editor edit = sp.edit();
        edit.putLong(UserConfig.USER_DATA_SUB_USER_ID, subUserId);
        apply(edit);
    }

    public void setUserBodyId(int userBodyId) {
        SharedPreferences.Editor edit = sp.edit();
        // Stores the value plus one. setUserBodyId(3) makes getUserBodyId return 4, and a result
        // of 0 means nothing was ever saved.
        edit.putInt(BODY_ID, userBodyId + 1);
        apply(edit);
    }

    public int getUserBodyId() {
        return sp.getInt(BODY_ID, 0);
    }

    public void setDeviceId(long deviceId) {
        SharedPreferences.Editor edit = sp.edit();
        edit.putLong(DEVICE_ID, deviceId);
        apply(edit);
    }

    public void setWeightUnit(int unit) {
        SharedPreferences.Editor edit = sp.edit();
        // The key is built from the device id stored at the time of the call. After setDeviceId
        // switches devices, this unit is unreachable until that device id is set again.
        edit.putInt(getDeviceId() + WeightUnit, unit);
        apply(edit);
    }

    public int getWeightUnit() {
        String key = getDeviceId() + WeightUnit;
        // Returns -1 when the current device has no saved unit.
        return sp.getInt(key, -1);
    }

    public long getDeviceId() {
        // Defaults to -1, so device-scoped keys written before any setDeviceId start with "-1".
        return sp.getLong(DEVICE_ID, -1);
    }

    public void putBoolean(String KEY, boolean value) {
        SharedPreferences.Editor edit = sp.edit();
        edit.putBoolean(KEY, value);
        apply(edit);
    }

    /**
     * Returns false for a missing key.
     */
    public boolean getBooleandefalutflase(String KEY) {
        return sp.getBoolean(KEY, false);
    }

    public String getString(String KEY) {
        // Returns an empty string for a missing key.
        return sp.getString(KEY, "");
    }

    public boolean getDialogIsNotTips() {
        return sp.getBoolean(getDeviceId() + TO_SHOW_TIP_DIALOG, false);
    }

    public void putDialogIsNotTips(boolean isShow) {
        SharedPreferences.Editor edit = sp.edit();
        edit.putBoolean(getDeviceId() + TO_SHOW_TIP_DIALOG, isShow);
        apply(edit);
    }

    /**
     * 保存wifi名字
     */
    public void saveWifiName(String wifiName) {
        SharedPreferences.Editor edit = sp.edit();
        edit.putString(getDeviceId() + WIFI_NAME, wifiName);
        apply(edit);
    }

    /**
     * 获取wifi名字
     */
    public String getWifiName() {
        return sp.getString(getDeviceId() + WIFI_NAME, "");
    }

    /**
     * 设置是否第一次显示无wifi功能对话框
     */
    public void saveIsFirstShowNoWifiTip(boolean isShow) {
        SharedPreferences.Editor edit = sp.edit();
        // This literal suffix must match the one in clear(long) for the key to be removed there.
        edit.putBoolean(getDeviceId() + "FirstShowNoWifiTip", isShow);
        apply(edit);
    }

    /**
     * 获取是否第一次显示无wifi功能对话框
     */
    public boolean IsFirstShowNoWifiTip() {
        // Defaults to true, so the tip counts as a first showing until false is saved for this
        // device.
        return sp.getBoolean(getDeviceId() + "FirstShowNoWifiTip", true);
    }

    /**
     * 设置是否为不带wifi模块秤
     */
    public void saveIsNoWiFiFunction(boolean isNo) {
        SharedPreferences.Editor edit = sp.edit();
        edit.putBoolean(getDeviceId() + "IsNoWiFiFunction", isNo);
        apply(edit);
    }

    /**
     * 获取是否为不带wifi模块秤
     */
    public boolean IsNoWiFiFunction() {
        return sp.getBoolean(getDeviceId() + "IsNoWiFiFunction", false);
    }

    /**
     * 保存主题色
     */
    public void saveTHemeColor(int color) {
        SharedPreferences.Editor edit = sp.edit();
        // Stored under the current device id plus "themecolor". clear(long) removes the same key.
        edit.putInt(getDeviceId() + "themecolor", color);
        apply(edit);
    }

    /**
     * 获取主题色
     */
    public int getThemeColor() {
        String key = getDeviceId() + "themecolor";
        // Returns 0 when no colour is saved for this device.
        return sp.getInt(key, 0);
    }

    /**
     * 获取支持BM41
     */
    public boolean getSupportBM41() {
        return sp.getBoolean(getDeviceId() + SUPPORT_BM41, false);
    }

    /**
     * 设置支持BM41
     */
    public void setSupportBM41(boolean supportBm41) {
        SharedPreferences.Editor edit = sp.edit();
        edit.putBoolean(getDeviceId() + SUPPORT_BM41, supportBm41);
        apply(edit);
    }

    /**
     * 获取显示BM测量弹窗
     */
    public boolean getShowBM41Dialog() {
        // Defaults to true, so the dialog shows until false is saved for this device.
        return sp.getBoolean(getDeviceId() + SHOW_BM41_MEASURE_DIALOG, true);
    }

    /**
     * 设置显示BM测量弹窗
     */
    public void setShowBM41Dialog(boolean show) {
        SharedPreferences.Editor edit = sp.edit();
        edit.putBoolean(getDeviceId() + SHOW_BM41_MEASURE_DIALOG, show);
        apply(edit);
    }

    /**
     * 获取切换BM41
     */
    public boolean getSwitchBM41() {
        // Defaults to true for a device that has no saved choice.
        return sp.getBoolean(getDeviceId() + SWITCH_BM41, true);
    }

    /**
     * 设置切换BM41
     */
    public void setSwitchBM41(boolean switchBm41) {
        SharedPreferences.Editor edit = sp.edit();
        edit.putBoolean(getDeviceId() + SWITCH_BM41, switchBm41);
        apply(edit);
    }

    /**
     * 设置显示使用指引
     */
    public void setShowUseHelpDialog(boolean show) {
        SharedPreferences.Editor edit = sp.edit();
        edit.putBoolean(getDeviceId() + SHOW_USE_HELP_DIALOG, show);
        apply(edit);
    }

    /**
     * 获取显示使用指引
     */
    public boolean getShowUseHelpDialog() {
        // Defaults to true for each new device id.
        return sp.getBoolean(getDeviceId() + SHOW_USE_HELP_DIALOG, true);
    }

    /**
     * 设置支持自定义卡片
     */
    public void setSupportCardEdit(String supportEditCard) {
        SharedPreferences.Editor edit = sp.edit();
        edit.putString(getDeviceId() + SUPPORT_EDIT_CARD, supportEditCard);
        apply(edit);
    }

    /**
     * 获取支持自定义卡片
     */
    public String getSupportCardEdit() {
        // clear(long) does not remove this value, the startup image, the new-version flag or the
        // tip dialog flag. They stay stored after a device is cleared.
        return sp.getString(getDeviceId() + SUPPORT_EDIT_CARD, "");
    }

    /**
     * 设置启动页图片
     */
    public void setStartupImage(String startupImage) {
        SharedPreferences.Editor edit = sp.edit();
        edit.putString(getDeviceId() + "STARTUP_IMAGE", startupImage);
        apply(edit);
    }

    /**
     * 获取启动页图片
     */
    public String getStartupImage() {
        return sp.getString(getDeviceId() + "STARTUP_IMAGE", "");
    }

    /**
     * 设置新版本
     */
    public void setNewVersion(boolean hasNewVersion) {
        SharedPreferences.Editor edit = sp.edit();
        edit.putBoolean(getDeviceId() + NEW_VERSION, hasNewVersion);
        apply(edit);
    }

    /**
     * 获取新版本
     */
    public boolean getNewVersion() {
        return sp.getBoolean(getDeviceId() + NEW_VERSION, false);
    }

    /**
     * 设置支持宝宝模式
     */
    public void setSupportInfantMode(int infantMode) {
        SharedPreferences.Editor edit = sp.edit();
        edit.putInt(getDeviceId() + SUPPORT_INFANT_MODE, infantMode);
        apply(edit);
    }

    /**
     * 获取支持宝宝模式
     */
    public int getSupportInfantMode() {
        // Returns -1 when the current device has no saved infant mode value.
        return sp.getInt(getDeviceId() + SUPPORT_INFANT_MODE, -1);
    }

    /**
     * 设置用户初始体重
     */
    public void setUserInitWeightKg(long appUserId, float weight) {
        SharedPreferences.Editor edit = sp.edit();
        // Scoped by app user id, not by device. For example, user 7 is stored under
        // "7_INIT_WEIGHT_KG".
        edit.putFloat(appUserId + INIT_WEIGHT_KG, weight);
        apply(edit);
    }

    /**
     * 获取用户初始体重
     */
    public float getUserInitWeightKg(long appUserId) {
        // Returns 0f when the user has no saved initial weight.
        return sp.getFloat(appUserId + INIT_WEIGHT_KG, 0f);
    }

    /**
     * 获取指标排序参数
     */
    public int getMetricSortType() {
        // Global key with no device prefix. Returns 0 when it has never been set.
        return sp.getInt(METRIC_SORT_TYPE, 0);
    }

    /**
     * 设置指标排序参数
     */
    public void setMetricSortType(int sortType) {
        SharedPreferences.Editor edit = sp.edit();
        edit.putInt(METRIC_SORT_TYPE, sortType);
        apply(edit);
    }

    /**
     * 获取上次弹窗显示时间
     */
    public long getLastDialogShowTime(long appUserId, long subUserId, int type) {
        // The key is "appUserId_subUserId_type", for example "7_2_1" for user 7, sub user 2 and
        // type 1. A result of 0 means no time has been recorded.
        return sp.getLong(appUserId + "_" + subUserId + "_" + type, 0);
    }

    /**
     * 设置上次弹窗显示时间
     */
    public void setLastDialogShowTime(long appUserId, long subUserId, int type) {
        SharedPreferences.Editor edit = sp.edit();
        // Records the current wall-clock time in milliseconds, not a time passed in by the caller.
        edit.putLong(appUserId + "_" + subUserId + "_" + type, System.currentTimeMillis());
        apply(edit);
    }

    /**
     * 清除目标设置状态
     */
    public void clearGoalStatus(long appUserId, long subUserId, int... types) {
        // Removes the same keys that setLastDialogShowTime writes, so getLastDialogShowTime
        // returns 0 for them afterwards. All removals are applied together in one edit, and an
        // empty types list applies no change.
        SharedPreferences.Editor edit = sp.edit();
        for (int type : types) {
            edit.remove(appUserId + "_" + subUserId + "_" + type);
        }
        apply(edit);
    }

    public void remove(String key) {
        SharedPreferences.Editor edit = sp.edit();
        edit.remove(key);
        apply(edit);
    }

    public void clear(long deviceId) {
        SharedPreferences.Editor edit = sp.edit();
        // Uses the deviceId argument rather than the stored device id, so it can clear another
        // device's settings. The stored device id itself is kept.
        edit.remove(deviceId + "themecolor");
        edit.remove(deviceId + "IsNoWiFiFunction");
        edit.remove(deviceId + "FirstShowNoWifiTip");
        edit.remove(deviceId + "savewifiname");
        edit.remove(deviceId + WeightUnit);
        edit.remove(deviceId + SUPPORT_BM41);
        edit.remove(deviceId + SWITCH_BM41);
        edit.remove(deviceId + SHOW_BM41_MEASURE_DIALOG);
        edit.remove(deviceId + SHOW_USE_HELP_DIALOG);
        edit.remove(deviceId + SUPPORT_INFANT_MODE);

        apply(edit);
    }

    public void clearAll() {
        SharedPreferences.Editor edit = sp.edit();
        // Wipes every key in the file, including the device id and body id. Device-scoped getters
        // then fall back to the "-1" prefix.
        edit.clear();
        apply(edit);
    }

    /**
     * The Context parameter is not used.
     */
    public boolean contains(Context context, String key) {
        return sp.contains(key);
    }

    public Map<String, ?> getAll(Context context) {
        // Returns whatever SharedPreferences.getAll gives, covering every key in this file.
        return sp.getAll();
    }

    private static void apply(SharedPreferences.Editor edit) {
        try {
            // apply writes to disk asynchronously. If it throws, commit writes synchronously
            // instead and the exception is logged.
            edit.apply();
        } catch (Exception e) {
            edit.commit();
            e.printStackTrace();
        }
    }
}
