/*
 * Keeps app settings in one private SharedPreferences file named EIGHTBODYFAT behind a singleton
 * that init(Context) must create before getInstance returns non-null. Many keys are made per
 * device by prefixing a device id. The theme key reads that id from preferences on each call,
 * while the BM40, reminder, goal-dialog and measure-dialog keys use the in-memory deviceId field,
 * which is 0 until setDeviceId runs on this instance. Each write goes through one helper that
 * applies asynchronously and commits as a fallback.
 */
package zalvotia.net.eightscale;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Describe ：保存本地数据工具
 */

public class SPEightbodyfat {
    private static SPEightbodyfat instance;
    private SharedPreferences sp;
    /**
     * In-memory prefix for most per-device keys; the constructor does not load it, so it stays 0
     * until setDeviceId is called.
     */
    private long deviceId;
    private long subUserId;


    public static final String FITBITTOKEN = "fitbittoken";

    /**
     * 当前设备id
     */
    private static final String DeviceId = "DeviceId";

    private static final String SUBAPPID = "SUBAPPID";
    private static final String USER_SORT_ID = "USER_SORT_ID";

    private static final String SHOW_BM40_MEASURE_DIALOG = "SHOW_BM40_MEASURE_DIALOG";
    private static final String SWITCH_BM40 = "SWITCH_BM40";

    public static final String SHOW_NO_ADC = "showNoAdc";

    public static final String THEME_COLOR = "themecolor";


    private SPEightbodyfat(Context context) {
        sp = context.getSharedPreferences("EIGHTBODYFAT",
                Context.MODE_PRIVATE);
    }

    public static SPEightbodyfat getInstance() {
        return instance;
    }

    /**
     * Creates the instance only once; later calls, with any context, leave the existing
     * preferences in place.
     */
    public static void init(Context context) {
        if (instance == null) {
            synchronized (SPEightbodyfat.class) {
                if (instance == null) {
                    instance = new SPEightbodyfat(context);
                }
            }
        }
    }

    public void setDeviceId(long devicrId) {
        this.deviceId = devicrId;
        SharedPreferences.Editor editor = sp.edit();
        editor.putLong(DeviceId, devicrId);
        apply(editor);
    }

    public long getDeviceId() {
        // Returns -1 when no device has been selected.
        return sp.getLong(DeviceId, -1);
    }

    public void saveTHemeColor(int position) {
        SharedPreferences.Editor editor = sp.edit();
        // Key is the stored device id followed by the name, e.g. device 12 gives "12themecolor";
        // the value is an index into the theme palette.
        editor.putInt(getDeviceId() + THEME_COLOR, position);
        apply(editor);
    }

    public int getThemeColor() {
        return sp.getInt(getDeviceId() + THEME_COLOR,0);
    }


    public void saveCurrenSubUserId(long subUserId) {
        this.subUserId = subUserId;
        SharedPreferences.Editor editor = sp.edit();
        editor.putLong(SUBAPPID, subUserId);
        apply(editor);
    }

    public long getCurrenSubUserId() {
        return sp.getLong(SUBAPPID, 0);
    }


    public void setUserSortId(int id) {
        SharedPreferences.Editor editor = sp.edit();
        // Stores id + 1: setUserSortId(4) saves 5 and getUserSortId then returns 5, while a value
        // never saved reads as 0.
        editor.putInt(USER_SORT_ID, id + 1);
        apply(editor);
    }

    public int getUserSortId() {
        return sp.getInt(USER_SORT_ID, 0);
    }


    /**
     * apply writes in the background; if it throws, commit writes synchronously instead and the
     * error is printed.
     */
    private void apply(SharedPreferences.Editor edit) {
        try {
            edit.apply();
        } catch (Exception e) {
            edit.commit();
            e.printStackTrace();
        }
    }

    public String getString(String key) {
        // The key is used as given, with no device prefix, so these strings are shared across
        // devices.
        return sp.getString(key, "");
    }

