package cn.net.zalvotia.moudleAnemometer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.net.zalvotia.moudleAnemometer.activity.AneAlertActivity;
import cn.net.zalvotia.moudleAnemometer.activity.AneHistoryActivity;
import cn.net.zalvotia.moudleAnemometer.activity.AneMainActivity;
import cn.net.zalvotia.moudleAnemometer.config.AneConfig;
import cn.net.zalvotia.moudleAnemometer.fragment.AneHistoryChartFragment;
import cn.net.zalvotia.moudleAnemometer.fragment.AneHistoryDataFragment;
import cn.net.zalvotia.moudleAnemometer.fragment.AneHistoryFragment;
import cn.net.zalvotia.moudleAnemometer.fragment.AneMeasureChartFragment;
import cn.net.zalvotia.moudleAnemometer.fragment.AneMeasureFragment;
import cn.net.zalvotia.moudleAnemometer.fragment.AneSettingFragment;
import cn.net.zalvotia.moudleAnemometer.util.AneDataUtil;
import cn.net.zalvotia.moudleAnemometer.util.SPAne;

import com.normevik.bluetoothlib.device.BleDevice;
import com.normevik.bluetoothlib.server.ELinkBleServer;
import com.normevik.bluetoothlib.standin.StandInDevice;
import com.normevik.elink.ShellTestSupport;
import com.normevik.greendaolib.bean.AnemometerRecord;
import com.normevik.greendaolib.db.DBHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.List;

/**
 * The anemometer's jobs as the program runs them: opened with AppStart's extras for a device of the
 * signed-in account, on the anemometer of src/test/resources/ble/anemometer.txt.
 */
@RunWith(RobolectricTestRunner.class)
public class AnemometerTest {
    /**
     * Address of the scripted device: the same string is registered by signedInWithDevice, looked
     * up with StandInDevice.find and turned into the key for reading written packets.
     */
    private static final String MAC = "C4:14:00:00:00:01";
    /**
     * Controller and instance of the BLE service created in setUp; the instance's binder is what
     * the app gets whenever it binds ELinkBleServer.
     */
    private org.robolectric.android.controller.ServiceController<ELinkBleServer> mServerController;
    private ELinkBleServer mServer;
    /**
     * Set only by openMain; tearDown checks it for null because the unit-conversion test never
     * opens a screen.
     */
    private ActivityController<AneMainActivity> mMain;
    /**
     * Id returned for the registered device, passed to the screen as device_id and used in every
     * database query below.
     */
    private long mDeviceId;

