/*
 * Covers the type-14 body fat main screen and two pieces it relies on. The first two tests log in
 * with a scale that replays bodyfat-14.txt, open BodyFatMainActivity and then check the DB, the
 * cloud and the frames the app wrote back to the scale. A7 frames are ciphered with a key derived
 * from the MAC, so each one is deciphered before its command byte is read. The third test needs no
 * scale: it hosts DiffDataDialog on a bare activity and compares ArithmeticUtils' protein rate
 * with the Holtek library's own result.
 */
package cn.net.zalvotia.modulebodyfatscale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.net.zalvotia.modulebodyfatscale.Activity.BodyFatMainActivity;

import com.normevik.bluetoothlib.device.BleDevice;
import com.normevik.bluetoothlib.standin.StandInDevice;
import com.normevik.cloudstub.CloudServer;
import com.normevik.greendaolib.bean.BodyFatRecord;
import com.normevik.greendaolib.db.DBHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The type-14 scale opened as AppStart opens it: the frames of src/test/resources/ble/bodyfat-14.txt
 * give the live weight, the member's record worked out from weight and impedance (DB and cloud),
 * the result grid, the unit told to the scale, and the scale's offline record matched to the member.
 */
@RunWith(RobolectricTestRunner.class)
public class BodyFatMainActivityTest {

    @After
    public void tearDown() {
        // Runs after each test so the next login and screen start from what closeAll leaves
        // behind.
        BodyFatTestSupport.closeAll();
    }

    @Test
    public void measuresKeepsAndShowsTheMembersResult() {
        String mac = "C1:0E:00:00:00:14";
        long deviceId = BodyFatTestSupport.loggedInWithScale("bodyfat14@example.com", mac, 14, "bodyfat-14.txt");
        long subUserId = BodyFatTestSupport.member.getSubUserId();
        // An older record kept before the screen opens. getNewData further down must still return
        // the new 65.0 kg weighing rather than this 65.5 kg one.
        BodyFatRecord earlier = new BodyFatRecord();
        earlier.setCreateTime(1700000000000L);
        earlier.setSubUserId(subUserId);
        earlier.setDeviceId(deviceId);
        earlier.setWeight("65.5");
        earlier.setWeightUnit(0);
        earlier.setWeightPoint(1);
        earlier.setAdc(505f);
        earlier.setIsofflineRecord(0);
        DBHelper.getInstance().getBodyFat().addBabyData(earlier);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BodyFatMainActivity.class)
                .putExtra("device_id", deviceId).putExtra("device_name", "Body Fat Scale");
        BodyFatMainActivity activity = BodyFatTestSupport.open(BodyFatMainActivity.class, intent);

        // The upload to the cloud comes last in the chain, so waiting for it means the weighing
        // has been worked out and kept. Matching appUserId ties the record to the logged-in
        // account.
        BodyFatTestSupport.until(() -> CloudServer.shared().bodyFatRecords.values().stream()
                .anyMatch(r -> "65.0".equals(String.valueOf(r.get("weight")))
                        && String.valueOf(BodyFatTestSupport.appUserId).equals(String.valueOf(r.get("appUserId")))));
        BodyFatRecord record = DBHelper.getInstance().getBodyFat().getNewData(subUserId, deviceId);
        assertEquals("65.0", record.getWeight());
        // The 500 here is the impedance value from the frames, not the 505 of the earlier record.
        assertEquals(500f, record.getAdc(), 0f);
        // With the member's 175 cm height, 65 / 1.75² ≈ 21.22, which falls within 0.05 of 21.2.
        assertEquals(21.2f, record.getBmi(), 0.05f);
        // Only a plausible range is checked, because the exact rate comes from the body fat
        // library.
        assertTrue("body fat worked out from the impedance", record.getBfr() > 5 && record.getBfr() < 40);
        TextView weight = activity.findViewById(R.id.main_tv);
        assertEquals("65.0kg", weight.getText().toString());
        RecyclerView grid = activity.findViewById(R.id.main_rl);
        // More than one row means the grid shows result items beyond any single entry.
        assertTrue(grid.getAdapter().getItemCount() > 1);

