/*
 * Drives the broadcast body-fat scale module end to end under Robolectric. Most tests call
 * signedIn for a fresh account with the scale bound, then open the main screen through AppStart
 * with open. They tap through screens and wait with ShellTestSupport.until until the local
 * database (read by records) and the server from ShellTestSupport.server() show the result. Scale
 * input comes from the advertisement file named by the StandInDevice system property, or, when a
 * test clears that property, from direct calls to getWeightData or onBleBroadcastData. Every
 * opened main screen is kept in opened so tearDown can close it. The last tests check payload
 * parsing, the checksum and the address filter without any screen.
 */
package zalvotia.net.modulebroadcastscale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.TextView;

import com.holtek.libHTBodyfat.HTBodyBasicInfo;
import com.holtek.libHTBodyfat.HTBodyResultAllBody;
import com.normevik.bluetoothlib.bean.BleValueBean;
import com.normevik.bluetoothlib.standin.StandInDevice;
import com.normevik.elink.ShellTestSupport;
import com.solretro.fluttermodulebusiness.fourBodyFatScale.ElinkFourBodyFatScaleFragment;
import com.normevik.elink.utils.AppStart;
import com.normevik.greendaolib.bean.BodyFatRecord;
import com.normevik.greendaolib.bean.Device;
import com.normevik.greendaolib.bean.User;
import com.normevik.greendaolib.db.DBHelper;
import com.normevik.modulebase.LineChart.Axis;
import com.normevik.modulebase.LineChart.AxisValue;
import com.normevik.modulebase.dialog.HintDataDialogFragment;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import zalvotia.net.modulebroadcastscale.Activity.AddRecordActivity;
import zalvotia.net.modulebroadcastscale.Activity.BroadCastBodyFatMainActivity;
import zalvotia.net.modulebroadcastscale.Activity.ShareVsActivity;
import zalvotia.net.modulebroadcastscale.Activity.HistoryCalendarActivity;
import zalvotia.net.modulebroadcastscale.Activity.MeActivity;
import zalvotia.net.modulebroadcastscale.Activity.RecordDetailActivity;
import zalvotia.net.modulebroadcastscale.Activity.ReportBodyFatActivity;
import zalvotia.net.modulebroadcastscale.Activity.SetGoalActivity;
import zalvotia.net.modulebroadcastscale.Activity.ShareBroadActivity;
import zalvotia.net.modulebroadcastscale.BroadcastScale.BroadcastScaleDeviceData;
import zalvotia.net.modulebroadcastscale.Dialog.DiffDataDialog;
import zalvotia.net.modulebroadcastscale.Dialog.NoDataDialog;
import zalvotia.net.modulebroadcastscale.Model.BaseModel;
import zalvotia.net.modulebroadcastscale.Model.MainModel;
import zalvotia.net.modulebroadcastscale.Util.ArithmeticUtils;
import zalvotia.net.modulebroadcastscale.Util.SPBroadCastBodyFat;
import zalvotia.net.modulebroadcastscale.Util.Tools;

/**
 * The broadcast body-fat scale opened as AppStart opens it (types 65536/65557), measuring from
 * the advertisements of src/test/resources/ble/broadcast-scale.txt; and the payload rules the
 * measurement rests on.
 */
@RunWith(RobolectricTestRunner.class)
public class BroadcastScaleTest {
    /**
     * Address the scale is bound with. The filter test sends the same frame from an address whose
     * last byte differs, and from this address in lower case, to show which senders are accepted.
     */
    private static final String MAC = "C4:01:00:00:00:65";
    /**
     * Static, so it outlives a test instance; tearDown must clear it or the next test would
     * destroy the same controllers again.
     */
    private static final List<ActivityController<?>> opened = new ArrayList<>();

    @org.junit.Before
    public void setUp() {
        ShellTestSupport.picturesInExternalStorage();
    }

    /** The screens a test opened are closed, as the user leaves them. */
    @After
    public void tearDown() {
        // Each controller comes from setup() and is still resumed, so pause, stop and destroy
        // follow the lifecycle order back out.
        for (ActivityController<?> controller : opened) {
            controller.pause().stop().destroy();
        }
        opened.clear();
    }

    @Test
    public void measuresStoresAndUploadsTheRecord() throws Exception {
        // signedIn points the scale at the advertisement file, so opening the screen starts the
        // measurement with no further input.
        long deviceId = signedIn();
        BroadCastBodyFatMainActivity activity = open(deviceId);

        // Parsing, body-fat calculation and storing run off the test thread, so the record is
        // awaited rather than read at once.
        ShellTestSupport.until(() -> !records(deviceId).isEmpty());
        BodyFatRecord record = records(deviceId).get(0);
        assertEquals("65.3", record.getWeight());
        // Weight, impedance (adc 500) and heart rate 72 come straight from the advertisement; body
        // fat must have been computed from the impedance and the profile set in signedIn.
        assertEquals(500f, record.getAdc(), 0f);
        assertEquals(72, (int) record.getHeartRate());
        assertTrue("body fat worked out from the impedance", record.getBfr() != null && record.getBfr() > 0);
        assertEquals("65.3", ((TextView) activity.findViewById(R.id.test_weight)).getText().toString());
        // The upload is checked on the server by weight and by the bound device id, since the
        // server keeps records from every test.
        ShellTestSupport.until(() -> ShellTestSupport.server().bodyFatRecords.values().stream()
                .anyMatch(r -> "65.3".equals(r.get("weight")) && Long.valueOf(deviceId).equals(r.get("deviceId"))));
        // Still one local record once the server has the upload, so the record is not stored twice
        // when the two sides are in step.
        assertEquals(1, records(deviceId).size());
    }

    @Test
    public void takesTheMembersRecordsFromTheServer() throws Exception {
        long deviceId = signedIn();
        User user = DBHelper.getInstance().findUser().get(0);
        // a record the member took on another phone
        Map<String, Object> r = new java.util.LinkedHashMap<>();
        // A server record for the same member and device, dated 1700000000000, with weightUnit 0
        // and weightPoint 1 like the kg readings with one decimal in this file.
        r.put("bodyFatId", 9001L);
        r.put("appUserId", user.getAppUserId());
        r.put("subUserId", user.getSubUserId());
        r.put("deviceId", deviceId);
        r.put("createTime", 1700000000000L);
        r.put("weight", "71.2");
        r.put("weightUnit", 0L);
        r.put("weightPoint", 1L);
        ShellTestSupport.server().bodyFatRecords.put(9001L, r);
        // The scale is silenced before opening, so a record with 71.2 can only come from
        // downloading the server's records.
        System.clearProperty(StandInDevice.PROPERTY);
        open(deviceId);
        ShellTestSupport.until(() -> records(deviceId).stream().anyMatch(b -> "71.2".equals(b.getWeight())));
    }

