/*
 * Static set-up and teardown shared by the body-fat screen tests. loggedInWithScale resets the DB
 * and BLE state, registers and logs in an account against the shared CloudServer, and writes the
 * token and a member into SP and the DB. It also binds a scale on the server and in the DB, makes
 * the BLE service bindable, and fills appUserId and member for tests to read afterwards. open
 * starts screens and records their controllers so closeAll can tear them down, until pumps the
 * main looper in real time for late answers, and storeRecord writes the fixed record other tests
 * look up by createTime.
 */
package cn.net.zalvotia.modulebodyfatscale;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import cn.net.zalvotia.modulebodyfatscale.Util.SPbodyfat;

import com.normevik.bluetoothlib.server.ELinkBleServer;
import com.normevik.cloudstub.CloudServer;
import com.normevik.greendaolib.bean.Device;
import com.normevik.greendaolib.bean.User;
import com.normevik.greendaolib.db.DBHelper;
import com.normevik.httplib.app.bean.LoginBean;
import com.normevik.httplib.app.bean.RegisteredBean;
import com.normevik.httplib.app.user.LoginHttpUtils;
import com.normevik.httplib.app.user.RegisteredHttpUtils;
import com.normevik.modulebase.utils.SP;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

/**
 * What the shell has done before a body-fat scale's screen opens: an account logged in (its token
 * and member in SP and the DB), the scale bound to it (on the server and in the DB), the BLE
 * service bindable, Bluetooth on.
 */
final class BodyFatTestSupport {
    /**
     * Set by loggedInWithScale; it still holds the previous test's value until that method is
     * called.
     */
    static long appUserId;
    /**
     * The member built by loggedInWithScale, whose subUserId is the first sub-user in the server's
     * login answer.
     */
    static User member;
    /**
     * Controllers of every screen opened since the last closeAll, in opening order.
     */
    private static final java.util.List<org.robolectric.android.controller.ActivityController<?>> open = new java.util.ArrayList<>();

    /** Starts the screen as the system would; closeAll closes it after the test. */
    static <T extends android.app.Activity> T open(Class<T> screen, Intent intent) {
        // setup drives the activity through create, start, postCreate, resume and visible, so the
        // screen is fully shown on return.
        org.robolectric.android.controller.ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        open.add(controller);
        return controller.get();
    }

    /** Closes the screens a test opened, so they take no BLE events or answers of the next test. */
    static void closeAll() {
        for (org.robolectric.android.controller.ActivityController<?> controller : open) {
            controller.pause().stop().destroy();
        }
        // Cleared so the next closeAll does not try to destroy these screens again.
        open.clear();
        // Drops every BLE connection, so the next test starts with no connected scale.
        com.normevik.bluetoothlib.AILinkBleManager.getInstance().disconnectAll();
    }

