/*
 * Checks the full-page report of one stored record: it opens from the detail screen's report icon,
 * its rendered picture is shared as a PNG, and a heart-rate row appears. Each test logs in with a
 * type-14 scale, stores the fixed record through BodyFatTestSupport, and opens screens with the
 * intents the previous screen started. Native graphics mode gives the composed Bitmap real pixel
 * dimensions to compare. tearDown closes the screens and empties FileProvider's static cache
 * between tests.
 */
package cn.net.zalvotia.modulebodyfatscale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import cn.net.zalvotia.modulebodyfatscale.Activity.RecordDetailActivity;
import cn.net.zalvotia.modulebodyfatscale.Activity.ReportBodyFatActivity;
import cn.net.zalvotia.modulebodyfatscale.Util.SPbodyfat;
import cn.net.zalvotia.modulebodyfatscale.config.BaseConfig;

import com.normevik.greendaolib.bean.BodyFatRecord;
import com.normevik.greendaolib.db.DBHelper;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;

/**
 * The A4 report (the record detail's report icon opens ReportBodyFatActivity with the record's
 * createTime): its eight parts are drawn into one picture, which the share icon hands to the share
 * sheet.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BodyFatReportTest {

    @After
    public void tearDown() {
        BodyFatTestSupport.closeAll();
        // FileProvider keeps its path strategies in a static map; resetting it by reflection makes
        // each test resolve share paths afresh.
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
    }

    @Test
    public void composesTheReportAndSharesIt() throws Exception {
        com.normevik.elink.ShellTestSupport.picturesInExternalStorage();
        long deviceId = BodyFatTestSupport.loggedInWithScale("bodyfatreport@example.com", "C1:0E:00:00:00:16", 14, "bodyfat-14.txt");
        long subUserId = BodyFatTestSupport.member.getSubUserId();
        // Only the data sub-user is set here; loggedInWithScale has already initialised SPbodyfat
        // and stored the device id.
        SPbodyfat.getInstance().setDataSubUserId(subUserId);
        BodyFatTestSupport.storeRecord(deviceId, subUserId);

        // share_data_id carries the record's createTime, the key the record was stored under, and
        // iscanshare is passed as true.
        RecordDetailActivity detail = BodyFatTestSupport.open(RecordDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RecordDetailActivity.class)
                        .putExtra("share_data_id", 1700000000000L).putExtra("iscanshare", true));
        // The report icon only starts an activity; its intent is checked first and then opened by
        // hand.
        detail.findViewById(R.id.iv_his_report).performClick();
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(ReportBodyFatActivity.class.getName(), intent.getComponent().getClassName());
        ReportBodyFatActivity report = BodyFatTestSupport.open(ReportBodyFatActivity.class, intent);

        ImageView screen = report.findViewById(R.id.iv_screen);
        // The picture arrives later, so the test waits until the ImageView holds a BitmapDrawable.
        BodyFatTestSupport.until(() -> screen.getDrawable() instanceof BitmapDrawable);
        Bitmap picture = ((BitmapDrawable) screen.getDrawable()).getBitmap();
        // Only the orientation is checked, not exact pixel sizes, so a layout change that keeps a
        // portrait page still passes.
        assertTrue(picture.getHeight() > picture.getWidth());

        // The share icon is a menu item, so it is clicked through the shadow rather than as a
        // view.
        shadowOf(report).clickMenuItem(R.id.img_public_right);
        Intent chooser = shadowOf(report).getNextStartedActivity();
        assertNotNull(chooser);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent in EXTRA_INTENT, and that intent's type shows the
        // picture goes out as a PNG.
        assertEquals("image/png", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
    }

    @Test
    public void showsTheScalesHeartRateWhenTheRecordHasNoBm40Data() {
        long deviceId = BodyFatTestSupport.loggedInWithScale("bodyfatreporthr@example.com", "C1:0E:00:00:00:17", 14, "bodyfat-14.txt");
        long subUserId = BodyFatTestSupport.member.getSubUserId();
        SPbodyfat.getInstance().setDataSubUserId(subUserId);
        BodyFatTestSupport.storeRecord(deviceId, subUserId);
        // Reads the stored record back by member, device and createTime, adds a heart rate of 72,
        // and writes it again through the same addBabyData call.
        BodyFatRecord record = DBHelper.getInstance().getBodyFat().getOneData(subUserId, deviceId, 1700000000000L);
        record.setHeartRate(72);
        DBHelper.getInstance().getBodyFat().addBabyData(record);

        // Opened directly by intent, skipping the detail screen; BaseConfig.SHARE_DATA_ID names
        // the createTime extra.
        ReportBodyFatActivity report = BodyFatTestSupport.open(ReportBodyFatActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ReportBodyFatActivity.class).putExtra(BaseConfig.SHARE_DATA_ID, 1700000000000L));
        // Waits until the heart-rate row is in the view tree before reading its visibility and
        // text.
        BodyFatTestSupport.until(() -> report.findViewById(R.id.ll_hr) != null);
        assertEquals(View.VISIBLE, report.findViewById(R.id.ll_hr).getVisibility());
        assertEquals("72", ((TextView) report.findViewById(R.id.tv_hr)).getText().toString());
    }
}
