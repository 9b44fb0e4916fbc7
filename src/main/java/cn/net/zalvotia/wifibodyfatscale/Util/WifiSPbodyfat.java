/*
 * Single process-wide store over the WIFI_BODYFAT preferences file, holding the selected device
 * id, the member whose data is shown and the theme number. Every getter and setter goes through
 * mSP, which stays null until init has run.
 */
package cn.net.zalvotia.wifibodyfatscale.Util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Wi-Fi 体脂秤设置：当前设备、当前查看数据的成员、主题色。init 须先于 getInstance 的读写
 * （WifiBodyFatMainActivity.onCreate）。
 */
public class WifiSPbodyfat {
    private static final WifiSPbodyfat INSTANCE = new WifiSPbodyfat();
    private SharedPreferences mSP;

    public static WifiSPbodyfat getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        mSP = context.getSharedPreferences("WIFI_BODYFAT", Context.MODE_PRIVATE);
    }

    public long getDeviceeId() {
        // Returns -1 when no device id has been stored.
        return mSP.getLong("DEVICE_ID", -1);
    }

    public void setDeviceeId(long deviceId) {
        // apply writes to disk in the background, but the next read in this process already sees
        // the new value.
        mSP.edit().putLong("DEVICE_ID", deviceId).apply();
    }

    public long getDataSubUserId() {
        return mSP.getLong("DATA_SUB_USER_ID", -1);
    }

    public void setDataSubUserId(long subUserId) {
        mSP.edit().putLong("DATA_SUB_USER_ID", subUserId).apply();
    }

    /**
     * 主题编号（com.solretro.moduleview.ThemeUtils）
     */
    public int getThemeColor() {
        return mSP.getInt("THEME_COLOR", 0);
    }
}
