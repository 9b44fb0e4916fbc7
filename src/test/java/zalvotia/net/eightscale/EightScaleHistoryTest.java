package zalvotia.net.eightscale;

import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.normevik.bluetoothlib.server.ELinkBleServer;
import com.normevik.bluetoothlib.standin.StandInDevice;
import com.normevik.cloudstub.CloudServer;
import com.normevik.greendaolib.bean.EightBodyFatRecord;
import com.normevik.greendaolib.db.DBHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import zalvotia.net.eightscale.Activity.EightBodyFatScaleMainActivity;
import zalvotia.net.eightscale.Activity.HistoryDetailActivityNew;
import zalvotia.net.eightscale.Activity.HistoryRecordActivity;
import zalvotia.net.eightscale.Activity.IndexHelpActivity;
import zalvotia.net.eightscale.Activity.ReportBodyFatActivity;
import zalvotia.net.eightscale.Activity.ShareActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static zalvotia.net.eightscale.EightScaleMainTest.accountWithDevice;
import static zalvotia.net.eightscale.EightScaleMainTest.until;

/**
 * The screens on the records the scale measured (src/test/resources/ble/eight-scale.txt, 70.0 kg):
 * history tab, record list, detail, share, report, help.
 */
@RunWith(RobolectricTestRunner.class)
public class EightScaleHistoryTest {
    private CloudServer server;
    /**
     * Set by measured() or directly by the reminder test; records and alarms are looked up under
     * it.
     */
    private long deviceId;
    /**
     * The main screen opened by measured(); tests click its bottom tabs to reach the history and
     * its tip.
     */
    private EightBodyFatScaleMainActivity main;