    /**
     * Polls the condition for up to 10 s. Between checks it advances the main looper by 50 ms and
     * sleeps 20 ms of real time, giving both posted work and other threads a chance to deliver
     * answers.
     */
    static void until(BooleanSupplier condition) {
        long end = System.nanoTime() + Duration.ofSeconds(10).toNanos();
        while (!com.normevik.elink.ShellTestSupport.holds(condition) && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as a test failure and keeps the cause.
                throw new AssertionError(e);
            }
        }
        // Checked once more after the deadline, so a condition that became true on the last pass
        // still succeeds.
        assertTrue("condition not reached", com.normevik.elink.ShellTestSupport.holds(condition));
    }

    /** Keeps a measured record of the member (1700000000000, 63.4 kg with its body composition) in the DB. */
    static void storeRecord(long deviceId, long subUserId) {
        // All fields are fixed: createTime 1700000000000 is the key other tests pass as
        // share_data_id, and weight "63.4" with weightPoint 1 is the value they expect to see
        // shown.
        com.normevik.greendaolib.bean.BodyFatRecord record = new com.normevik.greendaolib.bean.BodyFatRecord();
        record.setCreateTime(1700000000000L);
        record.setSubUserId(subUserId);
        record.setDeviceId(deviceId);
        record.setWeight("63.4");
        record.setWeightUnit(0);
        record.setWeightPoint(1);
        record.setBmi(20.7f);
        record.setBfr(18.5f);
        record.setRom(45.2f);
        record.setVwc(55.1f);
        record.setBm("2.6");
        record.setBmr(1480f);
        record.setPp(17.3f);
        record.setBodyAge(29f);
        record.setUvi(6f);
        record.setIsofflineRecord(0);
        DBHelper.getInstance().getBodyFat().addBabyData(record);
    }

    /** Logs an account in and binds a scale of the given type to it; returns the device id. */
    static long loggedInWithScale(String account, String mac, int type, String deviceFile) {
        // a phone that has not been connected to the scale yet and holds no data (tests share the
        // BLE stand-ins and the DB)
        DBHelper.getInstance().clean();
        com.normevik.bluetoothlib.AILinkBleManager.getInstance().disconnectAll();
        // The property is cleared around StandInDevice.all() and then set to this test's device
        // file under /ble on the test classpath.
        System.setProperty("ble.device", "");
        com.normevik.bluetoothlib.standin.StandInDevice.all();
        // getResource returns null if the file is not among the test resources, and the getPath
        // call then throws.
        System.setProperty("ble.device", BodyFatTestSupport.class.getResource("/ble/" + deviceFile).getPath());
        CloudServer server = CloudServer.shared();
        AtomicReference<Object> answer = new AtomicReference<>();
        com.normevik.elink.ShellTestSupport.codeChecked(account);
        // The password is "md5-" plus the account, and the login below must send the same string.
        new RegisteredHttpUtils(null).postRegisteredUser(account, "md5-" + account, "Living room", new RegisteredHttpUtils.OnRegisteredListener() {
            @Override
            public void onSuccess(RegisteredBean bean) {
                answer.set(bean);
            }

            @Override
            public void onFailed() {
                // A failure still sets the answer so the wait ends; the login that follows then
                // fails its own wait if the account was not created.
                answer.set("failed");
            }
        });
        until(() -> answer.get() != null);
        AtomicReference<LoginBean> login = new AtomicReference<>();
        new LoginHttpUtils().postLoginUser(account, "md5-" + account, "phone", "alias", 2, new LoginHttpUtils.OnLoginListener() {
            @Override
            public void onSuccess(LoginBean bean) {
                login.set(bean);
            }

            @Override
            public void onFailed() {
            }
        });
        until(() -> login.get() != null);
        appUserId = login.get().getData().getAppUserId();
        SP.getInstance().putAppUserId(appUserId);
        SP.getInstance().putToken(login.get().getToken());
        member = new User();
        member.setAppUserId(appUserId);
        // The first sub-user in the login answer becomes the member whose id records and screens
        // use.
        member.setSubUserId(login.get().getData().getSubUserList().get(0).getSubUserId());
        member.setNickname("Ann");
        member.setSex(1);
        // Born 30 years and one day before today, so the member's age is 30 on any run day.
        member.setBirthday(java.time.LocalDate.now().minusYears(30).minusDays(1).toString());
        member.setHeight("175");
        member.setHeightUnit("0");
        member.setWeight("70");
        member.setWeightUnit("0");
        DBHelper.getInstance().addUser(member);
        // Finds a room in one of this account's homes on the server by matching the home's
        // appUserId and taking the first match; get throws if there is none.
        long roomId = server.rooms.values().stream()
                .filter(r -> server.homes.get(r.get("homeId")).get("appUserId").equals(appUserId))
                .map(r -> (Long) r.get("roomId")).findFirst().get();
        // The server assigns the device id, and the DB row below reuses it so both sides agree.
        long deviceId = server.addDevice(roomId, "Body Fat Scale", mac, type);
        Device device = new Device();
        device.setDeviceId(deviceId);
        device.setDeviceName("Body Fat Scale");
        device.setMac(mac);
        device.setType(type);
        device.setRoomId(roomId);
        device.setVid(1);
        device.setPid(1);
        DBHelper.getInstance().addDevice(device);
        // Stores unit 0 for this device; BodyFatUnitTest removes this key to reach the first-use
        // unit screen.
        SPbodyfat.init(RuntimeEnvironment.getApplication());
        SPbodyfat.getInstance().setDeviceId(deviceId);
        SPbodyfat.getInstance().setWeightUnit(0);
        Application app = RuntimeEnvironment.getApplication();
        // Binding to ELinkBleServer returns the binder of an instance Robolectric built, so
        // screens that bind the BLE service get a working one.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, ELinkBleServer.class.getName()),
                Robolectric.buildService(ELinkBleServer.class).create().get().onBind(new Intent()));
        // Screens opened after this see Bluetooth as enabled.
        android.bluetooth.BluetoothAdapter.getDefaultAdapter().enable();
        return deviceId;
    }

    private BodyFatTestSupport() {
    }
}
