/*
 * Checks device discovery against the BLE device described by shell-scale.txt, which advertises at
 * C1:21:00:00:00:07. setUp points StandInDevice at that file, turns on Bluetooth, grants the scan
 * permissions and registers one ELinkBleServer's binder for binding by component. scanUntilListed
 * searches for type 33, waits for the single row and clicks it. The tests then check where that
 * click leads. A MAC the database does not hold goes to AddDeviceNextActivity. A MAC already
 * stored goes to the module screen with the stored device id.
 */
package com.normevik.elink;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.normevik.bluetoothlib.server.ELinkBleServer;
import com.normevik.bluetoothlib.standin.StandInDevice;
import com.normevik.elink.activity.device.AddDeviceNextActivity;
import com.normevik.elink.activity.device.ScanDeviceActivity;
import com.normevik.elink.activity.main.MainActivity;
import com.normevik.greendaolib.bean.Device;
import com.normevik.greendaolib.db.DBHelper;
import com.normevik.modulebase.utils.SP;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.normevik.elink.ShellTestSupport.next;
import static com.normevik.elink.ShellTestSupport.until;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 4 and 5: searching one device type, or the nearby tab's radar, on the BLE stand-in lists the
 * advertising device; a new one goes to binding, one the home already holds opens its module.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanDeviceTest {

    @Before
    public void setUp() {
        ShellTestSupport.server();
        System.setProperty(StandInDevice.PROPERTY, getClass().getResource("/ble/shell-scale.txt").getPath());
        BluetoothAdapter.getDefaultAdapter().enable();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // The system's part: binding the BLE service hands out its binder.
        ELinkBleServer server = Robolectric.buildService(ELinkBleServer.class).create().get();
        // Registered by component name, so any bindService intent for ELinkBleServer gets this
        // binder.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), ELinkBleServer.class), server.onBind(null));
    }

    private ScanDeviceActivity scanUntilListed() {
        ScanDeviceActivity scan = Robolectric.buildActivity(ScanDeviceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ScanDeviceActivity.class).putExtra("deviceType", 33)).setup().get();
        ViewGroup rows = scan.findViewById(R.id.ll_scan_devices);
        // Exactly one row is expected, so a duplicate listing of the same device would keep this
        // wait from ending.
        until(() -> rows.getChildCount() == 1);
        assertEquals("C1:21:00:00:00:07", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_item_device_mac)).getText().toString());
        rows.getChildAt(0).performClick();
        return scan;
    }

    @Test
    public void newDeviceGoesToBinding() {
        AddDeviceNextActivity bind = next(scanUntilListed(), AddDeviceNextActivity.class);
        assertEquals(33, bind.getIntent().getIntExtra("deviceType", 0));
        assertEquals("C1:21:00:00:00:07", bind.getIntent().getStringExtra("deviceMac"));
    }

    @Test
    public void nearbyTabShowsTheAdvertisingDeviceOnTheRadar() {
        SP.getInstance().setIsAgreePolicy(true);
        // Policy agreement and init come before MainActivity is built.
        MyApplication.getInstance().init();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Advances the main looper by one second so work the home screen posts with a delay can
        // run before switching tabs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.discover_menu);
        // The radar view exists only once the nearby tab's fragment has been created. It must then
        // show exactly one device.
        until(() -> main.findViewById(R.id.scan_device_view) != null
                && ((ViewGroup) main.findViewById(R.id.scan_device_view)).getChildCount() == 1);
        ((ViewGroup) main.findViewById(R.id.scan_device_view)).getChildAt(0).performClick();
        AddDeviceNextActivity bind = next(main, AddDeviceNextActivity.class);
        assertEquals("C1:21:00:00:00:07", bind.getIntent().getStringExtra("deviceMac"));
    }

    @Test
    public void deviceOfTheHomeOpensItsModule() {
        // Selects home 7 for this test. The stored device below carries the advertised MAC, type
        // 33 and room 71.
        SP.getInstance().putSelectedHomeId(7);
        Device device = new Device();
        device.setDeviceId(70L);
        device.setDeviceName("My scale");
        device.setMac("C1:21:00:00:00:07");
        device.setType(33);
        device.setRoomId(71L);
        DBHelper.getInstance().addDevice(device);
        ScanDeviceActivity scan = scanUntilListed();
        // Type 33: the oximeter's main screen, with the device's id.
        until(() -> shadowOf(scan).peekNextStartedActivity() != null);
        Intent module = shadowOf(scan).getNextStartedActivity();
        assertEquals("com.callatro.moduleblebloodoxygen.activity.BleBloodOxygenMainActivity", module.getComponent().getClassName());
        assertEquals(70L, module.getLongExtra("device_id", -1));
    }
}
