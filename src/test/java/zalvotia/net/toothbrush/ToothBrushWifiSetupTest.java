/*
 * Walks the toothbrush Wi-Fi setup from its main screen through connecting, the network list,
 * password entry and the config screen, then checks the payloads the StandInDevice received. A
 * second test checks that cancelling twice after a connect-fail broadcast finishes the connecting
 * screen without throwing.
 */
package zalvotia.net.toothbrush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.normevik.bluetoothlib.AILinkBleManager;
import com.normevik.bluetoothlib.server.ELinkBleServer;
import com.normevik.bluetoothlib.standin.StandInDevice;
import com.normevik.bluetoothlib.utils.BleStrUtils;
import com.normevik.elink.ShellTestSupport;
import com.normevik.greendaolib.bean.Device;
import com.normevik.greendaolib.db.DBHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import zalvotia.net.toothbrush.Activity.ToothBrushMainActivity;
import zalvotia.net.toothbrush.Activity.Wifi.BleConnectingActivity;
import zalvotia.net.toothbrush.Activity.Wifi.ToothBrushInputWifiActivity;
import zalvotia.net.toothbrush.Activity.Wifi.WifiConfigActivity;
import zalvotia.net.toothbrush.Activity.Wifi.WifiInfoListActivity;

/**
 * The toothbrush's Wi-Fi setup over BLE from its main screen (AppStart type 18) on the stand-in
 * toothbrush (src/test/resources/ble/toothbrush.txt): connect, pick a network, type the password,
 * and the toothbrush gets the network, the password and the connect command.
 */
@RunWith(RobolectricTestRunner.class)
public class ToothBrushWifiSetupTest {
    private static final String MAC = "C4:12:00:00:00:07";
    /**
     * An instance field, and JUnit creates a fresh instance for each test, so it is null in the
     * test that never starts the service, which is why tearDown checks for null.
     */
    private ELinkBleServer service;

    @After
    public void tearDown() {
        if (service != null) service.onDestroy();
        AILinkBleManager.getInstance().disconnectAll();
    }

    @Test
    public void setupSendsTheChosenNetworkAndPassword() {
        long deviceId = ShellTestSupport.signedInWithDevice("toothbrush@example.com", 18, MAC, "ToothBrush");
        // The real server gives every device its product ids (vid, pid); the stand-in's admin call does not.
        Device device = DBHelper.getInstance().findDevice(deviceId);
        device.setVid(1);
        device.setPid(1);
        DBHelper.getInstance().updateDevice(device);
        System.setProperty(StandInDevice.PROPERTY, getClass().getResource("/ble/toothbrush.txt").getPath());
        BluetoothAdapter.getDefaultAdapter().enable();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(android.Manifest.permission.BLUETOOTH_SCAN, android.Manifest.permission.BLUETOOTH_CONNECT,
                android.Manifest.permission.BLUETOOTH_ADVERTISE);
        service = Robolectric.setupService(ELinkBleServer.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, ELinkBleServer.class), service.onBind(null));
        Intent start = new Intent(app, ToothBrushMainActivity.class).putExtra("device_id", deviceId).putExtra("device_name", "ToothBrush");
        ToothBrushMainActivity main = Robolectric.buildActivity(ToothBrushMainActivity.class, start).setup().get();
        idle(100);

        android.view.ViewGroup screen = main.findViewById(android.R.id.content);
        // Finds the Wi-Fi entry by position, as the second child of the content's first child, so
        // a change in layout order breaks this lookup.
        TextView wifi = (TextView) ((android.view.ViewGroup) screen.getChildAt(0)).getChildAt(1);
        assertEquals("Wi-Fi", wifi.getText().toString());
        wifi.performClick();
        BleConnectingActivity connecting = ShellTestSupport.next(main, BleConnectingActivity.class);
        WifiInfoListActivity list = ShellTestSupport.next(connecting, WifiInfoListActivity.class);
        ListView networks = list.findViewById(R.id.lv_wifi);
        // Waits until the StandInDevice's two networks are listed; the short idle afterwards lets
        // the ListView lay out its rows so that getChildAt(0) is not null.
        ShellTestSupport.until(() -> networks.getAdapter().getCount() == 2);
        idle(100);
        assertEquals("HomeNet", networks.getAdapter().getItem(0));
        networks.performItemClick(networks.getChildAt(0), 0, 0);

        ToothBrushInputWifiActivity input = ShellTestSupport.next(list, ToothBrushInputWifiActivity.class);
        assertEquals("HomeNet", ((TextView) input.findViewById(R.id.tv_wifiname)).getText().toString());
        ((EditText) input.findViewById(R.id.ed_password)).setText("secret123");
        input.findViewById(R.id.tv_cofing).performClick();
        WifiConfigActivity config = ShellTestSupport.next(input, WifiConfigActivity.class);
        // Waits until payload 94 has been written, then gives the remaining exchange two seconds.
        ShellTestSupport.until(() -> written().contains("94"));
        idle(2000);

        List<String> sent = written();
        assertTrue(sent.contains("84 01 EE DD CC BB AA"));
        // The expected password payload is built with the same BleStrUtils calls, trimmed and
        // upper-cased, so it matches the spaced hex form produced by written().
        assertTrue(sent.contains("86 00 " + BleStrUtils.byte2HexStr(BleStrUtils.stringToBytes("secret123")).trim().toUpperCase()));
        assertTrue(sent.contains("88 01"));
        assertTrue(sent.contains("93"));
        assertEquals("Wi-Fi setup done", ((TextView) config.findViewById(R.id.tv_config_status)).getText().toString());
    }

    @Test
    public void secondCancelAfterAFailedConnectDoesNotCrash() {
        long deviceId = ShellTestSupport.signedInWithDevice("toothbrush@example.com", 18, MAC, "ToothBrush");
        Intent start = new Intent(RuntimeEnvironment.getApplication(), BleConnectingActivity.class).putExtra("device_id", deviceId);
        BleConnectingActivity connecting = Robolectric.buildActivity(BleConnectingActivity.class, start).setup().get();
        // Sends the connect-fail broadcast so that the taps below happen on the failed state; no
        // BLE service is set up in this test.
        connecting.sendBroadcast(new Intent(BaseConfig.BROAD_BLE_CONNECT_FAIL));
        idle(100);
        connecting.findViewById(R.id.tv_cancel).performClick();
        connecting.findViewById(R.id.tv_cancel).performClick();
        // Reaching this line after two taps shows that the second tap did not throw, and the
        // activity must then be finishing.
        assertTrue(connecting.isFinishing());
    }

    /** The payloads of the A6 frames written to the toothbrush, as hex. */
    private static List<String> written() {
        List<String> payloads = new ArrayList<>();
        for (byte[] frame : StandInDevice.find(MAC).getWritten()) {
            // A6 frames are not deciphered here, unlike the thermometer's A7 frames; frames whose
            // byte 2 is 0x20 are left out.
            if ((frame[0] & 0xFF) != 0xA6 || (frame[2] & 0xFF) == 0x20) continue;
            StringBuilder sb = new StringBuilder();
            // Byte 1 is the payload length, and the payload starts at byte 2.
            for (int i = 2; i < 2 + (frame[1] & 0xFF); i++) sb.append(sb.length() > 0 ? " " : "").append(String.format("%02X", frame[i]));
            payloads.add(sb.toString());
        }
        return payloads;
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
