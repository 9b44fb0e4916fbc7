/*
 * Robolectric tests of the coffee-scale screens. setUp loads coffee-scale.txt for StandInDevice,
 * starts and binds ELinkBleServer, and signs in with one device. tearDown ends the main activity,
 * if a test opened it, before disconnecting and destroying the server. Tests move between screens
 * by taking the next started intent and building that activity. They check weights and steps on
 * the views, brew rows in DBHelper.getCoffeeHelper(), and SPCoffee's saved pot choice. run() pairs
 * each looper step with a real sleep, so run(1500) also takes 1.5 s of wall time.
 */
package com.solretro.ailink.modulecoffeescale.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.normevik.bluetoothlib.server.ELinkBleServer;
import com.normevik.bluetoothlib.standin.StandInDevice;
import com.normevik.elink.ShellTestSupport;
import com.normevik.greendaolib.bean.CoffeeData;
import com.normevik.greendaolib.db.DBHelper;
import com.solretro.ailink.modulecoffeescale.R;
import com.solretro.ailink.modulecoffeescale.bean.CoffeeMcuResultBean;
import com.solretro.ailink.modulecoffeescale.util.SPCoffee;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.List;

/**
 * The coffee scale's jobs as the program runs them: opened from AppStart's extras for a device of
 * the logged-in account, on the scale of src/test/resources/ble/coffee-scale.txt.
 */
@RunWith(RobolectricTestRunner.class)
public class CoffeeScaleTest {
    private static final String MAC = "C4:24:00:00:00:01";
    private org.robolectric.android.controller.ServiceController<ELinkBleServer> mServerController;
    /**
     * Kept apart from its controller so tearDown can call disconnectAll on it before destroying
     * the service.
     */
    private ELinkBleServer mServer;
    private long mDeviceId;

