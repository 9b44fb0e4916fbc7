/*
 * Persists the hygrothermograph's settings in the private "SPHumiture" SharedPreferences through a
 * process-wide singleton. init must run once with a Context before getInstance returns non-null.
 * Most keys are prefixed with the in-memory deviceId, so setDeviceId must be called first in each
 * process for reads and writes to reach that device's entries. Every write goes through the one
 * shared editor and the apply helper.
 */
package com.normevik.modulehygrothermograph.Utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SPHumiture {
    private static SPHumiture instance;

    private SharedPreferences sp;
    private SharedPreferences.Editor editor;

    /**
     * Key prefix for per-device entries. It starts at 0 and only setDeviceId changes it; it is not
     * loaded from storage.
     */
    private long deviceId;
    private static final String DeviceId = "DeviceId";

    private SPHumiture(Context context) {
        sp = context.getSharedPreferences("SPHumiture", Context.MODE_PRIVATE);
        editor = sp.edit();
    }

    /**
     * Returns null until init has run.
     */
    public static SPHumiture getInstance() {
        return instance;
    }

    public static void init(Context context) {
        // Double-checked locking makes concurrent init calls build only one instance; later calls
        // ignore their Context.
        if (instance == null) {
            synchronized (SPHumiture.class) {
                if (instance == null) {
                    instance = new SPHumiture(context);
                }
            }
        }
    }

    /**
     * 是否已经展示过Dialog
     */
    public boolean isShowDialog() {
        return sp.getBoolean(deviceId + "ShowDialog", false);
    }

    /**
     * 保存已经展示过Dialog
     */
    public void saveShowDialog() {
        editor.putBoolean(deviceId + "ShowDialog", true);
        apply(editor);
    }

    /**
     * 移除已经展示过Dialog的标记
     */
    public void removeShowDialog() {
        editor.remove(deviceId + "ShowDialog");
        apply(editor);
    }

    /**
     * 设置DeviceId
     */
    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
        editor.putLong(DeviceId, deviceId);
        apply(editor);
    }

    /**
     * Reads the stored id, or -1 if none was saved. It does not update the deviceId prefix field.
     */
    public long getDeviceId() {
        return sp.getLong(DeviceId, -1);
    }

    /**
     * 是否开启温度预警
     */
    public boolean isOpenTempWarm() {
        return sp.getBoolean(deviceId + "isOpenTempWarm", false);
    }

    /**
     * 保存是否开启温度预警
     */
    public void saveTempWarmStatus(boolean open) {
        editor.putBoolean(deviceId + "isOpenTempWarm", open);
        apply(editor);
    }

    /**
     * 是否开启湿度预警
     */
    public boolean isOpenHumidityWarm() {
        return sp.getBoolean(deviceId + "isOpenHumidityWarm", false);
    }

    /**
     * 保存是否开启湿度预警
     */
    public void saveHumidityWarmStatus(boolean open) {
        editor.putBoolean(deviceId + "isOpenHumidityWarm", open);
        apply(editor);
    }

    /**
     * 保存温度/湿度预警值
     *
     * @param str  根据TempStatusUtils的Temp/Humidity 来保存是温度还是湿度   max , min
     */
    public void saveWarmMaxMin(String str, int max, int min) {
        // Stored as "max,min"; e.g. max 35 and min 5 for Temp under device 7 give key
        // "7WarmMaxMinTemp" with value "35,5".
        editor.putString(deviceId + "WarmMaxMin" + str, max + "," + min);
        apply(editor);
    }

    /**
     * 获取温度/湿度的最大最小值
     *
     * @return {max,min}
     */
    public int[] getWarmMaxMin(String str) {
        // The default is "99,0" for any kind, or "60,-20" when the kind equals
        // TempStatusUtils.Temp. Parsing expects the stored value to keep the "max,min" form.
        String string = sp.getString(deviceId + "WarmMaxMin" + str, "99,0");
        //温度使用单独的默认范围
        if (str.equals(TempStatusUtils.Temp)) {
            string = sp.getString(deviceId + "WarmMaxMin" + str, "60,-20");
        }
        String[] split = string.split(",");
        return new int[]{Integer.parseInt(split[0]), Integer.parseInt(split[1])};
    }

    /**
     * 保存数据上报间隔时间
     */
    public void saveReportTime(int s) {
        editor.putInt(deviceId + "report", s);
        apply(editor);
    }

    /**
     * 获取数据上报间隔时间
     */
    public int getReportTime() {
        // The interval is 600 when it was never saved.
        return sp.getInt(deviceId + "report", 600);
    }

    /**
     * 保存WiFi的SSID
     */
    public void saveWiFiName(String name) {
        editor.putString(deviceId + "wifiName", name);
        apply(editor);
    }

    /**
     * 获取WiFi的SSID
     */
    public String getWiFiName() {
        return sp.getString(deviceId + "wifiName", "");
    }

    /**
     * Writes asynchronously with apply and falls back to a synchronous commit if apply throws.
     */
    private void apply(SharedPreferences.Editor editor) {
        try {
            editor.apply();
        } catch (Exception e) {
            editor.commit();
            e.printStackTrace();
        }
    }


}
