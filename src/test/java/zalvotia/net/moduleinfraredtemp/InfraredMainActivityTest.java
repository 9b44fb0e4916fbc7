/*
 * Opens the thermometer module the way the home tab does, for an account that owns a type-32
 * device, with the BLE service bound and the StandInDevice answering from a resource file. The
 * shared helpers start, written, texts, idle, until and stop are also used by
 * InfraredDataAndSetTest. start stores the service in a static field that stop later destroys, so
 * stop is only valid after start has run.
 */
package zalvotia.net.moduleinfraredtemp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.normevik.bluetoothlib.AILinkBleManager;
import com.normevik.bluetoothlib.device.BleDevice;
import com.normevik.bluetoothlib.server.ELinkBleServer;
import com.normevik.bluetoothlib.standin.StandInDevice;
import com.normevik.elink.ShellTestSupport;
import com.normevik.greendaolib.bean.HpInfraredTemp;
import com.normevik.greendaolib.db.DBHelper;
import com.normevik.modulebase.utils.SP;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import zalvotia.net.moduleinfraredtemp.Activity.InfraredMainActivity;
import zalvotia.net.moduleinfraredtemp.Ble.HpInfraredTempBleDeviceData;
import zalvotia.net.moduleinfraredtemp.Utils.SPInfraredTemp;

/**
 * The thermometer module as AppStart opens it (type 32, device_id, device_name) on the account's
 * device, with the stand-in thermometer (src/test/resources/ble/infrared-temp.txt).
 */
@RunWith(RobolectricTestRunner.class)
public class InfraredMainActivityTest {
    /**
     * The same address selects the StandInDevice and derives the A7 cipher key in written().
     */
    private static final String MAC = "C4:20:00:00:00:05";
    /**
     * Static so that stop() can reach it from other test classes.
     */
    private static ELinkBleServer service;

    /** The screen's BLE service goes (as when its last screen unbinds), then the link. */
    static void stop() {
        service.onDestroy();
        AILinkBleManager.getInstance().disconnectAll();
    }

    @After
    public void tearDown() {
        stop();
    }

    @Test
    public void connectsShowsTheReadingAndKeepsRecords() {
        InfraredMainActivity activity = start("infrared.home@example.com");
        long deviceId = SPInfraredTemp.INSTANCE.getDeviceId();

        // Once connected: woken up, parameters read, the held reading shown and kept as a manual record.
        until(() -> !DBHelper.getInstance().getDbhpInfraredTempHelper().getAllManualDayData(deviceId, SP.getInstance().getAppUserId()).isEmpty());
        // A low alarm of -5 shows that the parameter reply has been stored, which happens after
        // the wake-up command 01 01.
        until(() -> SPInfraredTemp.INSTANCE.getWarmL() == -5);
        List<String> written = written();
        assertEquals("01 01", written.get(0));
        assertEquals("04", written.get(written.size() - 1));
        // The home view shows the held reading, 25.3℃, and 24.0℃; the texts are gathered from the
        // whole view tree.
        assertTrue(texts(activity.findViewById(R.id.home_view)).containsAll(List.of("25.3℃", "24.0℃")));
        HpInfraredTemp manual = DBHelper.getInstance().getDbhpInfraredTempHelper().getAllManualDayData(deviceId, SP.getInstance().getAppUserId()).get(0);
        assertEquals(25.3f, manual.getTemp(), 0.001f);
        assertEquals("SURF", manual.getTempStatus());
        assertEquals(12.3f, manual.getDewTemp(), 0.001f);
        assertEquals(25.0f, manual.getEnvTemp(), 0.001f);
        assertEquals(45, (int) manual.getHumidity());
        assertEquals(10, SPInfraredTemp.INSTANCE.getShutDown());
        assertEquals(100, SPInfraredTemp.INSTANCE.getWarmH());

        // Measure, then stop: the keys' commands go out and the session's reading is kept.
        activity.findViewById(R.id.tv_measure).performClick();
        idle(500);
        activity.findViewById(R.id.tv_stop).performClick();
        idle(100);
        written = written();
        assertTrue(written.contains("01 02"));
        // Measure sends 01 02, and stop sends 01 03 as the last frame.
        assertEquals("01 03", written.get(written.size() - 1));
        List<HpInfraredTemp> days = DBHelper.getInstance().getDbhpInfraredTempHelper().getAllDayData(deviceId, SP.getInstance().getAppUserId());
        assertEquals(1, days.size());
        assertTrue(days.get(0).getStarTime() > 0);
        assertEquals(25.3f, days.get(0).getTemp(), 0.001f);

        // The next extra status (dew point -1.5, ambient -3) shows with its signs; the kept session stays.
        HpInfraredTempBleDeviceData.getInstance().onNotifyData("", new byte[]{(byte) 0x82, 0, 6, 0, 15, (byte) 0xFF, 2, 0, 3}, 0x20);
        idle(100);
        assertTrue(texts(activity.findViewById(R.id.home_view)).contains("Dew point -1.5℃  Ambient -3℃"));
        // The frame arrives after the session was stopped, so the stored dew point must stay at
        // 12.3.
        assertEquals(12.3f, DBHelper.getInstance().getDbhpInfraredTempHelper().getAllDayData(deviceId, SP.getInstance().getAppUserId()).get(0).getDewTemp(), 0.001f);
    }

