/*
 * Runs the blood-oxygen module's main, share and settings screens against a scripted oximeter and
 * the cloud server kept by ShellTestSupport. setUp names the device file for StandInDevice, turns
 * on Bluetooth and grants the scan and connect permissions. It registers one ELinkBleServer as the
 * answer to binding, and signs in an account that owns a device at MAC. Each test opens
 * BleBloodOxygenMainActivity with that device's id through openMain, or inserts records with
 * record, then waits with ShellTestSupport.until for the local database, the server maps or the
 * views to change. tearDown shuts the activity down before the service it is bound to.
 */
package com.callatro.moduleblebloodoxygen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.callatro.moduleblebloodoxygen.activity.BleBloodOxygenMainActivity;
import com.callatro.moduleblebloodoxygen.activity.BleBloodOxygenShareActivity;
import com.callatro.moduleblebloodoxygen.activity.BleBloodOxygenShareSelectActivity;
import com.callatro.moduleblebloodoxygen.util.SPBleBloodOxygen;
import com.google.android.material.tabs.TabLayout;
import com.normevik.bluetoothlib.server.ELinkBleServer;
import com.normevik.bluetoothlib.standin.StandInDevice;
import com.normevik.elink.ShellTestSupport;
import com.normevik.greendaolib.bean.BleBloodOxygenRecord;
import com.normevik.greendaolib.bean.User;
import com.normevik.greendaolib.db.DBHelper;
import com.normevik.modulebase.utils.SP;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * The oximeter's jobs as the program runs them: opened with AppStart's extras for a device of the
 * signed-in account, on the oximeter of src/test/resources/ble/oximeter.txt.
 */
@RunWith(RobolectricTestRunner.class)
public class BleBloodOxygenTest {
    /**
     * The device address given to signedInWithDevice, so the signed-in account owns a device at
     * this MAC.
     */
    private static final String MAC = "C4:21:00:00:00:01";
    /**
     * Kept so tearDown can destroy the same service that setUp created.
     */
    private org.robolectric.android.controller.ServiceController<ELinkBleServer> mServerController;
    private ELinkBleServer mServer;
    /**
     * Set only by openMain, so tearDown can skip activity teardown in tests that never open the
     * main screen.
     */
    private ActivityController<BleBloodOxygenMainActivity> mMain;
    /**
     * The device id from signedInWithDevice, passed as the device_id extra and used to look up the
     * device row locally and on the server.
     */
    private long mDeviceId;

