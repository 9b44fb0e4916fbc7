/*
 * Runs the thermo-hygrometer screens under Robolectric for a signed-in account with a stored
 * device. Both services are made bindable, the main or Wi-Fi main activity is started with
 * device_id and device_name, and the test polls with ShellTestSupport.until until the views or the
 * minute records in the DB hold the expected values. records() reads those rows back newest first.
 * The alarm test instead builds WarmActivity after saving switches in SPHumiture.
 */
package com.normevik.modulehygrothermograph;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.widget.TextView;

import com.normevik.bluetoothlib.AILinkBleManager;
import com.normevik.bluetoothlib.server.ELinkBleServer;
import com.normevik.bluetoothlib.standin.StandInDevice;
import com.normevik.elink.ShellTestSupport;
import com.normevik.greendaolib.bean.Device;
import com.normevik.greendaolib.bean.TempHumidityNew;
import com.normevik.greendaolib.db.DBHelper;
import com.normevik.modulehygrothermograph.Utils.SPHumiture;
import com.normevik.modulehygrothermograph.Utils.TempStatusUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The thermo-hygrometer from the home tab (AppStart type 46): the main screen finds the device of
 * src/test/resources/ble/humiture.txt, connects, shows the temperature and humidity it sends and
 * stores the records kept on the device, each missing minute filled.
 */
@RunWith(RobolectricTestRunner.class)
public class HumitureMainActivityTest {
    private static final String MAC = "C4:2E:00:00:00:03";

    /**
     * Set by the tests that open a main screen so tearDown can finish it; it stays null in the
     * alarm test, hence the null check.
     */
    private HumitureMainActivity activity;

    @After
    public void tearDown() {
        if (activity != null) {
            activity.finish();
        }
        AILinkBleManager.getInstance().disconnectAll();
    }

