package com.solretro.moduleblenutritionscale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.normevik.bluetoothlib.AILinkBleManager;
import com.normevik.bluetoothlib.device.BleDevice;
import com.normevik.bluetoothlib.server.ELinkBleServer;
import com.normevik.bluetoothlib.standin.StandInDevice;
import com.normevik.elink.ShellTestSupport;
import com.normevik.greendaolib.bean.BlensFood;
import com.normevik.greendaolib.db.DBHelper;
import com.solretro.moduleblenutritionscale.activity.CustomFoodActivity;
import com.solretro.moduleblenutritionscale.activity.DisplaySettingActivity;
import com.solretro.moduleblenutritionscale.activity.MainActivity;
import com.solretro.moduleblenutritionscale.activity.UserSelectActivity;
import com.solretro.moduleblenutritionscale.util.SpBleNutritionScale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import java.time.Duration;
import java.util.Arrays;

/**
 * The nutrition scale as the shell opens it (AppStart type 52, device file
 * src/test/resources/ble/nutrition-scale.txt): member chosen, a custom food made, the food chosen
 * while 250 g lie on the scale, its nutrients shown and sent to the scale, the record of the day.
 */
@RunWith(RobolectricTestRunner.class)
public class NutritionScaleTest {
    private static final String MAC = "C4:34:00:00:00:01";
    private ServiceController<ELinkBleServer> service;

