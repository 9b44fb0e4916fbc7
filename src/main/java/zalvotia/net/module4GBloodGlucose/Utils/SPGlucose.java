/*
 * Stores the selected device id and the current sub-user id in the private "BloodGlucose4G"
 * preferences file through one shared instance. init(context) must run before getInstance(), which
 * returns null until then. Writes go through apply(), which falls back to commit().
 */
package zalvotia.net.module4GBloodGlucose.Utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.normevik.modulebase.utils.SP;

public class SPGlucose {
    private SharedPreferences sp;
    private static SPGlucose instance;

    private static final String DeviceId = "DeviceId";
    private static final String SUBUSERID = "Subuserid";

    public static SPGlucose getInstance() {
        return instance;
    }

    private SPGlucose(Context context) {
        sp = context.getSharedPreferences("BloodGlucose4G", Context.MODE_PRIVATE);
    }

    /**
     * Double-checked creation under a lock on SP.class; only the first context is used, and later
     * calls change nothing.
     */
    public static void init(Context context) {
        if (instance == null) {
            synchronized (SP.class) {
                if (instance == null) {
                    instance = new SPGlucose(context);
                }
            }
        }
    }


    /**
     * 保存手机上设备的ID
     *
     * @param deviceId
     */
    public void setDeviceId(long deviceId) {
        SharedPreferences.Editor edit = sp.edit();
        edit.putLong(DeviceId, deviceId);
        apply(edit);
    }

    public long getDeviceeId() {
        // Returns -1 when no device id has been stored.
        return sp.getLong(DeviceId, -1);
    }

    /**
     * apply() writes in the background; if it throws, commit() writes synchronously and the
     * exception is printed.
     */
    private void apply(SharedPreferences.Editor editor) {
        try {
            editor.apply();
        } catch (Exception e) {
            editor.commit();
            e.printStackTrace();
        }
    }

    /**
     * 保存当前选中的数据
     *
     * @param subuserid
     */
    public void saveCurrentSubUserId(long subuserid) {
        SharedPreferences.Editor edit = sp.edit();
        edit.putLong(SUBUSERID, subuserid);
        apply(edit);
    }

    /**
     * 获取当前选中的数据
     *
     */
    public long getSubUserId() {
        // Returns -1 until a sub-user id has been saved.
        return sp.getLong(SUBUSERID, -1);
    }
}
