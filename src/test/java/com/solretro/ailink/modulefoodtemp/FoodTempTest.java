package com.solretro.ailink.modulefoodtemp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.normevik.bluetoothlib.device.BleDevice;
import com.normevik.bluetoothlib.server.ELinkBleServer;
import com.normevik.bluetoothlib.standin.StandInDevice;
import com.normevik.cloudstub.CloudServer;
import com.normevik.elink.ShellTestSupport;
import com.normevik.greendaolib.bean.FoodTempRecord;
import com.normevik.greendaolib.db.DBHelper;
import com.solretro.ailink.modulefoodtemp.activity.RecordActivity;
import com.solretro.ailink.modulefoodtemp.activity.RecordDetailActivity;
import com.solretro.ailink.modulefoodtemp.activity.SelectActivity;
import com.solretro.ailink.modulefoodtemp.activity.SettingActivity;
import com.solretro.ailink.modulefoodtemp.util.SPFood;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

/**
 * The food thermometer's jobs as the program runs them: opened from AppStart's extras for a device
 * of the logged-in account, on the probe of src/test/resources/ble/food-temp.txt and the cloud
 * stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class FoodTempTest {
    private static final String MAC = "C4:2B:00:00:00:01";
    /**
     * Kept so tearDown destroys the same service instance whose binder was registered for
     * bindService.
     */
    private org.robolectric.android.controller.ServiceController<ELinkBleServer> mServerController;
    private ELinkBleServer mServer;
    /**
     * Id returned by signedInWithDevice; tests pass it as the "device_id" extra and use it as the
     * key for the record table and SPFood.
     */
    private long mDeviceId;

    @Before
    public void setUp() {
        System.setProperty(StandInDevice.PROPERTY, getClass().getResource("/ble/food-temp.txt").getPath());
        BluetoothAdapter.getDefaultAdapter().enable();
        // Granted before any screen starts, so the screens' permission checks pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_FINE_LOCATION);
        mServerController = Robolectric.buildService(ELinkBleServer.class).create();
        mServer = mServerController.get();
        // Maps the service's component to mServer's own binder, so any screen that binds
        // ELinkBleServer talks to this instance rather than getting no service.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), ELinkBleServer.class), mServer.onBind(null));
        mDeviceId = ShellTestSupport.signedInWithDevice("food@example.com", 43, MAC, "Grill probe");
    }

    /**
     * Every controller passed through open(), in opening order; tearDown walks this list.
     */
    private final List<ActivityController<?>> mOpened = new java.util.ArrayList<>();

    /** Screens opened here are closed after the test, so none keeps listening to the BLE library. */
    private <T extends Activity> ActivityController<T> open(ActivityController<T> controller) {
        mOpened.add(controller);
        // The controller is added before setup() drives create, start, resume and visible.
        return controller.setup();
    }

    @After
    public void tearDown() {
        for (ActivityController<?> controller : mOpened) {
            // Each recorded screen is driven through the rest of its lifecycle. The links are
            // dropped only after that, and the service is destroyed last.
            controller.pause().stop().destroy();
        }
        mServer.disconnectAll();
        // The system ends the service once no screen is bound to it; its listeners go with it.
        mServerController.destroy();
    }

    /**
     * Advances the clock in 100 ms slices and runs whatever falls due in each slice. ms is cut
     * down to whole slices, so run(250) advances 200 ms and any value under 100 advances nothing.
     */
    private static void run(int ms) {
        for (int i = 0; i < ms / 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private static String text(Activity activity, int id) {
        // Assumes the id names a TextView in the activity's layout.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void cookSessionShowsTheProbeStoresARowASecondAndAlertsNearTheTarget() {
        // MainActivity reads the device from these extras.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("device_id", mDeviceId).putExtra("device_name", "Grill probe");
        MainActivity activity = open(Robolectric.buildActivity(MainActivity.class, intent)).get();
        // Four seconds of looper time covers the connection, the probe's replies and several
        // one-per-second record rows.
        run(4000);

        assertEquals("75%", text(activity, R.id.tv_device_battery));
        // The probe reported a running cook (alarm on, target 60 °C): the session started by itself.
        assertEquals(activity.getString(R.string.food_stop), text(activity, R.id.tv_btn));
        assertEquals("58", text(activity, R.id.tv_internal_value));
        assertEquals("60", text(activity, R.id.tv_target_value));
        assertEquals("25", text(activity, R.id.tv_ambient_value));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.food_almost_finish), ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());

        List<FoodTempRecord> rows = DBHelper.getInstance().getFoodTempHelper().getAllData(mDeviceId);
        // How many rows fall within run(4000) depends on when recording began, so any count from 3
        // to 5 is accepted.
        assertTrue("rows: " + rows.size(), rows.size() >= 3 && rows.size() <= 5);
        // Rows are read in stored order, so the last one carries the latest reading, the same 58
        // the screen shows.
        assertEquals(58f, rows.get(rows.size() - 1).getInternalTemp(), 0f);
        // Rows of one session share createTime; equal values on the first and last rows show that
        // they all belong to one session.
        assertEquals(rows.get(0).getCreateTime(), rows.get(rows.size() - 1).getCreateTime());

        // What the device received: time, device query, then probe 1 opened.
        StandInDevice probe = StandInDevice.find(MAC);
        // Collects one token per encrypted command the probe received, in the order they were
        // written.
        StringBuilder commands = new StringBuilder();
        for (byte[] frame : probe.getWritten()) {
            // Only frames whose first byte is 0xA7 are decrypted. Byte 4 of the plain frame
            // becomes two hex digits and a space. For 0x0A, bytes 5 and 6 are appended too, so
            // plain bytes 0A 01 01 give the token "0A0101 ".
            if ((frame[0] & 0xFF) == 0xA7) {
                byte[] plain = BleDevice.cipherA7(frame, BleDevice.a7Key(MAC));
                commands.append(String.format("%02X%s ", plain[4], (plain[4] == 0x0A) ? String.format("%02X%02X", plain[5], plain[6]) : ""));
            }
        }
        // Tokens are space-separated, so this matches a 09 token followed directly by a 03 token.
        assertTrue(commands.toString(), commands.toString().contains("09 03 "));
        assertTrue(commands.toString(), commands.toString().contains("0A0101"));

        // Stop: the probe is closed; the cook had a target, so its rows stay.
        dialog.dismiss();
        activity.findViewById(R.id.tv_btn).performClick();
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm)).performClick();
        // Half a second lets the stop reach the probe and the screen update.
        run(500);
        assertEquals(activity.getString(R.string.food_start), text(activity, R.id.tv_btn));
        // The int counts widen to doubles, so a delta of 1 allows one more row than the snapshot,
        // such as a row written between the snapshot and the stop.
        assertEquals(rows.size(), DBHelper.getInstance().getFoodTempHelper().getAllData(mDeviceId).size(), 1);
    }

    @Test
    public void aConnectedProbeShowsItsSwitchWhichAsksBeforeClosingTheProbe() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("device_id", mDeviceId);
        MainActivity activity = open(Robolectric.buildActivity(MainActivity.class, intent)).get();
        // Two seconds is enough for the connection and the probe's state to reach the switch.
        run(2000);
        android.widget.Switch sw = activity.findViewById(R.id.sw);
        // isShown is true only when the switch and all its ancestors are visible.
        assertTrue(sw.isShown() && sw.isChecked());
        // Turning off a checked switch asks first; the dialog's text is the close-switch prompt.
        sw.performClick();
        assertEquals(activity.getString(R.string.food_close_switch),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void stopClosesAProbeWhoseSwitchWasTurnedOnBeforeStart() {
        System.setProperty(StandInDevice.PROPERTY, getClass().getResource("/ble/food-temp-no-target.txt").getPath());
        long deviceId = ShellTestSupport.signedInWithDevice("food@example.com", 43, "C4:2B:00:00:00:02", "Second probe");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("device_id", deviceId);
        MainActivity activity = open(Robolectric.buildActivity(MainActivity.class, intent)).get();
        run(3000);
        // With this script the screen opens on a running cook, as the row check in the next test
        // shows. This click and confirm stop it, so the steps below begin from a stopped session.
        activity.findViewById(R.id.tv_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        run(300);
        // the probe switched on, a 30-minute timer set, started, then stopped
        android.widget.Switch sw = activity.findViewById(R.id.sw);
        sw.performClick();
        // The time row opens an AlertDialog, and its positive button accepts the picker's value.
        activity.findViewById(R.id.cons_time).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        run(300);
        // Starting needs no confirmation; after the run the button shows the stop label.
        activity.findViewById(R.id.tv_btn).performClick();
        run(300);
        assertEquals(activity.getString(R.string.food_stop), text(activity, R.id.tv_btn));
        // Stopping asks for confirmation, unlike starting.
        activity.findViewById(R.id.tv_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        run(300);
        // The switch is looked up again and must now be off: stopping turned off the probe that
        // had been switched on before the start.
        assertFalse(((android.widget.Switch) activity.findViewById(R.id.sw)).isChecked());
    }

    @Test
    public void stoppingACookWithNeitherTargetNorTimerKeepsNoRows() {
        System.setProperty(StandInDevice.PROPERTY, getClass().getResource("/ble/food-temp-no-target.txt").getPath());
        long deviceId = ShellTestSupport.signedInWithDevice("food@example.com", 43, "C4:2B:00:00:00:02", "Second probe");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("device_id", deviceId);
        MainActivity activity = open(Robolectric.buildActivity(MainActivity.class, intent)).get();
        run(3000);
        // "--" is shown when the probe reports no target.
        assertEquals("--", text(activity, R.id.tv_target_value));
        // The running session has already stored rows at this point.
        assertFalse(DBHelper.getInstance().getFoodTempHelper().getAllData(deviceId).isEmpty());

        activity.findViewById(R.id.tv_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        run(300);
        // With neither target nor timer set, stopping deletes every row the session stored.
        assertTrue(DBHelper.getInstance().getFoodTempHelper().getAllData(deviceId).isEmpty());
    }

    @Test
    public void selectingFoodAndDonenessSavesTheTargetInCelsius() {
        // SPFood values are kept per device, so the device id is set before any other value. Unit
        // 1 shows temperatures in °F.
        SPFood.setDeviceId(mDeviceId);
        SPFood.setTempUnit(1);
        // "id" picks the slot that getFoodType, getDegree and getTargetTemp read below, and the
        // result intent returns it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectActivity.class).putExtra("id", 0);
        // Built directly, not through open(), so tearDown does not close this screen.
        ActivityController<SelectActivity> controller = Robolectric.buildActivity(SelectActivity.class, intent).setup();
        SelectActivity activity = controller.get();
        run(300);
        // Beef, medium (63 °C) by default, shown in °F.
        assertEquals("145", text(activity, R.id.tv_temp));
        RecyclerView degrees = activity.findViewById(R.id.rv_degree);
        // custom, rare, medium rare, medium, medium well, well done: well done is 71 °C = 160 °F
        degrees.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        degrees.layout(0, 0, 2000, 200);
        degrees.getChildAt(5).performClick();
        run(300);
        // 71.11 °C × 9/5 + 32 = 160.0, shown as "160".
        assertEquals("160", text(activity, R.id.tv_temp));
        activity.findViewById(R.id.tv_confirm).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(0, shadowOf(activity).getResultIntent().getIntExtra("id", -1));
        // Beef is stored as food type 1, and well done as degree 5, its index in the list.
        assertEquals(1, SPFood.getFoodType(0));
        assertEquals(5, SPFood.getDegree(0));
        // The target is stored in Celsius whatever the display unit: (160 − 32) × 5/9 = 71.11,
        // within the 0.01 tolerance.
        assertEquals(71.11f, SPFood.getTargetTemp(0), 0.01f);
    }

    @Test
    public void settingsRenameSwitchUnitAndRemoveTheDevice() {
        SPFood.setDeviceId(mDeviceId);
        android.app.Application app = RuntimeEnvironment.getApplication();
        StringBuilder broadcasts = new StringBuilder();
        // Appends each received action and a space, so the string records both the order and the
        // number of broadcasts.
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                broadcasts.append(intent.getAction()).append(' ');
            }
        };
        IntentFilter filter = new IntentFilter("BROADCAST_SET_TEMP_UNIT");
        filter.addAction(com.normevik.modulebase.config.BroadcastConfig.REFRESH_DEVICE_DATA);
        // Registered on the local broadcast manager, which is where the settings screen sends
        // these actions.
        LocalBroadcastManager.getInstance(app).registerReceiver(receiver, filter);
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        run(200);
        assertEquals("Grill probe", text(activity, R.id.tv_device_name));
        assertEquals(MAC, text(activity, R.id.tv_device_mac));

        activity.findViewById(R.id.cons_device).performClick();
        AlertDialog rename = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) shadowOf(rename).getView()).setText("Smoker");
        rename.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        CloudServer server = CloudServer.shared();
        // The rename goes through the cloud stub asynchronously, so the test polls until the local
        // device row carries the new name.
        ShellTestSupport.until(() -> "Smoker".equals(DBHelper.getInstance().findDevice(mDeviceId).getDeviceName()));
        // The stub's device map got the same name, so the change reached the server as well.
        assertEquals("Smoker", server.devices.get(mDeviceId).get("deviceName"));
        assertEquals("Smoker", text(activity, R.id.tv_device_name));

        ViewGroup unit = activity.findViewById(R.id.unit_temp);
        // The second child of the unit group is Fahrenheit; clicking it stores 1 at once.
        unit.getChildAt(1).performClick();
        assertEquals(1, SPFood.getTempUnit());

        // A stored row for this device, so the check below can show that removing the device also
        // clears its records.
        FoodTempRecord record = new FoodTempRecord(null, mDeviceId, 1000L, 1000L, 0, 1, 3, 60, 30, 25, 0, 0);
        DBHelper.getInstance().getFoodTempHelper().addData(record);
        activity.findViewById(R.id.tv_remove_device).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        // Removal is asynchronous too; the test polls until the local device row is gone.
        ShellTestSupport.until(() -> DBHelper.getInstance().findDevice(mDeviceId) == null);
        assertFalse(server.devices.containsKey(mDeviceId));
        assertTrue(DBHelper.getInstance().getFoodTempHelper().getAllData(mDeviceId).isEmpty());
        String refresh = com.normevik.modulebase.config.BroadcastConfig.REFRESH_DEVICE_DATA;
        // One refresh after the rename, the unit broadcast after the switch, and one refresh after
        // the removal, in that order.
        assertEquals(refresh + " BROADCAST_SET_TEMP_UNIT " + refresh + " ", broadcasts.toString());
    }

    @Test
    public void recordsListSessionsByDayAndOpenTheCurve() {
        SPFood.setDeviceId(mDeviceId);
        // The second session starts exactly 86,400,000 ms (one day) after the first.
        long start = 1_700_000_000_000L;
        for (int i = 0; i <= 2; i++) {
            // Three rows of one session share createTime start and are one second apart, with
            // internal temperatures 30, 31 and 32.
            DBHelper.getInstance().getFoodTempHelper().addData(new FoodTempRecord(null, mDeviceId, start, start + i * 1000L, 0, 1, 3, 60, 30 + i, 25, 0, 0));
        }
        long second = start + 86_400_000L;
        // The second session has a single row.
        DBHelper.getInstance().getFoodTempHelper().addData(new FoodTempRecord(null, mDeviceId, second, second, 0, 5, 5, 74, 40, 25, 0, 0));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecordActivity.class).putExtra("isStart", false);
        RecordActivity activity = Robolectric.buildActivity(RecordActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_record);
        // Measured and laid out so the list creates its item views for getChildAt.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        // Newest day first: header, chicken; header, beef.
        assertEquals(4, list.getAdapter().getItemCount());
        // Child 3 is the older day's session, the beef cook, and its maximum is the highest of 30,
        // 31 and 32.
        ViewGroup beef = (ViewGroup) list.getChildAt(3);
        assertEquals("32℃", ((TextView) beef.findViewById(R.id.tv_max_temp)).getText().toString());
        beef.performClick();

        Intent detail = shadowOf(activity).getNextStartedActivity();
        // The clicked session's createTime opens the detail screen, which loads that session's
        // rows.
        assertEquals(start, detail.getLongExtra("createTime", -1));
        RecordDetailActivity curve = Robolectric.buildActivity(RecordDetailActivity.class, detail).setup().get();
        assertEquals(activity.getString(R.string.food_beef), text(curve, R.id.tv_type_name));
        assertEquals("60", text(curve, R.id.tv_target_value));
        // The duration runs from the first to the last row: start to start + 2000 ms = 2 s, shown
        // as "00:00:02".
        assertEquals("00:00:02", text(curve, R.id.tv_time_value));
    }
}