    @Before
    public void setUp() {
        System.setProperty(StandInDevice.PROPERTY, getClass().getResource("/ble/nutrition-scale.txt").getPath());
        BluetoothAdapter.getDefaultAdapter().enable();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_ADVERTISE,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // The system's part: binding the BLE service hands out its binder.
        service = Robolectric.buildService(ELinkBleServer.class).create();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), ELinkBleServer.class), service.get().onBind(null));
    }

    @After
    public void tearDown() {
        // The service lets go of the screen's callbacks, which the BLE library keeps otherwise.
        service.destroy();
        AILinkBleManager.getInstance().disconnectAll();
    }

    @Test
    public void weighsAFoodAndSendsItsNutrientsToTheScale() {
        long deviceId = ShellTestSupport.signedInWithDevice("blens@example.com", 52, MAC, "Nutrition Scale");
        Intent start = new Intent().putExtra("device_id", deviceId).putExtra("device_name", "Nutrition Scale");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, start).setup();
        MainActivity first = controller.get();
        UserSelectActivity select = ShellTestSupport.next(first, UserSelectActivity.class);
        select.findViewById(R.id.tv_next).performClick();
        assertTrue(select.isFinishing());
        assertTrue(SpBleNutritionScale.isAlreadySelectUser());

        // With the member chosen the main screen is made anew, opens on the home tab and connects.
        shadowOf(first).receiveResult(select.getIntent(), Activity.RESULT_OK, null);
        idle(1500);
        MainActivity main = controller.get();
        assertEquals(text(main, R.id.tv_ble_status), "250.0", text(main, R.id.tv_weight));
        assertEquals("V1.02", DBHelper.getInstance().findDevice(deviceId).getVersion());

        // A custom food: 80 kcal, 17 g carbohydrate, 1 g fat, 2 g protein per 100 g.
        main.findViewById(R.id.tv_add_food).performClick();
        CustomFoodActivity custom = ShellTestSupport.next(main, CustomFoodActivity.class);
        fillBase(custom, "Rice", "", "80", "17", "1", "2");
        custom.findViewById(R.id.iv_save).performClick();
        idle(200);
        assertTrue(custom.isFinishing());
        BlensFood food = DBHelper.getInstance().getBlensHelper().getFoodByFoodId(-1);
        assertEquals("Rice", food.getName());
        assertEquals(17f, food.getCarbo(), 0f);

        // The library broadcast has put it in the home list; choosing it sends its nutrients.
        ListView list = main.findViewById(R.id.lv_food);
        assertEquals(1, list.getAdapter().getCount());
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        idle(1000);
        assertTrue(text(main, R.id.tv_nutrition), text(main, R.id.tv_nutrition).startsWith("Energy: 200.0 kcal"));
        byte[] element = lastWritten(0x05);
        assertNotNull("no nutrient frame written", element);
        // kcal 200.0, protein 5.0, fat 2.5, fat energy 22.5, carbohydrate 42.5 (each × 10, 3 bytes)
        assertEquals(Arrays.toString(new byte[]{0x00, 0x07, (byte) 0xD0, 0x00, 0x00, 0x32, 0x00, 0x00, 0x19, 0x00, 0x00, (byte) 0xE1,
                0x00, 0x01, (byte) 0xA9}), Arrays.toString(Arrays.copyOfRange(element, 1, 16)));

        // A long press edits it: kept under its id and name, energy now 100 per 100 g.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        CustomFoodActivity edit = ShellTestSupport.next(main, CustomFoodActivity.class);
        RecyclerView rows = edit.findViewById(R.id.rv_base);
        rows.scrollToPosition(2);
        idle(50);
        EditText cal = rows.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.et_value);
        assertEquals("80.0", cal.getText().toString());
        cal.setText("100");
        edit.findViewById(R.id.iv_save).performClick();
        idle(200);
        assertTrue(edit.isFinishing());
        assertEquals(100f, DBHelper.getInstance().getBlensHelper().getFoodByFoodId(-1).getCal(), 0f);
        assertEquals(1, DBHelper.getInstance().getBlensHelper().getCustomFoods(SpBleNutritionScale.getSubUserId()).size());
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        idle(1000);

        // Kept in the records of the day.
        main.findViewById(R.id.tv_save).performClick();
        main.showFragment(2);
        idle(200);
        assertTrue(text(main, R.id.tv_records), text(main, R.id.tv_records).startsWith("Rice 250.0g 250.0kcal"));
        assertEquals("1", text(main, R.id.tv_point));

        // The me tab names the units the scale supports.
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(3).select();
        idle(100);
        assertEquals("g, ml, oz, lb", text(main, R.id.tv_support_unit));
    }

    @Test
    public void eachMembersCustomFoodOpensAsItsOwn() {
        // Two members of the family each make a custom food on the same phone.
        String[] names = {"Rice", "Bread"};
        for (int m = 0; m < 2; m++) {
            SpBleNutritionScale.setSubUserId(m + 1);
            CustomFoodActivity custom = Robolectric.buildActivity(CustomFoodActivity.class).setup().get();
            fillBase(custom, names[m], "", "80", "17", "1", "2");
            custom.findViewById(R.id.iv_save).performClick();
            idle(200);
        }
        // The second member's long press opens the food by its id: it is that member's bread.
        long bread = DBHelper.getInstance().getBlensHelper().getCustomFoods(2).get(0).getFoodId();
        CustomFoodActivity edit = Robolectric.buildActivity(CustomFoodActivity.class, new Intent().putExtra("foodId", bread)).setup().get();
        idle(50);
        RecyclerView rows = edit.findViewById(R.id.rv_base);
        assertEquals("Bread", ((EditText) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.et_value)).getText().toString());
    }

    /** Types the values into the custom food's base rows: name, unit, energy, carbohydrate, fat, protein. */
    private static void fillBase(CustomFoodActivity custom, String... values) {
        RecyclerView base = custom.findViewById(R.id.rv_base);
        for (int i = 0; i < values.length; i++) {
            base.scrollToPosition(i);
            idle(50);
            ((EditText) base.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.et_value)).setText(values[i]);
        }
    }

    @Test
    public void displaySettingKeepsTheOrderOfTheNutrientsShown() {
        DisplaySettingActivity activity = Robolectric.buildActivity(DisplaySettingActivity.class).setup().get();
        RecyclerView add = activity.findViewById(R.id.rv_display_add);
        // Energy, protein, fat and carbohydrate are shown; the first one offered is cholesterol (3).
        add.getChildAt(0).findViewById(R.id.iv_add).performClick();
        assertEquals(Arrays.asList(0, 1, 2, 4, 3), SpBleNutritionScale.getNutritionList());
        RecyclerView shown = activity.findViewById(R.id.rv_display);
        idle(100);
        shown.getChildAt(1).findViewById(R.id.iv_delete).performClick();
        assertEquals(Arrays.asList(0, 2, 4, 3), SpBleNutritionScale.getNutritionList());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void idle(long ms) {
        for (long t = 0; t < ms; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** The last A7 payload written to the scale with the given command, deciphered. */
    private static byte[] lastWritten(int cmd) {
        byte[] found = null;
        for (byte[] frame : StandInDevice.find(MAC).getWritten()) {
            if ((frame[0] & 0xFF) != 0xA7) {
                continue;
            }
            byte[] plain = BleDevice.cipherA7(frame, BleDevice.a7Key(MAC));
            if ((plain[4] & 0xFF) == cmd) {
                found = Arrays.copyOfRange(plain, 4, 4 + (plain[3] & 0xFF));
            }
        }
        return found;
    }
}