    @Before
    public void setUp() {
        System.setProperty(StandInDevice.PROPERTY, getClass().getResource("/ble/anemometer.txt").getPath());
        // Bluetooth is switched on and the scan, advertise, connect and location permissions
        // granted up front, so no enable or permission request stands between the screen and the
        // device.
        BluetoothAdapter.getDefaultAdapter().enable();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_FINE_LOCATION);
        mServerController = Robolectric.buildService(ELinkBleServer.class).create();
        mServer = mServerController.get();
        ComponentName c = new ComponentName(RuntimeEnvironment.getApplication(), ELinkBleServer.class);
        // Any bindService whose intent names ELinkBleServer now connects to mServer's binder, so
        // the screen and the test share one service.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                new Intent().setComponent(c), c, mServer.onBind(null));
        // Registers MAC under a newly signed-in account, with 20 passed as given; the returned id
        // drives the extras and the queries.
        mDeviceId = ShellTestSupport.signedInWithDevice("anemometer@example.com", 20, MAC, "Anemometer");
    }

    @After
    public void tearDown() throws Exception {
        if (mMain != null) {
            // The screen is run through pause, stop and destroy first, so its own teardown happens
            // while the service is still up.
            mMain.pause().stop().destroy();
        }
        mServer.disconnectAll();
        mServerController.destroy();
        // FileProvider keeps each authority's folders in a static cache; the next test's app has
        // other folders.
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    private AneMainActivity openMain() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AneMainActivity.class)
                .putExtra("device_id", mDeviceId).putExtra("device_name", "Anemometer");
        // setup() takes the activity through create, start, resume and visible, so its pages exist
        // when a test searches for them.
        mMain = Robolectric.buildActivity(AneMainActivity.class, intent).setup();
        return mMain.get();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return (T) f;
            for (Fragment child : f.getChildFragmentManager().getFragments()) {
                if (type.isInstance(child)) return (T) child;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static String dialNumber(Fragment measure) {
        // The dial's first two children are text views; joined with a space they read like 6.2
        // m/s, the form every wait compares against.
        ViewGroup dial = measure.getView().findViewById(R.id.ane_dial_view);
        return ((TextView) dial.getChildAt(0)).getText() + " " + ((TextView) dial.getChildAt(1)).getText();
    }

    private static void layout(View view) {
        // Measures exactly 1080 by 1920 and lays the view out at that size, so a RecyclerView
        // inside attaches its rows and getChildAt can return them.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    @Test
    public void measuresWindLiveStoresReadingsAndChangesTheUnitOnTheDevice() {
        AneMainActivity main = openMain();
        AneMeasureFragment measure = fragment(main, AneMeasureFragment.class);
        // Blocks until the script's live reading reaches the dial; the assertions that follow
        // expect readings to be in the database by then.
        ShellTestSupport.until(() -> "6.2 m/s".equals(dialNumber(measure)));
        // Loads the device's records from the start time of its last record onward, oldest first,
        // so index 0 is the earliest of them.
        List<AnemometerRecord> stored = DBHelper.getInstance().getAnemometer().getListByStartTimeAsc(
                DBHelper.getInstance().getAnemometer().getLast(mDeviceId).getStartTime(), mDeviceId);
        // Index 0 is the first stored reading, which need not be the one on the dial, so its raw
        // wind, valid flag and temperature are checked as stored.
        assertEquals(54, stored.get(0).getWind());
        assertTrue(stored.get(0).getValid());
        assertEquals(22.5f, AneDataUtil.INSTANCE.getTemp(stored.get(0)), 0.001f);
        // The wind unit button sends command 0x04; the device answers in km/h.
        measure.getView().findViewById(R.id.iv_right_top).performClick();
        ShellTestSupport.until(() -> "22.3 km/h".equals(dialNumber(measure)));
        byte[] last = StandInDevice.find(MAC).getWritten().get(StandInDevice.find(MAC).getWritten().size() - 1);
        assertEquals(0x04, BleDevice.cipherA7(last, BleDevice.a7Key(MAC))[4]);
    }

    @Test
    public void alarmsMarkTheTableAndShowWhatIsOutOfRange() {
        // Alarm switches and limits are stored before the screen opens: wind at most 20 and
        // humidity at most 50. The readings it receives are then checked against them.
        SPAne.INSTANCE.init(RuntimeEnvironment.getApplication());
        SPAne.INSTANCE.setAlertEnable(true);
        SPAne.INSTANCE.setAlertWindEnable(true);
        SPAne.INSTANCE.setAlertWindMax(20);
        SPAne.INSTANCE.setAlertHumidityEnable(true);
        SPAne.INSTANCE.setAlertHumidityMax(50);
        AneMainActivity main = openMain();
        AneMeasureChartFragment chart = fragment(main, AneMeasureChartFragment.class);
        // Waits for an alarm dialog to be showing; exactly one view in it carries the
        // anemometer_alarm_8 text.
        ShellTestSupport.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<View> hits = new java.util.ArrayList<>();
        dialog.findViewsWithText((java.util.ArrayList<View>) hits, main.getString(R.string.anemometer_alarm_8), View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, hits.size());
        // The chart page's table needs a layout pass before its cells exist for getChildAt.
        RecyclerView table = chart.getView().findViewById(R.id.rv_chart);
        layout(table);
        // Humidity (second cell) 55.0 % is over its 50 % limit: red; the dew point is not watched.
        TextView humidity = table.getChildAt(1).findViewById(R.id.tv_value);
        assertEquals("55.0", humidity.getText().toString());
        assertEquals(main.getColor(R.color.publicWarningRed), humidity.getCurrentTextColor());
        TextView dew = table.getChildAt(0).findViewById(R.id.tv_value);
        assertEquals(main.getColor(R.color.aneTextColor), dew.getCurrentTextColor());
    }

    @Test
    public void aSavedSessionIsListedAndExportedAsSpreadsheet() {
        AneMainActivity main = openMain();
        AneMeasureFragment measure = fragment(main, AneMeasureFragment.class);
        ShellTestSupport.until(() -> "6.2 m/s".equals(dialNumber(measure)));
        // Pressing start while readings flow saves a session, which the history page then lists
        // exactly once.
        measure.getView().findViewById(R.id.tv_start).performClick();
        AneHistoryFragment history = fragment(main, AneHistoryFragment.class);
        RecyclerView sessions = history.getView().findViewById(R.id.rv_data);
        ShellTestSupport.until(() -> sessions.getAdapter().getItemCount() == 1);
        layout(sessions);
        sessions.getChildAt(0).performClick();
        // next returns the activity the row click started, here the session's detail screen.
        AneHistoryActivity session = ShellTestSupport.next(main, AneHistoryActivity.class);
        // Laying out the whole window gives its views a size before the row list is read and share
        // is pressed.
        layout(session.getWindow().getDecorView());
        RecyclerView rows = session.findViewById(R.id.rv_center);
        assertTrue(rows.getAdapter().getItemCount() >= 2);
        // Sharing starts a chooser; the send intent it wraps is checked. An .xls file with some
        // content must have been written in the app's external Ailink folder.
        session.findViewById(R.id.iv_share).performClick();
        ShellTestSupport.until(() -> shadowOf(session).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(session).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        File[] xls = new File(session.getExternalFilesDir(null), "Ailink").listFiles((d, n) -> n.endsWith(".xls"));
        assertEquals(1, xls.length);
        assertTrue(xls[0].length() > 0);
    }

    @Test
    public void aSessionKeepsItsTableAndChartWhenTheScreenIsRecreated() throws Exception {
        AneMainActivity main = openMain();
        AneMeasureFragment measure = fragment(main, AneMeasureFragment.class);
        ShellTestSupport.until(() -> "6.2 m/s".equals(dialNumber(measure)));
        // Opens the detail screen directly with the start time of the device's last record,
        // skipping the history list.
        Intent intent = new Intent(main, AneHistoryActivity.class)
                .putExtra("startTime", DBHelper.getInstance().getAnemometer().getLast(mDeviceId).getStartTime());
        ActivityController<AneHistoryActivity> session = Robolectric.buildActivity(AneHistoryActivity.class, intent).setup();
        // a rotation: the system re-creates the screen and its two pages
        session.recreate();
        // Runs pending main-thread work so the re-created pages finish building; the fragments are
        // then looked up again from the new activity instance.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        RecyclerView rows = fragment(session.get(), AneHistoryDataFragment.class).getView().findViewById(R.id.rv_center);
        assertTrue(rows.getAdapter().getItemCount() >= 2);
        RecyclerView chart = fragment(session.get(), AneHistoryChartFragment.class).getView().findViewById(R.id.rv_data);
        assertTrue(chart.getAdapter().getItemCount() > 0);
        // share on each page does what it does before a rotation: the data page exports the rows shown
        AneHistoryActivity activity = session.get();
        layout(activity.getWindow().getDecorView());
        activity.findViewById(R.id.iv_share).performClick();
        ShellTestSupport.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // Takes the first chooser off the queue, so the second wait below sees only the chart
        // page's share.
        shadowOf(activity).getNextStartedActivity();
        File[] xls = new File(activity.getExternalFilesDir(null), "Ailink").listFiles((d, n) -> n.endsWith(".xls"));
        // The sheet has one row more than the table shows: with 5 rows listed, the workbook's
        // first sheet holds 6.
        assertEquals(1 + rows.getAdapter().getItemCount(), jxl.Workbook.getWorkbook(xls[0]).getSheet(0).getRows());
        ((androidx.viewpager.widget.ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(1);
        // Page 1 of the pager is the chart; sharing from it sends a JPEG picture instead of a
        // spreadsheet.
        activity.findViewById(R.id.iv_share).performClick();
        ShellTestSupport.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/jpeg", send.getType());
        // This screen was built outside mMain, so tearDown does not close it and the test does.
        session.pause().stop().destroy();
    }

    @Test
    public void alarmThresholdsAreKeptAndSettingsChangeSampling() {
        // The main screen is opened first because the settings page searched below lives inside
        // it.
        AneMainActivity main = openMain();
        AneAlertActivity alert = Robolectric.buildActivity(AneAlertActivity.class).setup().get();
        // Each switch click writes its state straight into SPAne, which is read back right after.
        alert.findViewById(R.id.sw_alert_all).performClick();
        assertTrue(SPAne.INSTANCE.isAlertEnable());
        RecyclerView items = alert.findViewById(R.id.rv_alert);
        layout(alert.getWindow().getDecorView());
        // The first alarm row is the wind alarm, as the wind flag is the one expected to turn on.
        items.getChildAt(0).findViewById(R.id.sw_alert).performClick();
        assertTrue(SPAne.INSTANCE.isAlertWindEnable());
        alert.finish();

        AneSettingFragment setting = fragment(main, AneSettingFragment.class);
        ((SeekBar) setting.getView().findViewById(R.id.sb_sampling)).setProgress(12);
        // Moving the sampling bar to 12 stores 12 as the sampling value with no confirm step.
        assertEquals(12, SPAne.INSTANCE.getSampling());
        setting.getView().findViewById(R.id.cons_device).performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.et_text)).setText("Roof");
        dialog.findViewById(R.id.tv_confirm).performClick();
        ShellTestSupport.until(() -> "Roof".equals(DBHelper.getInstance().findDevice(mDeviceId).getDeviceName()));
        assertEquals("Roof", ShellTestSupport.server().devices.get(mDeviceId).get("deviceName"));
    }

    @Test
    public void unitConversionsGoThroughMetresPerSecondAndTheRecordsUnits() {
        // A record built by hand, with no device or screen; each getter converts from the record's
        // own unit to the one asked for.
        AnemometerRecord r = new AnemometerRecord();
        r.setWind(100);
        r.setUnitWind(AneConfig.UNIT_KMH);
        r.setTemp(-50);
        r.setUnitTemp(AneConfig.UNIT_C);
        r.setPressure(101325);
        r.setUnitPressure(AneConfig.UNIT_HPAMBA);
        r.setAltitude(100);
        r.setUnitAltitude(AneConfig.UNIT_M);
        // The expected values read raw wind and temperature in tenths. 100 is 10.0 km/h, which is
        // 2.778 m/s (10.0 / 3.6) and 5.4 knots. -50 is -5.0 °C, which is 23 °F.
        assertEquals(2.778f, AneDataUtil.INSTANCE.getWind(r, AneConfig.UNIT_MS), 0.001f);
        assertEquals(5.4f, AneDataUtil.INSTANCE.getWind(r, AneConfig.UNIT_KNOTS), 0.01f);
        assertEquals(23f, AneDataUtil.INSTANCE.getTemp(r, AneConfig.UNIT_F), 0.001f);
        // Pressure 101325 is read as 1013.25 hPa, which is 29.92 inHg; altitude 100 m is 328.08
        // ft.
        assertEquals(29.92f, AneDataUtil.INSTANCE.getPressure(r, AneConfig.UNIT_INHG), 0.01f);
        assertEquals(328.08f, AneDataUtil.INSTANCE.getAltitude(r, AneConfig.UNIT_FT), 0.01f);
    }
}
