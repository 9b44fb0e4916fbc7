/*
 * Keeps this module's settings in one private SharedPreferences file behind a single shared
 * instance, which callers create once with init before getInstance returns anything but null. Many
 * keys are built by prefixing a fixed suffix with the stored device id (weight unit, wifi name,
 * theme colour, help-dialog flag) or the stored sub-user id (the two on/off sync flags). Those
 * values therefore follow whatever setDeviceId or setDataSubUserId last stored, and before either
 * id is stored they sit under a "-1" prefix. Every write goes through the private apply helper.
 */
package zalvotia.net.modulebroadcastscale.Util;

import android.content.Context;
import android.content.SharedPreferences;

import com.normevik.modulebase.config.UserConfig;
import com.normevik.modulebase.utils.SP;

import java.util.Map;

public class SPBroadCastBodyFat {

    /**
     * Name of the preferences file; MODE_PRIVATE in the constructor limits it to this app.
     */
    private static final String FILE_NAME = "BROADCAST_BODYFAT_DATA";
    private static final String METRIC_SORT_TYPE = "METRIC_SORT_TYPE";
    private static final String SHOW_USE_HELP_DIALOG = "SHOW_USE_HELP_DIALOG";

    /**
     * Key for the device id; the stored id also becomes the prefix of several per-device keys
     * below.
     */
    public final static String DeviceId = "myDeviceId";
    public final static String UserHeight = "userHeight";
    public final static String WeightUnit = "weightUnit";
    public static final String BodyID = "userbodyid";
    public static final long APP_USER_ID_DEFAULT = 0L;
    public static final String EMAIL_DEFAULT = "";
    public static final String TOKEN_DEFAULT = "";
    public static final String WIFINAME = "savewifiname";
    public static final String ToShowTipDialog = "ToshowTipDialog";
    public static final String FITBITTOKEN = "bitfittoken";

    /**
     * Stays null until init runs, so getInstance called earlier returns null.
     */
    private static SPBroadCastBodyFat instance;
    private SharedPreferences sp;

    private SPBroadCastBodyFat(Context context) {
        sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }


    /**
     * 初始化单例
     */
    public static void init(Context context) {
        // The second check inside the lock stops two threads that both saw null from each creating
        // an instance; any later init call, whatever its context, leaves the first instance in
        // place.
        if (instance == null) {
            synchronized (SP.class) {
                if (instance == null) {
                    instance = new SPBroadCastBodyFat(context);
                }
            }
        }
    }

    /**
     * Returns null if init was never called.
     */
    public static SPBroadCastBodyFat getInstance() {
        return instance;
    }

    /**
     * 获取用户数据排序
     */
    public String getDataOrder() {
        return sp.getString(UserConfig.USER_DATA_ORDER, "");
    }

    /**
     * 保存用户数据排序
     */
    public void setDataOrder(String value) {
        SharedPreferences.Editor edit = sp.edit();
        edit.putString(UserConfig.USER_DATA_ORDER, value);
        apply(edit);
    }

    /**
     * 获取用户数据子账号
     */
    public long getDataSubUserId() {
        // -1 means no sub-user was stored, and the per-sub-user keys then read as "-1ISOPENBIT"
        // and "-1Healthkit".
        return sp.getLong(UserConfig.USER_DATA_SUB_USER_ID, -1);
    }

    /**
     * 保存用户数据子账号
     */
    public void setDataSubUserId(long value) {
        SharedPreferences.Editor edit = sp.edit();
        edit.putLong(UserConfig.USER_DATA_SUB_USER_ID, value);
        apply(edit);
    }


    /**
     * 存放用户bodyId（保存值为id + 1）
     */
    public void setUserBodyId(int id) {
        SharedPreferences.Editor editor = sp.edit();
        // Stores id + 1 so the default 0 returned by getUserBodyId can mean "never set";
        // setUserBodyId(0) stores 1. The getter hands back the stored value as is, so callers must
        // subtract 1 themselves.
        editor.putInt(BodyID, id + 1);
        apply(editor);
    }

    /**
     * 获取用户bodyid
     */
    public int getUserBodyId() {
        return sp.getInt(BodyID, 0);
    }

