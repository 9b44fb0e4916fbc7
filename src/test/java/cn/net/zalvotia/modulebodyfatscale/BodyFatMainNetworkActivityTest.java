/*
 * Tests the network scale's shortcut screen. Each test first posts a record to the cloud's
 * api/wifi/record endpoint, as the scale itself would, for the logged-in member, and then opens
 * BodyFatMainNetworkActivity. The first test waits until the server copy carries worked-out body
 * fat and then follows the "me" tab to device settings. The second test binds one adapter row by
 * hand to check which unit the grade bar shows after column taps.
 */
package cn.net.zalvotia.modulebodyfatscale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import cn.net.zalvotia.modulebodyfatscale.Activity.MeActivity;
import cn.net.zalvotia.modulebodyfatscale.Adapter.TestResultAdapter;
import cn.net.zalvotia.modulebodyfatscale.Adapter.ViewHolder;
import cn.net.zalvotia.modulebodyfatscale.network.BodyFatMainNetworkActivity;

import com.normevik.cloudstub.CloudServer;
import com.normevik.modulebase.bodyfatView.ScheduleViewBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The network scale's shortcut screen takes the record the scale sent to the server for the member
 * (kept and updated on the server), and its "me" page opens the device settings.
 */
@RunWith(RobolectricTestRunner.class)
public class BodyFatMainNetworkActivityTest {

    @After
    public void tearDown() {
        // Runs after each test so the shared server and screens are reset through
        // BodyFatTestSupport.
        BodyFatTestSupport.closeAll();
    }

    @Test
    public void takesTheScalesRecordAndOpensTheMePage() throws Exception {
        String mac = "C1:0E:00:00:00:14";
        long deviceId = BodyFatTestSupport.loggedInWithScale("network@example.com", mac, 14, "bodyfat-14.txt");
        long subUserId = BodyFatTestSupport.member.getSubUserId();
        // weight=612 with weightPoint=1 is read as 61.2 kg. adc=520 is the impedance the screen
        // works the result out from.
        HttpURLConnection c = (HttpURLConnection) new URL(CloudServer.shared().baseUrl() + "api/wifi/record?mac=" + mac
                + "&subUserId=" + subUserId + "&weight=612&weightPoint=1&weightUnit=0&adc=520&deviceAlgorithm=1").openConnection();
        c.setRequestMethod("POST");
        // A 200 means the server took the record before the screen is opened to fetch it.
        assertEquals(200, c.getResponseCode());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BodyFatMainNetworkActivity.class)
                .putExtra("device_id", deviceId).putExtra("device_name", "Network Scale");
        BodyFatMainNetworkActivity activity = BodyFatTestSupport.open(BodyFatMainNetworkActivity.class, intent);
        // source "0" together with a non-null bfr shows the screen worked the record out and
        // updated it on the server.
        BodyFatTestSupport.until(() -> CloudServer.shared().bodyFatRecords.values().stream().anyMatch(r -> "61.2".equals(r.get("weight"))
                && "0".equals(String.valueOf(r.get("source"))) && r.get("bfr") != null));

        activity.findViewById(R.id.tab_bottom_personal_ll).performClick();
        activity.findViewById(R.id.me_setting_ll).performClick();
        // Robolectric only records the started activity, so the intent is read back and checked
        // instead of being launched.
        Intent me = shadowOf(activity).getNextStartedActivity();
        assertEquals(MeActivity.class.getName(), me.getComponent().getClassName());
        // Page code 401 is the one MeActivity opens as device settings.
        assertEquals(401, me.getIntExtra("AcToSFg", 0));
    }

    @Test
    public void aReusedRowsGradeBarShowsTheTappedColumnsUnit() throws Exception {
        String mac = "C1:0E:00:00:00:18";
        // A different MAC keeps this test's scale and records apart from the other test's.
        long deviceId = BodyFatTestSupport.loggedInWithScale("networkgrade@example.com", mac, 14, "bodyfat-14.txt");
        long subUserId = BodyFatTestSupport.member.getSubUserId();
        HttpURLConnection c = (HttpURLConnection) new URL(CloudServer.shared().baseUrl() + "api/wifi/record?mac=" + mac
                + "&subUserId=" + subUserId + "&weight=612&weightPoint=1&weightUnit=0&adc=520&deviceAlgorithm=1").openConnection();
        c.setRequestMethod("POST");
        assertEquals(200, c.getResponseCode());
        BodyFatMainNetworkActivity activity = BodyFatTestSupport.open(BodyFatMainNetworkActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BodyFatMainNetworkActivity.class)
                        .putExtra("device_id", deviceId).putExtra("device_name", "Network Scale"));
        RecyclerView rows = activity.findViewById(R.id.main_rl);
        // The rows come from the fetched record, so the test waits until the list holds more than
        // one item.
        BodyFatTestSupport.until(() -> rows.getAdapter().getItemCount() > 1);
        TestResultAdapter adapter = (TestResultAdapter) rows.getAdapter();

        // one row view, bound again after each tap as the list rebinds a reused view:
        // the body fat rate (%) tip first, then the weight (kg) tip
        ViewHolder row = adapter.onCreateViewHolder(rows, TestResultAdapter.CONTENT);
        // Position 0 is bound again after every tap, as a RecyclerView does with a recycled view;
        // stale state from the previous column would show up here.
        adapter.onBindViewHolder(row, 0);
        row.getView(R.id.adapter_ll_right).performClick();
        adapter.onBindViewHolder(row, 0);
        row.getView(R.id.adapter_ll_left).performClick();
        adapter.onBindViewHolder(row, 0);

        // Every section of the bar must carry the weight tip's kg unit, with no % left over from
        // the body fat column tapped first.
        for (ScheduleViewBean section : row.getScheduleGradeView(R.id.adapter_sg).getList()) {
            assertTrue(section.getShowMax(), section.getShowMax().endsWith("kg") && !section.getShowMax().contains("%"));
        }
    }
}