        // the unit (kg) was told to the scale: A7 0x81 0x00
        StandInDevice scale = StandInDevice.find(mac);
        // Only A7 frames longer than 7 bytes can hold byte 5. Each candidate is deciphered with
        // the MAC's key before its command and unit bytes are compared.
        assertTrue(scale.getWritten().stream().filter(f -> (f[0] & 0xFF) == 0xA7 && f.length > 7)
                .map(f -> BleDevice.cipherA7(f, BleDevice.a7Key(mac)))
                .anyMatch(f -> (f[4] & 0xFF) == 0x81 && f[5] == 0));
        // the scale's offline record (66.0 kg, same height, sex and age, within 2 kg) went to the member
        BodyFatTestSupport.until(() -> CloudServer.shared().bodyFatRecords.values().stream()
                .anyMatch(r -> String.valueOf(r.get("weight")).startsWith("66.0")
                        && String.valueOf(r.get("subUserId")).equals(String.valueOf(subUserId))));
    }

    @Test
    public void theMembersWeightGoesToTheScaleInTenthsOfAKilogram() {
        // Same MAC as the first test but a different account, so each test has its own login.
        String mac = "C1:0E:00:00:00:14";
        long deviceId = BodyFatTestSupport.loggedInWithScale("bodyfat14user@example.com", mac, 14, "bodyfat-14.txt");
        BodyFatTestSupport.member.setWeight("70.1");
        DBHelper.getInstance().updateUser(BodyFatTestSupport.member);
        BodyFatTestSupport.open(BodyFatMainActivity.class, new Intent(RuntimeEnvironment.getApplication(), BodyFatMainActivity.class)
                .putExtra("device_id", deviceId).putExtra("device_name", "Body Fat Scale"));
        // the member (A7 0x83: mode, sex, age, height, weight) goes to the scale as 701
        StandInDevice scale = StandInDevice.find(mac);
        // Bytes 9 and 10 hold the weight big-endian in tenths of a kilogram: 70.1 kg gives 701 =
        // 0x02BD, so f[9] = 0x02 and f[10] = 0xBD. The length > 11 filter guarantees both indices
        // exist.
        BodyFatTestSupport.until(() -> scale.getWritten().stream().filter(f -> (f[0] & 0xFF) == 0xA7 && f.length > 11)
                .map(f -> BleDevice.cipherA7(f, BleDevice.a7Key(mac)))
                .anyMatch(f -> (f[4] & 0xFF) == 0x83 && ((f[9] & 0xFF) << 8 | (f[10] & 0xFF)) == 701));
    }

    @Test
    public void theDifferenceDialogsOkOnlyConfirmsAndACategory2ScaleStoresTheLibrarysProteinRate() {
        // A bare FragmentActivity is enough to host the dialog; no scale or login is involved.
        androidx.fragment.app.FragmentActivity host = org.robolectric.Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        java.util.List<String> calls = new java.util.ArrayList<>();
        // DiffDataDialog is shown through the fragment manager under the tag
        // HintDataDialogFragment, which is how it is found below.
        cn.net.zalvotia.modulebodyfatscale.Dialog.DiffDataDialog.newInstance().initData("Tips", "Keep this weight?", "Cancel", "OK")
                .setOnClickListener(new cn.net.zalvotia.modulebodyfatscale.Dialog.DiffDataDialog.OnDialogListener() {
                    @Override
                    public void confirm() {
                        calls.add("confirm");
                    }

                    @Override
                    public void nextshow(boolean is) {
                    }

                    @Override
                    public void cancel() {
                        calls.add("cancel");
                    }
                }).show(host.getSupportFragmentManager());
        // Idling the main looper commits the show, so the dialog view exists before its OK button
        // is clicked.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        ((androidx.fragment.app.DialogFragment) host.getSupportFragmentManager().findFragmentByTag("HintDataDialogFragment"))
                .getDialog().findViewById(R.id.tv_hint_data_ok).performClick();
        // OK must call confirm alone. A second entry such as "cancel" would mean the click also
        // ran the cancel path.
        assertEquals(java.util.List.of("confirm"), calls);

        // a man of 30, 175 cm, 65 kg, 500 ohm, worked out by the Holtek library
        BodyFatRecord record = new BodyFatRecord();
        record.setWeightUnit(0);
        // Category 2 with sex 1, 175 cm, 65 kg, age 30 and impedance 500 fills the record's rates
        // in place.
        cn.net.zalvotia.modulebodyfatscale.Util.ArithmeticUtils.getInstance().getBodyFat(record, 2, 1, 175, 65f, 30, 500);
        com.holtek.libHTBodyfat.HTBodyBasicInfo info = new com.holtek.libHTBodyfat.HTBodyBasicInfo(1, 175, 65f, 30);
        info.htZAllBodyImpedance = 2000;
        com.holtek.libHTBodyfat.HTBodyResultAllBody result = new com.holtek.libHTBodyfat.HTBodyResultAllBody();
        // The direct library call must succeed before its protein percentage can serve as the
        // expected value.
        assertEquals(com.holtek.libHTBodyfat.HTBodyResultAllBody.ERROR_NONE, result.getBodyfatWithBasicInfo(info));
        // The record's protein rate must equal the library's within 0.05.
        assertEquals(result.htProteinPercentage, record.getPp(), 0.05);
    }
}