    /**
     * Creates an instance of the service and registers it with the shadow application, so that any
     * bindService with an intent naming that component receives the service's own binder. The
     * other thermo-hygrometer tests reuse it.
     */
    static void bindable(Class<? extends android.app.Service> type) {
        Application app = RuntimeEnvironment.getApplication();
        android.app.Service service = Robolectric.buildService(type).create().get();
        ComponentName component = new ComponentName(app, type);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent().setComponent(component), component, service.onBind(new Intent()));
    }

    @Test
    public void showsTheLiveValuesOfTheDevice() {
        System.setProperty(StandInDevice.PROPERTY, getClass().getResource("/ble/humiture.txt").getPath());
        android.bluetooth.BluetoothAdapter.getDefaultAdapter().enable();
        // Type 46 opens HumitureMainActivity and 54 the Wi-Fi screen; the returned id is what the
        // activity reads from device_id.
        long deviceId = ShellTestSupport.signedInWithDevice("humiture@example.com", 46, MAC, "Humiture");
        bindable(ELinkBleServer.class);
        bindable(HumituerServce.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HumitureMainActivity.class)
                .putExtra("device_id", deviceId).putExtra("device_name", "Humiture");
        activity = Robolectric.buildActivity(HumitureMainActivity.class, intent).setup().get();
        TextView temp = activity.findViewById(R.id.tv_temp_value);
        TextView humidity = activity.findViewById(R.id.tv_humidity_value);
        // Humidity is asserted without waiting once the temperature has appeared.
        ShellTestSupport.until(() -> "23.5".equals(temp.getText().toString()));
        assertEquals("45.6", humidity.getText().toString());

        // the two records kept on the device, 2 minutes apart, and the minute between them filled
        // with the older record's values
        ShellTestSupport.until(() -> records(deviceId).size() == 3);
        // records() sorts newest first, so each step down the list is 60000 ms (one minute) older.
        // The filled minute sits at index 1 and carries the older record's 22.1.
        List<TempHumidityNew> rows = records(deviceId);
        assertEquals(Arrays.asList(22.9f, 22.1f, 22.1f), Arrays.asList(rows.get(0).getTempC(), rows.get(1).getTempC(), rows.get(2).getTempC()));
        assertEquals(60000, rows.get(0).getCreateTime() - rows.get(1).getCreateTime());
        assertEquals(60000, rows.get(1).getCreateTime() - rows.get(2).getCreateTime());
    }

    @Test
    public void wifiModelShowsTheRecordsItUploaded() {
        System.setProperty(StandInDevice.PROPERTY, getClass().getResource("/ble/humiture.txt").getPath());
        long deviceId = ShellTestSupport.signedInWithDevice("humiture.wifi@example.com", 54, "C4:2E:00:00:00:54", "Wi-Fi Humiture");
        // 21 readings a minute apart, the 11th three minutes after the 10th: two pages on the server
        long first = System.currentTimeMillis() / 60000 * 60 - 40 * 60;
        for (int i = 0; i < 21; i++) {
            // From i = 10 on, readings move 120 s later, leaving two empty minutes after i = 9.
            // Each payload is seconds_temperature_humidity: i = 9 gives 20.9 and 49, and i = 20
            // gives 22.0 and 60.
            long seconds = first + 60L * i + (i >= 10 ? 120 : 0);
            ShellTestSupport.server().addTempHumidity(deviceId, seconds + "_" + (20 + i / 10f) + "_" + (40 + i));
        }
        bindable(ELinkBleServer.class);
        bindable(HumituerServce.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HumitureMainActivityWiFi.class)
                .putExtra("device_id", deviceId).putExtra("device_name", "Wi-Fi Humiture");
        activity = Robolectric.buildActivity(HumitureMainActivityWiFi.class, intent).setup().get();

        // 21 readings plus 2 filled minutes make 23 rows. Newest first, rows 0–10 are i = 20 down
        // to 10, rows 11 and 12 are the filled minutes, and row 13 is i = 9.
        ShellTestSupport.until(() -> records(deviceId).size() == 23);
        List<TempHumidityNew> rows = records(deviceId);
        assertEquals(22.0f, rows.get(0).getTempC(), 0.001f);
        assertEquals(60.0f, rows.get(0).getHumidity(), 0.001f);
        // the two missing minutes take the values of the reading before them
        assertEquals(20.9f, rows.get(11).getTempC(), 0.001f);
        assertEquals(20.9f, rows.get(12).getTempC(), 0.001f);
        ShellTestSupport.until(() -> activity.findViewById(R.id.cl_data).getVisibility() == android.view.View.VISIBLE);
    }

    @Test
    public void alarmScreenNamesEachRangeWithItsUnit() {
        // No device file or services are set up here: the label is decided from the SPHumiture
        // switches and the unit stored on the device.
        long deviceId = ShellTestSupport.signedInWithDevice("humiture.warm@example.com", 46, MAC, "Humiture");
        SPHumiture.init(RuntimeEnvironment.getApplication());
        SPHumiture.getInstance().setDeviceId(deviceId);
        SPHumiture.getInstance().saveTempWarmStatus(true);
        SPHumiture.getInstance().saveHumidityWarmStatus(true);
        // Each pass writes unit1 to the DB and builds a new WarmActivity, so the label is read
        // afresh. Only the temperature label follows the unit; the humidity label stays in %.
        for (int unit : new int[]{TempStatusUtils.TEMPUnit_C, TempStatusUtils.TEMPUnit_F}) {
            Device device = DBHelper.getInstance().findDevice(deviceId);
            device.setUnit1(unit);
            DBHelper.getInstance().updateDevice(device);
            WarmActivity warm = Robolectric.buildActivity(WarmActivity.class).setup().get();
            assertEquals("Temperature alarm range(" + (unit == TempStatusUtils.TEMPUnit_C ? "℃" : "℉") + ")",
                    ((TextView) warm.findViewById(R.id.tv_temp_rang)).getText().toString());
            assertEquals("Humidity alarm range(%)", ((TextView) warm.findViewById(R.id.tv_humidity_rang)).getText().toString());
            warm.finish();
        }
    }

    /**
     * Asks getMinRecordByMonth for the device's records with now and now minus 86,400,000 ms (24
     * hours), then sorts a copy newest first by createTime.
     */
    private static List<TempHumidityNew> records(long deviceId) {
        long now = System.currentTimeMillis();
        List<TempHumidityNew> rows = new ArrayList<>(DBHelper.getInstance().getDBTempHumidityHelper().getMinRecordByMonth(deviceId, now, now - 86400000L));
        rows.sort((a, b) -> Long.compare(b.getCreateTime(), a.getCreateTime()));
        return rows;
    }
}