    /**
     * 存放device
     */
    public void setDeviceId(long id) {
        SharedPreferences.Editor editor = sp.edit();
        editor.putLong(DeviceId, id);
        apply(editor);
    }

    /**
     * 保存用户身高以及单位
     */
    public void setHeight(String value, String unit) {
        // Height is kept as text, exactly as given, and getHeight parses it back.
        SharedPreferences.Editor edit = sp.edit();
        edit.putString(UserHeight, value);
        apply(edit);

        // The unit is written by a second, separate edit and apply after the value.
        setHeightUnit(unit);
    }

    /**
     * 获取用户身高
     */
    public float getHeight() {
        // An empty or non-numeric stored height, including one never set, yields 0.0f through the
        // catch below.
        String value = sp.getString(UserHeight, "");
        try {
            return Float.parseFloat(value);
        } catch (NumberFormatException e) {
            return 0.0f;
        }
    }


    /**
     * 设置身高单位
     */
    private void setHeightUnit(String value) {
        SharedPreferences.Editor edit = sp.edit();
        edit.putString("heightUnit", value);
        apply(edit);
    }

    /**
     * 获取身高的单位
     */
    public String getHeightUnit() {
        // Falls back to "cm" when no unit was saved.
        return sp.getString("heightUnit", "cm");
    }

    /**
     * 设置当前测量的体重的单位
     */
    public void setWeightUnit(int value) {
        SharedPreferences.Editor edit = sp.edit();
        // Per-device key: with device id 42 it is "42weightUnit", so storing a new device id hides
        // the unit saved for the old one.
        edit.putInt(getDeviceId() + WeightUnit, value);
        apply(edit);
    }

    /**
     * 获取当前测量的体重的单位
     */
    public int getWeightUnit() {
        String key = getDeviceId() + WeightUnit;
        return sp.getInt(key, 0);
    }


    /**
     * 获取你的体脂称的Deviceid
     */
    public long getDeviceId() {
        // -1 when no device id has been stored.
        return sp.getLong(DeviceId, -1);
    }


    public void putBoolean(String key, boolean isCheck) {
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(key, isCheck);
        apply(editor);
    }

    /**
     * 获取key对应的value，默认true
     */
    public boolean getBoolean(String key) {
        // Defaults to true when the key is missing; the two getters below read the same way but
        // default to false.
        return sp.getBoolean(key, true);
    }

    public boolean getBooleandefalutflase(String key) {
        return sp.getBoolean(key, false);
    }

    public boolean getBooleanAlarmclock(String key) {
        return sp.getBoolean(key, false);
    }

    /**
     * 获取key对应的value
     */
    public String getString(String key) {
        return sp.getString(key, "");
    }