    /** Signed in to an account owning a thermometer (as the home tab opens it), the module opened. */
    static InfraredMainActivity start(String account) {
        long deviceId = ShellTestSupport.signedInWithDevice(account, 32, MAC, "Thermometer");
        // The StandInDevice reads its answers from the file named by this system property, which
        // must be set before anything scans or connects.
        System.setProperty(StandInDevice.PROPERTY, InfraredMainActivityTest.class.getResource("/ble/infrared-temp.txt").getPath());
        BluetoothAdapter.getDefaultAdapter().enable();
        Application app = RuntimeEnvironment.getApplication();
        try {
            // Grants every permission the manifest requests. NameNotFoundException cannot occur
            // for the app's own package, so it is turned into a test failure.
            shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(),
                    PackageManager.GET_PERMISSIONS).requestedPermissions);
        } catch (PackageManager.NameNotFoundException e) {
            throw new AssertionError(e);
        }
        service = Robolectric.setupService(ELinkBleServer.class);
        // Makes the activity's bindService return this service's binder, so the screen and the
        // test share a single service.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, ELinkBleServer.class), service.onBind(null));
        Intent intent = new Intent(app, InfraredMainActivity.class).putExtra("device_id", deviceId).putExtra("device_name", "Thermometer");
        InfraredMainActivity activity = Robolectric.buildActivity(InfraredMainActivity.class, intent).setup().get();
        // Three seconds of main-looper time let the scan, connect, wake-up and parameter read
        // complete before the activity is returned.
        idle(3000);
        return activity;
    }

    /** The payloads of the A7 frames written to the thermometer, deciphered, as hex. */
    static List<String> written() {
        List<String> payloads = new ArrayList<>();
        StandInDevice device = StandInDevice.find(MAC);
        for (byte[] frame : device.getWritten()) {
            // The & 0xFF compares the header as unsigned, and only A7 frames are kept.
            if ((frame[0] & 0xFF) != 0xA7) continue;
            byte[] plain = BleDevice.cipherA7(frame, BleDevice.a7Key(MAC));
            StringBuilder sb = new StringBuilder();
            // After deciphering, byte 3 holds the payload length and the payload starts at byte 4,
            // so a frame with length 2 and payload 0x02 0x5A gives "02 5A".
            for (int i = 4; i < 4 + (plain[3] & 0xFF); i++) sb.append(sb.length() > 0 ? " " : "").append(String.format("%02X", plain[i]));
            payloads.add(sb.toString());
        }
        return payloads;
    }

    /**
     * Collects the text of each TextView in pre-order, depth first, so the parent's text comes
     * before its children's.
     */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    /**
     * Advances the paused main looper by the given time and runs every task that falls due within
     * it.
     */
    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static void until(BooleanSupplier condition) {
        ShellTestSupport.until(condition);
    }
}
