/*
 * Robolectric tests of TpmsMainTwoActivity and its settings screen for a two-wheel tyre monitor.
 * Each test starts with opened(), which loads both sensor scripts, enables Bluetooth, grants the
 * scan and location permissions, and signs in a fresh account whose device mac is the comma-joined
 * sensor list. Readings are checked on each TpmsView's child lines and, after the screen pauses
 * and stops, in the TpmsRecord rows keyed by device id and sensor address. Settings changes are
 * checked by handing the settings screen's result back to the main screen.
 */
package com.normevik.tpms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.normevik.bluetoothlib.standin.StandInDevice;
import com.normevik.elink.ShellTestSupport;
import com.normevik.greendaolib.bean.TpmsRecord;
import com.normevik.greendaolib.db.DBHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The two-wheel tyre monitor from the home tab (AppStart type 6): the device's mac holds the front
 * and rear sensor addresses; each sensor's advertisement shows on its wheel, a pressure below the
 * range is an alarm, and leaving the screen stores each wheel's last reading.
 */
@RunWith(RobolectricTestRunner.class)
public class TpmsMainTwoActivityTest {
    /**
     * Sensor addresses whose readings show as 250 kPa at the front and 180 kPa at the rear in
     * these tests.
     */
    private static final String FRONT = "C4:06:00:00:00:01";
    private static final String REAR = "C4:06:00:00:00:02";

    @Test
    public void showsBothTyresAndStoresTheirReadings() {
        // The two addresses joined by a comma, front first, become the device's mac.
        Intent intent = opened(FRONT + "," + REAR);
        long deviceId = intent.getLongExtra("device_id", -1);
        ActivityController<TpmsMainTwoActivity> controller = Robolectric.buildActivity(TpmsMainTwoActivity.class, intent).setup();
        TpmsView front = controller.get().findViewById(R.id.one_tpms_view);
        TpmsView rear = controller.get().findViewById(R.id.two_tpms_view);
        // In each TpmsView, child 1 is the pressure line, child 2 the temperature and child 3 the
        // voltage with any alarm text. The rear's 180 kPa gets "pressure too low", while the
        // front's line keeps only a trailing space.
        ShellTestSupport.until(() -> text(front, 1).equals("250 kPa") && text(rear, 1).equals("180 kPa"));
        assertEquals("30℃", text(front, 2));
        assertEquals("3.0V ", text(front, 3));
        assertEquals("2.9V pressure too low", text(rear, 3));

        // The last readings are stored when the screen pauses and stops, so the rows are read only
        // after this.
        controller.pause().stop();
        TpmsRecord stored = DBHelper.getInstance().getTpms().getTpmsRecord(deviceId, REAR);
        assertEquals(180f, stored.getP(), 0.001f);
        assertEquals(35, stored.getT());
        assertTrue(DBHelper.getInstance().getTpms().getTpmsRecord(deviceId, FRONT).getCreateTime() > 0);
    }

    @Test
    public void sensorsChangedInTheSettingsShowTheirReadings() {
        // The screen starts with addresses 0A and 0B, which no script advertises; the settings
        // then switch it to FRONT and REAR.
        ActivityController<TpmsMainTwoActivity> controller = Robolectric.buildActivity(TpmsMainTwoActivity.class,
                opened("C4:06:00:00:00:0A,C4:06:00:00:00:0B")).setup();
        // The first opening starts the help screen; taking it off makes the settings intent the
        // next started activity.
        ShellTestSupport.next(controller.get(), TpmsUseHelpActivity.class);
        controller.get().onMenuItemClick(null);
        Intent open = shadowOf(controller.get()).getNextStartedActivity();
        TpmsDeviceSettingActivity settings = Robolectric.buildActivity(TpmsDeviceSettingActivity.class, open).setup().get();
        ((EditText) settings.findViewById(R.id.et_front_id)).setText(FRONT);
        ((EditText) settings.findViewById(R.id.et_rear_id)).setText(REAR);
        settings.findViewById(R.id.tv_save).performClick();
        // The saved settings come back with RESULT_OK, after which both wheels must show the new
        // sensors' readings.
        shadowOf(controller.get()).receiveResult(open, Activity.RESULT_OK, shadowOf(settings).getResultIntent());

        TpmsView front = controller.get().findViewById(R.id.one_tpms_view);
        TpmsView rear = controller.get().findViewById(R.id.two_tpms_view);
        ShellTestSupport.until(() -> text(front, 1).equals("250 kPa") && text(rear, 1).equals("180 kPa"));
    }

    @Test
    public void aLimitLeftEmptyIsNotSaved() {
        long deviceId = opened(FRONT + "," + REAR).getLongExtra("device_id", -1);
        float frontMax = DBHelper.getInstance().getTpms().getTpmsSetting(deviceId).getFrontWheelTypeMax();
        TpmsDeviceSettingActivity settings = Robolectric.buildActivity(TpmsDeviceSettingActivity.class,
                new Intent().putExtra("device_id", deviceId)).setup().get();
        ((EditText) settings.findViewById(R.id.et_front_max)).setText("");
        settings.findViewById(R.id.tv_save).performClick();
        // With the front max emptied, save must leave the settings screen open and keep the stored
        // front max unchanged.
        assertFalse(settings.isFinishing());
        assertEquals(frontMax, DBHelper.getInstance().getTpms().getTpmsSetting(deviceId).getFrontWheelTypeMax(), 0.001f);
    }

    /** Signed in with the monitor whose mac holds these sensor addresses; its screen's intent. */
    private Intent opened(String sensors) {
        // Both sensor scripts go into one property, separated by a comma.
        System.setProperty(StandInDevice.PROPERTY, getClass().getResource("/ble/tpms-front.txt").getPath()
                + "," + getClass().getResource("/ble/tpms-rear.txt").getPath());
        android.bluetooth.BluetoothAdapter.getDefaultAdapter().enable();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.BLUETOOTH_SCAN, android.Manifest.permission.BLUETOOTH_ADVERTISE, android.Manifest.permission.BLUETOOTH_CONNECT,
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        // Type 6 with the sensor list as the mac; nanoTime in the e-mail makes each account new.
        long deviceId = ShellTestSupport.signedInWithDevice("tpms-" + System.nanoTime() + "@example.com", 6, sensors, "Motorbike");
        return new Intent(RuntimeEnvironment.getApplication(), TpmsMainTwoActivity.class)
                .putExtra("device_id", deviceId).putExtra("device_name", "Motorbike");
    }

    /**
     * line is the child index inside the TpmsView.
     */
    private static String text(TpmsView view, int line) {
        return ((TextView) view.getChildAt(line)).getText().toString();
    }
}
