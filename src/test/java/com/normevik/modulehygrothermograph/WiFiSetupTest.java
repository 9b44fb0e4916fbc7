/*
 * configure opens the Wi-Fi model's main screen and goes from the settings tab through the scan,
 * network list and password screens, each reached by next(), and returns the configuration screen.
 * One test reads every frame written to the device and looks for the network's MAC, the password
 * and a third frame. The other uses a device file that never answers the password and waits for
 * the failure view.
 */
package com.normevik.modulehygrothermograph;

import static com.normevik.elink.ShellTestSupport.next;
import static com.normevik.elink.ShellTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.normevik.bluetoothlib.AILinkBleManager;
import com.normevik.bluetoothlib.server.ELinkBleServer;
import com.normevik.bluetoothlib.standin.StandInDevice;
import com.normevik.bluetoothlib.utils.BleStrUtils;
import com.normevik.elink.ShellTestSupport;
import com.normevik.greendaolib.bean.Device;
import com.normevik.greendaolib.db.DBHelper;
import com.normevik.modulehygrothermograph.Utils.SPHumiture;
import com.normevik.modulehygrothermograph.WiFi.WiFiConfigActivity;
import com.normevik.modulehygrothermograph.WiFi.WiFiInfoListActivity;
import com.normevik.modulehygrothermograph.WiFi.WiFiInputActivity;
import com.normevik.modulehygrothermograph.WiFi.WifiScanDeviceActivity;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Wi-Fi setup of the Wi-Fi thermo-hygrometer (src/test/resources/ble/humiture_wifi.txt) from the
 * settings tab: device found, its Wi-Fi list, the password typed, and the network's MAC and the
 * password sent to the device over BLE until it reports itself online.
 */
@RunWith(RobolectricTestRunner.class)
public class WiFiSetupTest {
    /**
     * Address for the first test; the no-answer test passes its own address.
     */
    private static final String MAC = "C4:36:00:00:00:05";
    /**
     * Typed as HumitureMainActivity but set to HumitureMainActivityWiFi in configure, so tearDown
     * can finish either.
     */
    private HumitureMainActivity main;

    @After
    public void tearDown() {
        main.finish();
        AILinkBleManager.getInstance().disconnectAll();
    }

    @Test
    public void setupSendsTheChosenNetworkAndThePasswordTyped() {
        WiFiConfigActivity config = configure("/ble/humiture_wifi.txt", "humiture.setup@example.com", MAC);
        // The written frames are read only once the configuration screen has finished.
        until(config::isFinishing);
        // These A6 frames are compared as written, as plain upper-case hex with no spaces and
        // without the cipherA7 step used for A7 frames.
        List<String> written = StandInDevice.find(MAC).getWritten().stream()
                .map(b -> BleStrUtils.byte2HexStr(b).toUpperCase().replace(" ", "")).collect(Collectors.toList());
        // the network's MAC, last octet first, and the password in one packet
        assertTrue(written.toString(), written.stream().anyMatch(w -> w.startsWith("A60784665544332211")));
        // The typed password is turned into hex the same way, so the frame must carry its bytes
        // unchanged.
        String password = BleStrUtils.byte2HexStr("secret123".getBytes()).toUpperCase().replace(" ", "");
        assertTrue(written.toString(), written.stream().anyMatch(w -> w.startsWith("A60B8600" + password)));
        assertTrue(written.toString(), written.stream().anyMatch(w -> w.startsWith("A6028801")));
        assertEquals("HomeNet", SPHumiture.getInstance().getWiFiName());
    }

    @Test
    public void aPasswordTheDeviceNeverAnswersEndsInTheFailureView() {
        WiFiConfigActivity config = configure("/ble/humiture_wifi_no_answer.txt", "humiture.noanswer@example.com", "C4:36:00:00:00:06");
        // The only check: with no reply, ll_config_fail must show within until's wait.
        until(() -> config.findViewById(R.id.ll_config_fail).getVisibility() == View.VISIBLE);
    }

    /** From the settings tab to the configuration screen, the network chosen and its password typed. */
    private WiFiConfigActivity configure(String deviceFile, String email, String mac) {
        System.setProperty(StandInDevice.PROPERTY, getClass().getResource(deviceFile).getPath());
        android.bluetooth.BluetoothAdapter.getDefaultAdapter().enable();
        // Type 54 is the Wi-Fi model, opened with HumitureMainActivityWiFi.
        long deviceId = ShellTestSupport.signedInWithDevice(email, 54, mac, "Wi-Fi Humiture");
        // vid and pid of its advertisement, as binding it on the phone stores them
        Device device = DBHelper.getInstance().findDevice(deviceId);
        // The vid and pid are written to the DB before the main screen is built.
        device.setVid(1);
        device.setPid(1);
        DBHelper.getInstance().updateDevice(device);
        HumitureMainActivityTest.bindable(ELinkBleServer.class);
        HumitureMainActivityTest.bindable(HumituerServce.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HumitureMainActivityWiFi.class)
                .putExtra("device_id", deviceId).putExtra("device_name", "Wi-Fi Humiture");
        main = Robolectric.buildActivity(HumitureMainActivityWiFi.class, intent).setup().get();
        TextView temp = main.findViewById(R.id.tv_temp_value);
        // Waiting for the live temperature ensures the device has reported before the settings tab
        // is used.
        until(() -> "23.5".equals(temp.getText().toString()));
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        // Tab 2 is the settings tab; idling attaches it before tv_wifi is looked up on the main
        // activity.
        tabs.getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.tv_wifi).performClick();

        // Each next() asserts the class of the started screen, so a skipped or reordered step
        // fails here.
        WifiScanDeviceActivity scan = next(main, WifiScanDeviceActivity.class);
        WiFiInfoListActivity list = next(scan, WiFiInfoListActivity.class);
        RecyclerView rv = list.findViewById(R.id.rv);
        // The list must hold exactly one row, whose tv_name view is tapped to pick the network.
        until(() -> rv.getChildCount() == 1);
        rv.getChildAt(0).findViewById(R.id.tv_name).performClick();

        WiFiInputActivity input = next(list, WiFiInputActivity.class);
        assertEquals("HomeNet", ((TextView) input.findViewById(R.id.tv_wifi_name)).getText().toString());
        ((EditText) input.findViewById(R.id.et_wifi_password)).setText("secret123");
        input.findViewById(R.id.tv_next).performClick();

        return next(input, WiFiConfigActivity.class);
    }
}
