package com.normevik.elink;

import android.os.Looper;

import com.normevik.cloudstub.CloudServer;
import com.normevik.elink.activity.user.http.LoginDataUtils;
import com.normevik.greendaolib.db.DBHelper;
import com.normevik.httplib.app.bean.LoginBean;
import com.normevik.modulebase.utils.SP;

import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * An account with one bound device, for opening a device module the way the home tab does: the
 * server's admin puts the device on the account (CloudServer.addDevice), then the app's own login
 * (LoginDataUtils) keeps the user, token, homes, rooms and devices in the DB.
 */
public final class StartAccount {

    /** Returns the device's id; -Dstart.device=type,mac,name of StartRunner comes here. */
    public static long loginWithDevice(String email, int type, String mac, String name) {
        CloudServer server = CloudServer.shared();
        // The user agreed to the privacy policy before logging in on this phone.
        SP.getInstance().setIsAgreePolicy(true);
        MyApplication.getInstance().init();
        LoginBean login = ShellTestSupport.registerAndLogin(email);
        long appUserId = login.getData().getAppUserId();
        long roomId = -1;
        for (Map<String, Object> home : server.homes.values()) {
            if (((Long) home.get("appUserId")) == appUserId) {
                for (Map<String, Object> room : server.rooms.values()) {
                    if (room.get("homeId").equals(home.get("homeId"))) {
                        roomId = (Long) room.get("roomId");
                    }
                }
            }
        }
        long deviceId = server.addDevice(roomId, name, mac, type);
        new LoginDataUtils().saveLoginData(login);
        until(() -> DBHelper.getInstance().findDevice(deviceId) != null);
        return deviceId;
    }

    /** Runs the main looper until the condition holds (at most 10 s), then a little more. */
    public static void until(BooleanSupplier condition) {
        ShellTestSupport.until(condition);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private StartAccount() {
    }
}
