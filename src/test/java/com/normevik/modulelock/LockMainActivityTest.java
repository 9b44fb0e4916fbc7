/*
 * Starts lock screens with device_id and checks what each job leaves on the lock, in the shared
 * CloudServer's key and share maps, and in the DB. The screens run against the lock's device file
 * and one bound ELinkBleServer. setUp signs in a fresh account each run, and start and next record
 * every screen's controller so tearDown can close them newest first. until polls for up to ten
 * seconds while advancing the main looper, and openLock waits for connected status and battery
 * before a job runs.
 */
package com.normevik.modulelock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.normevik.bluetoothlib.device.BleDevice;
import com.normevik.bluetoothlib.server.ELinkBleServer;
import com.normevik.bluetoothlib.standin.StandInDevice;
import com.normevik.cloudstub.CloudServer;
import com.normevik.elink.ShellTestSupport;
import com.normevik.greendaolib.bean.LockKey;
import com.normevik.greendaolib.db.DBHelper;
import com.normevik.httplib.HttpConfig;
import com.normevik.modulebase.dialog.LoadingIosDialogFragment;
import com.normevik.modulelock.activity.LockMainActivity;
import com.normevik.modulelock.activity.fingerprint.AddLockKeyFingerprintNextActivity;
import com.normevik.modulelock.activity.key.AddLockKeyIcActivity;
import com.normevik.modulelock.activity.key.AddLockKeyOkActivity;
import com.normevik.modulelock.activity.key.AddLockKeyRemoteControlActivity;
import com.normevik.modulelock.activity.key.LockKeyActivity;
import com.normevik.modulelock.activity.key.LockKeyInfoActivity;
import com.normevik.modulelock.activity.key.SynchronizeKeyActivity;
import com.normevik.modulelock.activity.password.AddLockBabysitterPasswordActivity;
import com.normevik.modulelock.activity.password.AddLockOneTimePwdActivity;
import com.normevik.modulelock.activity.password.AddLockPasswordActivity;
import com.normevik.modulelock.activity.share.LockKeyShareActivity;
import com.normevik.modulelock.ble.LockDevice;
import com.normevik.modulelock.utils.LockTimeUtils;
import com.normevik.modulelock.utils.SPLock;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * The lock's jobs started the way AppStart does (device_id, device_name), on the lock of
 * src/test/resources/ble/lock.txt and the cloud stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class LockMainActivityTest {
    /**
     * Used for the account's device, for StandInDevice.find and for the cipherA7 key of frames the
     * phone wrote.
     */
    private static final String MAC = "C4:0B:00:00:00:01";
    private CloudServer server;
    private long deviceId;
    private ELinkBleServer ble;
    /**
     * Controllers of every screen built by start, next or a test, in creation order.
     */
    private final java.util.List<org.robolectric.android.controller.ActivityController<?>> screens = new java.util.ArrayList<>();

    @Before
    public void setUp() {
        // The server is shared by all tests, so cloudKey and the share check filter by this test's
        // deviceId.
        server = CloudServer.shared();
        // Set before the service exists; the remote test replaces it with two comma-joined files
        // before openLock.
        System.setProperty(StandInDevice.PROPERTY, getClass().getResource("/ble/lock.txt").getPath());
        BluetoothAdapter.getDefaultAdapter().enable();
        // Granted up front so the screens' permission checks pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_ADVERTISE,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // A single instance answers every bind to its component, and the field lets tests and
        // tearDown disconnect it directly.
        ble = Robolectric.buildService(ELinkBleServer.class).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), ELinkBleServer.class), ble.onBind(null));
        // The account and its lock, as the shell's login and binding leave them.
        deviceId = ShellTestSupport.signedInWithDevice("lock" + System.nanoTime() + "@example.com", 11, MAC, "Front door");
    }

    @After
    public void tearDown() {
        // the screens close, as the user leaves them, so none of them stays a BLE listener
        for (int i = screens.size() - 1; i >= 0; i--) {
            // Closing in reverse creation order unwinds the screens like a back stack before the
            // service disconnects and is destroyed.
            screens.get(i).pause().stop().destroy();
        }
        ble.disconnectAll();
        ble.onDestroy();
    }

    private static void until(BooleanSupplier condition) {
        until(condition, () -> "");
    }

    /**
     * Repeats until the condition holds or ten seconds of real time pass, each round running 50 ms
     * of looper time and sleeping 20 ms. It then asserts once more, so a condition never reached
     * fails with the state text, for example "status / battery" from openLock. Each check goes
     * through ShellTestSupport.holds.
     */
    private static void until(BooleanSupplier condition, java.util.function.Supplier<String> state) {
        long end = System.nanoTime() + Duration.ofSeconds(10).toNanos();
        while (!com.normevik.elink.ShellTestSupport.holds(condition) && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("condition not reached " + state.get(), com.normevik.elink.ShellTestSupport.holds(condition));
    }

    /**
     * Builds a screen with this test's device_id plus any extras, runs it through setup(), records
     * its controller for tearDown, and idles once so posted work has run before the caller touches
     * views.
     */
    private <T extends Activity> T start(Class<T> type, Intent extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra("device_id", deviceId);
        if (extras != null) {
            intent.putExtras(extras);
        }
        org.robolectric.android.controller.ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        screens.add(controller);
        T activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The main screen as AppStart opens it: connected to the lock, with its status and log. */
    private LockMainActivity openLock() {
        LockMainActivity main = start(LockMainActivity.class, new Intent().putExtra("device_name", "Front door"));
        // Both the connected status and a battery text starting with "Battery 87%" must show; the
        // failure message prints both.
        until(() -> "Lock connected".equals(text(main, R.id.tv_lock_status)) && text(main, R.id.tv_lock_battery).startsWith("Battery 87%"),
                () -> text(main, R.id.tv_lock_status) + " / " + text(main, R.id.tv_lock_battery));
        return main;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Returns the first key in the shared map with this test's deviceId and the given lock user
     * id, or null. The id is widened to long because equals between a stored Long and an Integer
     * would never match.
     */
    private Map<String, Object> cloudKey(int lockUserId) {
        for (Map<String, Object> key : server.lockKeys.values()) {
            if (key.get("deviceId").equals(deviceId) && key.get("lockUserId").equals((long) lockUserId)) {
                return key;
            }
        }
        return null;
    }

    @Test
    public void mainScreenConnectsAndShowsStatusAndLog() {
        LockMainActivity main = openLock();
        assertEquals("Front door", ((TextView) main.findViewById(R.id.tv_public_title)).getText().toString());
        // the open log: a stored unlock by a fingerprint the app did not know, and a wrong password
        RecyclerView log = main.findViewById(R.id.rv_lock_log);
        // The log shows three rows, while only one record is stored in the DB for the device.
        until(() -> log.getAdapter().getItemCount() == 3);
        assertEquals(1, DBHelper.getInstance().getLock().getLockRecordByDevice(deviceId).size());
        // the unknown fingerprint user 0x1003 becomes a key, uploaded to the cloud
        until(() -> cloudKey(0x1003) != null);
        assertEquals("Fingerprint 3", cloudKey(0x1003).get("keyName"));
        // the cloud's answer gives the stored key its id
        until(() -> cloudKey(0x1003).get("keyId").equals(DBHelper.getInstance().getLock().getLockKey(deviceId, 0x1003).getKeyId()));
        // The first entry of the stored battery array is the 87 shown on screen.
        assertTrue(SPLock.getInstance().getBattery(MAC)[0] == 87);
    }

    @Test
    public void passwordIsAddedOnTheLockThenListedRenamedAndDeleted() {
        openLock();
        AddLockPasswordActivity add = start(AddLockPasswordActivity.class, null);
        ((EditText) add.findViewById(R.id.et_lock_pwd_name)).setText("Guest");
        ((EditText) add.findViewById(R.id.et_lock_pwd)).setText("135790");
        // Item 0 is saved to the cloud as validTimeType 1; the nanny test's item 4 becomes 5.
        add.onItemListener(0);
        add.findViewById(R.id.tv_lock_pwd_ok).performClick();
        until(() -> cloudKey(0x1005) != null && DBHelper.getInstance().getLock().getLockKey(deviceId, 0x1005) != null);
        assertEquals(1L, cloudKey(0x1005).get("validTimeType"));
        // the add command carried the password 135790 (0x02 0x12 0x6E)
        byte[] sent = BleDevice.cipherA7(StandInDevice.find(MAC).getWritten().stream()
                .filter(w -> (w[0] & 0xFF) == 0xA7).reduce((a, b) -> b).get(), BleDevice.a7Key(MAC));
        assertEquals(0x02, sent[6] & 0xFF);
        assertEquals(0x12, sent[7] & 0xFF);
        assertEquals(0x6E, sent[8] & 0xFF);

        LockKeyActivity list = start(LockKeyActivity.class, new Intent().putExtra("title", "Passwords").putExtra("LOCK_KEY_TYPE", 0));
        RecyclerView rows = list.findViewById(R.id.rv_lock_device);
        // The list is measured and laid out by hand so its rows are built, and its adapter count
        // is checked.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 1000);
        assertEquals(1, rows.getAdapter().getItemCount());
        LockKey key = DBHelper.getInstance().getLock().getLockKey(deviceId, 0x1005);
        // The detail screen is opened with the key's type, lock user id and the keyId the DB row
        // now holds.
        Intent info = new Intent().putExtra("LOCK_KEY_TYPE", 0).putExtra("LOCK_KEY_USER_ID", 0x1005).putExtra("LOCK_KEY_ID", (long) key.getKeyId());
        LockKeyInfoActivity detail = start(LockKeyInfoActivity.class, info);
        detail.findViewById(R.id.tv_lock_key_info_name).performClick();
        // The rename dialog is a platform Dialog, so it is read through
        // ShadowDialog.getLatestDialog, not a fragment manager.
        android.app.Dialog rename = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.et_move_data_context)).setText("Cleaner");
        rename.findViewById(R.id.tv_move_data_ok).performClick();
        until(() -> "Cleaner".equals(cloudKey(0x1005).get("keyName"))
                && "Cleaner".equals(DBHelper.getInstance().getLock().getLockKey(deviceId, 0x1005).getKeyName()));
        detail.findViewById(R.id.tv_lock_key_info_delete).performClick();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        // clickOk taps the confirming button by its text, without knowing its id.
        clickOk(dialog.getWindow().getDecorView());
        until(() -> cloudKey(0x1005) == null && DBHelper.getInstance().getLock().getLockKey(deviceId, 0x1005) == null);
    }

    /**
     * Depth-first search for the first TextView with a click listener whose text, in any case,
     * does not contain "cancel". Children are visited last to first, so a later button wins over
     * an earlier one. Returns whether anything was clicked.
     */
    private static boolean clickOk(View view) {
        if (view instanceof TextView && view.hasOnClickListeners() && !((TextView) view).getText().toString().toLowerCase().contains("cancel")) {
            view.performClick();
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                if (clickOk(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void oneTimePasswordComesFromTheKeyTheLockGaveAndIsSaved() {
        LockMainActivity main = openLock();
        // on connecting, the phone asked the lock for its one-time password key (lock.txt, command 0x0C)
        until(() -> DBHelper.getInstance().getLock().getLockDecodeInfo(MAC) != null);
        assertEquals("42,127,195", DBHelper.getInstance().getLock().getLockDecodeInfo(MAC).getRandomStr());
        // Passwords → Add → One-time password
        main.findViewById(R.id.tv_lock_key_password).performClick();
        LockKeyActivity list = next(main, LockKeyActivity.class);
        list.findViewById(R.id.tv_add_device).performClick();
        RecyclerView choices = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.rv_dialog_list);
        choices.measure(0, 0);
        choices.layout(0, 0, 1000, 1000);
        // The add dialog's list is laid out by hand so child 0, the one-time password choice,
        // exists to be tapped.
        choices.getChildAt(0).performClick();
        AddLockOneTimePwdActivity pwd = next(list, AddLockOneTimePwdActivity.class);
        byte[] key = {0x15, (byte) 0xEC, 0x19, 0x2B, 0x61, (byte) 0x92, 0x41, (byte) 0xCE, 0x51, 0x25, (byte) 0xA4, (byte) 0xAA, 0x06, 0x2C, (byte) 0xBF, 0x1F};
        byte[] random = {0x2A, 0x7F, (byte) 0xC3};
        // The codes are computed before the tap and again after the copy, so a minute boundary
        // crossed in between still leaves the shown code in the set.
        java.util.Set<String> codes = codes(key, random);
        pwd.findViewById(R.id.tv_lock_one_time_pwd_ok).performClick();
        // Waits for the cloud key of lock user 65534 and for a DB entry from
        // getLockKeyPwd(deviceId, 0, 255).
        until(() -> cloudKey(65534) != null && !DBHelper.getInstance().getLock().getLockKeyPwd(deviceId, 0, 255).isEmpty());
        pwd.findViewById(R.id.tv_lock_one_time_pwd_copy).performClick();
        String code = ((android.content.ClipboardManager) pwd.getSystemService(android.content.Context.CLIPBOARD_SERVICE))
                .getPrimaryClip().getItemAt(0).getText().toString();
        // six digits from the lock's key, the current minute and the code's number (its last digit)
        codes.addAll(codes(key, random));
        assertTrue(code, codes.contains(code));
        assertEquals(255L, cloudKey(65534).get("lockOpenMethod"));
        // The window in whole minutes is 29 or 30, since integer division of the milliseconds can
        // drop a part minute.
        long minutes = ((Long) cloudKey(65534).get("stopTime") - (Long) cloudKey(65534).get("startTime")) / 60000;
        assertTrue(minutes >= 29 && minutes <= 30);
        // The stored value must be a comma followed by one digit.
        assertTrue(SPLock.getInstance().getPwdT().matches(",\\d"));
    }

    /** The ten one-time passwords of this minute. */
    private static java.util.Set<String> codes(byte[] key, byte[] random) {
        java.util.Set<String> codes = new java.util.HashSet<>();
        for (int t = 0; t < 10; t++) {
            StringBuilder builder = new StringBuilder();
            for (byte b : LockDevice.getOnePassword(key, random, t)) {
                builder.append(b);
            }
            codes.add(builder.toString());
        }
        return codes;
    }

    @Test
    public void synchronizeAddsTheLockKeysToTheCloud() {
        openLock();
        SynchronizeKeyActivity sync = start(SynchronizeKeyActivity.class, null);
        sync.findViewById(R.id.tv_device_ok).performClick();
        // If the keys never reach the cloud, the sync screen's test_log text becomes the failure
        // message.
        until(() -> cloudKey(0x1003) != null && cloudKey(0x1005) != null, () -> text(sync, R.id.test_log));
        assertEquals(1L, cloudKey(0x1003).get("lockOpenMethod"));
        assertEquals(0L, cloudKey(0x1005).get("lockOpenMethod"));
        // After the sync, no key is left only on the phone, and both keys are in the DB.
        until(() -> DBHelper.getInstance().getLock().getLocalKey(deviceId).isEmpty());
        assertEquals(2, DBHelper.getInstance().getLock().getLockKeyList(deviceId).size());
    }

    @Test
    public void nannyPasswordRepeatsOnTheChosenWeekDays() {
        openLock();
        AddLockPasswordActivity add = start(AddLockPasswordActivity.class, null);
        ((EditText) add.findViewById(R.id.et_lock_pwd_name)).setText("Nanny");
        ((EditText) add.findViewById(R.id.et_lock_pwd)).setText("246802");
        // Item 4 starts the nanny screen for a result. Robolectric doesn't launch it, so the test
        // takes the request from the shadow and builds the screen from its intent.
        add.onItemListener(4);
        org.robolectric.shadows.ShadowActivity.IntentForResult request = shadowOf(add).getNextStartedActivityForResult();
        org.robolectric.android.controller.ActivityController<AddLockBabysitterPasswordActivity> controller =
                Robolectric.buildActivity(AddLockBabysitterPasswordActivity.class, request.intent).setup();
        screens.add(controller);
        AddLockBabysitterPasswordActivity nanny = controller.get();
        // okListener sets 22:00 to 06:00. Checkboxes 0 and 2 then make the hint end with Mon、Wed.
        nanny.okListener("22", "00", "06", "00");
        nanny.onItemListener(1);
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup days = nanny.findViewById(R.id.gl_lock_babysitter_days);
        ((CheckBox) days.getChildAt(0)).setChecked(true);
        ((CheckBox) days.getChildAt(2)).setChecked(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(text(nanny, R.id.tv_lock_babysitter_hint).endsWith("Mon、Wed"));
        // Back sets the nanny screen's result, which is handed to the add screen by hand with the
        // original request intent.
        nanny.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(add).receiveResult(request.intent, shadowOf(nanny).getResultCode(), shadowOf(nanny).getResultIntent());
        add.findViewById(R.id.tv_lock_pwd_ok).performClick();
        until(() -> cloudKey(0x1005) != null);
        // Saved as validTimeType 5, repeat 2 and days "1,3". The start and stop are times of a
        // fixed day that carry only the hour and minute: 22:00 and 06:00.
        assertEquals(5L, cloudKey(0x1005).get("validTimeType"));
        assertEquals(2L, cloudKey(0x1005).get("repeat"));
        assertEquals("1,3", cloudKey(0x1005).get("repeatDay"));
        assertEquals(LockTimeUtils.getTimeNoSec("200001012200"), cloudKey(0x1005).get("startTime"));
        assertEquals(LockTimeUtils.getTimeNoSec("200001010600"), cloudKey(0x1005).get("stopTime"));
    }

    @Test
    public void icCardIsEnrolledNamedAndSaved() {
        openLock();
        LockKeyActivity list = start(LockKeyActivity.class, new Intent().putExtra("title", "IC cards").putExtra("LOCK_KEY_TYPE", 2));
        list.findViewById(R.id.tv_add_device).performClick();
        // The IC screen starts the OK screen by itself, so next() chains through both.
        AddLockKeyIcActivity ic = next(list, AddLockKeyIcActivity.class);
        AddLockKeyOkActivity ok = next(ic, AddLockKeyOkActivity.class);
        ((EditText) ok.findViewById(R.id.et_add_lock_key_name)).setText("Front card");
        ok.findViewById(R.id.tv_add_lock_key_ok).performClick();
        until(() -> cloudKey(0x1007) != null && DBHelper.getInstance().getLock().getLockKey(deviceId, 0x1007) != null);
        assertEquals("Front card", cloudKey(0x1007).get("keyName"));
        assertEquals(2, (int) DBHelper.getInstance().getLock().getLockKey(deviceId, 0x1007).getKeyType());
    }

    @Test
    public void okScreenBroughtToFrontShowsTheNewKey() {
        openLock();
        LockKeyActivity list = start(LockKeyActivity.class, new Intent().putExtra("title", "IC cards").putExtra("LOCK_KEY_TYPE", 2));
        list.findViewById(R.id.tv_add_device).performClick();
        AddLockKeyOkActivity ok = next(next(list, AddLockKeyIcActivity.class), AddLockKeyOkActivity.class);
        // The default name is the type's label plus the lock user's low number: 7 here, and 8 for
        // 0x1008 below.
        assertEquals("IC卡用户7", text(ok, R.id.et_add_lock_key_name));
        // the screen is brought to front with a remote's key data
        com.normevik.modulelock.ble.LockKeyBean bean = new com.normevik.modulelock.ble.LockKeyBean();
        bean.setKeyType(3);
        bean.setUserId(0x1008);
        // The new intent goes to the last controller, the OK screen, which must switch its title
        // and default name to key type 3.
        screens.get(screens.size() - 1).newIntent(new Intent(ok, AddLockKeyOkActivity.class).putExtra("device_id", deviceId)
                .putExtra("LOCK_KEY_DATA", bean).putExtra("LOCK_KEY_SN", "17,34,51,68,85,102"));
        assertEquals("设置遥控器", text(ok, R.id.tv_public_title));
        assertEquals("遥控器用户8", text(ok, R.id.et_add_lock_key_name));
    }

    @Test
    public void failedAddRequestClosesTheSpinner() throws Exception {
        openLock();
        LockKeyActivity list = start(LockKeyActivity.class, new Intent().putExtra("title", "IC cards").putExtra("LOCK_KEY_TYPE", 2));
        list.findViewById(R.id.tv_add_device).performClick();
        AddLockKeyOkActivity ok = next(next(list, AddLockKeyIcActivity.class), AddLockKeyOkActivity.class);
        // the lock is out of reach and the phone offline when the name is saved
        ble.disconnectAll();
        lockApiAt("http://127.0.0.1:1/");
        try {
            ok.findViewById(R.id.tv_add_lock_key_ok).performClick();
            // Runs pending transactions so the spinner fragment can be found right after the tap.
            ok.getSupportFragmentManager().executePendingTransactions();
            assertNotNull(ok.getSupportFragmentManager().findFragmentByTag(LoadingIosDialogFragment.class.getName()));
            // the failure closes the spinner at once (its own time-out is 30 s)
            until(() -> ok.getSupportFragmentManager().findFragmentByTag(LoadingIosDialogFragment.class.getName()) == null);
        } finally {
            lockApiAt(server.baseUrl());
        }
    }

    /** Points the lock's requests at url (its API is built once and kept). */
    private static void lockApiAt(String url) throws Exception {
        HttpConfig.HTTP_API = url;
        Class<?> api = Class.forName("com.normevik.httplib.device.lock.LockAPIServiceIm");
        java.lang.reflect.Method instance = api.getMethod("getInstance");
        java.lang.reflect.Method reset = api.getMethod("resetAPIService");
        instance.setAccessible(true);
        reset.setAccessible(true);
        reset.invoke(instance.invoke(null));
    }

    @Test
    public void fingerprintNotFinishedIn30sIsCancelledAndDeletedOnTheLock() {
        openLock();
        com.normevik.modulelock.ble.LockKeyBean bean = new com.normevik.modulelock.ble.LockKeyBean();
        bean.setKeyType(1);
        bean.setUserId(0x1009);
        AddLockKeyFingerprintNextActivity next = start(AddLockKeyFingerprintNextActivity.class, new Intent().putExtra("LOCK_KEY_DATA", bean));
        // The count before the time-out; exactly two frames must follow it.
        int before = StandInDevice.find(MAC).getWritten().size();
        // 31 s of looper time passes the 30 s time-out without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        android.app.Dialog timeout = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull(timeout);
        clickOk(timeout.getWindow().getDecorView());
        shadowOf(Looper.getMainLooper()).idle();
        java.util.List<byte[]> written = StandInDevice.find(MAC).getWritten();
        // The last two frames, decrypted: command 0x02 to cancel, then 0x07 to delete, whose bytes
        // 6 and 7 hold user 0x1009.
        byte[] cancel = BleDevice.cipherA7(written.get(written.size() - 2), BleDevice.a7Key(MAC));
        byte[] delete = BleDevice.cipherA7(written.get(written.size() - 1), BleDevice.a7Key(MAC));
        assertEquals(before + 2, written.size());
        assertEquals(0x02, cancel[4]);
        assertEquals(0x07, delete[4]);
        assertEquals(0x10, delete[6]);
        assertEquals(0x09, delete[7]);
        assertTrue(next.isFinishing());
    }

    @Test
    public void remoteIsEnrolledWithItsSerialAndRefusedOnceKnown() {
        // The remote's file is added after the lock's with a comma, so the property names both.
        System.setProperty(StandInDevice.PROPERTY, getClass().getResource("/ble/lock.txt").getPath() + ","
                + getClass().getResource("/ble/lock-remote.txt").getPath());
        openLock();
        AddLockKeyRemoteControlActivity remote = start(AddLockKeyRemoteControlActivity.class, null);
        AddLockKeyOkActivity ok = next(remote, AddLockKeyOkActivity.class);
        ok.findViewById(R.id.tv_add_lock_key_ok).performClick();
        until(() -> cloudKey(0x1008) != null && DBHelper.getInstance().getLock().getLockKey(deviceId, 0x1008) != null);
        assertEquals("17,34,51,68,85,102", cloudKey(0x1008).get("attach"));
        // the same remote again: refused
        ble.disconnectAll();
        openLock();
        start(AddLockKeyRemoteControlActivity.class, null);
        until(() -> RuntimeEnvironment.getApplication().getString(R.string.remote_control_repeat_bind_hint)
                .equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Waits for from to start an activity, asserts its class and builds it from that same intent
     * so the extras carry over. It records the controller and idles once.
     */
    private <T extends Activity> T next(Activity from, Class<T> type) {
        until(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        org.robolectric.android.controller.ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        screens.add(controller);
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    @Test
    public void lockIsSharedWithAMember() {
        // The share text opens with the signed-in user's nickname, read from the DB.
        String me = DBHelper.getInstance().findUserMain().getNickname();
        // No openLock here: the share goes only to the server, and start and stop times of 0 give
        // the Permanent wording.
        LockKeyShareActivity share = start(LockKeyShareActivity.class, new Intent().putExtra("subUserId", 42L)
                .putExtra("subUserName", "Anna").putExtra("startTime", 0L).putExtra("stopTime", 0L).putExtra("add", true));
        share.findViewById(R.id.tv_add_lock_key_ok).performClick();
        until(() -> server.shares.values().stream().anyMatch(s -> s.get("deviceId").equals(deviceId) && s.get("shareSubUserId").equals(42L)));
        until(() -> share.findViewById(R.id.tv_lock_share_notify) != null);
        assertEquals(me + " shared the lock with Anna: Permanent",
                ((TextView) share.findViewById(R.id.tv_lock_share_notify)).getText().toString());
    }
}
