package cn.net.zalvotia.modulebodyfatscale;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import cn.net.zalvotia.modulebodyfatscale.Activity.BodyFatMainActivity;
import cn.net.zalvotia.modulebodyfatscale.Util.bm41.Bm41ManagerUtil;

import com.normevik.cloudstub.CloudServer;
import com.normevik.greendaolib.bean.Device;
import com.normevik.greendaolib.db.DBHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A type-14 scale with the BM41 add-on (src/test/resources/ble/bodyfat-14-bm41.txt): asked at
 * connecting, it says it supports BM40 and the measuring tip shows; its heart-rate samples are
 * kept with the weighing, too few of them for the BM40 service, so the tip offers to keep the
 * weight alone, which then goes to the cloud.
 */
@RunWith(RobolectricTestRunner.class)
public class BodyFatBm41Test {

    @After
    public void tearDown() {
        BodyFatTestSupport.closeAll();
    }

    @Test
    public void tooFewHeartRateSamplesKeepTheWeightOnRequest() {
        long deviceId = BodyFatTestSupport.loggedInWithScale("bodyfatbm41@example.com", "C1:0E:00:00:41:14", 14, "bodyfat-14-bm41.txt");
        Device device = DBHelper.getInstance().findDevice(deviceId);
        device.setVersion("V1.00-BM41");
        DBHelper.getInstance().updateDevice(device);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BodyFatMainActivity.class)
                .putExtra("device_id", deviceId).putExtra("device_name", "Body Fat Scale");
        BodyFatMainActivity activity = BodyFatTestSupport.open(BodyFatMainActivity.class, intent);

        BodyFatTestSupport.until(() -> activity.getSupportFragmentManager().findFragmentByTag("Bm41TipDialog") != null);
        assertTrue(Bm41ManagerUtil.getInstance().isSupportBM41());
        BodyFatTestSupport.until(() -> activity.getSupportFragmentManager().findFragmentByTag("Bm41NoAdcTipDialog") != null);
        assertFalse("nothing uploaded before the member chooses", uploaded());

        activity.getSupportFragmentManager().findFragmentByTag("Bm41NoAdcTipDialog").getView()
                .findViewById(R.id.tv_save).performClick();
        BodyFatTestSupport.until(BodyFatBm41Test::uploaded);
    }

    private static boolean uploaded() {
        return CloudServer.shared().bodyFatRecords.values().stream()
                .anyMatch(r -> "65.0".equals(String.valueOf(r.get("weight")))
                        && String.valueOf(BodyFatTestSupport.appUserId).equals(String.valueOf(r.get("appUserId"))));
    }
}
