/*
 * Robolectric tests that drive the blood-pressure screens end to end. Each device test first calls
 * signedIn, which points StandInDevice.PROPERTY at a device script, creates ELinkBleServer and
 * registers its binder for bindService, and signs in a new account with one device. The test then
 * opens activities and advances the main looper in 100 ms steps until results appear. Readings are
 * checked in three places: on the screens' views, in the local DBHelper rows, and in
 * CloudServer.shared()'s records for the signed-in appUserId. Every controller built through
 * open() is kept so tearDown can pause, stop and destroy it before the server is disconnected and
 * destroyed.
 */
package com.normevik.sphygmometer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.normevik.bluetoothlib.device.BleDevice;
import com.normevik.bluetoothlib.server.ELinkBleServer;
import com.normevik.bluetoothlib.standin.StandInDevice;
import com.normevik.cloudstub.CloudServer;
import com.normevik.elink.ShellTestSupport;
import com.normevik.greendaolib.bean.SphyRecord;
import com.normevik.greendaolib.db.DBHelper;
import com.normevik.modulebase.utils.SP;
import com.normevik.httplib.device.sphy.SphyHttpUtils;
import com.normevik.httplib.device.sphy.bean.AddSphyBean;
import com.normevik.sphygmometer.ble.SphyDevice;
import com.normevik.sphygmometer.record.view.SphyReportActivity;
import com.normevik.sphygmometer.record.view.WhoseSphyListActivity;
import com.normevik.sphygmometer.record.view.WhoseSphyRecordActivity;
import com.normevik.sphygmometer.test.presenter.SphyAddDataPresenter;
import com.normevik.sphygmometer.test.view.SphyScanFragment;
import com.normevik.sphygmometer.test.view.SphyTestFragment;
import com.normevik.sphygmometer.test.view.TestContainerFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The blood-pressure monitor's jobs as the program runs them: SphyMainNewActivity opened with
 * AppStart's extras for a device of the signed-in account, on the monitor of
 * src/test/resources/ble/sphygmometer*.txt and the cloud stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SphygmometerTest {
    /**
     * The device's address: signedIn registers it, StandInDevice.find uses it to get the written
     * frames, and BleDevice.a7Key derives the decryption key from it.
     */
    private static final String MAC = "C4:01:00:00:00:01";
    /**
     * Stays null in tests that never call signedIn, such as the dialog test, which is why tearDown
     * checks it.
     */
    private ServiceController<ELinkBleServer> mServerController;
    /**
     * Holds the controllers from open() and the bare dialog host, in opening order, so tearDown
     * can end each of them.
     */
    private final List<ActivityController<?>> mOpened = new ArrayList<>();
    /**
     * Device row id from signedInWithDevice; it is passed as the device_id extra and keys the DB
     * lookups.
     */
    private long mDeviceId;
    /**
     * The main member's sub-user id, read back right after sign-in; readings are stored and
     * queried under it.
     */
    private long mSubUserId;

    /**
     * Order matters here: the device file, the enabled adapter and the permissions must all be in
     * place before the server is created. The e-mail carries System.nanoTime(), so each test gets
     * a fresh account.
     */
    private void signedIn(String deviceFile) {
        System.setProperty(StandInDevice.PROPERTY, getClass().getResource("/ble/" + deviceFile).getPath());
        BluetoothAdapter.getDefaultAdapter().enable();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_FINE_LOCATION);
        mServerController = Robolectric.buildService(ELinkBleServer.class).create();
        ComponentName c = new ComponentName(RuntimeEnvironment.getApplication(), ELinkBleServer.class);
        // Any bindService call for an intent naming ELinkBleServer now receives this controller's
        // binder, so screens reach the same server instance the test holds.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                new Intent().setComponent(c), c, mServerController.get().onBind(null));
        mDeviceId = ShellTestSupport.signedInWithDevice("sphy-" + System.nanoTime() + "@example.com", 1, MAC, "BP");
        mSubUserId = DBHelper.getInstance().findUserMain().getSubUserId();
    }

    /**
     * Sets the class on the caller's intent, so callers only add extras. setup() takes the
     * activity through create, start and resume.
     */
    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type));
        mOpened.add(controller);
        return controller.setup().get();
    }

    /**
     * Activities are ended first, then the server: disconnectAll drops the device links before the
     * service is destroyed.
     */
    @After
    public void tearDown() {
        for (ActivityController<?> controller : mOpened) {
            controller.pause().stop().destroy();
        }
        if (mServerController != null) {
            mServerController.get().disconnectAll();
            mServerController.destroy();
        }
    }

    /**
     * Advances looper time in whole 100 ms steps and drops any remainder: run(250) idles twice,
     * 200 ms in all, and run(50) does nothing.
     */
    private static void run(int ms) {
        for (int i = 0; i < ms / 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /**
     * Fails with a cast error if the id is not a TextView, so callers must pass ids of text views.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private SphyMainNewActivity openMain() {
        return open(SphyMainNewActivity.class, new Intent().putExtra("device_id", mDeviceId).putExtra("device_name", "BP"));
    }

    /**
     * Returns the first child fragment of TestContainerFragment. It switches between scan and test
     * screens as the device state changes, so callers look it up again after each step.
     */
    private static Fragment measuring(SphyMainNewActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof TestContainerFragment) {
                return f.getChildFragmentManager().getFragments().get(0);
            }
        }
        throw new AssertionError("no TestContainerFragment");
    }

    /** One reading stored the way the test screen stores it (local row, then the upload). */
    private SphyRecord stored(String sys, String dia, int pul, long time) {
        // The presenter gets null for its view, so only its storage and upload run. dia is passed
        // before sys, in the order of the method's parameters.
        new SphyAddDataPresenter(null).addSphyDataToDb(SP.getInstance().getAppUserId(), SP.getInstance().getToken(),
                mDeviceId, mSubUserId, dia, sys, pul, 0, 0, time);
        // bpId stays null until the upload answers. The row is read again only after that, so
        // callers always get a record that carries the server's id.
        ShellTestSupport.until(() -> DBHelper.getInstance().getSphy().getSphyData(mSubUserId, time).getBpId() != null);
        return DBHelper.getInstance().getSphy().getSphyData(mSubUserId, time);
    }

    /** The readings of this test's account on the cloud stand-in. */
    private static List<Map<String, Object>> serverRecords() {
        // CloudServer.shared() holds records from every account created in this run, so records
        // are filtered by the current appUserId.
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> r : CloudServer.shared().sphyRecords.values()) {
            if (r.get("appUserId").equals(SP.getInstance().getAppUserId())) {
                list.add(r);
            }
        }
        return list;
    }

    @Test
    public void connectReadsVersionAndBatterySetsTheUnitAndTheCircleStartsAMeasurement() {
        // The idle script connects without measuring. After 3 s of looper time, the scan screen
        // must show 85% battery, V1.06 must be stored on the device row, and the unit command must
        // have been written.
        signedIn("sphygmometer-idle.txt");
        SphyMainNewActivity main = openMain();
        run(3000);

        Fragment scan = measuring(main);
        assertTrue(scan instanceof SphyScanFragment);
        assertEquals(main.getString(R.string.device_electricity_nm) + " 85%", text(scan.requireView(), R.id.battery));
        assertEquals("V1.06", DBHelper.getInstance().findDevice(mDeviceId).getVersion());
        // the device's unit (mmHg) was sent: A7 payload 05 00
        assertTrue(written().contains("0500"));

        // Clicking the circle must write the payload 03 00, and the test fragment then replaces
        // the scan fragment.
        scan.requireView().findViewById(R.id.sphyConnCircle).performClick();
        run(1000);
        assertTrue(written().contains("0300"));
        assertTrue(measuring(main) instanceof SphyTestFragment);
    }

    /**
     * Turns written frames into hex text. Only frames whose first byte is 0xA7 are kept; the mask
     * is needed because Java bytes are signed, so 0xA7 compares as -89 without it. Each frame is
     * deciphered with the MAC's key. Byte 3 of the plain frame is the payload length and the
     * payload starts at byte 4, so a length of 2 with payload 05 00 appends "0500 ".
     */
    private static String written() {
        StringBuilder commands = new StringBuilder();
        for (byte[] frame : StandInDevice.find(MAC).getWritten()) {
            if ((frame[0] & 0xFF) == 0xA7) {
                byte[] plain = BleDevice.cipherA7(frame, BleDevice.a7Key(MAC));
                for (int i = 4; i < 4 + plain[3]; i++) {
                    commands.append(String.format("%02X", plain[i]));
                }
                commands.append(' ');
            }
        }
        return commands.toString();
    }

    @Test
    public void measurementShowsThePressureStoresTheResultAndOpensTheReport() {
        // the product's name, as the server's admin sets it (cid 1, vid and pid of sphygmometer.txt)
        CloudServer.shared().addCustomizeInfo(1, 1, 1, "Arm monitor", new byte[0], new byte[0]);
        // The full script measures on its own once connected, so the test only waits until the
        // main screen starts its next activity, the report.
        signedIn("sphygmometer.txt");
        SphyMainNewActivity main = openMain();
        ShellTestSupport.until(() -> shadowOf(main).peekNextStartedActivity() != null);

        // the last cuff pressure before the result
        assertEquals("170", text(measuring(main).requireView(), R.id.sphyValueView));
        // The first row of the device and member query must hold the result: sys 122, dia 81,
        // pulse 72.
        SphyRecord record = DBHelper.getInstance().getSphy().getSphyData(mDeviceId, mSubUserId, 1, 0).get(0);
        assertEquals("122", record.getSys());
        assertEquals("81", record.getDia());
        assertEquals(72, (int) record.getPul());
        // The upload is asynchronous, so the server is polled until exactly one record exists.
        ShellTestSupport.until(() -> serverRecords().size() == 1);
        assertEquals("122", serverRecords().get(0).get("sys"));

        // The report opened by the main screen shows both pressures with the mmHg unit, and its
        // device name begins with the customized name added above.
        SphyReportActivity report = ShellTestSupport.next(main, SphyReportActivity.class);
        assertEquals("122 mmHg", text(report.getWindow().getDecorView(), R.id.high_pressure));
        assertEquals("81 mmHg", text(report.getWindow().getDecorView(), R.id.low_pressure));
        assertEquals("72", text(report.getWindow().getDecorView(), R.id.heart_rate));
        assertTrue(text(report.getWindow().getDecorView(), R.id.tv_device_name).startsWith("Arm monitor"));
    }

    @Test
    public void aDeviceErrorShowsItsMessage() {
        signedIn("sphygmometer-idle.txt");
        SphyMainNewActivity main = openMain();
        run(3000);
        measuring(main).requireView().findViewById(R.id.sphyConnCircle).performClick();
        run(1000);

        // The bytes 04 05 are fed straight into the device's notification handler on
        // SphyDevice.CID. The latest dialog must then be showing and contain that error's message.
        SphyDevice device = SphyDevice.getInstance(mServerController.get().getBleDevice(MAC));
        device.onNotifyData(null, new byte[]{0x04, 0x05}, SphyDevice.CID);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("腕带过紧或气路堵塞"));
    }

    /**
     * Depth-first walk that joins every TextView's text, one per line, so a check can find a
     * message anywhere in a dialog's view tree.
     */
    private static String texts(View v) {
        StringBuilder out = new StringBuilder();
        if (v instanceof TextView) {
            out.append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.append(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return out.toString();
    }

    @Test
    public void reportShowsTheGradeBackUploadsMedicineAndMood() {
        signedIn("sphygmometer-idle.txt");
        // A stored 150/95 reading must be graded as mild hypertension on the report, which is
        // opened by create time and member.
        SphyRecord record = stored("150", "95", 80, 1700000000000L);
        SphyReportActivity report = open(SphyReportActivity.class, new Intent()
                .putExtra("create_time", record.getCreateTime()).putExtra("subUserID", mSubUserId));
        View root = report.getWindow().getDecorView();
        assertEquals(report.getString(R.string.judge_mild_hypertension), text(root, R.id.sphyReportStatusView));

        // Choosing "had" medicine and the bad mood, then pressing back, uploads both choices. The
        // existing server record gets medicine 1 and feel 2, and the record count stays at one.
        root.findViewById(R.id.had).performClick();
        root.findViewById(R.id.bad_mood).performClick();
        report.onBackPressed();
        ShellTestSupport.until(() -> Long.valueOf(1).equals(serverRecords().get(0).get("medicine")));
        assertEquals(2L, serverRecords().get(0).get("feel"));
        assertEquals(1, serverRecords().size());
    }

    @Test
    public void recordsPerMemberDrawerSettingsStatisticsAndDelete() {
        signedIn("sphygmometer-idle.txt");
        // One normal and one high reading, ten minutes apart, produce the statistics counts of 1
        // and 1 checked below.
        stored("118", "78", 70, 1700000000000L);
        stored("145", "92", 75, 1700000600000L);

        SphyMainNewActivity main = openMain();
        run(500);
        RecyclerView members = main.findViewById(R.id.recyclerView);
        // The records tab has one row per member, and there is one member here.
        assertEquals(1, members.getAdapter().getItemCount());
        // the user drawer: the member and the "add a member" row
        RecyclerView drawer = main.findViewById(R.id.rv_menu_family);
        assertEquals(2, drawer.getAdapter().getItemCount());
        // The toolbar's right menu item opens the device settings, which must show this MAC.
        shadowOf(main).clickMenuItem(R.id.toolbar_right_menu);
        com.normevik.sphygmometer.device.SphyDeviceSetActivity settings =
                ShellTestSupport.next(main, com.normevik.sphygmometer.device.SphyDeviceSetActivity.class);
        assertEquals(MAC, text(settings.getWindow().getDecorView(), R.id.tv_device_mac));

        // Extras shared by the statistics screen and by the list started from it.
        Intent forMember = new Intent().putExtra("user_name", "Me").putExtra("subUserID", mSubUserId).putExtra("device_id", mDeviceId);
        WhoseSphyRecordActivity statistics = open(WhoseSphyRecordActivity.class, forMember);
        run(500);
        assertEquals("1", number(statistics, R.id.normal_sphy_count));
        assertEquals("1", number(statistics, R.id.high_sphy_count));

        // the list opened from the statistics for result; its answer after the delete empties the statistics
        Intent toList = new Intent(forMember).setClass(statistics, WhoseSphyListActivity.class);
        // Recorded on the statistics shadow so receiveResult can later match it. The list itself
        // is built separately from the same intent.
        statistics.startActivityForResult(toList, 1);
        WhoseSphyListActivity list = open(WhoseSphyListActivity.class, toList);
        run(500);
        shadowOf(list).clickMenuItem(R.id.toolbar_right_menu);
        list.findViewById(R.id.all_select).performClick();
        list.findViewById(R.id.delete_btn).performClick();
        // The delete must clear the readings both on the server and in the local rows, so both are
        // polled together.
        ShellTestSupport.until(() -> serverRecords().isEmpty()
                && DBHelper.getInstance().getSphy().getSphyData(mDeviceId, mSubUserId, 10, 0).isEmpty());
        // The list's result code is handed back to the statistics screen. After reloading, it must
        // show an empty high count.
        shadowOf(statistics).receiveResult(toList, shadowOf(list).getResultCode(), null);
        run(500);
        assertEquals("", number(statistics, R.id.high_sphy_count));
    }

    /**
     * Each count view is a ViewGroup whose second child is the TextView holding the number; an
     * empty string means no count is shown.
     */
    private static String number(Activity activity, int id) {
        ViewGroup view = activity.findViewById(id);
        assertNotNull(view);
        return ((TextView) view.getChildAt(1)).getText().toString();
    }

    @Test
    public void jsDialogsReCreatedShowTheirTextsOrCloseWhenTheirActionIsLost() {
        // A bare FragmentActivity hosts the two dialogs. It goes into mOpened so tearDown destroys
        // it, and no server is created in this test.
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        mOpened.add(host);
        new JsAlertDialog().setMessage("Cuff too tight").show(host.get().getSupportFragmentManager(), "alert");
        JsConfirmDialog.Companion.newInstance().setMessage("Delete?").positiveAction((dialog, which) -> kotlin.Unit.INSTANCE)
                .show(host.get().getSupportFragmentManager(), "confirm");
        run(200);
        // recreate() tears down and rebuilds the activity. The alert must come back with its
        // message, while the confirm dialog, whose positive action was a lambda, must be gone.
        host.recreate();
        run(200);
        FragmentManager fm = host.get().getSupportFragmentManager();
        Dialog alert = ((JsAlertDialog) fm.findFragmentByTag("alert")).requireDialog();
        assertTrue(alert.isShowing() && texts(alert.getWindow().getDecorView()).contains("Cuff too tight"));
        assertNull(fm.findFragmentByTag("confirm"));
    }

    @Test
    public void openingTakesTheMemberReadingsFromTheCloudAndUploadsThoseStoredOffline() {
        signedIn("sphygmometer-idle.txt");
        long appUserId = SP.getInstance().getAppUserId();
        // a reading taken for the member on another phone
        new SphyHttpUtils().postAddSphy(appUserId, SP.getInstance().getToken(), mDeviceId, mSubUserId, "84", 0, 0, "128", 66, 0, 0,
                1700000600000L, new SphyHttpUtils.OnAddSphyListener() {
                    @Override
                    public void onSuccess(AddSphyBean data) {
                    }

                    @Override
                    public void onFailed(AddSphyBean data) {
                    }
                });
        // Waits for the reading from the other phone to reach the server before the offline row is
        // added locally.
        ShellTestSupport.until(() -> serverRecords().size() == 1);
        // one taken on this phone while offline: kept here only, with no bpId
        DBHelper.getInstance().getSphy().addSphyData(new SphyRecord(1700000000000L, null, appUserId, mSubUserId, mDeviceId,
                "118", "78", 70, 0, 0, 0, 0));

        SphyMainNewActivity main = openMain();
        // Opening the main screen must upload the offline row, giving it a bpId and making two
        // server records.
        ShellTestSupport.until(() -> serverRecords().size() == 2
                && DBHelper.getInstance().getSphy().getSphyData(mSubUserId, 1700000000000L).getBpId() != null);
        // the records tab: the member's chart, which lists both readings
        RecyclerView members = main.findViewById(R.id.recyclerView);
        // The member row appears asynchronously. Clicking its chart opens the list, which must
        // hold both readings, the local one and the cloud one.
        ShellTestSupport.until(() -> members.getChildCount() == 1);
        members.getChildAt(0).findViewById(R.id.sphyLineChartView).performClick();
        WhoseSphyListActivity list = ShellTestSupport.next(main, WhoseSphyListActivity.class);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        ShellTestSupport.until(() -> rows.getChildCount() == 2);
    }
}