    /**
     * 以key-value的形式保存
     */
    public void saveString(String key, String value) {
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, value);
        apply(editor);
    }

    /**
     * 保存当前设备的wifi名称
     */
    public void saveWifiname(String value) {
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(getDeviceId() + WIFINAME, value);
        apply(editor);
    }

    /**
     * 获取当前设备的wifi名称
     */
    public String getWifiName() {
        return sp.getString(getDeviceId() + WIFINAME, "");
    }

    /**
     * 保存FitBit是否打开
     */
    public void saveIsOpenFitBit(boolean isOpen) {
        SharedPreferences.Editor editor = sp.edit();
        // Keyed by the current sub-user id, so each sub-user has its own flag.
        editor.putBoolean(getDataSubUserId() + "ISOPENBIT", isOpen);
        apply(editor);
    }

    /**
     * 判断FitBit是否打开
     */
    public boolean isOpenFitBit() {
        return sp.getBoolean(getDataSubUserId() + "ISOPENBIT", false);
    }

    /**
     * 保存Healthkit是否打开
     */
    public void saveIsOpenHealthkit(boolean isOpen) {
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(getDataSubUserId() + "Healthkit", isOpen);
        apply(editor);
    }

    /**
     * 判断Healthkit是否打开
     */
    public boolean IsOpenHealthkit() {
        return sp.getBoolean(getDataSubUserId() + "Healthkit", false);
    }


    /**
     * 切换应用主题色
     */
    public void saveTHemeColor(int value) {
        SharedPreferences.Editor editor = sp.edit();
        // Stored per device, like the weight unit; getThemeColor returns 0 when nothing was saved
        // for that device.
        editor.putInt(getDeviceId() + "themecolor", value);
        apply(editor);
    }

    public int getThemeColor() {
        String key = getDeviceId() + "themecolor";
        return sp.getInt(key, 0);
    }


    public void setShowUseHelpDialog(boolean show) {
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(getDeviceId() + SHOW_USE_HELP_DIALOG, show);
        apply(editor);
    }

    public boolean getShowUseHelpDialog() {
        // Defaults to true, so the help dialog counts as "to show" until false is saved for that
        // device.
        return sp.getBoolean(getDeviceId() + SHOW_USE_HELP_DIALOG, true);
    }

    public int getMetricSortType() {
        return sp.getInt(METRIC_SORT_TYPE, 0);
    }

    public void setMetricSortType(int sortType) {
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(METRIC_SORT_TYPE, sortType);
        apply(editor);
    }

    /**
     * 获取目标最后一次提示显示时间
     *
     * @param userId    用户ID
     * @param accountId 用户账号ID
     * @param type      目标类型
     */
    public long getLastDialogShowTime(long userId, long accountId, int type) {
        // Key joins the three values with underscores: user 7, account 3, type 2 gives "7_3_2". It
        // returns 0 when no time was ever saved.
        return sp.getLong(userId + "_" + accountId + "_" + type, 0);
    }

    /**
     * 将目标最后一次提示时间设置为当前时间
     *
     * @param userId    用户ID
     * @param accountId 用户账号ID
     * @param type      目标类型
     */
    public void setLastDialogShowTime(long userId, long accountId, int type) {
        SharedPreferences.Editor editor = sp.edit();
        // Saves the current wall-clock time in milliseconds.
        editor.putLong(userId + "_" + accountId + "_" + type, System.currentTimeMillis());
        apply(editor);
    }

    /**
     * 清除目标提示状态
     *
     * @param userId    用户ID
     * @param accountId 用户账号ID
     * @param types     需要清除的目标类型
     */
    public void clearGoalStatus(long userId, long accountId, int[] types) {
        SharedPreferences.Editor editor = sp.edit();
        // Builds the same "user_account_type" keys as the getter and setter above; an empty array
        // removes nothing but still applies the edit.
        for (int type : types) {
            editor.remove(userId + "_" + accountId + "_" + type);
        }
        apply(editor);
    }

    public void remove(String key) {
        SharedPreferences.Editor editor = sp.edit();
        editor.remove(key);
        apply(editor);
    }

    public void clear() {
        SharedPreferences.Editor editor = sp.edit();
        // Removes only these five account keys; the height, device, unit and other keys in this
        // file remain.
        editor.remove(UserConfig.USER_ID);
        editor.remove(UserConfig.TOKEN_DATA);
        editor.remove(UserConfig.SELECTED_FAMILY_ID);
        editor.remove(UserConfig.WECHAT_ID);
        editor.remove(UserConfig.FACEBOOK_ID);
        apply(editor);
    }

    public void clear(long deviceId) {
        SharedPreferences.Editor editor = sp.edit();
        // Clears only the help-dialog flag for the given device, so that dialog shows again by
        // default.
        editor.remove(deviceId + SHOW_USE_HELP_DIALOG);
        apply(editor);
    }

    public void clearAll() {
        SharedPreferences.Editor editor = sp.edit();
        // Removes every key in this file, including the device and sub-user ids that prefix the
        // other keys.
        editor.clear();
        apply(editor);
    }

    public boolean contains(Context context, String key) {
        return sp.contains(key);
    }

    public Map<String, ?> getAll(Context context) {
        return sp.getAll();

    }

    /**
     * apply writes in the background; if it throws, commit writes the same edit synchronously and
     * the exception is printed.
     */
    private static void apply(SharedPreferences.Editor editor) {
        try {
            editor.apply();
        } catch (Exception e) {
            editor.commit();
            e.printStackTrace();
        }
    }

}
