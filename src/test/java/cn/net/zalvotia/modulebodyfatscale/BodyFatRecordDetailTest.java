/*
 * Drives one body-fat record from the history calendar into its detail screen, then checks the
 * metric cards and the explanation dialog a card opens. The test logs in with a type-14 scale
 * through BodyFatTestSupport and writes one record straight into the DB. It then walks the UI: the
 * calendar list, a row click, the started intent replayed into RecordDetailActivity, the card grid
 * and the dialog. Each RecyclerView is measured and laid out by hand so its rows exist as child
 * views before they are clicked.
 */
package cn.net.zalvotia.modulebodyfatscale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.net.zalvotia.modulebodyfatscale.Activity.HistoryCalendarActivity;
import cn.net.zalvotia.modulebodyfatscale.Activity.RecordDetailActivity;
import cn.net.zalvotia.modulebodyfatscale.Dialog.MetricNormalDialogFragment;
import cn.net.zalvotia.modulebodyfatscale.Util.SPbodyfat;

import com.normevik.greendaolib.bean.BodyFatRecord;
import com.normevik.greendaolib.db.DBHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Record detail (a history row opens RecordDetailActivity with the record's createTime as
 * share_data_id): the metric cards show the record's values, and a card opens its explanation dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class BodyFatRecordDetailTest {

    /**
     * Runs even when an assertion fails, so no screen from this test stays open for the next one.
     */
    @After
    public void tearDown() {
        BodyFatTestSupport.closeAll();
    }

    @Test
    public void showsTheRecordsCardsAndACardsExplanation() {
        long deviceId = BodyFatTestSupport.loggedInWithScale("bodyfatdetail@example.com", "C1:0E:00:00:00:15", 14, "bodyfat-14.txt");
        long subUserId = BodyFatTestSupport.member.getSubUserId();
        // loggedInWithScale already set the device id; the data sub-user id is set only here and
        // matches the record's subUserId below.
        SPbodyfat.init(RuntimeEnvironment.getApplication());
        SPbodyfat.getInstance().setDeviceId(deviceId);
        SPbodyfat.getInstance().setDataSubUserId(subUserId);
        // Only weight, BMI and body-fat rate are set, and the grid assertion below expects exactly
        // those three cards.
        BodyFatRecord record = new BodyFatRecord();
        record.setCreateTime(1700000000000L);
        record.setSubUserId(subUserId);
        record.setDeviceId(deviceId);
        // Weight is kept as text, and the weight card is expected to show it unchanged as "63.4".
        record.setWeight("63.4");
        record.setWeightUnit(0);
        record.setWeightPoint(1);
        record.setBmi(20.7f);
        record.setBfr(18.5f);
        record.setIsofflineRecord(0);
        DBHelper.getInstance().getBodyFat().addBabyData(record);

        // the record's row in the history calendar opens its detail
        HistoryCalendarActivity calendar = BodyFatTestSupport.open(HistoryCalendarActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HistoryCalendarActivity.class));
        RecyclerView records = calendar.findViewById(R.id.history_calendar_rl);
        // The calendar may load its list later, so the test polls until the single stored record
        // has reached the adapter.
        BodyFatTestSupport.until(() -> records.getAdapter().getItemCount() == 1);
        // Without a measure and layout pass the RecyclerView attaches no child views, and
        // getChildAt(0) would return null.
        layOut(records);
        records.getChildAt(0).findViewById(R.id.linearLayout2).performClick();
        // Robolectric does not start the next activity itself, so the intent is taken from the
        // shadow and opened by hand.
        Intent intent = shadowOf(calendar).getNextStartedActivity();
        assertEquals(RecordDetailActivity.class.getName(), intent.getComponent().getClassName());
        RecordDetailActivity detail = BodyFatTestSupport.open(RecordDetailActivity.class, intent);
        RecyclerView grid = detail.findViewById(R.id.history_detail_rv);
        layOut(grid);

        // weight, BMI, body fat rate
        assertEquals(3, grid.getAdapter().getItemCount());
        // findViewHolderForAdapterPosition only finds holders after layOut has run; position 0 is
        // the weight card and position 2 is the body-fat rate card.
        View weightCard = grid.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("63.4", ((TextView) weightCard.findViewById(R.id.tv_item_eight_main_normal_value)).getText().toString());
        View bfrCard = grid.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("18.5", ((TextView) bfrCard.findViewById(R.id.tv_item_eight_main_normal_value)).getText().toString());

        // The click only posts the dialog transaction, so the main looper is idled to let it
        // commit before the fragments are searched.
        bfrCard.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MetricNormalDialogFragment dialog = null;
        // If several match, the last MetricNormalDialogFragment found is kept; null after the loop
        // means the click opened no dialog.
        for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
            if (f instanceof MetricNormalDialogFragment) {
                dialog = (MetricNormalDialogFragment) f;
            }
        }
        assertNotNull(dialog);
        // The dialog must show the same value as the card that opened it.
        assertEquals("18.5", ((TextView) dialog.requireView().findViewById(R.id.tv_value)).getText().toString());
    }

    /**
     * Measures with exact 1080 x 1920 px bounds and lays the view out in that box, which is enough
     * for a RecyclerView to bind and attach its visible rows.
     */
    private static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }
}
