/*
 * Tests the history tab and its calendar screen. The first test sends the Flutter records page's
 * "open record" message over its pigeon channel and checks the HistoryCalendarActivity intent it
 * causes. The second checks the empty state for a member with no records. The third seeds an
 * earlier 80.0 kg record and lets the scale add a newer 65.0 kg one. In the calendar it compares
 * the two in ShareVsActivity and deletes the newest from the DB and the cloud stub. It then hands
 * the calendar's result back so the tab shows 80.0 again. The activities are driven by hand:
 * started intents are read with shadowOf and opened through BodyFatTestSupport.open.
 */
package cn.net.zalvotia.modulebodyfatscale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.net.zalvotia.modulebodyfatscale.Activity.BodyFatMainActivity;
import cn.net.zalvotia.modulebodyfatscale.Activity.HistoryCalendarActivity;
import cn.net.zalvotia.modulebodyfatscale.Activity.ShareVsActivity;

import com.normevik.cloudstub.CloudServer;
import com.solretro.fluttermodulebusiness.fourBodyFatScale.ElinkFourBodyFatScaleFragment;
import com.solretro.fluttermodulebusiness.fourBodyFatScale.FourBodyFatScaleHostApi;
import com.normevik.greendaolib.bean.BodyFatRecord;
import com.normevik.greendaolib.db.DBHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The history tab shows the member's latest record value by value ("No data" while there is none);
 * its calendar lists the records (two picked ones compared in ShareVsActivity) and deletes a picked
 * one from the DB and the server, and the tab then shows the record left.
 */
@RunWith(RobolectricTestRunner.class)
public class BodyFatHistoryTest {

    /**
     * Runs after every test, because each test logs in a separate account.
     */
    @After
    public void tearDown() {
        BodyFatTestSupport.closeAll();
    }