    @Before
    public void setUp() {
        // The path of the oximeter.txt test resource is stored under StandInDevice.PROPERTY before
        // the service is built.
        System.setProperty(StandInDevice.PROPERTY, getClass().getResource("/ble/oximeter.txt").getPath());
        BluetoothAdapter.getDefaultAdapter().enable();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_FINE_LOCATION);
        // The service is created directly rather than started by the app. Its binder from
        // onBind(null) is then registered, so any bindService call with an Intent for this
        // component gets mServer.
        mServerController = Robolectric.buildService(ELinkBleServer.class).create();
        mServer = mServerController.get();
        ComponentName c = new ComponentName(RuntimeEnvironment.getApplication(), ELinkBleServer.class);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                new Intent().setComponent(c), c, mServer.onBind(null));
        // Returns the new device's id. The same account is used by SPBleBloodOxygen and SP in
        // every test that follows.
        mDeviceId = ShellTestSupport.signedInWithDevice("oximeter@example.com", 33, MAC, "Oximeter");
    }

    @After
    public void tearDown() {
        // Activity first, then connections, then the service, so the activity is not left bound to
        // a destroyed service.
        if (mMain != null) {
            mMain.pause().stop().destroy();
        }
        mServer.disconnectAll();
        mServerController.destroy();
    }

    private BleBloodOxygenMainActivity openMain() {
        // These are the two extras the main screen is opened with. setup() runs it through create,
        // start and resume.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BleBloodOxygenMainActivity.class)
                .putExtra("device_id", mDeviceId).putExtra("device_name", "Oximeter");
        mMain = Robolectric.buildActivity(BleBloodOxygenMainActivity.class, intent).setup();
        return mMain.get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * An exact 1080 by 1920 measure and layout makes RecyclerViews bind their visible rows, so
     * getChildAt has views to return.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /**
     * Stores a reading for the current app user and the given member directly through the database
     * helper, with fixed PI 2.5 and RR 16. This lets history and share screens be tested without a
     * live measurement.
     */
    private BleBloodOxygenRecord record(long subUserId, long stamp, int spo2, int pr) {
        BleBloodOxygenRecord r = new BleBloodOxygenRecord();
        r.setAppUserId(SP.getInstance().getAppUserId());
        r.setSubUserId(subUserId);
        r.setStamp(stamp);
        r.setSpo2(spo2);
        r.setPr(pr);
        r.setPi(2.5f);
        r.setRr(16f);
        DBHelper.getInstance().getBleBloodOxygenHelper().add(r);
        return r;
    }

    @Test
    public void measuresLiveAndStoresTheReadingLocallyAndOnTheServer() {
        BleBloodOxygenMainActivity main = openMain();
        // The member the module is measuring for. Stored readings and server records are matched
        // against this id.
        long subUserId = SPBleBloodOxygen.INSTANCE.getSubUserId();
        // Waits until the live SpO2 shows 98. The other live fields are then read once, with no
        // further wait.
        ShellTestSupport.until(() -> "98".equals(text(main, R.id.tv_oxygen_num)));
        assertEquals("72", text(main, R.id.tv_heart_num));
        assertEquals("2.5", text(main, R.id.tv_perfusion_num));
        assertEquals("16.0", text(main, R.id.tv_breathe_num));
        assertEquals(main.getString(R.string.oximeter_normal), text(main, R.id.tv_oxygen_eva));
        assertEquals("80%", text(main, R.id.tv_battery));
        // The end frame (status 0xFF, no SpO2) stores the last reading once.
        ShellTestSupport.until(() -> DBHelper.getInstance().getBleBloodOxygenHelper().getListDesc(subUserId).size() == 1);
        BleBloodOxygenRecord stored = DBHelper.getInstance().getBleBloodOxygenHelper().getListDesc(subUserId).get(0);
        assertEquals(98, stored.getSpo2());
        assertEquals(72, stored.getPr());
        assertEquals(main.getString(R.string.oximeter_test_down), text(main, R.id.tv_ble_state));
        // The server map keeps numbers as Long, so the comparison is with 98L. An Integer 98 would
        // never be equal to it.
        ShellTestSupport.until(() -> ShellTestSupport.server().bloodOxygenRecords.values().stream()
                .anyMatch(r -> r.get("spo2").equals(98L) && r.get("subUserId").equals(subUserId)));
        // The BLE module's version, asked once connected, goes on the device row.
        ShellTestSupport.until(() -> "V1.2".equals(DBHelper.getInstance().findDevice(mDeviceId).getVersion()));
    }

    @Test
    public void switchesAndAddsMembersFromTheDrawer() {
        BleBloodOxygenMainActivity main = openMain();
        User other = new User();
        other.setSubUserId(4242L);
        other.setAppUserId(SP.getInstance().getAppUserId());
        other.setNickname("Kid");
        DBHelper.getInstance().addUser(other);
        // Position 0 with a member switches the module to that member, which is saved as the
        // current subUserId.
        main.onItemClick(0, other);
        assertEquals(4242L, SPBleBloodOxygen.INSTANCE.getSubUserId());
        // Adding a member opens the shell's add-member screen for a result.
        main.onItemClick(0, null);
        Intent add = shadowOf(main).getNextStartedActivity();
        // The intent itself is the failure message, so a wrong or missing screen shows what was
        // started.
        assertTrue(String.valueOf(add), add != null && add.getComponent().getClassName().endsWith("AddFamilyPeopleActivity"));
    }

    @Test
    public void recordsOfADayShowAsTableAndCharts() {
        BleBloodOxygenMainActivity main = openMain();
        long subUserId = SPBleBloodOxygen.INSTANCE.getSubUserId();
        // Two readings fall on today (now minus 1 s, and now). The third is 3 × 24 × 3600 × 1000 =
        // 259,200,000 ms earlier, so the day table should leave it out.
        long now = System.currentTimeMillis();
        record(subUserId, now - 1000, 97, 70);
        record(subUserId, now, 91, 130);
        record(subUserId, now - 3L * 24 * 3600 * 1000, 96, 60);
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(1).select();
        // The history fragment's views appear only after the tab switch has taken effect, so the
        // test waits for them.
        ShellTestSupport.until(() -> main.findViewById(R.id.rv_data) != null);
        RecyclerView table = main.findViewById(R.id.rv_data);
        layout(main.getWindow().getDecorView());
        // Today's two rows, newest first; the low SpO2 and the high pulse in red.
        assertEquals(2, table.getAdapter().getItemCount());
        // Row 0 is the newest reading, stored at now with SpO2 91 and pulse 130.
        TextView spo2 = table.getChildAt(0).findViewById(R.id.tv_text2);
        assertEquals("91", spo2.getText().toString());
        assertEquals(main.getColor(R.color.bleBloodOxygenColorRed), spo2.getCurrentTextColor());
        // Row 1 is the reading with SpO2 97, which is expected in black.
        TextView normal = table.getChildAt(1).findViewById(R.id.tv_text2);
        assertEquals(main.getColor(R.color.bleBloodOxygenColorBlack), normal.getCurrentTextColor());
        main.findViewById(R.id.tv_line).performClick();
        // The line view lists 3 items, one more than the day table.
        assertEquals(3, ((RecyclerView) main.findViewById(R.id.rv_line)).getAdapter().getItemCount());
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void sharesTheNewestOrAnotherRecordAndSavesThePicture() {
        openMain();
        long subUserId = SPBleBloodOxygen.INSTANCE.getSubUserId();
        long now = System.currentTimeMillis();
        // The older reading, SpO2 85, is the one picked later. The newer one, 97, is what the
        // share screen shows first.
        record(subUserId, now - 60000, 85, 70);
        record(subUserId, now, 97, 72);
        BleBloodOxygenShareActivity share = Robolectric.buildActivity(BleBloodOxygenShareActivity.class).setup().get();
        assertEquals("97", text(share, R.id.tv_oxygen_num));
        share.findViewById(R.id.tv_other).performClick();
        Intent pick = shadowOf(share).getNextStartedActivityForResult().intent;
        // The select screen is built from the intent the share screen asked a result for, so it
        // gets the same extras.
        BleBloodOxygenShareSelectActivity select = Robolectric.buildActivity(BleBloodOxygenShareSelectActivity.class, pick).setup().get();
        RecyclerView rows = select.findViewById(R.id.rv_data);
        layout(select.getWindow().getDecorView());
        // Row 1 is the second row, expected to be the 85 reading, whose evaluation is moderate
        // hypoxia.
        rows.getChildAt(1).performClick();
        Intent result = shadowOf(select).getResultIntent();
        // Returns the select screen's result to the share screen as if the system delivered it.
        shadowOf(share).receiveResult(pick, Activity.RESULT_OK, result);
        assertTrue(text(share, R.id.tv_oxygen_eva).endsWith(share.getString(R.string.oximeter_moderate_hypoxia)));
        layout(share.getWindow().getDecorView());
        share.findViewById(R.id.iv_download).performClick();
        // Saving writes exactly one AILink_*.jpg into the external cache directory.
        assertEquals(1, share.getExternalCacheDir().listFiles((d, n) -> n.startsWith("AILink_") && n.endsWith(".jpg")).length);
    }

    @Test
    public void renamesAndRemovesTheDeviceThroughTheCloud() {
        BleBloodOxygenMainActivity main = openMain();
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(2).select();
        // The settings fragment inflates its views after the tab switch, so both the device row
        // and the alert switch must exist before clicking.
        ShellTestSupport.until(() -> main.findViewById(R.id.cons_device) != null && main.findViewById(R.id.sw_alert) != null);
        main.findViewById(R.id.sw_alert).performClick();
        assertTrue(SPBleBloodOxygen.INSTANCE.getAlert());
        com.callatro.moduleblebloodoxygen.fragment.BleBloodOxygenSettingFragment setting =
                (com.callatro.moduleblebloodoxygen.fragment.BleBloodOxygenSettingFragment) main.getSupportFragmentManager().getFragments().stream()
                        .filter(f -> f instanceof com.callatro.moduleblebloodoxygen.fragment.BleBloodOxygenSettingFragment).findFirst().get();
        // Clicking the device row opens a rename dialog, found as the most recently shown dialog.
        setting.getView().findViewById(R.id.cons_device).performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.et_text)).setText("Bedside");
        dialog.findViewById(R.id.tv_confirm).performClick();
        // The local device row and the server's device map should both hold the new name.
        ShellTestSupport.until(() -> "Bedside".equals(DBHelper.getInstance().findDevice(mDeviceId).getDeviceName()));
        assertEquals("Bedside", ShellTestSupport.server().devices.get(mDeviceId).get("deviceName"));
        // Deletion is called on the fragment directly. It must remove the device from the local
        // database and from the server.
        setting.httpDelDevice();
        ShellTestSupport.until(() -> DBHelper.getInstance().findDevice(mDeviceId) == null);
        assertNull(ShellTestSupport.server().devices.get(mDeviceId));
    }
}
