package zalvotia.net.eightscale;

import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.normevik.bluetoothlib.device.BleDevice;
import com.normevik.bluetoothlib.server.ELinkBleServer;
import com.normevik.bluetoothlib.standin.StandInDevice;
import com.normevik.cloudstub.CloudServer;
import com.normevik.elink.MyApplication;
import com.normevik.elink.activity.user.http.LoginDataUtils;
import com.normevik.greendaolib.bean.EightBodyFatRecord;
import com.normevik.greendaolib.db.DBHelper;
import com.normevik.httplib.app.bean.LoginBean;
import com.normevik.httplib.app.user.LoginHttpUtils;
import com.normevik.httplib.app.bean.RegisteredBean;
import com.normevik.httplib.app.user.RegisteredHttpUtils;
import com.normevik.modulebase.utils.SP;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import zalvotia.net.eightscale.Activity.EightBodyFatScaleMainActivity;
import zalvotia.net.eightscale.Activity.OfflineRecordActivity;
import zalvotia.net.eightscale.Activity.OtherActivity;
import zalvotia.net.eightscale.Activity.SetUnitAcitivy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The eight-electrode scale's main screen as AppStart opens it (device_id, device_name), on the
 * BLE device stand-in (src/test/resources/ble/eight-scale.txt) and the cloud stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class EightScaleMainTest {
    /**
     * Each test uses its own address, so the device records and the cipher keys of different tests
     * never meet.
     */
    private static final String MAC = "C1:13:00:00:00:08";

    /**
     * The app's singletons outlive a test in this JVM: the cached-record uploader must not go on
     * with an earlier test's list.
     */
    @org.junit.Before
    public void freshUploader() throws Exception {
        // dataList is private in the LocalDataHelper singleton; nulling it on that instance drops
        // any list an earlier test left behind.
        java.lang.reflect.Field list = zalvotia.net.eightscale.Utils.LocalDataHelper.class.getDeclaredField("dataList");
        list.setAccessible(true);
        list.set(zalvotia.net.eightscale.Utils.LocalDataHelper.getInstance(), null);
    }

    @Test
    public void measurementIsComputedStoredUploadedAndShownOnTheScale() {
        CloudServer server = CloudServer.shared();
        long deviceId = accountWithDevice(server, "eight.measure@example.com", 19, MAC);
        // The resource script plays one measurement of 70.0 kg for this MAC.
        System.setProperty(StandInDevice.PROPERTY, getClass().getResource("/ble/eight-scale.txt").getPath());
        BluetoothAdapter.getDefaultAdapter().enable();
        // The service instance created by Robolectric is registered as the binder for bindService,
        // so the activity talks to it.
        ELinkBleServer ble = Robolectric.setupService(ELinkBleServer.class);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), ELinkBleServer.class), ble.onBind(null));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EightBodyFatScaleMainActivity.class)
                .putExtra("device_id", deviceId).putExtra("device_name", "Eight Scale");
        // setup() runs the activity through create, start and resume, which starts the connection
        // and the measurement flow.
        EightBodyFatScaleMainActivity activity = Robolectric.buildActivity(EightBodyFatScaleMainActivity.class, intent).setup().get();
        // Read after setup because opening the screen selects the current sub user.
        long subUserId = SPEightbodyfat.getInstance().getCurrenSubUserId();
        // The cloud record is matched by its Long deviceId; its presence marks the end of the
        // flow.
        until(() -> server.bodyFatRecords.values().stream().anyMatch(r -> r.get("deviceId").equals(deviceId)));

        EightBodyFatRecord record = DBHelper.getInstance().getEightBodyFat().getNewData(subUserId, deviceId);
        assertEquals("70.0", record.getWeight());
        // 70 kg, 175 cm, male, impedances 230/225/200/205/25 ohm: the stand-in's composition
        assertEquals(22.9f, record.getBmi(), 0.01f);
        assertEquals(26.9f, record.getBfr(), 0.2f);
        Map<String, Object> uploaded = server.bodyFatRecords.values().stream()
                .filter(r -> r.get("deviceId").equals(deviceId)).findFirst().get();
        // The cloud keeps bfr as text, so the float is compared through String.valueOf, e.g. 26.9f
        // becomes "26.9".
        assertEquals(String.valueOf(record.getBfr()), uploaded.get("bfr"));
        // the result went back to the scale's display: packets 0x0B 01..05
        long packets = StandInDevice.find(MAC).getWritten().stream()
                .filter(f -> (f[0] & 0xFF) == 0xA7 && (BleDevice.cipherA7(f, BleDevice.a7Key(MAC))[4] & 0xFF) == 0x0B).count();
        // Byte 4 of a deciphered frame is the first payload byte (A7, 00, cid and length come
        // before it, as a7() lays them out), so this counts the frames whose payload starts with
        // 0x0B.
        assertEquals(5, packets);
        // and the metric grid shows the record
        androidx.recyclerview.widget.RecyclerView grid = activity.findViewById(R.id.main_rl);
        // More than 20 cards means the grid was filled from the new record.
        assertTrue(grid.getAdapter().getItemCount() > 20);
    }

    @Test
    public void offlineRecordsOfTheScaleAreClaimedAndUploaded() throws Exception {
        CloudServer server = CloudServer.shared();
        String mac = "C1:32:00:00:00:0B";
        // 50 is 0x32, the cid carried by every frame of the script below and the second byte of
        // the MAC.
        long deviceId = accountWithDevice(server, "eight.offline@example.com", 50, mac);
        // The main user's sub user id is written into the offline record so the app matches it to
        // this user.
        long subUserId = DBHelper.getInstance().findUserMain().getSubUserId();
        // a type-50 scale that keeps records offline (0x2A: function bit 0x01) and holds one
        // record of this user: 2024-05-06 07:08:09, 60.5 kg, BMI 19.8
        byte[] part1 = new byte[24];
        byte[] head = {0x2B, 0x06, 0x01, 24, 5, 6, 7, 8, 9, 0x50};
        // Copying the 10-byte head leaves bytes 10 to 23 at zero unless set below.
        System.arraycopy(head, 0, part1, 0, head.length);
        // Writes the sub user id big-endian into bytes 16 to 19: an id of 0x01020304 becomes 01 02
        // 03 04.
        for (int i = 0; i < 4; i++) part1[16 + i] = (byte) (subUserId >> (24 - 8 * i));
        part1[21] = 0x02;
        part1[22] = 0x5D;
        part1[23] = 0x10;
        java.io.File file = java.io.File.createTempFile("eight-offline", ".txt");
        // The script is built from a7() frames; the four reply lines all share the key frame A7 00
        // 32 02 2B 05, whose payload 2B 05 has length 2 in the a7 layout.
        java.nio.file.Files.write(file.toPath(), java.util.List.of(
                "name Eight Scale MCU", "mac " + mac, "adv 00 32 00 01 00 01",
                "notify " + a7(0x32, new byte[]{0x2A, 0x01, 0x07}),
                "reply A7 00 32 02 2B 05 = " + a7(0x32, part1),
                "reply A7 00 32 02 2B 05 = " + a7(0x32, new byte[]{0x2B, 0x06, 0x02, 0x00, (byte) 198, 0, 0, 0, 0, 0, 0, 0, 0}),
                "reply A7 00 32 02 2B 05 = " + a7(0x32, new byte[]{0x2B, 0x06, (byte) 0xFF}),
                "reply A7 00 32 02 2B 05 = " + a7(0x32, new byte[]{0x2B, 0x05, 0x00})));
        // The temp file replaces any script an earlier test set.
        System.setProperty(StandInDevice.PROPERTY, file.getPath());
        BluetoothAdapter.getDefaultAdapter().enable();
        ELinkBleServer ble = Robolectric.setupService(ELinkBleServer.class);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), ELinkBleServer.class), ble.onBind(null));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EightBodyFatScaleMainActivity.class)
                .putExtra("device_id", deviceId).putExtra("device_name", "Eight Scale MCU");
        EightBodyFatScaleMainActivity main = Robolectric.buildActivity(EightBodyFatScaleMainActivity.class, intent).setup().get();

        // the scale's users went to it, then the claim screen opens for the record it kept
        until(() -> shadowOf(main).peekNextStartedActivity() != null);
        // getNextStartedActivity takes the intent that was only peeked at in the wait.
        Intent claim = shadowOf(main).getNextStartedActivity();
        assertEquals(OfflineRecordActivity.class.getName(), claim.getComponent().getClassName());
        // The claim screen is built from that intent, since Robolectric does not start it.
        OfflineRecordActivity screen = Robolectric.buildActivity(OfflineRecordActivity.class, claim).setup().get();
        androidx.recyclerview.widget.RecyclerView list = screen.findViewById(R.id.rv_claim);
        // The list shows the one record the scale kept.
        until(() -> list.getAdapter().getItemCount() == 1);
        screen.findViewById(R.id.btn_confirm).performClick();
        // Confirming the claim uploads the record under this device.
        until(() -> server.bodyFatRecords.values().stream().anyMatch(r -> r.get("deviceId").equals(deviceId)));

        Map<String, Object> uploaded = server.bodyFatRecords.values().stream()
                .filter(r -> r.get("deviceId").equals(deviceId)).findFirst().get();
        // The uploaded weight and BMI come from the offline record, not from a new measurement.
        assertEquals("60.5", uploaded.get("weight"));
        assertEquals("19.8", uploaded.get("bmi"));
        // The app also wrote to the scale a frame whose payload begins 2B 01.
        assertTrue(StandInDevice.find(mac).getWritten().stream().anyMatch(f -> (f[0] & 0xFF) == 0xA7
                && (BleDevice.cipherA7(f, BleDevice.a7Key(mac))[4] & 0xFF) == 0x2B
                && (BleDevice.cipherA7(f, BleDevice.a7Key(mac))[5] & 0xFF) == 0x01));
    }

    @Test
    public void dualFrequencyMeasurementAndUnitFromTheSettings() {
        CloudServer server = CloudServer.shared();
        String mac = "C1:52:00:00:00:0A";
        long deviceId = accountWithDevice(server, "eight.dual@example.com", 82, mac);
        // The dual script sends two impedance sets to the MAC C1:52:00:00:00:0A.
        System.setProperty(StandInDevice.PROPERTY, getClass().getResource("/ble/eight-scale-dual.txt").getPath());
        BluetoothAdapter.getDefaultAdapter().enable();
        ELinkBleServer ble = Robolectric.setupService(ELinkBleServer.class);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), ELinkBleServer.class), ble.onBind(null));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EightBodyFatScaleMainActivity.class)
                .putExtra("device_id", deviceId).putExtra("device_name", "Eight Scale Dual");
        EightBodyFatScaleMainActivity main = Robolectric.buildActivity(EightBodyFatScaleMainActivity.class, intent).setup().get();
        // As in the first test, the upload marks the end of the measurement.
        until(() -> server.bodyFatRecords.values().stream().anyMatch(r -> r.get("deviceId").equals(deviceId)));
        // the two impedance sets went to the dual-frequency algorithm
        EightBodyFatRecord record = DBHelper.getInstance().getEightBodyFat()
                .getNewData(SPEightbodyfat.getInstance().getCurrenSubUserId(), deviceId);
        assertEquals(26.9f, record.getBfr(), 0.2f);
        // Besides body fat, a positive water mass is required from the dual-frequency result.
        assertTrue(record.getWaterKg() > 0);

        // settings tab -> the scale's page -> unit: lb
        main.findViewById(R.id.tab_bottom_personal_ll).performClick();
        // Robolectric records started activities without running them, so each next screen is
        // built from the intent the previous one started.
        main.findViewById(R.id.me_setting_ll).performClick();
        OtherActivity other = Robolectric.buildActivity(OtherActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // Idling lets the settings page finish loading before its unit row is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        other.findViewById(R.id.setting_setUnit).performClick();
        SetUnitAcitivy unit = Robolectric.buildActivity(SetUnitAcitivy.class, shadowOf(other).getNextStartedActivity()).setup().get();
        // The choice is kept only once OK is tapped.
        unit.findViewById(R.id.unit_lb).performClick();
        unit.findViewById(R.id.unit_ok).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Choosing lb stores 6 in the device's unit1, and the same value follows 0x0D in the frame
        // sent to the scale; the parser test saw setWeightUnit(1) write 0D 01.
        assertEquals(6, (int) DBHelper.getInstance().findDevice(deviceId).getUnit1());
        assertTrue(StandInDevice.find(mac).getWritten().stream().anyMatch(f -> (f[0] & 0xFF) == 0xA7
                && (BleDevice.cipherA7(f, BleDevice.a7Key(mac))[4] & 0xFF) == 0x0D
                && (BleDevice.cipherA7(f, BleDevice.a7Key(mac))[5] & 0xFF) == 6));
    }

    @Test
    public void eachScaleKeepsItsOwnUnitAfterARestart() {
        CloudServer server = CloudServer.shared();
        // Both scales go under the same account name; the first id is kept to check its unit
        // afterwards.
        long other = accountWithDevice(server, "eight.units@example.com", 19, "C1:13:00:00:00:12");
        long deviceId = accountWithDevice(server, "eight.units@example.com", 19, "C1:13:00:00:00:13");
        // An empty property replaces any script path an earlier test set.
        System.setProperty(StandInDevice.PROPERTY, "");
        // this scale in lb, through its settings
        EightBodyFatScaleMainActivity main = openScale(deviceId);
        main.findViewById(R.id.tab_bottom_personal_ll).performClick();
        main.findViewById(R.id.me_setting_ll).performClick();
        OtherActivity settings = Robolectric.buildActivity(OtherActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        settings.findViewById(R.id.setting_setUnit).performClick();
        SetUnitAcitivy unit = Robolectric.buildActivity(SetUnitAcitivy.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        unit.findViewById(R.id.unit_lb).performClick();
        // OK keeps lb for this device only.
        unit.findViewById(R.id.unit_ok).performClick();

        // the other scale keeps kg; after a restart (the app's memory gone, its DB kept) this one shows lb
        assertEquals("kg", goalUnit(other));
        // Resetting the helper's shown unit to 0 mimics a restart, so the lb shown next must come
        // from this scale's entry in the DB.
        zalvotia.net.eightscale.Utils.EightScaleHelper.INSTANCE.setShowUnit(0);
        // goalUnit opens a fresh main screen, which loads this device's unit from the DB.
        assertEquals("lb", goalUnit(deviceId));
    }

    @Test
    public void unitScreenOpensOnTheSavedUnitAndOkKeepsIt() {
        long deviceId = accountWithDevice(CloudServer.shared(), "eight.saved.unit@example.com", 19, "C1:13:00:00:00:14");
        System.setProperty(StandInDevice.PROPERTY, "");
        // The unit is stored in the DB before any screen opens.
        com.normevik.greendaolib.bean.Device device = DBHelper.getInstance().findDevice(deviceId);
        // 6 is the unit1 value the lb option stores, as the dual-frequency test shows.
        device.setUnit1(6);
        DBHelper.getInstance().updateDevice(device);
        // settings -> unit, then OK without tapping an option
        EightBodyFatScaleMainActivity main = openScale(deviceId);
        main.findViewById(R.id.tab_bottom_personal_ll).performClick();
        main.findViewById(R.id.me_setting_ll).performClick();
        OtherActivity settings = Robolectric.buildActivity(OtherActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        settings.findViewById(R.id.setting_setUnit).performClick();
        SetUnitAcitivy unit = Robolectric.buildActivity(SetUnitAcitivy.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        // OK is tapped without choosing, so the saved unit must survive.
        unit.findViewById(R.id.unit_ok).performClick();
        assertEquals(6, (int) DBHelper.getInstance().findDevice(deviceId).getUnit1());
        // Index 2 of getCompoundDrawables is the right-hand drawable; it is set on the lb option,
        // showing that the screen opened on the saved unit.
        assertTrue(((android.widget.TextView) unit.findViewById(R.id.unit_lb)).getCompoundDrawables()[2] != null);
    }

    /**
     * Opens the main screen with the device_id and device_name extras and binds no BLE service;
     * callers that need a scale bind it first.
     */
    private static EightBodyFatScaleMainActivity openScale(long deviceId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EightBodyFatScaleMainActivity.class)
                .putExtra("device_id", deviceId).putExtra("device_name", "Eight Scale");
        return Robolectric.buildActivity(EightBodyFatScaleMainActivity.class, intent).setup().get();
    }

    /** The unit of the goal screen, opened from the scale's main screen (personal tab, goal). */
    private static String goalUnit(long deviceId) {
        // Each call opens a fresh main screen, so the unit is read as loaded for that device.
        EightBodyFatScaleMainActivity main = openScale(deviceId);
        main.findViewById(R.id.tab_bottom_personal_ll).performClick();
        main.findViewById(R.id.me_goal_tv).performClick();
        zalvotia.net.eightscale.Activity.SetGoalActivity goal = Robolectric.buildActivity(
                zalvotia.net.eightscale.Activity.SetGoalActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // The goal screen shows the unit beside the goal value, e.g. "kg" or "lb".
        return ((android.widget.TextView) goal.findViewById(R.id.tv_change_goal_unit)).getText().toString();
    }

    @Test
    public void heartRateAddOnSamplesAreAnalysedIntoTheRecordsCards() {
        CloudServer server = CloudServer.shared();
        // the add-on collects 320 samples carrying a pulse of 75 a minute, SpO2 95 (its live reading: 72, 98)
        long deviceId = accountWithDevice(server, "eight.bm40@example.com", 19, "C1:13:00:00:00:09");
        // The bm40 script adds the heart-rate add-on's samples to a measurement.
        System.setProperty(StandInDevice.PROPERTY, getClass().getResource("/ble/eight-scale-bm40.txt").getPath());
        BluetoothAdapter.getDefaultAdapter().enable();
        ELinkBleServer ble = Robolectric.setupService(ELinkBleServer.class);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), ELinkBleServer.class), ble.onBind(null));
        // The BLE service was bound above, so openScale's screen connects to the scripted scale.
        EightBodyFatScaleMainActivity main = openScale(deviceId);
        long subUserId = SPEightbodyfat.getInstance().getCurrenSubUserId();
        // The record is stored before its heart-rate analysis, so the wait also requires its bm40
        // id.
        until(() -> DBHelper.getInstance().getEightBodyFat().getNewData(subUserId, deviceId) != null
                && DBHelper.getInstance().getEightBodyFat().getNewData(subUserId, deviceId).getBm40Id() != null);
        // bm40Records keep deviceId as a String, unlike bodyFatRecords, so the Long is converted
        // with String.valueOf.
        Map<String, Object> bm40 = server.bm40Records.values().stream()
                .filter(r -> r.get("deviceId").equals(String.valueOf(deviceId))).findFirst().get();
        // The cloud keeps both as text: 320 samples and a weight of "70".
        assertEquals("320", bm40.get("datalen"));
        assertEquals("70", bm40.get("weight"));

        // the record as the user opens it: history tab, its calendar, the record
        main.findViewById(R.id.tab_bottom_history_ll).performClick();
        // The calendar icon starts the record list for the day.
        main.findViewById(R.id.history_calendar_iv).performClick();
        zalvotia.net.eightscale.Activity.HistoryRecordActivity list = Robolectric.buildActivity(
                zalvotia.net.eightscale.Activity.HistoryRecordActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        androidx.recyclerview.widget.RecyclerView rows = list.findViewById(R.id.history_calendar_rl);
        // The one record measured above is the only row.
        until(() -> rows.getAdapter().getItemCount() == 1);
        layout(rows);
        // Clicking the row's linearLayout2 starts the detail screen.
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.linearLayout2).performClick();
        zalvotia.net.eightscale.Activity.HistoryDetailActivityNew detail = Robolectric.buildActivity(
                zalvotia.net.eightscale.Activity.HistoryDetailActivityNew.class, shadowOf(list).getNextStartedActivity()).setup().get();
        androidx.recyclerview.widget.RecyclerView grid = detail.findViewById(R.id.history_detail_rv);
        // 20000 px of height makes every card of the long grid create its view, so texts() finds
        // all of them.
        layout(grid);
        java.util.List<String> texts = new java.util.ArrayList<>();
        // Collects the texts in view order; each metric's value follows its label, so
        // indexOf(label) + 1 gives the value.
        texts(grid, texts);
        // 75 is the pulse taken from the collected samples, not the live reading 72.
        assertEquals("75", texts.get(texts.indexOf(detail.getString(zalvotia.net.eightscale.Utils.metrics.HeartRateUtil.INSTANCE.getTYPE_RES_ID())) + 1));
        assertEquals("95", texts.get(texts.indexOf(detail.getString(zalvotia.net.eightscale.Utils.metrics.BloodOxygenSaturationUtil.INSTANCE.getTYPE_RES_ID())) + 1));
        // the scatter plot and the waveform open their help pages
        for (int[] card : new int[][]{{R.id.view_scatter_plot, 0}, {R.id.view_line_chart, 1}}) {
            ((android.view.View) grid.findViewById(card[0]).getParent()).findViewById(R.id.tv_sub_title).performClick();
            // Each card's sub-title starts IndexHelpActivity with TYPE_HELP 0 for the scatter plot
            // and 1 for the waveform; -1 would show a missing extra.
            Intent help = shadowOf(detail).getNextStartedActivity();
            assertEquals(card[1], help.getIntExtra(zalvotia.net.eightscale.Activity.IndexHelpActivity.TYPE_HELP, -1));
            androidx.recyclerview.widget.RecyclerView page = Robolectric.buildActivity(
                    zalvotia.net.eightscale.Activity.IndexHelpActivity.class, help).setup().get().findViewById(R.id.rv_data);
            // Each help page must list at least one item.
            assertTrue(page.getAdapter().getItemCount() > 0);
        }
    }

    /**
     * Measures and lays out at 1080 by 20000 pixels, tall enough that the long detail grid lays
     * out every row.
     */
    private static void layout(android.view.View v) {
        v.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(20000, android.view.View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 20000);
    }

    /**
     * Walks the tree depth first, parent before children, adding the text of every TextView whose
     * text is not empty; a label and the value after it therefore come out side by side.
     */
    private static void texts(android.view.View v, java.util.List<String> out) {
        if (v instanceof android.widget.TextView && ((android.widget.TextView) v).getText().length() > 0) {
            out.add(((android.widget.TextView) v).getText().toString());
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) texts(((android.view.ViewGroup) v).getChildAt(i), out);
        }
    }

    @Test
    public void infantModeWeighsTheBabyInTwoSteps() throws Exception {
        CloudServer server = CloudServer.shared();
        String mac = "C1:13:00:00:00:0D";
        // The main user gets mode type 5, and the script then reports the two weighings described
        // below.
        long deviceId = accountWithDevice(server, "eight.infant@example.com", 19, mac, 5);
        // the adult alone (70.0 kg), then holding the baby (75.5 kg)
        java.io.File file = java.io.File.createTempFile("eight-infant", ".txt");
        // Every frame uses cid 0x13; the two weight frames differ only in the byte after 0x02, and
        // a 0x04 frame follows each.
        java.nio.file.Files.write(file.toPath(), java.util.List.of(
                "name Eight Scale", "mac " + mac, "adv 00 13 00 01 00 01",
                "notify " + a7(0x13, new byte[]{0x01, 0x02, 0x00, 0x02, (byte) 0xBC, 0x00, 0x01}),
                "notify " + a7(0x13, new byte[]{0x04}),
                "notify " + a7(0x13, new byte[]{0x01, 0x02, 0x00, 0x02, (byte) 0xF3, 0x00, 0x01}),
                "notify " + a7(0x13, new byte[]{0x04})));
        System.setProperty(StandInDevice.PROPERTY, file.getPath());
        BluetoothAdapter.getDefaultAdapter().enable();
        ELinkBleServer ble = Robolectric.setupService(ELinkBleServer.class);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), ELinkBleServer.class), ble.onBind(null));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EightBodyFatScaleMainActivity.class)
                .putExtra("device_id", deviceId).putExtra("device_name", "Eight Scale");
        // The screen pairs the two weighings while the looper runs inside until().
        EightBodyFatScaleMainActivity main = Robolectric.buildActivity(EightBodyFatScaleMainActivity.class, intent).setup().get();
        until(() -> server.bodyFatRecords.values().stream().anyMatch(r -> r.get("deviceId").equals(deviceId)));

        List<Map<String, Object>> uploaded = server.bodyFatRecords.values().stream()
                .filter(r -> r.get("deviceId").equals(deviceId)).collect(java.util.stream.Collectors.toList());
        // The two weighings yield one record, and its weight is their difference: 75.5 - 70.0 =
        // 5.5.
        assertEquals(1, uploaded.size());
        assertEquals("5.5", uploaded.get(0).get("weight"));
        // The main screen shows the same 5.5 as was uploaded.
        assertEquals("5.5", ((android.widget.TextView) main.findViewById(R.id.test_weight)).getText().toString());
    }

    @Test
    public void goalIsSavedOnTheCloudAndInTheDb() {
        CloudServer server = CloudServer.shared();
        long deviceId = accountWithDevice(server, "eight.goal@example.com", 19, "C1:13:00:00:00:0E");
        // The main user's sub user id is the one whose goal is checked on the cloud and in the DB.
        long subUserId = DBHelper.getInstance().findUserMain().getSubUserId();
        SPEightbodyfat.init(RuntimeEnvironment.getApplication());
        SPEightbodyfat.getInstance().setDeviceId(deviceId);
        // The goal screen is opened directly, without the main screen, so SPEightbodyfat is set up
        // by hand.
        SPEightbodyfat.getInstance().saveCurrenSubUserId(subUserId);
        // a measured record and no first weight (nor goal) yet: opening uploads the record's weight as the first
        EightBodyFatRecord record = new EightBodyFatRecord(System.currentTimeMillis());
        record.setDeviceId(deviceId);
        record.setAppUserId(DBHelper.getInstance().findUserMain().getAppUserId());
        record.setSubUserId(subUserId);
        record.setWeight("70.0");
        record.setWeightUnit(0);
        // The record exists only in the DB, never uploaded, so the goal screen has only it to read
        // the weight from.
        DBHelper.getInstance().getEightBodyFat().addEightBodyFat(record);
        zalvotia.net.eightscale.Activity.SetGoalActivity goal =
                Robolectric.buildActivity(zalvotia.net.eightscale.Activity.SetGoalActivity.class).setup().get();
        // Opening the goal screen uploads 70.0 as the sub user's weightFirst.
        until(() -> "70.0".equals(server.subUsers.get(subUserId).get("weightFirst")));
        assertFalse(goal.isFinishing());
        // what the rulers show after the user moved them to 72.0 and 65.0 kg
        ((android.widget.TextView) goal.findViewById(R.id.tv_change_init_value)).setText("72.0");
        ((android.widget.TextView) goal.findViewById(R.id.tv_change_goal_value)).setText("65.0");
        // refused (the member was taken off the account elsewhere): the screen stays, with its toast
        Map<String, Object> member = server.subUsers.remove(subUserId);
        // With the sub user removed from the cloud the save is refused, so the toast shows
        // upload_failed_tips and the screen stays open.
        goal.findViewById(R.id.btn_save).performClick();
        until(() -> goal.getString(R.string.upload_failed_tips).equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertFalse(goal.isFinishing());
        // Putting the same map back makes the second save succeed, after which the screen
        // finishes.
        server.subUsers.put(subUserId, member);
        goal.findViewById(R.id.btn_save).performClick();
        until(goal::isFinishing);

        // The cloud and the DB hold the values set on the ruler labels; getWieghtGoal is the DB's
        // own spelling.
        assertEquals("65.0", server.subUsers.get(subUserId).get("weightGoal"));
        assertEquals("72.0", server.subUsers.get(subUserId).get("weightFirst"));
        assertEquals("65.0", DBHelper.getInstance().findUserId(subUserId).getWieghtGoal());
    }

    @Test
    public void familyMemberIsAddedToTheScaleUsers() {
        CloudServer server = CloudServer.shared();
        // The member "Kid" is created on the cloud before login, so the login brings two users.
        long deviceId = accountWithDevice(server, "eight.users@example.com", 19, "C1:13:00:00:00:0F", null, "Kid");
        SPEightbodyfat.init(RuntimeEnvironment.getApplication());
        SPEightbodyfat.getInstance().setDeviceId(deviceId);
        // The user list reads the device id from SPEightbodyfat, set just above.
        zalvotia.net.eightscale.Activity.DeviceUserListActivity screen =
                Robolectric.buildActivity(zalvotia.net.eightscale.Activity.DeviceUserListActivity.class).setup().get();
        androidx.recyclerview.widget.RecyclerView list = screen.findViewById(R.id.rv_user_list);
        // every family member is on a new scale; the member is taken off, then added again
        until(() -> list.getAdapter().getItemCount() == 2);
        // The kid's sub user id comes from the DB and is checked against the cloud's device
        // members at the end.
        long kid = DBHelper.getInstance().findUser().stream().filter(u -> "Kid".equals(u.getNickname()))
                .map(u -> u.getSubUserId()).findFirst().get();
        // Delete mode, picking row 1, then confirming removes the second user from the scale.
        screen.findViewById(R.id.btn_delete_user).performClick();
        until(() -> list.findViewHolderForAdapterPosition(1) != null);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        screen.findViewById(R.id.btn_confirm_delete).performClick();
        // One user stays on the scale.
        until(() -> list.getAdapter().getItemCount() == 1);

        screen.findViewById(R.id.btn_add_user).performClick();
        // The add dialog's view exists only after the fragment is shown, so until() waits for
        // both.
        until(() -> screen.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof zalvotia.net.eightscale.dialog.AddDeviceUserDialogFragment && f.getView() != null));
        android.view.View dialog = screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof zalvotia.net.eightscale.dialog.AddDeviceUserDialogFragment).findFirst().get().getView();
        androidx.recyclerview.widget.RecyclerView addable = dialog.findViewById(R.id.rv_add_user_list);
        // The dialog lists exactly the one user who is not on the scale.
        until(() -> addable.getAdapter() != null && addable.getAdapter().getItemCount() == 1);
        // The dialog's list is laid out at 800 by 800 so its first row has a holder to click.
        addable.measure(android.view.View.MeasureSpec.makeMeasureSpec(800, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(800, android.view.View.MeasureSpec.EXACTLY));
        addable.layout(0, 0, 800, 800);
        addable.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Confirming adds the picked user, bringing the list back to two.
        dialog.findViewById(R.id.iv_confirm).performClick();
        until(() -> list.getAdapter().getItemCount() == 2);

        // deviceMembers must link this scale and the kid again.
        assertTrue(server.deviceMembers.values().stream()
                .anyMatch(r -> r.get("deviceId").equals(deviceId) && r.get("subUserId").equals(kid)));
    }

    @Test
    public void recordsKeptWhileTheCloudWasAwayAreUploadedOnOpening() {
        CloudServer server = CloudServer.shared();
        long deviceId = accountWithDevice(server, "eight.cached@example.com", 19, "C1:13:00:00:00:10");
        com.normevik.greendaolib.bean.User user = DBHelper.getInstance().findUserMain();
        // two records measured while the cloud could not be reached (bodyFatId -1)
        for (int i = 0; i < 2; i++) {
            // Creation times one and two hours before now keep the two records apart; 3600_000L is
            // one hour in milliseconds.
            EightBodyFatRecord record = new EightBodyFatRecord(System.currentTimeMillis() - (i + 1) * 3600_000L);
            record.setDeviceId(deviceId);
            record.setAppUserId(user.getAppUserId());
            record.setSubUserId(user.getSubUserId());
            record.setWeight(i == 0 ? "70.0" : "70.4");
            record.setWeightUnit(0);
            record.setWeightPoint(1);
            record.setBodyFatId(-1L);
            // the heart-rate add-on ended without samples
            if (i == 1) record.setBm40CacheData("_0");
            // Both records exist only in the DB before the screen opens.
            DBHelper.getInstance().getEightBodyFat().addEightBodyFat(record);
        }
        // An empty property replaces any script path an earlier test set.
        System.setProperty(StandInDevice.PROPERTY, "");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EightBodyFatScaleMainActivity.class)
                .putExtra("device_id", deviceId).putExtra("device_name", "Eight Scale");
        // Only setup is needed; the uploads happen on opening.
        Robolectric.buildActivity(EightBodyFatScaleMainActivity.class, intent).setup();
        // A count of 2 requires both records, including the one whose heart-rate cache is "_0".
        until(() -> server.bodyFatRecords.values().stream().filter(r -> r.get("deviceId").equals(deviceId)).count() == 2);
    }

    @Test
    public void userModeTheScaleLacksIsChangedToOneItHas() throws Exception {
        CloudServer server = CloudServer.shared();
        String mac = "C1:13:00:00:00:11";
        // an athlete (mode 1); the scale's modes are standard only (0x2A: modes 0x20)
        long deviceId = accountWithDevice(server, "eight.mode@example.com", 19, mac, 1);
        long subUserId = DBHelper.getInstance().findUserMain().getSubUserId();
        java.io.File file = java.io.File.createTempFile("eight-mode", ".txt");
        java.nio.file.Files.write(file.toPath(), java.util.List.of(
                "name Eight Scale", "mac " + mac, "adv 00 13 00 01 00 01",
                "notify " + a7(0x13, new byte[]{0x2A, 0x00, 0x20})));
        // The script holds only the 0x2A notification, so there is no measurement.
        System.setProperty(StandInDevice.PROPERTY, file.getPath());
        BluetoothAdapter.getDefaultAdapter().enable();
        ELinkBleServer ble = Robolectric.setupService(ELinkBleServer.class);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), ELinkBleServer.class), ble.onBind(null));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EightBodyFatScaleMainActivity.class)
                .putExtra("device_id", deviceId).putExtra("device_name", "Eight Scale");
        EightBodyFatScaleMainActivity main = Robolectric.buildActivity(EightBodyFatScaleMainActivity.class, intent).setup().get();
        // The mode dialog sits in a child fragment manager of the main screen's fragments, so the
        // search flattens one level.
        until(() -> main.getSupportFragmentManager().getFragments().stream().flatMap(f -> f.getChildFragmentManager().getFragments().stream())
                .anyMatch(f -> f instanceof zalvotia.net.eightscale.dialog.UserModeDialogFragment && f.getView() != null));
        androidx.fragment.app.Fragment dialog = main.getSupportFragmentManager().getFragments().stream()
                .flatMap(f -> f.getChildFragmentManager().getFragments().stream())
                .filter(f -> f instanceof zalvotia.net.eightscale.dialog.UserModeDialogFragment).findFirst().get();
        // Confirming the dialog changes the user's mode to 0 on the cloud and in the DB.
        dialog.getView().findViewById(R.id.iv_confirm).performClick();
        // String.valueOf makes the check independent of the number type the cloud stores.
        until(() -> "0".equals(String.valueOf(server.subUsers.get(subUserId).get("modeType"))));
        assertEquals(0, (int) DBHelper.getInstance().findUserId(subUserId).getModeType());
    }

    private static String a7(int cid, byte[] payload) {
        StringBuilder sb = new StringBuilder(String.format("A7 00 %02X %02X", cid, payload.length));
        int sum = cid + payload.length;
        for (byte b : payload) {
            sb.append(String.format(" %02X", b));
            // & 0xFF makes a byte such as 0xBC count as 188 rather than -68.
            sum += b & 0xFF;
        }
        // Only the low 8 bits are kept, so a sum of 0x1A3 gives A3.
        return sb.append(String.format(" %02X 7A", sum & 0xFF)).toString();
    }

    /** An account whose main user has a body profile, with the scale in its first room, logged in. */
    static long accountWithDevice(CloudServer server, String name, int type, String mac) {
        // No mode type and no extra member.
        return accountWithDevice(server, name, type, mac, null, null);
    }

    static long accountWithDevice(CloudServer server, String name, int type, String mac, Integer modeType) {
        // No extra member.
        return accountWithDevice(server, name, type, mac, modeType, null);
    }

    /** ...and, when member is given, a second family member of that nickname. */
    static long accountWithDevice(CloudServer server, String name, int type, String mac, Integer modeType, String member) {
        // the answers to an earlier test's requests still under way land in this test's app (its DB):
        // let them land (OkHttp names its thread after the call it runs), then the phone holds no data
        until(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t.getName().startsWith("OkHttp http"))
                && shadowOf(Looper.getMainLooper()).isIdle());
        // With earlier requests settled, the DB is cleared so no data of an earlier test remains.
        DBHelper.getInstance().clean();
        SP.getInstance().setIsAgreePolicy(true);
        // init runs only after the policy is accepted.
        MyApplication.getInstance().init();
        AtomicReference<Object> registered = new AtomicReference<>();
        // codeChecked is called with the account name before registering it.
        com.normevik.elink.ShellTestSupport.codeChecked(name);
        // onFailed stores "failed", so a failed registration also ends the wait below.
        new RegisteredHttpUtils(null).postRegisteredUser(name, "md5", "Living room", new RegisteredHttpUtils.OnRegisteredListener() {
            @Override
            public void onSuccess(RegisteredBean bean) {
                registered.set(bean);
            }

            @Override
            public void onFailed() {
                registered.set("failed");
            }
        });
        until(() -> registered.get() != null);
        // The account's appUserId links it to its sub users, homes and devices on the cloud.
        Object appUserId = server.accounts.get(name).get("appUserId");
        // Every cloud sub user of this account gets height 175 with units 0, sex 1 and a 1990
        // birthday; modeType is written only when given, otherwise the cloud's own value stays.
        for (Map<String, Object> u : server.subUsers.values()) {
            if (u.get("appUserId").equals(appUserId)) {
                u.put("height", "175");
                u.put("heightUnit", "0");
                u.put("weightUnit", "0");
                u.put("sex", 1L);
                u.put("birthday", "1990-01-01");
                if (modeType != null) {
                    u.put("modeType", modeType);
                }
            }
        }
        if (member != null) {
            Map<String, Object> u = new java.util.LinkedHashMap<>();
            // The id is 1,000,000 plus the current number of sub users: with 3 users on the cloud
            // the member gets 1,000,003.
            long id = 1_000_000 + server.subUsers.size();
            u.put("subUserId", id);
            u.put("appUserId", appUserId);
            u.put("nickname", member);
            u.put("userFlag", 0);
            u.put("sex", 0L);
            u.put("birthday", "2015-01-01");
            u.put("height", "120");
            u.put("heightUnit", "0");
            server.subUsers.put(id, u);
        }
        // The account's first home and that home's first room; findFirst().get() throws if either
        // is missing.
        long homeId = server.homes.values().stream().filter(h -> h.get("appUserId").equals(appUserId))
                .map(h -> (Long) h.get("homeId")).findFirst().get();
        long roomId = server.rooms.values().stream().filter(r -> r.get("homeId").equals(homeId))
                .map(r -> (Long) r.get("roomId")).findFirst().get();
        // The device gets this MAC and type, so the app can match it to the scripted scale.
        long deviceId = server.addDevice(roomId, "Eight Scale", mac, type);
        // vid and pid are set to 1 on the cloud device before login, so the login sees them.
        server.devices.get(deviceId).put("vid", 1L);
        server.devices.get(deviceId).put("pid", 1L);
        AtomicReference<LoginBean> login = new AtomicReference<>();
        new LoginHttpUtils().postLoginUser(name, "md5", "phone", "alias", 2, new LoginHttpUtils.OnLoginListener() {
            @Override
            public void onSuccess(LoginBean bean) {
                login.set(bean);
            }

            @Override
            public void onFailed() {
            }
        });
        // onFailed leaves login empty, so a failed login ends only through until()'s timeout.
        until(() -> login.get() != null);
        new LoginDataUtils().saveLoginData(login.get());
        // The id is returned only once the DB holds both the device and the main user.
        until(() -> DBHelper.getInstance().findDevice(deviceId) != null && DBHelper.getInstance().findUserMain() != null);
        return deviceId;
    }

    /**
     * Polls the condition for at most 30 seconds of real time; each round idles the main looper
     * for 50 ms of its clock and then sleeps 50 ms so worker threads can run.
     */
    static void until(BooleanSupplier condition) {
        long end = System.nanoTime() + Duration.ofSeconds(30).toNanos();
        while (!com.normevik.elink.ShellTestSupport.holds(condition) && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // An interrupted sleep fails the test at once.
                throw new AssertionError(e);
            }
        }
        // The condition is tested once more, so it may still pass on the last check; otherwise the
        // test fails with "condition not reached".
        assertTrue("condition not reached", com.normevik.elink.ShellTestSupport.holds(condition));
    }
}