    /**
     * FileProvider keeps the roots it resolved in a static cache, which would outlive a test's
     * storage folders into the next test (an earlier class's too, e.g. a picture cropped).
     */
    @org.junit.Before
    @org.junit.After
    public void forgetFileProviderRoots() throws Exception {
        // sCache is a private static map inside FileProvider, so it is reached by reflection;
        // get(null) reads the static field, and clearing it before and after each test drops roots
        // resolved against other storage folders.
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    /** An account with the scale, one measurement taken on the main screen. */
    private EightBodyFatRecord measured(String account, String mac) throws Exception {
        // Every test in the JVM uses the same shared() server, so records are always filtered by
        // this test's deviceId.
        server = CloudServer.shared();
        deviceId = accountWithDevice(server, account, 19, mac);
        // the example scale under its own address
        java.io.File file = java.io.File.createTempFile("eight", ".txt");
        // Copies the example script line by line and replaces any line starting with "mac", so
        // each test's scale has its own address and device; for example the history tab test gets
        // "mac C1:13:00:00:01:01".
        java.nio.file.Files.write(file.toPath(), java.nio.file.Files.readAllLines(java.nio.file.Paths.get(
                getClass().getResource("/ble/eight-scale.txt").toURI())).stream()
                .map(l -> l.startsWith("mac") ? "mac " + mac : l).collect(java.util.stream.Collectors.toList()));
        System.setProperty(StandInDevice.PROPERTY, file.getPath());
        BluetoothAdapter.getDefaultAdapter().enable();
        // The BLE service is created by Robolectric and its binder registered, so the activity's
        // bindService connects to this very instance.
        ELinkBleServer ble = Robolectric.setupService(ELinkBleServer.class);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), ELinkBleServer.class), ble.onBind(null));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EightBodyFatScaleMainActivity.class)
                .putExtra("device_id", deviceId).putExtra("device_name", "Eight Scale");
        main = Robolectric.buildActivity(EightBodyFatScaleMainActivity.class, intent).setup().get();
        // The upload is the last step of a measurement, so once it appears on the cloud the local
        // record exists too.
        until(() -> server.bodyFatRecords.values().stream().anyMatch(r -> r.get("deviceId").equals(deviceId)));
        // getNewData is asked for the newest record of the current sub user on this device, which
        // is the one just measured.
        return DBHelper.getInstance().getEightBodyFat().getNewData(SPEightbodyfat.getInstance().getCurrenSubUserId(), deviceId);
    }

    /**
     * Lays the view out at 1080 by 4000 pixels so the RecyclerView creates holders for its first
     * rows; findViewHolderForAdapterPosition gives null for rows that were never laid out.
     */
    private static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 4000);
    }

    @Test
    public void historyTabShowsTheMetricCardsOfTheDay() throws Exception {
        measured("eight.history@example.com", "C1:13:00:00:01:01");
        main.findViewById(R.id.tab_bottom_history_ll).performClick();
        RecyclerView cards = main.findViewById(R.id.history_rv);
        // A day with one record shows 18 cards; waiting for both the adapter and the count covers
        // the tab loading its data on a worker thread.
        until(() -> cards.getAdapter() != null && cards.getAdapter().getItemCount() == 18);
        layout(cards);
        TextView value = cards.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_value);
        assertTrue(value.getText().toString().startsWith("70.0"));
        // The tip stays hidden while there is data; the delete test shows it once no record is
        // left.
        assertEquals(View.GONE, main.findViewById(R.id.history_tips_tv).getVisibility());
    }

    @Test
    public void aReloadChangesTheShownChartOnlyOnTheMainThread() throws Exception {
        EightBodyFatRecord first = measured("eight.reload@example.com", "C1:13:00:00:01:06");
        main.findViewById(R.id.tab_bottom_history_ll).performClick();
        View chart = main.findViewById(R.id.outsideLineChart);
        // axisX is private and stays null until the chart has data, so it is polled by reflection.
        until(() -> ReflectionHelpers.getField(chart, "axisX") != null);
        // Keeps a reference to the exact list the chart draws now, so the later check sees whether
        // that same list was changed.
        java.util.List<?> drawn = ReflectionHelpers.<com.normevik.modulebase.LineChart.Axis>getField(chart, "axisX").getValues();
        assertEquals(1, drawn.size());
        // a record of the week before, then the tab reloads while the chart is shown
        com.google.gson.Gson gson = new com.google.gson.Gson();
        // A Gson round trip makes an independent copy, so shifting its time leaves the first
        // record untouched; 7 days are 604,800,000 ms.
        EightBodyFatRecord earlier = gson.fromJson(gson.toJson(first), EightBodyFatRecord.class);
        earlier.setCreateTime(first.getCreateTime() - 7L * 24 * 3600 * 1000);
        DBHelper.getInstance().getEightBodyFat().addEightBodyFat(earlier);
        main.findViewById(R.id.tab_bottom_history_ll).performClick();
        // the reload's query has run; the points the chart draws change only on the main thread
        Thread.sleep(1000);
        assertEquals(1, drawn.size());
        // Only when until() idles the looper does the freshly read axis show both records.
        until(() -> ReflectionHelpers.<com.normevik.modulebase.LineChart.Axis>getField(chart, "axisX").getValues().size() == 2);
    }

    @Test
    public void recordListDeletesOnThePhoneAndTheCloud() throws Exception {
        EightBodyFatRecord record = measured("eight.list@example.com", "C1:13:00:00:01:02");
        // BaseConfig.TIME selects the day to list, taken from the record's creation time.
        HistoryRecordActivity list = Robolectric.buildActivity(HistoryRecordActivity.class,
                new Intent().putExtra(BaseConfig.TIME, record.getCreateTime())).setup().get();
        RecyclerView rows = list.findViewById(R.id.history_calendar_rl);
        until(() -> rows.getAdapter().getItemCount() == 1);
        // Tapping delete, picking the row's icon, then tapping delete again removes the picked
        // record; the layout in between gives the row a view holder to click.
        list.findViewById(R.id.btn_delete).performClick();
        layout(rows);
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.history_del_iv).performClick();
        list.findViewById(R.id.btn_delete).performClick();
        // The record must vanish from the cloud and from the local DB, where getNewData then finds
        // nothing.
        until(() -> server.bodyFatRecords.values().stream().noneMatch(r -> r.get("deviceId").equals(deviceId)));
        assertNull(DBHelper.getInstance().getEightBodyFat().getNewData(record.getSubUserId(), deviceId));
        // with no records left, the history tab shows its tip
        main.findViewById(R.id.tab_bottom_history_ll).performClick();
        // The tab reloads on this click and shows its tip once it finds no record.
        TextView tip = main.findViewById(R.id.history_tips_tv);
        until(() -> tip.getVisibility() == View.VISIBLE);
        assertEquals("No weight data", tip.getText().toString());
    }

    @Test
    public void detailShareAndReportOfARecord() throws Exception {
        EightBodyFatRecord record = measured("eight.detail@example.com", "C1:13:00:00:01:03");
        HistoryDetailActivityNew detail = Robolectric.buildActivity(HistoryDetailActivityNew.class,
                new Intent().putExtra(BaseConfig.RECORD_ID, record.getCreateTime())).setup().get();
        RecyclerView grid = detail.findViewById(R.id.history_detail_rv);
        // More than 20 items means the grid is filled from the record's metrics.
        assertTrue(grid.getAdapter().getItemCount() > 20);

        // a phone's shared storage holds its public Pictures folder
        java.io.File storage = android.os.Environment.getExternalStorageDirectory();
        // External storage is pointed at the parent of the public Pictures folder while the share
        // image is written; the finally block puts the old directory back so later tests keep
        // their own storage.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageDirectory(android.os.Environment
                .getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_PICTURES).getParentFile().toPath());
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class,
                new Intent().putExtra(BaseConfig.SHARE_DATA_ID, record.getCreateTime())).setup().get();
        // the card is drawn into an image on a worker thread, then the system share sheet opens
        try {
            // peek leaves the started intent in place so getNextStartedActivity below can take it.
            until(() -> shadowOf(share).peekNextStartedActivity() != null);
        } finally {
            org.robolectric.shadows.ShadowEnvironment.setExternalStorageDirectory(storage.toPath());
        }
        Intent chooser = shadowOf(share).getNextStartedActivity();
        // The share sheet is started as a chooser intent.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());

        ReportBodyFatActivity report = Robolectric.buildActivity(ReportBodyFatActivity.class,
                new Intent().putExtra(BaseConfig.SHARE_DATA_ID, record.getCreateTime())).setup().get();
        // The report is drawn into iv_screen asynchronously; a drawable there means drawing
        // finished.
        until(() -> ((android.widget.ImageView) report.findViewById(R.id.iv_screen)).getDrawable() != null);
    }

    @Test
    public void helpPageOfTheHeartRateScatterPlot() {
        IndexHelpActivity help = Robolectric.buildActivity(IndexHelpActivity.class,
                new Intent().putExtra(IndexHelpActivity.TYPE_HELP, 0)).setup().get();
        RecyclerView items = help.findViewById(R.id.rv_data);
        // Type 0 must list more than three help items.
        assertTrue(items.getAdapter().getItemCount() > 3);
    }

    @Test
    public void twoRecordsPickedInTheListAreCompared() throws Exception {
        EightBodyFatRecord first = measured("eight.vs@example.com", "C1:13:00:00:01:04");
        // an earlier record, a week before: the same metrics at 68.5 kg
        com.google.gson.Gson gson = new com.google.gson.Gson();
        // A Gson copy again: only creation time and weight differ, so the comparison shows just
        // those changes.
        EightBodyFatRecord second = gson.fromJson(gson.toJson(first), EightBodyFatRecord.class);
        second.setCreateTime(first.getCreateTime() - 7L * 24 * 3600 * 1000);
        second.setWeight("68.5");
        DBHelper.getInstance().getEightBodyFat().addEightBodyFat(second);
        HistoryRecordActivity list = Robolectric.buildActivity(HistoryRecordActivity.class,
                new Intent().putExtra(BaseConfig.TIME, first.getCreateTime())).setup().get();
        RecyclerView rows = list.findViewById(R.id.history_calendar_rl);
        until(() -> rows.getAdapter().getItemCount() == 2);
        // In comparison mode the row icon picks records rather than deleting them; two picks fill
        // both sides of the comparison.
        list.findViewById(R.id.btn_enter_vs_mode).performClick();
        layout(rows);
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.history_del_iv).performClick();
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.history_del_iv).performClick();
        // the earlier one first, 7 days apart
        assertEquals("68.5kg", ((TextView) list.findViewById(R.id.tv_vs_first_weight)).getText().toString());
        // The later record goes to the second side although the list was not asked to sort them.
        assertEquals("70.0kg", ((TextView) list.findViewById(R.id.tv_vs_second_weight)).getText().toString());
        // The days shown are the gap between creation times: 604,800,000 ms is 7 days.
        assertEquals("7", ((TextView) list.findViewById(R.id.tv_vs_days)).getText().toString());
        list.findViewById(R.id.btn_vs).performClick();
        // Robolectric only records the start of ShareVsActivity, so its intent is replayed into a
        // built activity.
        Intent vs = shadowOf(list).getNextStartedActivity();
        zalvotia.net.eightscale.Activity.ShareVsActivity compare =
                Robolectric.buildActivity(zalvotia.net.eightscale.Activity.ShareVsActivity.class, vs).setup().get();
        RecyclerView metrics = compare.findViewById(R.id.weight_rl);
        // The comparison lists more than one metric.
        assertTrue(metrics.getAdapter().getItemCount() > 1);
    }

    @Test
    public void reminderAndThemeFromTheSettings() throws Exception {
        deviceId = accountWithDevice(CloudServer.shared(), "eight.alarm@example.com", 19, "C1:13:00:00:01:05");
        SPEightbodyfat.init(RuntimeEnvironment.getApplication());
        // The reminder page reads the device id from SPEightbodyfat, so it is set before the
        // activity is built.
        SPEightbodyfat.getInstance().setDeviceId(deviceId);
        // AlarmUtils keeps the first application it was given (an earlier test's)
        org.robolectric.util.ReflectionHelpers.setStaticField(com.solretro.alarmlib.AlarmUtils.class, "sInstance", null);
        // exact alarms are not allowed yet: the reminder page stays and asks for them
        zalvotia.net.eightscale.Activity.OtherActivity alarm = Robolectric.buildActivity(
                zalvotia.net.eightscale.Activity.OtherActivity.class,
                new Intent().putExtra(BaseConfig.TO_OTHER_ACTIVITY_TYPE, BaseConfig.ALARM)).setup().get();
        // allowExactAlarms is applied to the already built page, which must not have finished by
        // then.
        com.normevik.elink.ShellTestSupport.allowExactAlarms(alarm);
        assertFalse(alarm.isFinishing());
        ((android.widget.CompoundButton) alarm.findViewById(R.id.switch1)).setChecked(true);
        // Turning the switch on stores an enabled alarm for this device in the DB and schedules it
        // with AlarmManager.
        java.util.List<com.normevik.greendaolib.bean.AlarmData> alarms = DBHelper.getInstance().getsDBAlarmHelper().getAlarmData(deviceId);
        // The stored alarm is found by its time value and its enabled status.
        assertTrue(alarms.stream().anyMatch(a -> a.getTimeHm() == 480 && a.getStatus()));
        android.app.AlarmManager am = (android.app.AlarmManager) alarm.getSystemService(android.content.Context.ALARM_SERVICE);
        // Scheduling happens asynchronously, so until() waits for AlarmManager to hold an alarm.
        until(() -> shadowOf(am).peekNextScheduledAlarm() != null);

        zalvotia.net.eightscale.Activity.OtherActivity theme = Robolectric.buildActivity(
                zalvotia.net.eightscale.Activity.OtherActivity.class,
                new Intent().putExtra(BaseConfig.TO_OTHER_ACTIVITY_TYPE, BaseConfig.THEME)).setup().get();
        RecyclerView colours = theme.findViewById(R.id.fragment_rlv);
        // Layout gives the colour list holders, without which position 2 could not be clicked.
        layout(colours);
        // Clicking the third colour (position 2) stores that position as the theme colour.
        colours.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.adapter_theme).performClick();
        assertEquals(2, SPEightbodyfat.getInstance().getThemeColor());
    }
}
