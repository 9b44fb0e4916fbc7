package com.normevik.elink;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.normevik.cloudstub.CloudServer;
import com.normevik.httplib.BaseHttpBean;
import com.normevik.httplib.app.bean.LoginBean;
import com.normevik.httplib.app.bean.RegisteredBean;
import com.normevik.httplib.app.user.CodeHttpUtils;
import com.normevik.httplib.app.user.LoginHttpUtils;
import com.normevik.httplib.app.user.RegisteredHttpUtils;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test helpers: the cloud stand-in, running the main looper until an answer, and starting the
 * activity an activity asked for.
 */
public final class ShellTestSupport {

    /** The cloud stand-in, which the app's base URL setting points at. */
    public static CloudServer server() {
        return CloudServer.shared();
    }

    /**
     * Runs the main looper until the condition holds, at most 10 s; its clock keeps pace with real
     * time, so the server's answers arrive when they would on a phone.
     */
    public static void until(BooleanSupplier condition) {
        long end = System.nanoTime() + Duration.ofSeconds(10).toNanos();
        while (!holds(condition) && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("condition not reached", holds(condition));
    }

    /** Reads under the cloud stand-in's lock: it changes its records on its own thread. */
    public static boolean holds(BooleanSupplier condition) {
        synchronized (CloudServer.shared()) {
            return condition.getAsBoolean();
        }
    }

    /**
     * As on a device, the public Pictures folder the share screens save in lies in external storage,
     * which the file provider's external-path root covers (Robolectric keeps the two apart);
     * FileProvider keeps an earlier test's roots in a static cache.
     */
    public static void picturesInExternalStorage() {
        try {
            java.nio.file.Path storage = java.nio.file.Files.createTempDirectory("storage");
            org.robolectric.shadows.ShadowEnvironment.setExternalStorageDirectory(storage);
            org.robolectric.shadows.ShadowEnvironment.setExternalStoragePublicDirectory(storage);
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        org.robolectric.util.ReflectionHelpers.setStaticField(androidx.core.content.FileProvider.class, "sCache", new java.util.HashMap<>());
    }

    /** Waits until the given activity asks for another one, and starts it as the system would. */
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        until(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("expected " + expected.getSimpleName() + " but got " + intent,
                intent != null && intent.getComponent() != null && intent.getComponent().getClassName().equals(expected.getName()));
        ActivityController<T> controller = Robolectric.buildActivity(expected, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /** Asks for a check code for the account and enters the one sent, as registering does. */
    public static void codeChecked(String name) {
        AtomicReference<Object> answer = new AtomicReference<>();
        CodeHttpUtils.OnCodeListener listener = new CodeHttpUtils.OnCodeListener() {
            @Override
            public void onSuccess(BaseHttpBean bean) {
                answer.set(bean);
            }

            @Override
            public void onFailed() {
                answer.set("failed");
            }
        };
        new CodeHttpUtils().sendCode(name, 1, 1, "en", listener);
        until(() -> answer.get() != null);
        answer.set(null);
        new CodeHttpUtils().checkCode(name, 1, server().sentCodes.get(name), listener);
        until(() -> answer.get() != null);
    }

    /** Registers the account if needed and logs it in, as another phone would. */
    public static LoginBean registerAndLogin(String name) {
        codeChecked(name);
        AtomicReference<Object> answer = new AtomicReference<>();
        new RegisteredHttpUtils(null).postRegisteredUser(name, "md5-" + name, "Living room", new RegisteredHttpUtils.OnRegisteredListener() {
            @Override
            public void onSuccess(RegisteredBean bean) {
                answer.set(bean);
            }

            @Override
            public void onFailed() {
                answer.set("failed");
            }
        });
        until(() -> answer.get() != null);
        AtomicReference<LoginBean> login = new AtomicReference<>();
        new LoginHttpUtils().postLoginUser(name, "md5-" + name, "phone", "alias", 2, new LoginHttpUtils.OnLoginListener() {
            @Override
            public void onSuccess(LoginBean bean) {
                login.set(bean);
            }

            @Override
            public void onFailed() {
            }
        });
        until(() -> login.get() != null);
        return login.get();
    }

    /**
     * A phone signed in to an account that owns one device of the given type: the server's admin
     * binds the device to the account's first room, and the app's own login data saving writes the
     * account, its members and its devices to the DB. Returns the device id.
     */
    public static long signedInWithDevice(String email, int type, String mac, String name) {
        CloudServer server = server();
        com.normevik.modulebase.utils.SP.getInstance().setIsAgreePolicy(true);
        com.normevik.elink.MyApplication.getInstance().init();
        LoginBean login = registerAndLogin(email);
        long appUserId = login.getData().getAppUserId();
        long homeId = server.homes.values().stream().filter(h -> h.get("appUserId").equals(appUserId))
                .map(h -> (Long) h.get("homeId")).findFirst().get();
        long roomId = server.rooms.values().stream().filter(r -> r.get("homeId").equals(homeId))
                .map(r -> (Long) r.get("roomId")).findFirst().get();
        long deviceId = server.addDevice(roomId, name, mac, type);
        // vid and pid as the device advertises them (the BLE stand-in's file), as binding records them
        com.normevik.bluetoothlib.standin.StandInDevice ble = com.normevik.bluetoothlib.standin.StandInDevice.find(mac);
        byte[] adv = ble == null ? new byte[0] : ble.nextAdvertisement();
        // (a device with no file, such as a Wi-Fi scale opened without BLE, is bound as vid 0, pid 0)
        server.devices.get(deviceId).put("vid", adv.length >= 6 ? ((adv[2] & 0xFF) << 8) | (adv[3] & 0xFF) : 0);
        server.devices.get(deviceId).put("pid", adv.length >= 6 ? ((adv[4] & 0xFF) << 8) | (adv[5] & 0xFF) : 0);
        // the member's profile as the user fills it in after registering: a man of 30, 175 cm, 70 kg
        for (java.util.Map<String, Object> member : server.subUsers.values()) {
            if (member.get("appUserId").equals(appUserId) && member.get("sex") == null) {
                member.put("sex", 1L);
                member.put("birthday", java.time.LocalDate.now().minusYears(30).minusDays(1).toString());
                member.put("height", "175");
                member.put("heightUnit", "0");
                member.put("weight", "70.0");
                member.put("weightUnit", "0");
            }
        }
        login = registerAndLogin(email);
        com.normevik.elink.activity.user.http.LoginDataUtils data = new com.normevik.elink.activity.user.http.LoginDataUtils();
        java.util.concurrent.atomic.AtomicBoolean saved = new java.util.concurrent.atomic.AtomicBoolean();
        data.setListener(() -> saved.set(true));
        data.saveLoginData(login);
        until(() -> saved.get() && com.normevik.greendaolib.db.DBHelper.getInstance().findDevice(deviceId) != null);
        return deviceId;
    }

    /**
     * Exact alarms not allowed yet (Android 12+): the screen shows the permission dialog, the user
     * taps "allow", allows exact alarms on the system page it opens and comes back.
     */
    public static void allowExactAlarms(androidx.fragment.app.FragmentActivity screen) {
        until(() -> permissionDialog(screen) != null && permissionDialog(screen).getDialog() != null
                && permissionDialog(screen).getDialog().isShowing());
        permissionDialog(screen).getDialog().findViewById(com.solretro.modulepermission.R.id.tv_allow).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult settings = shadowOf(screen).getNextStartedActivityForResult();
        org.junit.Assert.assertEquals(android.provider.Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, settings.intent.getAction());
        org.robolectric.shadows.ShadowAlarmManager.setCanScheduleExactAlarms(true);
        shadowOf(screen).receiveResult(settings.intent, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static androidx.fragment.app.DialogFragment permissionDialog(androidx.fragment.app.FragmentActivity screen) {
        for (androidx.fragment.app.Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.solretro.modulepermission.ui.PermissionDialogFragment) {
                return (androidx.fragment.app.DialogFragment) f;
            }
        }
        return null;
    }

    private ShellTestSupport() {
    }
}