    @Test
    public void thePickedThemeAndARecordAddedByHandReachTheMainScreen() throws Exception {
        long deviceId = signedIn();
        // No scale reading is needed here, and none should add a record before the count check
        // below.
        System.clearProperty(StandInDevice.PROPERTY);
        BroadCastBodyFatMainActivity activity = open(deviceId);
        // The personal tab must be shown, and the looper idled, before its themes row exists to be
        // tapped.
        activity.findViewById(R.id.tab_bottom_personal_ll).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.me_themes_ll).performClick();
        MeActivity themes = ShellTestSupport.next(activity, MeActivity.class);
        RecyclerView swatches = themes.findViewById(R.id.fragment_rlv);
        swatches.measure(0, 0);
        swatches.layout(0, 0, 1080, 1920);
        // The third swatch (position 2) is tapped; its colour is taken below from the same
        // theme_color array at index 2.
        swatches.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.adapter_theme).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        int picked = activity.getResources().getIntArray(R.array.theme_color)[2];
        // The main screen's title bar, not the theme screen's, must show the picked colour, so the
        // choice reaches an activity that was already open.
        assertEquals(picked, ((android.graphics.drawable.ColorDrawable) activity.findViewById(R.id.title_fl).getBackground()).getColor());

        AddRecordActivity add = Robolectric.buildActivity(AddRecordActivity.class, new Intent(activity, AddRecordActivity.class)).setup().get();
        // Confirming without changing any field stores the form's starting values, 60.0 kg and
        // 20.0 % body fat, as checked below.
        add.findViewById(R.id.add_confirm).performClick();
        // listed once the server has taken it
        ShellTestSupport.until(() -> records(deviceId).size() == 1);
        BodyFatRecord record = records(deviceId).get(0);
        assertEquals("60.0", record.getWeight());
        assertEquals(20.0f, record.getBfr(), 0f);
        // After the local record appears, the server must already hold it under this device.
        assertTrue(ShellTestSupport.server().bodyFatRecords.values().stream()
                .anyMatch(r -> "60.0".equals(r.get("weight")) && Long.valueOf(deviceId).equals(r.get("deviceId"))));
    }

    @Test
    public void twoRecordsPickedInCompareModeOpenTheComparison() throws Exception {
        long deviceId = signedIn();
        // a weight-only record of the member's (no impedance, kept as weight alone) in the cloud
        User user = DBHelper.getInstance().findUser().get(0);
        Map<String, Object> r = new java.util.LinkedHashMap<>();
        r.put("bodyFatId", 9002L);
        r.put("appUserId", user.getAppUserId());
        r.put("subUserId", user.getSubUserId());
        r.put("deviceId", deviceId);
        r.put("createTime", 1700000000000L);
        r.put("weight", "66.5");
        r.put("weightUnit", 0L);
        r.put("weightPoint", 1L);
        ShellTestSupport.server().bodyFatRecords.put(9002L, r);
        BroadCastBodyFatMainActivity activity = open(deviceId);
        // Two records are expected: the scale's 65.3 and the downloaded 66.5. The tests treat
        // get(0) as the newer, so both.get(1) is the 66.5 weighing of 1700000000000.
        ShellTestSupport.until(() -> records(deviceId).size() == 2);
        List<BodyFatRecord> both = records(deviceId);
        HistoryCalendarActivity history = Robolectric.buildActivity(HistoryCalendarActivity.class,
                new Intent(activity, HistoryCalendarActivity.class).putExtra("enter_vs_mode", true)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = history.findViewById(R.id.history_calendar_rl);
        // The list is laid out again on each pass because selecting a row can rebind the rows, and
        // findViewHolderForAdapterPosition only finds laid-out rows.
        for (int i = 0; i < 2; i++) {
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.history_del_iv).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // the panel: the earlier weight first, and the days between the two
        long days = java.time.temporal.ChronoUnit.DAYS.between(day(both.get(1).getCreateTime()), day(both.get(0).getCreateTime()));
        // The panel puts the earlier weighing first: 66.5 kg from the server, then the scale's
        // 65.3 kg, then the day count.
        assertEquals(List.of("66.5kg", "65.3kg", String.valueOf(days)), List.of(shown(history, R.id.tv_vs_first_weight),
                shown(history, R.id.tv_vs_second_weight), shown(history, R.id.tv_vs_days)));
        history.findViewById(R.id.btn_vs).performClick();
        Intent vs = shadowOf(history).getNextStartedActivity();
        assertEquals(ShareVsActivity.class.getName(), vs.getComponent().getClassName());
        // The two record times go out as share_data_id and share_data_id_two; a set is compared
        // because either order is accepted.
        assertEquals(java.util.Set.of(both.get(0).getCreateTime(), both.get(1).getCreateTime()),
                java.util.Set.of(vs.getLongExtra("share_data_id", 0), vs.getLongExtra("share_data_id_two", 0)));
        ShareVsActivity compare = Robolectric.buildActivity(ShareVsActivity.class, vs).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // the measured record's bone mass beside the weight-only one's "--"
        List<String> boneMass = texts(cell(compare.findViewById(R.id.weight_rl), 5));
        assertTrue(boneMass.toString(), boneMass.containsAll(List.of("Bone mass", "2.6kg", "--kg")));
        compare.findViewById(R.id.title_right).performClick();
        assertSharesAPicture(compare);
    }

    @Test
    public void theHistoryTabChartsAMetricAndOpensTheRecordListAtThePointChosen() throws Exception {
        long deviceId = signedIn();
        // a weighing of an earlier day (weight and BMI), within 2 kg of the scale's, which is kept without asking
        addEarlierWeighing(deviceId);
        BroadCastBodyFatMainActivity activity = open(deviceId);
        ShellTestSupport.until(() -> records(deviceId).size() == 2);
        BodyFatRecord latest = records(deviceId).get(0);
        activity.findViewById(R.id.tab_bottom_history_ll).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView metrics = activity.findViewById(R.id.history_rv);
        // The tab fills in after loading, so the newest weighing's value is awaited before its
        // unit and time are read.
        ShellTestSupport.until(() -> "65.3".equals(shown(activity, R.id.tv_current_value)));
        // The unit carries a leading space, and the time must match Tools.longtostr of the
        // record's createTime.
        assertEquals(List.of(" kg", Tools.longtostr(latest.getCreateTime())), List.of(shown(activity, R.id.tv_current_unit), shown(activity, R.id.tv_current_time)));
        assertTrue(shown(activity, R.id.tv_current_status).trim().length() > 0);
        // the weight chart reads from the earlier day at the left, and its chosen point is the weighing shown
        android.view.View chart = activity.findViewById(R.id.outsideLineChart);
        // The chart's axisX field is null until it has data, so it is awaited before the points
        // are read by reflection.
        ShellTestSupport.until(() -> ReflectionHelpers.getField(chart, "axisX") != null);
        List<AxisValue> points = ReflectionHelpers.<Axis>getField(chart, "axisX").getValues();
        // Points run oldest first: the earlier weighing at index 0, the scale's at index 1.
        assertEquals(List.of(1700000000000L, latest.getCreateTime()), List.of(points.get(0).getTime(), points.get(1).getTime()));
        // selectPoint indexes the chosen point, which must be the newest weighing shown in the
        // header.
        assertEquals("65.3kg", points.get(ReflectionHelpers.<Integer>getField(chart, "selectPoint")).getValue_1());
        activity.findViewById(R.id.history_calendar_iv).performClick();
        // The calendar icon passes the chosen point's time as the shijan extra.
        assertEquals(latest.getCreateTime(), shadowOf(activity).getNextStartedActivity().getLongExtra("shijan", 0));

        // BMI over both days; the earlier day's point (the left one) shows that weighing
        cell(metrics, 1).performClick();
        ShellTestSupport.until(() -> String.valueOf(latest.getBmi()).equals(shown(activity, R.id.tv_current_value)));
        // A tap 24 dp from the left edge lands on the left-most point, which is the earlier
        // weighing.
        float x = com.normevik.modulebase.utils.LeafUtil.dp2px(activity, 24);
        long t = android.os.SystemClock.uptimeMillis();
        // Down then up at the same spot 50 ms apart, read by the chart as a tap, not a drag.
        chart.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, 10, 0));
        chart.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, 10, 0));
        // 21.6 is the BMI that addEarlierWeighing stored, so the header switched to the tapped
        // point.
        ShellTestSupport.until(() -> "21.6".equals(shown(activity, R.id.tv_current_value)));
        assertEquals(Tools.longtostr(1700000000000L), shown(activity, R.id.tv_current_time));
        // The record list then opens at the tapped point's time, 1700000000000, not at the newest.
        activity.findViewById(R.id.tv_click).performClick();
        Intent list = shadowOf(activity).getNextStartedActivity();
        assertEquals(HistoryCalendarActivity.class.getName(), list.getComponent().getClassName());
        assertEquals(1700000000000L, list.getLongExtra("shijan", 0));
    }

    @Test
    public void theRecordsTabOpensARecordInTheHistoryScreen() throws Exception {
        long deviceId = signedIn();
        System.clearProperty(StandInDevice.PROPERTY);
        BroadCastBodyFatMainActivity activity = open(deviceId);
        activity.findViewById(R.id.tab_bottom_flutter_history_ll).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The records tab holds its Flutter page in an ElinkFourBodyFatScaleFragment found among
        // the activity's fragments.
        ElinkFourBodyFatScaleFragment records = (ElinkFourBodyFatScaleFragment) activity.getSupportFragmentManager()
                .getFragments().stream().filter(f -> f instanceof ElinkFourBodyFatScaleFragment).findFirst().get();
        // what the Flutter page asks for when a record is tapped
        records.openHistoryRecord(1700000000000L, result -> kotlin.Unit.INSTANCE);
        HistoryCalendarActivity history = ShellTestSupport.next(activity, HistoryCalendarActivity.class);
        assertEquals(1700000000000L, history.getIntent().getLongExtra("shijan", 0));
    }

    @Test
    public void theDeviceRenamedInItsSettingsReachesTheServer() throws Exception {
        long deviceId = signedIn();
        System.clearProperty(StandInDevice.PROPERTY);
        BroadCastBodyFatMainActivity activity = open(deviceId);
        activity.findViewById(R.id.tab_bottom_personal_ll).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.me_setting_ll).performClick();
        MeActivity settings = ShellTestSupport.next(activity, MeActivity.class);
        settings.findViewById(R.id.setting_name).performClick();
        // The main looper clock moves a second ahead so that delayed work runs before the rename
        // dialog is looked for.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // The rename dialog is the first child fragment of the settings screen's first fragment.
        androidx.fragment.app.DialogFragment rename = (androidx.fragment.app.DialogFragment) settings.getSupportFragmentManager()
                .getFragments().get(0).getChildFragmentManager().getFragments().get(0);
        ((android.widget.EditText) rename.getDialog().findViewById(R.id.et_move_data_context)).setText("Bathroom scale");
        rename.getDialog().findViewById(R.id.tv_move_data_ok).performClick();
        // The new name is awaited on the server first, then checked in the local device row.
        ShellTestSupport.until(() -> "Bathroom scale".equals(ShellTestSupport.server().devices.get(deviceId).get("deviceName")));
        assertEquals("Bathroom scale", DBHelper.getInstance().findDevice(deviceId).getDeviceName());
    }

    @Test
    public void aFamilyMemberAddedFromTheDrawerBecomesTheOneMeasured() throws Exception {
        long deviceId = signedIn();
        System.clearProperty(StandInDevice.PROPERTY);
        BroadCastBodyFatMainActivity activity = open(deviceId);
        MeActivity add = Robolectric.buildActivity(MeActivity.class,
                new Intent(activity, MeActivity.class).putExtra("AcToSFg", 404)).setup().get();
        // type fills each field through the AlertDialog the field opens.
        type(add, R.id.fragment_nickname_value, "Anna");
        type(add, R.id.fragment_height_value, "162");
        // One tap on the gender field gives the sex 2 checked below.
        add.findViewById(R.id.fragment_gender_value).performClick();
        add.findViewById(R.id.fragment_birthday_value).performClick();
        android.app.DatePickerDialog date = (android.app.DatePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, so month 2 is March and the stored birthday is
        // "1995-03-03".
        date.updateDate(1995, 2, 3);
        date.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        add.findViewById(R.id.tv_user_ok).performClick();
        // The form finishes once saving is done, so that is the signal to check the database.
        ShellTestSupport.until(add::isFinishing);
        // The member now measured, as kept by SPBroadCastBodyFat, must be the one just added.
        User anna = DBHelper.getInstance().findUserId(SPBroadCastBodyFat.getInstance().getDataSubUserId());
        assertEquals(List.of("Anna", 2, "1995-03-03", "162"), List.of(anna.getNickname(), anna.getSex(), anna.getBirthday(), anna.getHeight()));
        assertTrue(ShellTestSupport.server().subUsers.values().stream().anyMatch(u -> "Anna".equals(u.get("nickname"))));
    }

    @Test
    public void aGoalSetFromTheMeTabReachesTheMemberInTheCloudAndTheDb() throws Exception {
        long deviceId = signedIn();
        System.clearProperty(StandInDevice.PROPERTY);
        BroadCastBodyFatMainActivity activity = open(deviceId);
        // Read after open, because opening the screen decides which member is measured.
        long subUserId = SPBroadCastBodyFat.getInstance().getDataSubUserId();
        activity.findViewById(R.id.tab_bottom_personal_ll).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.me_goal_tv).performClick();
        SetGoalActivity goal = ShellTestSupport.next(activity, SetGoalActivity.class);
        goal.findViewById(R.id.tv_goal_weight).performClick();
        android.view.View ruler = goal.findViewById(R.id.rsv_goal);
        long t = android.os.SystemClock.uptimeMillis();
        // A drag on the ruler from x 400 to 300 moves the goal away from its starting value;
        // whatever value it shows afterwards is what must be saved.
        ruler.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 400, 10, 0));
        ruler.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, 300, 10, 0));
        String picked = ((TextView) goal.findViewById(R.id.tv_change_goal_value)).getText().toString();
        goal.findViewById(R.id.btn_save).performClick();
        // The server keeps weightGoal in its own type, so it goes through String.valueOf before
        // comparing with the shown text.
        ShellTestSupport.until(() -> picked.equals(String.valueOf(ShellTestSupport.server().subUsers.get(subUserId).get("weightGoal"))));
        ShellTestSupport.until(() -> picked.equals(DBHelper.getInstance().findUserId(subUserId).getWieghtGoal()));
        // The value must be above 2 kg, so the drag picked a real weight.
        assertTrue(Float.parseFloat(picked) > 2f);
        assertTrue(goal.isFinishing());
    }

    @Test
    public void theMenusShareHandsTheRecordsPictureToTheShareSheet() throws Exception {
        long deviceId = signedIn();
        BroadCastBodyFatMainActivity activity = open(deviceId);
        // A record must exist before the share option has anything to picture.
        ShellTestSupport.until(() -> records(deviceId).size() == 1);
        activity.findViewById(R.id.title_right).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        com.normevik.modulebase.dialog.SetListDialogFragment menu = (com.normevik.modulebase.dialog.SetListDialogFragment) activity
                .getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.normevik.modulebase.dialog.SetListDialogFragment).findFirst().get();
        RecyclerView options = menu.getDialog().findViewById(R.id.rv_dialog_list);
        options.measure(0, 0);
        options.layout(0, 0, 1080, 1920);
        // Option 1 of the title menu is share; the list is laid out first so its rows exist.
        options.findViewHolderForAdapterPosition(1).itemView.performClick();
        ShareBroadActivity share = ShellTestSupport.next(activity, ShareBroadActivity.class);
        assertSharesAPicture(share);
        // saved, then shared from the title: the share sheet again, not a second save
        share.findViewById(R.id.iv_download).performClick();
        ShellTestSupport.until(() -> share.getString(R.string.save_success).equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        share.findViewById(R.id.title_right).performClick();
        // Sharing after saving must still open the share sheet, not save a second time.
        assertSharesAPicture(share);
    }

    /** The activity opens the system share sheet with the picture it saved, as a content URI. */
    private static void assertSharesAPicture(android.app.Activity share) {
        ShellTestSupport.until(() -> shadowOf(share).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(share).getNextStartedActivity();
        // The share sheet is a chooser wrapping the send intent, whose EXTRA_STREAM holds the
        // picture.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        android.net.Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        // The URI must come from the app's own ".fileProvider" authority, so the receiving app
        // reads the picture through it rather than by a file path.
        assertEquals(share.getPackageName() + ".fileProvider", uri.getAuthority());
    }

    /**
     * Taps the field, writes the text into the EditText found anywhere in the dialog that opens,
     * confirms with the positive button, then idles so the value is applied.
     */
    private static void type(android.app.Activity activity, int field, String text) {
        activity.findViewById(field).performClick();
        android.app.AlertDialog dialog = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        android.widget.EditText edit = findEdit(dialog.getWindow().getDecorView());
        edit.setText(text);
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth first, in child order, returns the first EditText found, or null if the tree has none.
     */
    private static android.widget.EditText findEdit(android.view.View view) {
        if (view instanceof android.widget.EditText) {
            return (android.widget.EditText) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.widget.EditText e = findEdit(((android.view.ViewGroup) view).getChildAt(i));
                if (e != null) {
                    return e;
                }
            }
        }
        return null;
    }

    @Test
    public void aRecordOpensItsDetailGrid() throws Exception {
        long deviceId = signedIn();
        BroadCastBodyFatMainActivity activity = open(deviceId);
        ShellTestSupport.until(() -> records(deviceId).size() == 1);
        BodyFatRecord record = records(deviceId).get(0);
        HistoryCalendarActivity history = Robolectric.buildActivity(HistoryCalendarActivity.class,
                new Intent(activity, HistoryCalendarActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = history.findViewById(R.id.history_calendar_rl);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // Tapping the row body (linearLayout2) opens the detail screen, unlike the delete icon
        // used in compare mode.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.linearLayout2).performClick();
        RecordDetailActivity detail = ShellTestSupport.next(history, RecordDetailActivity.class);
        RecyclerView grid = detail.findViewById(R.id.history_detail_rv);
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
        assertTrue(texts(grid).contains("65.3"));
        // The grid shows body fat exactly as String.valueOf of the stored float.
        assertTrue(texts(grid).contains(String.valueOf(record.getBfr())));
    }

    @Test
    public void aRecordDeletedInTheRecordListLeavesTheDbTheListAndTheHistoryTab() throws Exception {
        long deviceId = signedIn();
        // a weighing of an earlier day, which the tab shows once the scale's is gone
        addEarlierWeighing(deviceId);
        BroadCastBodyFatMainActivity activity = open(deviceId);
        ShellTestSupport.until(() -> records(deviceId).size() == 2);
        activity.findViewById(R.id.tab_bottom_history_ll).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The newest weighing is awaited on the tab before the list is opened from it, so the tab
        // is shown to change after the deletion.
        ShellTestSupport.until(() -> "65.3".equals(shown(activity, R.id.tv_current_value)));
        activity.findViewById(R.id.history_calendar_iv).performClick();
        HistoryCalendarActivity history = ShellTestSupport.next(activity, HistoryCalendarActivity.class);
        // The title's right button turns on edit mode, where the row icon selects a row for
        // deletion.
        history.findViewById(R.id.title_right).performClick();
        RecyclerView list = history.findViewById(R.id.history_calendar_rl);
        // Row 0 is the newest, the scale's 65.3 kg, so the earlier weighing of 1700000000000 is
        // what remains.
        cell(list, 0).findViewById(R.id.history_del_iv).performClick();
        history.findViewById(R.id.btn_delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(1700000000000L), records(deviceId).stream().map(BodyFatRecord::getCreateTime).collect(java.util.stream.Collectors.toList()));
        assertEquals(1, list.getAdapter().getItemCount());
        // back on the tab, the earlier weighing shows
        shadowOf(activity).receiveResult(history.getIntent(), shadowOf(history).getResultCode(), shadowOf(history).getResultIntent());
        ShellTestSupport.until(() -> "66.0".equals(shown(activity, R.id.tv_current_value)));
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void aRecordsReportPictureGoesToTheShareSheet() throws Exception {
        long deviceId = signedIn();
        BroadCastBodyFatMainActivity activity = open(deviceId);
        ShellTestSupport.until(() -> records(deviceId).size() == 1);
        RecordDetailActivity detail = Robolectric.buildActivity(RecordDetailActivity.class, new Intent(activity, RecordDetailActivity.class)
                .putExtra("share_data_id", records(deviceId).get(0).getCreateTime())).setup().get();
        detail.findViewById(R.id.iv_his_report).performClick();
        ReportBodyFatActivity report = ShellTestSupport.next(detail, ReportBodyFatActivity.class);
        android.widget.ImageView picture = report.findViewById(R.id.iv_screen);
        ShellTestSupport.until(() -> picture.getDrawable() != null);
        // The report picture is a full-page capture, taller than it is wide.
        assertTrue(picture.getDrawable().getIntrinsicHeight() > picture.getDrawable().getIntrinsicWidth());
        // the scale's heart rate is in the report, as no BM40 entry is linked
        assertEquals("72", ((TextView) report.findViewById(R.id.tv_hr)).getText().toString());
        assertEquals(android.view.View.VISIBLE, report.findViewById(R.id.ll_hr).getVisibility());
        // The share entry is in the report's options menu, not in a view.
        shadowOf(report).clickMenuItem(R.id.img_public_right);
        assertSharesAPicture(report);
    }

    @Test
    public void aWeighingThatReachesTheGoalOffersTheGoalScreen() throws Exception {
        long deviceId = signedIn();
        // started at 70 kg, aiming for 66 kg
        User user = DBHelper.getInstance().findUser().get(0);
        // Starting at 70.0 kg with a 66.0 kg goal, the scale's 65.3 kg reaches the goal.
        user.setWeightFirst("70.0");
        user.setWeightUnitFirst("0");
        user.setWieghtGoal("66.0");
        user.setWeightGoalUnit("0");
        DBHelper.getInstance().updateUser(user);
        BroadCastBodyFatMainActivity activity = open(deviceId);
        ShellTestSupport.until(() -> dialog(activity, zalvotia.net.modulebroadcastscale.Dialog.GoalStatusDialogFragment.class) != null);
        androidx.fragment.app.DialogFragment goal = dialog(activity, zalvotia.net.modulebroadcastscale.Dialog.GoalStatusDialogFragment.class);
        // The dialog states 4.7, which is 70.0 − 65.3 kg lost since the start.
        assertTrue(((TextView) goal.getDialog().findViewById(R.id.tv_content)).getText().toString().contains("4.7"));
        // The dialog's top button leads to the goal screen; next fails if no SetGoalActivity was
        // started.
        goal.getDialog().findViewById(R.id.btn_top).performClick();
        ShellTestSupport.next(activity, SetGoalActivity.class);
    }

    @Test
    public void theMeasureTabSortsItsMetricsAndExplainsOne() throws Exception {
        long deviceId = signedIn();
        BroadCastBodyFatMainActivity activity = open(deviceId);
        ShellTestSupport.until(() -> records(deviceId).size() == 1);
        RecyclerView grid = activity.findViewById(R.id.main_rl);
        // The grid fills after the record loads, so more than two rows are awaited before row 0's
        // sort icons are used.
        ShellTestSupport.until(() -> grid.getAdapter().getItemCount() > 2);
        cell(grid, 0).findViewById(R.id.imgSortErr).performClick();
        // The sort choice is stored in SPBroadCastBodyFat, so it persists past this screen.
        assertEquals(1, SPBroadCastBodyFat.getInstance().getMetricSortType());
        cell(grid, 0).findViewById(R.id.imgSortHelp).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(dialog(activity, zalvotia.net.modulebroadcastscale.Dialog.SortSetDialog.class));
        cell(grid, 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Tapping a metric row opens the explanation of that metric's normal range.
        assertNotNull(dialog(activity, zalvotia.net.modulebroadcastscale.Dialog.MetricNormalDialogFragment.class));
    }

    @Test
    public void theVersionTappedFiveTimesTellsTheModuleAndDeleteTakesTheScaleAway() throws Exception {
        long deviceId = signedIn();
        System.clearProperty(StandInDevice.PROPERTY);
        BroadCastBodyFatMainActivity activity = open(deviceId);
        activity.findViewById(R.id.tab_bottom_personal_ll).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.me_setting_ll).performClick();
        MeActivity settings = ShellTestSupport.next(activity, MeActivity.class);
        // Five taps in a row on the version line are needed to open the module information.
        for (int i = 0; i < 5; i++) {
            settings.findViewById(R.id.setting_version).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
        FragmentManager child = settings.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager();
        HintDataDialogFragment info = (HintDataDialogFragment) child.getFragments().get(0);
        // The information includes the device type the scale was bound with, 65536.
        assertTrue(((TextView) info.getDialog().findViewById(R.id.tv_hint_data_context)).getText().toString().contains("cid: 65536"));
        info.dismiss();
        settings.findViewById(R.id.setting_del).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The information dialog may still be listed after dismiss, so the delete prompt is the
        // HintDataDialogFragment that is not it.
        HintDataDialogFragment ask = (HintDataDialogFragment) child.getFragments().stream()
                .filter(f -> f instanceof HintDataDialogFragment && f != info).findFirst().get();
        // In this prompt the cancel-labelled view is the one that confirms the deletion.
        ask.getDialog().findViewById(R.id.tv_hint_data_cancel).performClick();
        ShellTestSupport.until(() -> DBHelper.getInstance().findDevice(deviceId) == null);
        // On the server the device is not removed but unbound, its roomId set to 0.
        assertEquals(0L, ShellTestSupport.server().devices.get(deviceId).get("roomId"));
        // Settings closes once the scale is gone.
        assertTrue(settings.isFinishing());
    }

    @Test
    public void aScaleDeletedAsTheUserLeavesItsSettingsStillGoesAway() throws Exception {
        long deviceId = signedIn();
        System.clearProperty(StandInDevice.PROPERTY);
        BroadCastBodyFatMainActivity activity = open(deviceId);
        ActivityController<MeActivity> settings = Robolectric.buildActivity(MeActivity.class, new Intent(activity, MeActivity.class)).setup();
        // Settings is opened directly here, so its delete row is used without going through the
        // personal tab.
        settings.get().findViewById(R.id.setting_del).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        FragmentManager child = settings.get().getSupportFragmentManager().getFragments().get(0).getChildFragmentManager();
        ((HintDataDialogFragment) child.getFragments().get(0)).getDialog().findViewById(R.id.tv_hint_data_cancel).performClick();
        // back out before the server has answered
        settings.pause().stop().destroy();
        ShellTestSupport.until(() -> DBHelper.getInstance().findDevice(deviceId) == null);
    }

    @Test
    public void aBabyIsWeighedInInfantModeAsTheDifferenceOfTwoWeighings() throws Exception {
        long deviceId = signedIn();
        System.clearProperty(StandInDevice.PROPERTY);
        User baby = DBHelper.getInstance().findUser().get(0);
        // A member born a year ago is treated as a baby, so opening the screen asks whether to use
        // infant mode.
        baby.setBirthday(java.time.LocalDate.now().minusYears(1).toString());
        DBHelper.getInstance().updateUser(baby);
        BroadCastBodyFatMainActivity activity = open(deviceId);
        ShellTestSupport.until(() -> dialog(activity, HintDataDialogFragment.class) != null);
        // The OK view of the infant-mode prompt turns the mode on.
        dialog(activity, HintDataDialogFragment.class).getDialog().findViewById(R.id.tv_hint_data_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // the grown-up alone, then holding the baby
        activity.getWeightData(255, 0, 0, "kg", 1, 0, 0, 1, "62.4", 0, 0, 0, 0, true, 0);
        activity.getWeightData(255, 0, 0, "kg", 1, 0, 0, 1, "70.1", 0, 0, 0, 0, true, 0);
        // Infant mode keeps one record from the two weighings: 70.1 − 62.4 = 7.7 kg.
        ShellTestSupport.until(() -> records(deviceId).size() == 1);
        assertEquals("7.7", records(deviceId).get(0).getWeight());
        ShellTestSupport.until(() -> ShellTestSupport.server().bodyFatRecords.values().stream()
                .anyMatch(r -> "7.7".equals(r.get("weight")) && Long.valueOf(deviceId).equals(r.get("deviceId"))));
    }

    /** The row at the position, laid out as on a phone screen. */
    private static android.view.View cell(RecyclerView list, int position) {
        // A RecyclerView has no rows until measured and laid out; the 1080×1920 area must reach
        // the position, or findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static java.time.LocalDate day(long time) {
        // Local date in the system zone, the basis for the day count of the comparison panel.
        return java.time.Instant.ofEpochMilli(time).atZone(java.time.ZoneId.systemDefault()).toLocalDate();
    }

    /** The text of a view of the screen. */
    private static String shown(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Only reads views of the NoDataDialog, and fails if that dialog is not showing.
     */
    private static String text(androidx.fragment.app.FragmentActivity activity, int id) {
        return ((TextView) dialog(activity, NoDataDialog.class).getDialog().findViewById(id)).getText().toString();
    }

    /**
     * Looks only at the activity's own fragments, not at child fragments, and gives null when none
     * is of the type.
     */
    private static androidx.fragment.app.DialogFragment dialog(androidx.fragment.app.FragmentActivity activity, Class<?> type) {
        return (androidx.fragment.app.DialogFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(type::isInstance).findFirst().orElse(null);
    }

    /**
     * Depth first, each TextView's text in layout order; groups add their children's texts and
     * contribute none of their own.
     */
    private static List<String> texts(android.view.View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((android.view.ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /** Signed in with the scale bound and the member's profile filled in, as on a phone. */
    private static long signedIn() throws Exception {
        // a fresh scale: it advertises its measurement once
        System.clearProperty(StandInDevice.PROPERTY);
        StandInDevice.all();
        System.setProperty(StandInDevice.PROPERTY, BroadcastScaleTest.class.getResource("/ble/broadcast-scale.txt").getPath());
        // The adapter is switched on so the module can start scanning.
        BluetoothAdapter.getDefaultAdapter().enable();
        Application app = RuntimeEnvironment.getApplication();
        // Every permission the manifest requests is granted, so no permission prompt stands in the
        // way of the scan.
        shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_PERMISSIONS).requestedPermissions);
        // an account of its own for each test: the cloud stand-in outlives a test
        long deviceId = ShellTestSupport.signedInWithDevice("broad" + System.nanoTime() + "@example.com", 65536, MAC, "BroadScale");
        // vid and pid of the scale's advertisement, as binding records them
        Device device = DBHelper.getInstance().findDevice(deviceId);
        // Vid and pid 1 match the enciphered frames, which are keyed with CID/VID/PID 1/1/1.
        device.setVid(1);
        device.setPid(1);
        DBHelper.getInstance().updateDevice(device);
        // the member's profile, as the app asks for it at sign-up: male, 175 cm, born 1990
        User user = DBHelper.getInstance().findUser().get(0);
        // Sex, height and birthday feed the body-fat calculation, so a record from the scale gets
        // a body-fat value.
        user.setSex(1);
        user.setHeight("175");
        user.setHeightUnit("0");
        user.setBirthday("1990-05-01");
        DBHelper.getInstance().updateUser(user);
        return deviceId;
    }

    /** The home tab opens the scale through AppStart. */
    private static BroadCastBodyFatMainActivity open(long deviceId) {
        // A plain activity stands in as the home screen; the module screen is built from the
        // intent AppStart starts, so it gets the same extras.
        android.app.Activity home = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        AppStart.startModuleActivity(home, 65536, deviceId, "BroadScale");
        Intent intent = shadowOf(home).getNextStartedActivity();
        ActivityController<BroadCastBodyFatMainActivity> controller = Robolectric.buildActivity(BroadCastBodyFatMainActivity.class, intent).setup();
        // Kept so tearDown closes the screen after the test.
        opened.add(controller);
        return controller.get();
    }

    /** 66.0 kg and BMI 21.6 on an earlier day (1700000000000), for the member measured. */
    private static void addEarlierWeighing(long deviceId) {
        BodyFatRecord earlier = new BodyFatRecord();
        // Dated 1700000000000, earlier than any reading the scale takes while the test runs.
        earlier.setCreateTime(1700000000000L);
        earlier.setSubUserId(DBHelper.getInstance().findUser().get(0).getSubUserId());
        earlier.setDeviceId(deviceId);
        earlier.setWeight("66.0");
        earlier.setBmi(21.6f);
        earlier.setWeightUnit(0);
        earlier.setIsofflineRecord(0);
        // Stored through the DAO that records reads with getBabyDataByDeviceAndSubUserId, under
        // the first member and this device.
        DBHelper.getInstance().getBodyFat().addBabyData(earlier);
    }

    private static List<BodyFatRecord> records(long deviceId) {
        // First page of up to 10 records (10, 0) for the member SPBroadCastBodyFat says is
        // measured; the tests take get(0) as the newest.
        return DBHelper.getInstance().getBodyFat().getBabyDataByDeviceAndSubUserId(deviceId,
                SPBroadCastBodyFat.getInstance().getDataSubUserId(), 10, 0);
    }

    @Test
    public void aJumpOfOver2KgOrNoImpedanceAsksBeforeSaving() throws Exception {
        long deviceId = signedIn();
        BroadCastBodyFatMainActivity activity = open(deviceId);
        ShellTestSupport.until(() -> records(deviceId).size() == 1);
        FragmentManager fm = activity.getSupportFragmentManager();
        // 68.5 kg, 3.2 kg more than the record just taken (whole kg compared): a warning, nothing saved
        activity.getWeightData(255, 0, 0, "kg", 1, 0, 0, 1, "68.5", 500, 1, 0, 0, true, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Tips", ((TextView) dialog(activity, HintDataDialogFragment.class).getDialog()
                .findViewById(R.id.tv_hint_data_title)).getText().toString());
        // Still one record, so the warning stops saving until the user answers.
        assertEquals(1, records(deviceId).size());
        // 66.5 kg without impedance: the no-impedance dialog, nothing saved
        activity.getWeightData(255, 0, 0, "kg", 1, 0, 0, 1, "66.5", 0, 1, 0, 0, true, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("No body fat reading", "Keep weight only", "Measure again"),
                List.of(text(activity, R.id.tv_hint_data_title), text(activity, R.id.tv_hint_data_cancel), text(activity, R.id.tv_hint_data_ok)));
        assertTrue(text(activity, R.id.tv_hint_data_context).endsWith("keep the weight alone?"));
        assertEquals(1, records(deviceId).size());
    }

    @Test
    public void aResultBeforeTheMeasureTabExistsStillLetsTheNextOneIn() throws Exception {
        long deviceId = signedIn();
        System.clearProperty(StandInDevice.PROPERTY);
        BroadCastBodyFatMainActivity activity = open(deviceId);
        // a result that comes before the measure tab is made (downDataSuccess) is not kept
        Object tab = ReflectionHelpers.getField(activity, "testFragment");
        ReflectionHelpers.setField(activity, "testFragment", null);
        activity.getWeightData(255, 0, 0, "kg", 1, 0, 0, 1, "65.3", 500, 1, 0, 0, true, 0);
        ReflectionHelpers.setField(activity, "testFragment", tab);
        // the scale's next result, as it advertises it (see broadcast-scale.txt), is measured and kept
        byte[] frame = {0, 1, 0, 1, 0, 1, 0, 0, 0, 0x3D, (byte) 0xFF, 0x02, (byte) 0x8F, 0x52, 0x05, (byte) 0xF0, 0x07, 0x4E, 0x09, 0x08};
        // The frame goes in as an advertisement from the bound address; a stored record shows the
        // dropped result did not block this one.
        activity.onBleBroadcastData(new BleValueBean("BroadScale", MAC, -60, frame, 1, 1, 1, true), frame);
        ShellTestSupport.until(() -> records(deviceId).size() == 1);
    }

    @Test
    public void theDifferenceDialogsOkOnlyConfirms() {
        androidx.fragment.app.FragmentActivity host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        List<String> calls = new ArrayList<>();
        // Standalone check of DiffDataDialog on a bare host activity; only the listener calls are
        // recorded.
        DiffDataDialog.newInstance().initData("Tips", "Keep this weight?", "Cancel", "OK")
                .setOnClickListener(new DiffDataDialog.OnDialogListener() {
                    @Override
                    public void cancel() {
                        calls.add("cancel");
                    }

                    @Override
                    public void confirm() {
                        calls.add("confirm");
                    }

                    @Override
                    public void nextshow(boolean b) {
                    }
                }).show(host.getSupportFragmentManager());
        shadowOf(Looper.getMainLooper()).idle();
        // OK must call confirm alone, without cancel, and nextshow is not recorded.
        dialog(host, DiffDataDialog.class).getDialog().findViewById(R.id.tv_hint_data_ok).performClick();
        assertEquals(List.of("confirm"), calls);
    }

    @Test
    public void aCategory2ScaleStoresTheLibrarysProteinRate() {
        // a man of 30, 175 cm, 65 kg, 500 ohm, worked out by the Holtek library
        BodyFatRecord record = new BodyFatRecord();
        record.setWeightUnit(0);
        // Arguments of getBodyFat: the record, category 2, sex 1, age 30, 175 cm, 65 kg and 500.
        ArithmeticUtils.getInstance().getBodyFat(record, 2, 1, 30, 175f, 65, 500);
        HTBodyBasicInfo info = new HTBodyBasicInfo(1, 175, 65f, 30);
        info.htZAllBodyImpedance = 2000;
        HTBodyResultAllBody result = new HTBodyResultAllBody();
        // The library's own result is computed for the same man; ERROR_NONE means the inputs were
        // accepted.
        assertEquals(HTBodyResultAllBody.ERROR_NONE, result.getBodyfatWithBasicInfo(info));
        assertEquals(result.htBodyfatPercentage, record.getBfr(), 0.05);
        // Body fat and protein of the record must match the library within 0.05, so the category-2
        // path keeps the library's protein rate.
        assertEquals(result.htProteinPercentage, record.getPp(), 0.05);
    }

    @Test
    public void takesOnlyItsScalesAdvertisementsWithAGoodChecksum() throws Exception {
        long deviceId = signedIn();
        // what the main screen sets up before its model
        SPBroadCastBodyFat.init(RuntimeEnvironment.getApplication());
        SPBroadCastBodyFat.getInstance().setDeviceId(deviceId);
        List<String> seen = new ArrayList<>();
        BroadcastScaleDeviceData.onNotifyData screen = new BroadcastScaleDeviceData.onNotifyData() {
            @Override
            public void getWeightData(int model, int bodyfatType, int unit, String weight, int point, int startType, int scaleNumber,
                                      int hide, String value, int ss, int stps, int hasStub, int resistance, boolean stableReminder, int heartRate) {
                // Records model, weight text and impedance for each reading let through.
                seen.add(model + " " + value + " " + ss);
            }

            @Override
            public void testStatus() {
            }
        };
        MainModel model = new MainModel(new BaseModel() {
            @Override
            public void showData(int what, Object obj) {
            }

            @Override
            public void downDataSuccess() {
            }
        }, screen, deviceId);
        // ConnectBlue is called before any BroadCast so the model is ready to take frames.
        model.ConnectBlue();
        // the final frame of broadcast-scale.txt, enciphered for CID/VID/PID 1/1/1
        byte[] frame = {0, 1, 0, 1, 0, 1, 0, 0, 0, 0x3D, (byte) 0xFF, 0x02, (byte) 0x8F, 0x52, 0x05, (byte) 0xF0, 0x07, 0x4E, 0x09, 0x08};
        // Same frame from another address is ignored.
        model.BroadCast(new BleValueBean("BroadScale", "C4:01:00:00:00:66", -60, frame, 1, 1, 1, true));
        byte[] badSum = frame.clone();
        // One byte is changed, so the checksum no longer matches and the frame is dropped.
        badSum[9]++;
        model.BroadCast(new BleValueBean("BroadScale", MAC, -60, badSum, 1, 1, 1, true));
        assertEquals(List.of(), seen);
        // The bound address in lower case is accepted, so the address check ignores case; only
        // this frame reaches the screen.
        model.BroadCast(new BleValueBean("BroadScale", MAC.toLowerCase(), -60, frame, 1, 1, 1, true));
        assertEquals(List.of("255 65.3 500"), seen);
    }

    @Test
    public void readsEachPayloadField() {
        // One-slot array so the anonymous listener can replace the last reading.
        Object[][] seen = new Object[1][];
        // The instance is shared, so setting the listener replaces any earlier one.
        BroadcastScaleDeviceData data = BroadcastScaleDeviceData.getInstance();
        data.setOnNotifyData(new BroadcastScaleDeviceData.onNotifyData() {
            @Override
            public void getWeightData(int model, int bodyfatType, int unit, String weight, int point, int startType, int scaleNumber,
                                      int hide, String value, int ss, int stps, int hasStub, int resistance, boolean stableReminder, int heartRate) {
                seen[0] = new Object[]{model, unit, weight, point, scaleNumber, hide, value, ss, stps, stableReminder, heartRate};
            }

            @Override
            public void testStatus() {
            }
        });
        // final result, 65.3 kg stable, 500 ohm, algorithm 1, 72 bpm, locked
        data.onNotifyData(new byte[]{(byte) 0xFF, 0x02, (byte) 0x8D, 0x50, 0x01, (byte) 0xF4, 0x01, 72, 0x01, 0}, 65537);
        // Fields compared in the order of the array above: model, unit, unit text, decimals, scale
        // number, hide, value, impedance, algorithm, stable flag, heart rate.
        assertEquals(List.of(255, 0, "kg", 1, 0, 1, "65.3", 500, 1, true, 72), List.of(seen[0]));
        // weighing, a negative reading of 1.25 lb (two decimals), not stable
        data.onNotifyData(new byte[]{0x00, 0x00, 0x7D, (byte) 0xA6, 0, 0, 0, 0, 0, 0}, 65537);
        // The value text is "1.25" with no minus sign, so the sign is carried by another field of
        // the list, not by the text.
        assertEquals(List.of(0, 6, "lb", 2, 1, 0, "1.25", 0, 0, false, 0), List.of(seen[0]));
        // another payload type, or a short one, is not a reading
        seen[0] = null;
        data.onNotifyData(new byte[10], 65538);
        // Type 65537 is the only one read, and a payload shorter than 10 bytes is not read either.
        data.onNotifyData(new byte[9], 65537);
        assertEquals(null, seen[0]);
    }
}
