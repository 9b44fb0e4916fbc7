/*
 * openSettings opens the main screen on the device file and waits until the device's alarm range
 * is saved in SPHumiture and the three tabs exist. It then selects the settings tab and returns
 * its SettingFragment. The tests tap views of that fragment and wait on the server's device row,
 * the DB, and the frames written to the device, which written() decrypts to find a command.
 */
package com.normevik.modulehygrothermograph;

import static com.normevik.elink.ShellTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.tabs.TabLayout;
import com.normevik.bluetoothlib.AILinkBleManager;
import com.normevik.bluetoothlib.device.BleDevice;
import com.normevik.bluetoothlib.server.ELinkBleServer;
import com.normevik.bluetoothlib.standin.StandInDevice;
import com.normevik.bluetoothlib.utils.BleStrUtils;
import com.normevik.elink.ShellTestSupport;
import com.normevik.greendaolib.db.DBHelper;
import com.normevik.modulehygrothermograph.Utils.SPHumiture;
import com.normevik.modulehygrothermograph.Utils.TempStatusUtils;
import com.normevik.modulehygrothermograph.fragment.SettingFragment;

import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The settings tab of the thermo-hygrometer (src/test/resources/ble/humiture.txt, which reports an
 * alarm range of 10-30 °C and 30-70 %): the alarm goes to the cloud and the device, the report
 * interval to the device; rename and delete go to the cloud and the DB.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingFragmentTest {
    private static final String MAC = "C4:2E:00:00:00:03";

    private HumitureMainActivity activity;

    @After
    public void tearDown() {
        // a finished screen hears no more of the device (its disconnect would clear the next one's)
        activity.finish();
        AILinkBleManager.getInstance().disconnectAll();
    }

    /**
     * Set by openSettings, so every test must call that before reading it.
     */
    private long deviceId;

    private SettingFragment openSettings(String email) {
        System.setProperty(StandInDevice.PROPERTY, getClass().getResource("/ble/humiture.txt").getPath());
        android.bluetooth.BluetoothAdapter.getDefaultAdapter().enable();
        deviceId = ShellTestSupport.signedInWithDevice(email, 46, MAC, "Humiture");
        HumitureMainActivityTest.bindable(ELinkBleServer.class);
        HumitureMainActivityTest.bindable(HumituerServce.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HumitureMainActivity.class)
                .putExtra("device_id", deviceId).putExtra("device_name", "Humiture");
        activity = Robolectric.buildActivity(HumitureMainActivity.class, intent).setup().get();
        // Seeing 30 here shows that the range the device reports has been stored before any
        // setting is tapped.
        until(() -> SPHumiture.getInstance().getWarmMaxMin(TempStatusUtils.Temp)[0] == 30);
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        until(() -> tabs.getTabCount() == 3);
        tabs.getTabAt(2).select();
        // Idling lets the tab change attach the fragment before the fragment manager is searched;
        // findFirst().get() throws if it isn't there.
        shadowOf(Looper.getMainLooper()).idle();
        return (SettingFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SettingFragment).findFirst().get();
    }

    /**
     * Goes through the written frames in order and returns the first A7 frame longer than six
     * bytes whose byte 4, after cipherA7 with the key for MAC, equals cmd. The result is
     * upper-case hex with spaces, or null if no such frame has been sent, so until() can poll it.
     */
    private static String written(int cmd) {
        for (byte[] hex : StandInDevice.find(MAC).getWritten()) {
            // & 0xFF turns the signed byte into 0–255 so it can equal 0xA7; the length check keeps
            // index 4 inside the frame.
            if ((hex[0] & 0xFF) == 0xA7 && hex.length > 6) {
                byte[] plain = BleDevice.cipherA7(hex, BleDevice.a7Key(MAC));
                if ((plain[4] & 0xFF) == cmd) {
                    return BleStrUtils.byte2HexStr(plain).toUpperCase();
                }
            }
        }
        return null;
    }

    @Test
    public void alarmAndReportIntervalReachTheCloudAndTheDevice() {
        SettingFragment settings = openSettings("humiture.alarm@example.com");
        // One tap switches the temperature alarm on. The server row then gets sign "1" and both
        // ranges as text, and SPHumiture records the switch.
        settings.getView().findViewById(R.id.tv_temp_warm).performClick();
        Map<String, Object> row = ShellTestSupport.server().devices.get(deviceId);
        until(() -> row.get("sign") != null);
        assertEquals("1", row.get("sign"));
        assertEquals("10_30", row.get("tempMaxMin"));
        assertEquals("30_70", row.get("humidityMaxMin"));
        assertTrue(SPHumiture.getInstance().isOpenTempWarm());
        // 0x13: temperature alarm on, lowest 10.0, highest 30.0; humidity off, 30.0-70.0
        until(() -> written(0x13) != null);
        // Spaces are removed before the start of the frame is compared, and the frame itself is
        // the failure message.
        assertTrue(written(0x13), written(0x13).replace(" ", "").startsWith("A7002E0B13010064012C00012C02BC"));

        // rb_three makes the phone send command 0x14, after which SPHumiture holds a report time
        // of 1800.
        settings.getView().findViewById(R.id.rb_three).performClick();
        until(() -> written(0x14) != null);
        assertTrue(written(0x14), written(0x14).replace(" ", "").startsWith("A7002E03140708"));
        until(() -> SPHumiture.getInstance().getReportTime() == 1800);
    }

    @Test
    public void renameThenDeleteGoesBackToTheHome() {
        SettingFragment settings = openSettings("humiture.rename@example.com");
        // The host activity is kept to find the rename dialog by its tag and to watch the screen
        // finish after the delete.
        FragmentActivity activity = settings.requireActivity();
        settings.getView().findViewById(R.id.tv_mac).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment rename = activity.getSupportFragmentManager().findFragmentByTag("HintDataDialogFragment");
        ((EditText) rename.getView().findViewById(R.id.et_move_data_context)).setText("Cellar");
        rename.getView().findViewById(R.id.tv_move_data_ok).performClick();
        // The rename must reach the server row, the tv_mac text (which starts with the new name)
        // and the DB device.
        until(() -> "Cellar".equals(ShellTestSupport.server().devices.get(deviceId).get("deviceName")));
        TextView name = settings.getView().findViewById(R.id.tv_mac);
        until(() -> name.getText().toString().startsWith("Cellar"));
        assertEquals("Cellar", DBHelper.getInstance().findDevice(deviceId).getDeviceName());

        settings.getView().findViewById(R.id.tv_del).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        FragmentManager children = settings.getChildFragmentManager();
        // The delete dialog is a child fragment of SettingFragment, not of the activity. After
        // tv_hint_data_cancel is tapped on it, the test waits for the activity to finish and for
        // the device to be gone from the server and the DB.
        children.getFragments().get(0).getView().findViewById(R.id.tv_hint_data_cancel).performClick();
        until(activity::isFinishing);
        assertTrue(!ShellTestSupport.server().devices.containsKey(deviceId));
        assertNull(DBHelper.getInstance().findDevice(deviceId));
    }
}
