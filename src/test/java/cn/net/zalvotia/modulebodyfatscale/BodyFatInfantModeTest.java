/*
 * Runs the infant-mode flow on the body fat main screen for a member made one year old.
 * BodyFatTestSupport logs in with a type-14 scale that replays the infant frame file. The test
 * then saves the member's birthday to the DB before the activity opens, so the screen sees a
 * member under two. After that it accepts the infant-mode offer and waits for the cloud upload
 * before checking the local baby record and the shown weight.
 */
package cn.net.zalvotia.modulebodyfatscale;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import cn.net.zalvotia.modulebodyfatscale.Activity.BodyFatMainActivity;

import com.normevik.cloudstub.CloudServer;
import com.normevik.greendaolib.bean.BodyFatRecord;
import com.normevik.greendaolib.db.DBHelper;
import com.normevik.modulebase.dialog.HintDataDialogFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * A member under two years old on the type-14 scale: the main screen offers infant mode, and the
 * two weighings of src/test/resources/ble/bodyfat-14-infant.txt (62.4 kg, then 70.1 kg) give the
 * baby's 7.7 kg, shown, kept and sent to the cloud.
 */
@RunWith(RobolectricTestRunner.class)
public class BodyFatInfantModeTest {

    @After
    public void tearDown() {
        // Runs after each test, because every test here logs in and opens screens through
        // BodyFatTestSupport.
        BodyFatTestSupport.closeAll();
    }

    @Test
    public void aBabyIsWeighedInInfantModeAsTheDifferenceOfTwoWeighings() {
        long deviceId = BodyFatTestSupport.loggedInWithScale("bodyfatinfant@example.com", "C1:0E:00:00:01:14", 14, "bodyfat-14-infant.txt");
        // One year before today keeps the member under two, which is the case in which the main
        // screen offers infant mode.
        BodyFatTestSupport.member.setBirthday(java.time.LocalDate.now().minusYears(1).toString());
        DBHelper.getInstance().updateUser(BodyFatTestSupport.member);
        long subUserId = BodyFatTestSupport.member.getSubUserId();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BodyFatMainActivity.class)
                .putExtra("device_id", deviceId).putExtra("device_name", "Body Fat Scale");
        BodyFatMainActivity activity = BodyFatTestSupport.open(BodyFatMainActivity.class, intent);
        // The offer is shown asynchronously, so the test polls the fragment list until a
        // HintDataDialogFragment is present rather than looking it up once.
        BodyFatTestSupport.until(() -> activity.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof HintDataDialogFragment));
        HintDataDialogFragment offer = (HintDataDialogFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HintDataDialogFragment).findFirst().get();
        offer.getDialog().findViewById(R.id.tv_hint_data_ok).performClick();
        // Draining the main looper lets the work posted by the OK click run before the test starts
        // waiting on the cloud.
        shadowOf(Looper.getMainLooper()).idle();

        // The baby's weight is the second weighing minus the first: 70.1 − 62.4 = 7.7 kg. Matching
        // on deviceId ties the uploaded record to this scale.
        BodyFatTestSupport.until(() -> CloudServer.shared().bodyFatRecords.values().stream()
                .anyMatch(r -> "7.7".equals(String.valueOf(r.get("weight")))
                        && String.valueOf(deviceId).equals(String.valueOf(r.get("deviceId")))));
        List<BodyFatRecord> records = DBHelper.getInstance().getBodyFat().getBabyDataByDeviceAndSubUserId(deviceId, subUserId, 10, 0);
        // The two weighings produce a single baby record for the member on this device, holding
        // only the difference.
        assertEquals(1, records.size());
        assertEquals("7.7", records.get(0).getWeight());
        assertEquals("7.7", ((TextView) activity.findViewById(R.id.tv_weight)).getText().toString());
    }
}
