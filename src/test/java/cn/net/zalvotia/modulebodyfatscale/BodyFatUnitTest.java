/*
 * Checks the weight unit of a type-14 scale: picked on first use, changed from settings, and the
 * device deleted from settings. Each test logs in with the scale, opens the main screen and
 * follows started intents by hand. The unit is checked in SPbodyfat, in the DB device row, and in
 * the frames written to the scale. scaleToldUnit decodes those A7 frames and looks for a 0x81
 * command carrying the unit.
 */
package cn.net.zalvotia.modulebodyfatscale;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import cn.net.zalvotia.modulebodyfatscale.Activity.BodyFatMainActivity;
import cn.net.zalvotia.modulebodyfatscale.Activity.MeActivity;
import cn.net.zalvotia.modulebodyfatscale.Activity.SetUnitActivity;
import cn.net.zalvotia.modulebodyfatscale.Util.SPbodyfat;

import com.normevik.bluetoothlib.device.BleDevice;
import com.normevik.bluetoothlib.standin.StandInDevice;
import com.normevik.greendaolib.db.DBHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The unit of the type-14 scale: picked on first use (SetUnitActivity) and changed in the
 * settings (SettingBodyfatFragment); each time it is kept (SP, DB) and told to the scale (A7 0x81).
 * The settings also delete the device (server, DB, the module's screens close).
 */
@RunWith(RobolectricTestRunner.class)
public class BodyFatUnitTest {

    @After
    public void tearDown() {
        BodyFatTestSupport.closeAll();
    }
    /**
     * All three tests use the same MAC; loggedInWithScale clears the DB and BLE state between
     * them.
     */
    private static final String MAC = "C1:0E:00:00:00:14";

    private static BodyFatMainActivity open(long deviceId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BodyFatMainActivity.class).putExtra("device_id", deviceId);
        return BodyFatTestSupport.open(BodyFatMainActivity.class, intent);
    }

    private static void scaleToldUnit(int unit) {
        // Keeps written frames that start with 0xA7 and are longer than 7 bytes, and decodes each
        // with the key derived from MAC. It passes once a frame has 0x81 at index 4 and the unit
        // at index 5, so a decoded frame with 0x81 then 6 satisfies scaleToldUnit(6).
        BodyFatTestSupport.until(() -> StandInDevice.find(MAC).getWritten().stream().filter(f -> (f[0] & 0xFF) == 0xA7 && f.length > 7)
                .map(f -> BleDevice.cipherA7(f, BleDevice.a7Key(MAC))).anyMatch(f -> (f[4] & 0xFF) == 0x81 && f[5] == unit));
    }

    @Test
    public void firstUsePicksTheUnit() {
        long deviceId = BodyFatTestSupport.loggedInWithScale("unit1@example.com", MAC, 14, "bodyfat-14.txt");
        // With the stored unit removed for this device's key, opening the main screen is expected
        // to start SetUnitActivity.
        SPbodyfat.getInstance().remove(deviceId + SPbodyfat.WeightUnit);
        BodyFatMainActivity main = open(deviceId);
        // The main screen starts the unit screen as it opens, without any tap.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SetUnitActivity.class.getName(), next.getComponent().getClassName());
        // DevicesType carries the scale type, 14 here.
        assertEquals(14, next.getIntExtra("DevicesType", 0));
        // More than five written frames shows the main screen is already talking to the scale
        // before the unit is chosen.
        BodyFatTestSupport.until(() -> StandInDevice.find(MAC).getWritten().size() > 5);
        SetUnitActivity setUnit = BodyFatTestSupport.open(SetUnitActivity.class, next);
        // unit_lb picks a unit and unit_ok confirms it; the test expects unit 6 to be stored and
        // sent.
        setUnit.findViewById(R.id.unit_lb).performClick();
        setUnit.findViewById(R.id.unit_ok).performClick();
        assertEquals(6, SPbodyfat.getInstance().getWeightUnit());
        scaleToldUnit(6);
    }

    /** The "me" page's settings entry (MeActivity 401). */
    private static MeActivity openSettings(BodyFatMainActivity main) {
        main.findViewById(R.id.tab_bottom_personal_ll).performClick();
        main.findViewById(R.id.me_setting_ll).performClick();
        return BodyFatTestSupport.open(MeActivity.class, shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void settingsChangeTheUnit() {
        long deviceId = BodyFatTestSupport.loggedInWithScale("unit2@example.com", MAC, 14, "bodyfat-14.txt");
        BodyFatMainActivity main = open(deviceId);
        // loggedInWithScale kept unit 0, and the main screen is expected to send it before
        // settings open.
        scaleToldUnit(0);
        MeActivity settings = openSettings(main);
        // One click on setting_st is expected to switch the unit to 4.
        settings.findViewById(R.id.setting_st).performClick();
        assertEquals(4, SPbodyfat.getInstance().getWeightUnit());
        scaleToldUnit(4);
        // The DB row may be written later than SP, so unit1 is polled; Integer.valueOf(4).equals
        // also copes with a null unit1.
        BodyFatTestSupport.until(() -> Integer.valueOf(4).equals(DBHelper.getInstance().findDevice(deviceId).getUnit1()));
    }

    @Test
    public void settingsDeleteTheDevice() {
        long deviceId = BodyFatTestSupport.loggedInWithScale("unit3@example.com", MAC, 14, "bodyfat-14.txt");
        // Unlike the other tests, this one runs the application-wide initialisation before the
        // main screen opens.
        com.normevik.modulebase.utils.SP.getInstance().setIsAgreePolicy(true);
        com.normevik.elink.MyApplication.getInstance().init();
        BodyFatMainActivity main = open(deviceId);
        MeActivity page = openSettings(main);
        android.view.View del = page.findViewById(R.id.setting_del);
        // A down and an up event 10 ms apart at the same point make up the tap, instead of
        // performClick.
        del.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 0, 0, 0));
        del.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 10, android.view.MotionEvent.ACTION_UP, 0, 0, 0));
        // The confirm dialog lives in SettingBodyfatFragment's child fragment manager, not in the
        // activity's.
        androidx.fragment.app.FragmentManager settings = page.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof cn.net.zalvotia.modulebodyfatscale.Fragment.SettingBodyfatFragment)
                .findFirst().get().getChildFragmentManager();
        BodyFatTestSupport.until(() -> !settings.getFragments().isEmpty());
        // The first child fragment is taken as the confirm dialog; its Dialog is created later, so
        // the test waits for it.
        androidx.fragment.app.DialogFragment confirm = (androidx.fragment.app.DialogFragment) settings.getFragments().get(0);
        BodyFatTestSupport.until(() -> confirm.getDialog() != null);
        // Clicking tv_hint_data_cancel is what the test expects to start the deletion.
        confirm.getDialog().findViewById(R.id.tv_hint_data_cancel).performClick();
        // Removal from the server is awaited first, then the DB row going away and the main screen
        // finishing.
        BodyFatTestSupport.until(() -> !com.normevik.cloudstub.CloudServer.shared().devices.containsKey(deviceId));
        BodyFatTestSupport.until(() -> DBHelper.getInstance().findDevice(deviceId) == null && main.isFinishing());
    }
}