    @Before
    public void setUp() {
        System.setProperty(StandInDevice.PROPERTY, getClass().getResource("/ble/coffee-scale.txt").getPath());
        BluetoothAdapter.getDefaultAdapter().enable();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_FINE_LOCATION);
        mServerController = Robolectric.buildService(ELinkBleServer.class).create();
        mServer = mServerController.get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), ELinkBleServer.class), mServer.onBind(null));
        // Type 36 device with this MAC; the returned id keys the brew rows and the device_id
        // extra.
        mDeviceId = ShellTestSupport.signedInWithDevice("coffee@example.com", 36, MAC, "Coffee");
    }

    /**
     * Set only by tests that open the main screen; it stays null in the history and parsing tests,
     * so tearDown skips it.
     */
    private ActivityController<CoffeeMainActivity> mMain;

    @After
    public void tearDown() {
        if (mMain != null) {
            mMain.pause().stop().destroy();
        }
        mServer.disconnectAll();
        // The system ends the service once no screen is bound to it; its listeners go with it.
        mServerController.destroy();
    }

    /** The main looper and the wall clock move on together, as on a phone. */
    private static void run(int ms) {
        // run(1500) makes 15 steps, each idling the looper 100 ms and then sleeping 100 ms; a
        // remainder below 100 ms is dropped.
        for (int i = 0; i < ms / 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                // An interrupted sleep becomes a test failure rather than letting the step be
                // skipped.
                throw new AssertionError(e);
            }
        }
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void brewGuidesFromFilterToPoursAndStoresTheBrew() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CoffeeMainActivity.class)
                .putExtra("device_id", mDeviceId).putExtra("device_name", "Coffee");
        ActivityController<CoffeeMainActivity> controller = Robolectric.buildActivity(CoffeeMainActivity.class, intent).setup();
        mMain = controller;
        CoffeeMainActivity main = controller.get();

        // First visit: choose the brewer.
        Intent select = shadowOf(main).getNextStartedActivity();
        // With no pot chosen yet, the main screen starts the selection screen first.
        assertEquals(CoffeeSelectActivity.class.getName(), select.getComponent().getClassName());
        CoffeeSelectActivity selectActivity = Robolectric.buildActivity(CoffeeSelectActivity.class, select).setup().get();
        RecyclerView pots = selectActivity.findViewById(R.id.rv_all);
        // The list is measured and laid out by hand at 900×1500 so its rows exist as children and
        // the first one can be clicked.
        pots.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1500, View.MeasureSpec.EXACTLY));
        pots.layout(0, 0, 900, 1500);
        pots.getChildAt(0).performClick();
        assertTrue(selectActivity.isFinishing());
        // Picking the first pot stores id 1 as the current pot and as the first entry of the
        // history.
        assertEquals(1, SPCoffee.getCurPotId());
        assertEquals(1, SPCoffee.getHistoryPot().get(0).getId());

        // Pausing and resuming brings the main screen back as it would after the selection screen
        // closes, so it picks up the chosen pot.
        controller.pause().resume();
        ShellTestSupport.until(() -> "0.0g".equals(text(main, R.id.tv_weight)));
        assertTrue(text(main, R.id.tv_step).endsWith(main.getString(R.string.coffee_step_ready_equip)));
        // French press for one cup: 30 g of coffee, 360 g of water.
        assertEquals("30g", text(main, R.id.tv_coffee));
        assertEquals("360g", text(main, R.id.tv_water));

        View next = main.findViewById(R.id.cons_next);
        next.performClick();
        // Filter on the scale: the tare is answered by 15.2 g; next is allowed once something is on it.
        run(1500);
        assertEquals("15.2g", text(main, R.id.tv_num));
        assertTrue(next.isEnabled());
        next.performClick();
        run(1500);
        // The step text is the failure message, so a failing check shows which step the screen was
        // on.
        assertTrue(text(main, R.id.tv_step), text(main, R.id.tv_step).contains("30g"));
        next.performClick();
        // Bloom pour of 60 g: timed; each second the timer goes to the scale, which then reads 60.0 g.
        run(3000);
        assertTrue(text(main, R.id.tv_step), text(main, R.id.tv_step).contains("60g"));
        assertTrue(text(main, R.id.tv_num), text(main, R.id.tv_num).matches("00:[0-2]\\d"));
        // Five more next clicks, 600 ms apart, go through the remaining pours until the done
        // screen is started.
        for (int i = 0; i < 5; i++) {
            next.performClick();
            run(600);
        }
        Intent done = shadowOf(main).getNextStartedActivity();
        assertEquals(CoffeeDoneActivity.class.getName(), done.getComponent().getClassName());
        CoffeeDoneActivity doneActivity = Robolectric.buildActivity(CoffeeDoneActivity.class, done).setup().get();

        List<CoffeeData> rows = DBHelper.getCoffeeHelper().getAll(mDeviceId);
        // The brew must be stored exactly once for this device.
        assertEquals(1, rows.size());
        CoffeeData row = rows.get(0);
        assertEquals(1, (int) row.getPotId());
        assertEquals("15.2", row.getCoffeeWeight());
        // Water is what the pours added: at least the 60 g of the bloom.
        float water = Float.parseFloat(row.getWaterWeight());
        assertTrue(row.getWaterWeight(), water >= 60);
        // Unit 5, the same unit the parsing test expects from a weight frame.
        assertEquals(5, (int) row.getWeightUnit());
        assertEquals("15.2g", text(doneActivity, R.id.tv_coffee));
        // The ratio is water divided by coffee, rounded: 360 g of water over 15.2 g is 23.68,
        // shown as 1:24.
        assertEquals("1:" + Math.round(water / 15.2f), text(doneActivity, R.id.tv_prop));
    }

    @Test
    public void siphonWaterStepRunsItsTimeWhileTheWeightStaysStill() {
        // Presetting pot 8 as current means this test never handles the selection screen.
        SPCoffee.setCurPotId(8);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CoffeeMainActivity.class)
                .putExtra("device_id", mDeviceId).putExtra("device_name", "Coffee");
        mMain = Robolectric.buildActivity(CoffeeMainActivity.class, intent).setup();
        CoffeeMainActivity main = mMain.get();
        ShellTestSupport.until(() -> "0.0g".equals(text(main, R.id.tv_weight)));

        // Ready, then weigh the coffee; next goes on to the 15 s water step of the siphon.
        View next = main.findViewById(R.id.cons_next);
        next.performClick();
        run(1000);
        next.performClick();
        run(1000);
        String water = text(main, R.id.tv_step);
        // The scale then reads a steady 60.0 g: the step still runs its time.
        run(8000);
        // After 8 s of steady weight, the step text must still be the one seen on entering the
        // water step.
        assertEquals(water, text(main, R.id.tv_step));
    }

    @Test
    public void historyShowsTheDayAndTheMonthCount() {
        // The history shows rows for SPCoffee's device id; the third row below belongs to
        // mDeviceId + 1 and must not be counted or listed.
        SPCoffee.setDeviceId(mDeviceId);
        long now = System.currentTimeMillis();
        // Its last field, 150, shows as 02:30 (150 s is 2 min 30 s). This newer row is listed
        // before the one a second older.
        DBHelper.getCoffeeHelper().add(new CoffeeData(null, mDeviceId, now, 3, 6, "15", "250", 5, 150));
        DBHelper.getCoffeeHelper().add(new CoffeeData(null, mDeviceId, now - 1000, 1, 8, "30", "360", 5, 240));
        DBHelper.getCoffeeHelper().add(new CoffeeData(null, mDeviceId + 1, now, 1, 8, "30", "360", 5, 240));
        com.solretro.ailink.modulecoffeescale.util.CoffeeUtil.init(RuntimeEnvironment.getApplication());
        CoffeeRecordActivity activity = Robolectric.buildActivity(CoffeeRecordActivity.class).setup().get();
        assertEquals("2", text(activity, R.id.tv_count_value));
        RecyclerView list = activity.findViewById(R.id.rv_record);
        list.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1500, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 900, 1500);
        assertEquals(2, list.getAdapter().getItemCount());
        View first = list.getChildAt(0);
        assertEquals(activity.getString(R.string.coffee_pot_v60), ((TextView) first.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("15g / 250g", ((TextView) first.findViewById(R.id.tv_weight)).getText().toString());
        assertEquals("02:30", ((TextView) first.findViewById(R.id.tv_second)).getText().toString());
    }

    @Test
    public void weightFramesAreSignedWithTheirDecimals() {
        // The checks expect this frame to give 15.2 in unit 5, the next frame to give -1.23 in
        // unit 3 with err 1, and a frame starting with 0x02 to give null.
        CoffeeMcuResultBean bean = CoffeeMainActivity.parseWeight(new byte[]{0x01, 0x00, 0x00, (byte) 0x98, 0x05, 0x01, 0x00});
        assertEquals(15.2f, bean.getWeight(), 0.001f);
        assertEquals(5, bean.getWeightUnit());
        bean = CoffeeMainActivity.parseWeight(new byte[]{0x01, (byte) 0x80, 0x00, 0x7B, 0x03, 0x02, 0x01});
        assertEquals(-1.23f, bean.getWeight(), 0.001f);
        assertEquals(3, bean.getWeightUnit());
        assertEquals(1, bean.getErr());
        assertEquals(null, CoffeeMainActivity.parseWeight(new byte[]{0x02, 0x01}));
    }
}
