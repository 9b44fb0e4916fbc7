/*
 * Singleton over a private SharedPreferences file that stores a device id and the current sub-user
 * id. init must run before getInstance, which returns null until then. Reads return -1 when a key
 * is unset.
 */
package zalvotia.net.modulebloodglucose.Utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.normevik.modulebase.utils.SP;

public class SPGlucose {
    private static final String SUBUSERID = "Subuserid";
    private SharedPreferences sp;
    private static SPGlucose instance;

    private SPGlucose(Context context) {
        sp = context.getSharedPreferences("EIGHTBODYFAT", Context.MODE_PRIVATE);
    }


    public static SPGlucose getInstance() {
        return instance;
    }

    /**
     * 初始化
     *
     * @param context
     */
    public static void init(Context context) {
        // The null check is repeated inside the lock, so concurrent callers create only one
        // instance; later calls ignore their context.
        if (instance == null) {
            synchronized (SP.class) {
                if (instance == null) {
                    instance = new SPGlucose(context);
                }
            }
        }
    }

    private static final String DeviceId = "DeviceId";

    public void setDeviceId(long id) {
        SharedPreferences.Editor editor = sp.edit();
        editor.putLong(DeviceId, id);
        apply(editor);
    }

    public long getDeviceeId() {
        long id = sp.getLong(DeviceId, -1);
        return id;
    }


    /**
     * Falls back to a synchronous commit if apply throws.
     */
    private void apply(SharedPreferences.Editor edit) {
        try {
            edit.apply();
        } catch (Exception e) {
            edit.commit();
            e.printStackTrace();
        }
    }

    public void saveCurrentSubUserId(long subUserId) {
        SharedPreferences.Editor edit = sp.edit();
        edit.putLong(SUBUSERID, subUserId);
        apply(edit);
    }

    public long getSubUserId() {
        return sp.getLong(SUBUSERID, -1);
    }
}
