/*
 * Walks the user path from the body-fat main screen to the share screen for one stored record,
 * then checks what the share screen shows and sends. Set-up logs in with a type-14 scale and
 * stores the fixed record. Each screen is then opened from the intent its predecessor started,
 * because Robolectric only records started activities. The share screen is expected to start the
 * share chooser by itself, without a tap, and the test waits for that.
 */
package cn.net.zalvotia.modulebodyfatscale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import cn.net.zalvotia.modulebodyfatscale.Activity.BodyFatMainActivity;
import cn.net.zalvotia.modulebodyfatscale.Activity.HistoryCalendarActivity;
import cn.net.zalvotia.modulebodyfatscale.Activity.RecordDetailActivity;
import cn.net.zalvotia.modulebodyfatscale.Activity.ShareActivity;
import cn.net.zalvotia.modulebodyfatscale.Util.SPbodyfat;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;

/**
 * Sharing one stored record, from the main screen: history tab, its calendar, the record's row, the
 * detail's share icon (ShareActivity with share_data_id): the member's weight and metric rows are
 * shown and the composed picture goes to the share sheet.
 */
@RunWith(RobolectricTestRunner.class)
public class BodyFatShareTest {

    @After
    public void tearDown() {
        BodyFatTestSupport.closeAll();
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
    }

    @Test
    public void sharesTheRecordAsAPicture() throws Exception {
        com.normevik.elink.ShellTestSupport.picturesInExternalStorage();
        // a scale that is not about (no new weighing), with one record kept
        long deviceId = BodyFatTestSupport.loggedInWithScale("bodyfatshare@example.com", "C1:0E:00:00:00:16", 14, "bodyfat-14.txt");
        long subUserId = BodyFatTestSupport.member.getSubUserId();
        // Sets the same device id loggedInWithScale stored, plus the data sub-user that matches
        // the stored record.
        SPbodyfat.init(RuntimeEnvironment.getApplication());
        SPbodyfat.getInstance().setDeviceId(deviceId);
        SPbodyfat.getInstance().setDataSubUserId(subUserId);
        BodyFatTestSupport.storeRecord(deviceId, subUserId);

        BodyFatMainActivity main = BodyFatTestSupport.open(BodyFatMainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BodyFatMainActivity.class).putExtra("device_id", deviceId));
        // The history tab is selected before the calendar icon is clicked, and that click starts
        // HistoryCalendarActivity.
        main.findViewById(R.id.tab_bottom_history_ll).performClick();
        main.findViewById(R.id.history_calendar_iv).performClick();
        HistoryCalendarActivity calendar = BodyFatTestSupport.open(HistoryCalendarActivity.class, shadowOf(main).getNextStartedActivity());
        RecyclerView records = calendar.findViewById(R.id.history_calendar_rl);
        BodyFatTestSupport.until(() -> records.getAdapter().getItemCount() == 1);
        // Height uses AT_MOST here, unlike the record detail test; either way the 1080 px wide
        // pass attaches the single row.
        records.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        records.layout(0, 0, 1080, 1920);
        records.getChildAt(0).findViewById(R.id.linearLayout2).performClick();
        RecordDetailActivity detail = BodyFatTestSupport.open(RecordDetailActivity.class, shadowOf(calendar).getNextStartedActivity());
        // title_right on the detail screen starts the share screen, and its intent must carry the
        // record's createTime.
        detail.findViewById(R.id.title_right).performClick();
        Intent intent = shadowOf(detail).getNextStartedActivity();
        // The default 0 would show up here if the extra were missing.
        assertEquals(1700000000000L, intent.getLongExtra("share_data_id", 0));
        ShareActivity share = BodyFatTestSupport.open(ShareActivity.class, intent);

        // contains rather than equals, so characters around 63.4 in the weight text do not fail
        // the check.
        assertTrue(((TextView) share.findViewById(R.id.weight_tv_value)).getText().toString().contains("63.4"));
        // More than one metric row shows that the stored body composition reached the list, not
        // just the weight.
        assertTrue(((RecyclerView) share.findViewById(R.id.weight_rl)).getAdapter().getItemCount() > 1);
        // peek leaves the intent in place for the next line; the screen starts the chooser itself
        // after composing the picture.
        BodyFatTestSupport.until(() -> shadowOf(share).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/png", send.getType());
    }
}