    @Test
    public void theFlutterRecordsTabOpensTheHistoryScreenAtTheRecordsTime() {
        // Called only for its side effect; the returned stub is not kept.
        CloudServer.shared();
        long deviceId = BodyFatTestSupport.loggedInWithScale("flutterhistory@example.com", "C1:0E:00:00:00:18", 14, "bodyfat-14.txt");
        BodyFatMainActivity main = BodyFatTestSupport.open(BodyFatMainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BodyFatMainActivity.class).putExtra("device_id", deviceId));
        // Selecting this tab is what adds ElinkFourBodyFatScaleFragment, so the fragment lookup
        // must come after the click.
        main.findViewById(R.id.tab_bottom_flutter_history_ll).performClick();
        ElinkFourBodyFatScaleFragment records = (ElinkFourBodyFatScaleFragment) main.getSupportFragmentManager().getFragments()
                .stream().filter(f -> f instanceof ElinkFourBodyFatScaleFragment).findFirst().get();
        // what the Flutter page sends when a record is tapped
        java.util.List<Object> reply = new java.util.ArrayList<>();
        // Plays the Flutter side. It sends a one-element list holding the record time on the host
        // API channel, encoded with the host API's own codec, and collects each reply into the
        // list.
        new io.flutter.plugin.common.BasicMessageChannel<>(records.getFlutterEngine().getDartExecutor().getBinaryMessenger(),
                "dev.flutter.pigeon.ailink_feature_four_body_fat_scale.FourBodyFatScaleHostApi.openHistoryRecord",
                FourBodyFatScaleHostApi.Companion.getCodec()).send(java.util.Collections.singletonList(1700000000000L), reply::add);
        // reply.get(0) is read right after send, so the handler has to answer before send returns.
        // The answer itself is the list [true].
        assertEquals(java.util.Collections.singletonList(true), reply.get(0));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(HistoryCalendarActivity.class.getName(), next.getComponent().getClassName());
        // The timestamp from the message reaches the "shijan" extra unchanged; 0 would mean the
        // extra is missing.
        assertEquals(1700000000000L, next.getLongExtra("shijan", 0));
    }

    @Test
    public void aMemberWithNoRecordsSeesNoDataOnTheHistoryTab() {
        // a scale that is not about: no weighing, no record
        long deviceId = BodyFatTestSupport.loggedInWithScale("historynone@example.com", "C1:0E:00:00:00:19", 14, "bodyfat-14.txt");
        BodyFatMainActivity main = BodyFatTestSupport.open(BodyFatMainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BodyFatMainActivity.class).putExtra("device_id", deviceId));
        main.findViewById(R.id.tab_bottom_history_ll).performClick();
        TextView tip = main.findViewById(R.id.history_tips_tv);
        // isShown also requires every parent to be visible, so this waits for the history page
        // itself to come up.
        BodyFatTestSupport.until(() -> tip.isShown());
        assertEquals(main.getString(R.string.no_data_txt), tip.getText().toString());
        // With no record, the chart and the tv_click view are removed from layout (GONE), not just
        // hidden.
        assertEquals(View.GONE, main.findViewById(R.id.outsideLineChart).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.tv_click).getVisibility());
    }

    @Test
    public void showsTheRecordAndDeletesItFromTheCalendar() {
        String mac = "C1:0E:00:00:00:14";
        long deviceId = BodyFatTestSupport.loggedInWithScale("history@example.com", mac, 14, "bodyfat-14.txt");
        long subUserId = BodyFatTestSupport.member.getSubUserId();
        // An older record (time 1700000000000) for the same member and device, so that the
        // calendar later lists two entries.
        BodyFatRecord earlier = new BodyFatRecord();
        earlier.setCreateTime(1700000000000L);
        earlier.setSubUserId(subUserId);
        earlier.setDeviceId(deviceId);
        earlier.setWeight("80.0");
        earlier.setBm("2.9");
        earlier.setWeightUnit(0);
        earlier.setWeightPoint(1);
        earlier.setIsofflineRecord(0);
        // Inserts the seeded record into the local body fat table before the main screen reads it.
        DBHelper.getInstance().getBodyFat().addBabyData(earlier);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BodyFatMainActivity.class).putExtra("device_id", deviceId);
        BodyFatMainActivity main = BodyFatTestSupport.open(BodyFatMainActivity.class, intent);
        // the scale's measurement, kept and uploaded
        BodyFatTestSupport.until(() -> {
            // The newest record for this member and device is the scale's measurement. A positive
            // bodyFatId is taken as the sign that the upload finished.
            BodyFatRecord r = DBHelper.getInstance().getBodyFat().getNewData(subUserId, deviceId);
            return r != null && r.getBodyFatId() != null && r.getBodyFatId() > 0;
        });
        // Kept to check later that the deleted record is gone from the cloud stub's
        // bodyFatRecords.
        long bodyFatId = DBHelper.getInstance().getBodyFat().getNewData(subUserId, deviceId).getBodyFatId();

        main.findViewById(R.id.tab_bottom_history_ll).performClick();
        RecyclerView tiles = main.findViewById(R.id.history_rv);
        BodyFatTestSupport.until(() -> tiles.getAdapter() != null && tiles.getAdapter().getItemCount() > 1);
        // "65.0" is the scale's weighing, the newer of the two records.
        assertEquals("65.0", ((TextView) main.findViewById(R.id.tv_current_value)).getText().toString());

        main.findViewById(R.id.history_calendar_iv).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        HistoryCalendarActivity calendar = BodyFatTestSupport.open(HistoryCalendarActivity.class, next);
        RecyclerView records = calendar.findViewById(R.id.history_calendar_rl);
        // Two entries: the seeded 80.0 record and the measured 65.0 one.
        BodyFatTestSupport.until(() -> records.getAdapter().getItemCount() == 2);

        // compare: the two records go to ShareVsActivity
        calendar.findViewById(R.id.btn_enter_vs_mode).performClick();
        // Children exist only after measure and layout, and getChildAt below depends on them.
        layOut(records);
        // In compare mode the history_del_iv icon picks a row for comparison; both rows are
        // picked.
        records.getChildAt(0).findViewById(R.id.history_del_iv).performClick();
        records.getChildAt(1).findViewById(R.id.history_del_iv).performClick();
        calendar.findViewById(R.id.btn_vs).performClick();
        Intent vs = shadowOf(calendar).getNextStartedActivity();
        assertEquals(ShareVsActivity.class.getName(), vs.getComponent().getClassName());
        // The two extras carry the records' create times in no fixed order. The minimum is
        // therefore the seeded 1700000000000, which is earlier than the fresh measurement.
        assertEquals(1700000000000L, Math.min(vs.getLongExtra("share_data_id", 0), vs.getLongExtra("share_data_id_two", 0)));
        ShareVsActivity share = BodyFatTestSupport.open(ShareVsActivity.class, vs);
        RecyclerView rows = share.findViewById(R.id.weight_rl);
        assertTrue(rows.getAdapter().getItemCount() > 0);
        assertEquals(share.getString(R.string.body_fat_scale_data_vs), ((TextView) share.findViewById(R.id.tv_title)).getText().toString());
        // Leaves compare mode before switching the calendar into delete mode.
        calendar.findViewById(R.id.btn_cancel_vs).performClick();

        // delete the newest one
        calendar.findViewById(R.id.title_right).performClick();
        // Laid out again after the mode change, so the rows are current before child 0 is used.
        layOut(records);
        // Row 0 is the newest record.
        records.getChildAt(0).findViewById(R.id.history_del_iv).performClick();
        calendar.findViewById(R.id.btn_delete).performClick();
        BodyFatTestSupport.until(() -> !CloudServer.shared().bodyFatRecords.containsKey(bodyFatId));
        // Either no record is left as newest, or the newest is no longer the deleted id.
        assertTrue(DBHelper.getInstance().getBodyFat().getNewData(subUserId, deviceId) == null
                || !Long.valueOf(bodyFatId).equals(DBHelper.getInstance().getBodyFat().getNewData(subUserId, deviceId).getBodyFatId()));
        assertFalse(CloudServer.shared().bodyFatRecords.containsKey(bodyFatId));

        // back on the tab: the record left shows
        calendar.findViewById(R.id.title_back).performClick();
        // Robolectric does not return results between activities, so the calendar's result code
        // and intent are handed to main against the intent that started it.
        shadowOf(main).receiveResult(next, shadowOf(calendar).getResultCode(), shadowOf(calendar).getResultIntent());
        // With 65.0 deleted, the tab falls back to the seeded 80.0 record.
        BodyFatTestSupport.until(() -> "80.0".equals(((TextView) main.findViewById(R.id.tv_current_value)).getText().toString()));
    }

    /**
     * Width exactly 1080 and height at most 1920, then laid out across the full 1080×1920 box.
     */
    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
    }
}