    public void saveString(String key, String value) {
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, value);
        apply(editor);
    }

    /**
     * 保存是否显示未获取数据提示框
     *
     * @param isShow
     */
    public void saveRemindState(boolean isShow) {
        SharedPreferences.Editor edit = sp.edit();
        // Key built from the deviceId field, e.g. deviceId 12 gives "12showNoAdc"; the getter
        // defaults to true.
        edit.putBoolean(deviceId + SHOW_NO_ADC, isShow);
        apply(edit);
    }

    /**
     * 是否显示为获取数据提示框
     *
     * @return
     */
    public boolean getRemindState() {
        return sp.getBoolean(deviceId + SHOW_NO_ADC, true);
    }

    /******************************身材小秤 start****************************************/
    private static final String SUPPORT_BM40 = "SUPPORT_BM40";


    /**
     * 是否支持身材称
     *
     * @return
     */
    public boolean getSupportBM40() {
        return sp.getBoolean(deviceId + SUPPORT_BM40, false);
    }

    /**
     * 设置是否支持身材称
     *
     * @param isOpen
     */
    public void setSupportBM40(boolean isOpen) {
        SharedPreferences.Editor edit = sp.edit();
        edit.putBoolean(deviceId + SUPPORT_BM40, isOpen);
        apply(edit);
    }

    /**
     * 是否显示测量身材称
     *
     * @return
     */
    public boolean getShowBM40Dialog() {
        return sp.getBoolean(deviceId + SHOW_BM40_MEASURE_DIALOG, true);
    }

    /**
     * 设置是否显示测量身材称
     *
     * @param isShow
     */
    public void setShowBM40Dialog(boolean isShow) {
        SharedPreferences.Editor edit = sp.edit();
        edit.putBoolean(deviceId + SHOW_BM40_MEASURE_DIALOG, isShow);
        apply(edit);
    }

    /**
     * 身材称是否打开
     *
     * @return
     */
    public boolean getSwitchBM40() {
        return sp.getBoolean(deviceId + SWITCH_BM40, true);
    }

    /**
     * 设置身材称是否打开
     *
     * @param isOpen
     */
    public void setSwitchBM40(boolean isOpen) {
        SharedPreferences.Editor edit = sp.edit();
        edit.putBoolean(deviceId + SWITCH_BM40, isOpen);
        apply(edit);
    }

    /**
     * 查询目标达成弹框显示状态
     *
     * @param userId
     * @param goalType
     * @return 上次显示的时间，未显示为0
     */
    public long getLastDialogShowTime(long userId, int goalType) {
        // Key has the form deviceId_userId_goalType, e.g. "12_3_2"; 0 means no dialog was ever
        // recorded.
        return sp.getLong(deviceId + "_" + userId + "_" + goalType, 0);
    }

    /**
     * 保存目标达成弹框显示状态
     *
     * @param userId
     * @param goalType
     */
    public void setLastDialogShowTime(long userId, int goalType) {
        SharedPreferences.Editor edit = sp.edit();
        // Records the current wall-clock time in milliseconds as the last time the dialog was
        // shown.
        edit.putLong(deviceId + "_" + userId + "_" + goalType, System.currentTimeMillis());
        apply(edit);
    }

    /**
     * 清除某些类型的目标达成弹框显示状态
     *
     * @param userId
     * @param types
     */
    public void clearGoalStatus(long userId, int[] types) {
        SharedPreferences.Editor edit = sp.edit();
        // Removes one key per type in a single edit; an empty array applies an edit with no
        // changes.
        for (int type : types) {
            edit.remove(deviceId + "_" + userId + "_" + type);
        }
        apply(edit);
    }

    private static final String SHOW_MEASURE_DIALOG = "SHOW_MEASURE_DIALOG";

    /**
     * 是否显示测量弹框
     *
     * @return
     */
    public boolean getShowMeasureDialog(int index) {
        // Key is deviceId, then the name, then the index, e.g. "12SHOW_MEASURE_DIALOG0"; defaults
        // to true.
        return sp.getBoolean(deviceId + SHOW_MEASURE_DIALOG + index, true);
    }

    /**
     * 保存为显示测量弹框状态
     *
     * @param isShow
     */
    public void setShowMeasureDialog(int index, boolean isShow) {
        SharedPreferences.Editor edit = sp.edit();
        edit.putBoolean(deviceId + SHOW_MEASURE_DIALOG + index, isShow);
        apply(edit);
    }

    private static final String METRIC_SORT_TYPE = "METRIC_SORT_TYPE";

    /**
     * 获取排版方式
     *
     * @return 下标
     */
    public int getMetricSortType() {
        // Not device-prefixed, so one layout choice applies to every device.
        return sp.getInt(METRIC_SORT_TYPE, 0);
    }

    /**
     * 设置排版方式
     *
     * @param type
     */
    public void setMetricSortType(int type) {
        SharedPreferences.Editor edit = sp.edit();
        edit.putInt(METRIC_SORT_TYPE, type);
        apply(edit);
    }

    /**
     * 清除这台设备数据
     */
    public void clear() {
        // Removes the BM40, reminder and theme keys under the current deviceId field, plus the
        // selected device id and sub-user id; goal timestamps, measure-dialog flags, sort type and
        // saved strings are kept.
        SharedPreferences.Editor edit = sp.edit();
        edit.remove(deviceId + SUPPORT_BM40);
        edit.remove(deviceId + SWITCH_BM40);
        edit.remove(deviceId + SHOW_BM40_MEASURE_DIALOG);
        edit.remove(deviceId + SHOW_NO_ADC);
        edit.remove(deviceId + THEME_COLOR);
        edit.remove(DeviceId);
        edit.remove(SUBAPPID);
        apply(edit);
    }

}
