package cn.net.zalvotia.wifibodyfatscale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import cn.net.zalvotia.wifibodyfatscale.Activity.WifiBodyFatMainActivity;
import cn.net.zalvotia.wifibodyfatscale.Util.HttpUtil;

import com.normevik.elink.ShellTestSupport;
import com.normevik.greendaolib.bean.BodyFatRecord;
import com.normevik.greendaolib.bean.User;
import com.normevik.greendaolib.db.DBHelper;
import com.normevik.modulebase.utils.SP;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The Wi-Fi body-fat scale's jobs as the program runs them: opened with AppStart's extras for a
 * device of the signed-in account, on records the scale uploaded to the cloud stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class WifiBodyFatTest {
    /**
     * Id of the registered device, sent as device_id and written into every uploaded record.
     */
    private long mDeviceId;
    /**
     * The account's main member; uploads are filed under its sub-user id, and claims are checked
     * against it.
     */
    private User mMain;

    @Before
    public void setUp() {
        // an account of its own: the cloud stand-in outlives the test
        mDeviceId = ShellTestSupport.signedInWithDevice("wifiscale" + System.nanoTime() + "@example.com", 25, "C4:19:00:00:00:01", "Wi-Fi scale");
        // Read after sign-in, so it returns the member of this test's account.
        mMain = DBHelper.getInstance().findUserMain();
    }

    /** A record of a member, as the app uploads it. */
    private void upload(long subUserId, long createTime, String weight) {
        // This user only carries the account and member ids that the upload call addresses the
        // record with.
        User user = new User();
        user.setAppUserId(SP.getInstance().getAppUserId());
        user.setSubUserId(subUserId);
        BodyFatRecord record = new BodyFatRecord();
        record.setCreateTime(createTime);
        // Weight goes as text; unit 0 and point 1 are the same values scaleSends posts.
        record.setWeight(weight);
        record.setWeightUnit(0);
        record.setWeightPoint(1);
        record.setDeviceId(mDeviceId);
        record.setAppUserId(SP.getInstance().getAppUserId());
        record.setSubUserId(subUserId);
        // done stays 0 until a callback runs, then becomes 1 on success or 2 on failure; only 1
        // satisfies the wait below.
        AtomicInteger done = new AtomicInteger();
        HttpUtil.getHttpUtil().addHistoryRecord(user, mDeviceId, record, SP.getInstance().getToken(), new HttpUtil.ResultCallback() {
            @Override
            public void onSuccess(Object bean) {
                done.set(1);
            }

            @Override
            public void onFailed() {
                done.set(2);
            }
        });
        ShellTestSupport.until(() -> done.get() == 1);
    }

    /** A measurement the scale sends to the server by itself, matched to no member: raw weight, 1 decimal, 500 ohm. */
    private static void scaleSends(long createTime, int weight) throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(ShellTestSupport.server().baseUrl()
                + "api/wifi/record?mac=C4:19:00:00:00:01&subUserId=0&weight=" + weight
                + "&weightPoint=1&weightUnit=0&adc=500&deviceAlgorithm=1&createTime=" + createTime).openConnection();
        c.setRequestMethod("POST");
        assertEquals(200, c.getResponseCode());
        c.disconnect();
    }

    /**
     * Returns the first fragment of the given type on the activity, or null when none is there, so
     * a dialog must be committed before this is called.
     */
    private static <T extends DialogFragment> T dialog(WifiBodyFatMainActivity main, Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        return null;
    }

    private WifiBodyFatMainActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WifiBodyFatMainActivity.class)
                .putExtra("device_id", mDeviceId).putExtra("device_name", "Wi-Fi scale");
        // setup() runs the activity to resumed, so the tests can poll its list right away.
        ActivityController<WifiBodyFatMainActivity> controller = Robolectric.buildActivity(WifiBodyFatMainActivity.class, intent).setup();
        return controller.get();
    }

    /**
     * Joins each row's text with a newline; an empty list gives an empty string, which the claim
     * test compares against.
     */
    private static String rows(WifiBodyFatMainActivity main) {
        ViewGroup list = main.findViewById(R.id.ll_records);
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            text.append(((TextView) list.getChildAt(i)).getText()).append('\n');
        }
        return text.toString();
    }

    @Test
    public void showsTheMembersRecordsFromTheServerAndOpensOneToShare() {
        // Two records for the main member at different times; the later one, 60.8, is the one the
        // local lookup and the share screen check.
        upload(mMain.getSubUserId(), 1_700_000_000_000L, "61.5");
        upload(mMain.getSubUserId(), 1_700_100_000_000L, "60.8");
        WifiBodyFatMainActivity main = open();
        ShellTestSupport.until(() -> rows(main).contains("60.8") && rows(main).contains("61.5"));
        // Kept on the phone for the share screen, which reads the record by its time.
        assertEquals("60.8", DBHelper.getInstance().getBodyFat().getDataById(mMain.getSubUserId(), mDeviceId, 1_700_100_000_000L).getWeight());
        ViewGroup list = main.findViewById(R.id.ll_records);
        // Clicking the first row starts ShareActivity with a positive share_data_id.
        list.getChildAt(0).performClick();
        Intent share = shadowOf(main).getNextStartedActivity();
        assertEquals("cn.net.zalvotia.wifibodyfatscale.Activity.ShareActivity", share.getComponent().getClassName());
        assertTrue(share.getLongExtra("share_data_id", 0) > 0);

        // the share screen shows the record and saves its picture
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_MEDIA_IMAGES);
        // Storage and media permissions are granted before the share screen is built from the very
        // intent the click sent, so saving its picture can end in the save_success toast.
        cn.net.zalvotia.wifibodyfatscale.Activity.ShareActivity screen =
                Robolectric.buildActivity(cn.net.zalvotia.wifibodyfatscale.Activity.ShareActivity.class, share).setup().get();
        ShellTestSupport.until(() -> ((TextView) screen.findViewById(R.id.weight_tv_value)).getText().toString().contains("60.8"));
        screen.findViewById(R.id.iv_download).performClick();
        ShellTestSupport.until(() -> screen.getString(R.string.save_success).equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void claimsARecordTheScaleUploadedForNoMemberWithItsValues() throws Exception {
        // Only the scale's record exists, so the list stays empty while the claim button appears.
        scaleSends(1_700_200_000_000L, 723);
        WifiBodyFatMainActivity main = open();
        View claim = main.findViewById(R.id.tv_claim);
        ShellTestSupport.until(() -> claim.getVisibility() == View.VISIBLE);
        assertEquals("", rows(main));
        claim.performClick();
        // Idling the main looper commits the claim dialog fragment, so dialog can find it.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The current member is selected: confirming gives the record to them.
        dialog(main, cn.net.zalvotia.wifibodyfatscale.Dialog.ClaimDataDialong.class).getDialog().findViewById(R.id.dialog_affirm).performClick();
        ShellTestSupport.until(() -> rows(main).contains("72.3"));
        ShellTestSupport.until(() -> claim.getVisibility() == View.GONE);
        // worked out for the member (a man of 30, 175 cm) from 72.3 kg and 500 ohm
        BodyFatRecord record = DBHelper.getInstance().getBodyFat().getDataById(mMain.getSubUserId(), mDeviceId, 1_700_200_000_000L);
        // 72.3 / (1.75 × 1.75) = 72.3 / 3.0625 = 23.6.
        assertEquals(23.6f, record.getBmi(), 0.01f);
        // The fat rate is only checked to be above 5, not to an exact value.
        assertTrue(record.getBfr() > 5f);
    }

    @Test
    public void aClaimFarFromTheMembersLastWeightIsConfirmedFirst() throws Exception {
        // With 61.5 as the member's last weight, claiming 72.3 first shows DiffDataDialog quoting
        // both weights, and the record stays unlisted until its OK is pressed.
        upload(mMain.getSubUserId(), 1_700_000_000_000L, "61.5");
        scaleSends(1_700_200_000_000L, 723);
        WifiBodyFatMainActivity main = open();
        View claim = main.findViewById(R.id.tv_claim);
        ShellTestSupport.until(() -> claim.getVisibility() == View.VISIBLE && rows(main).contains("61.5"));
        claim.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        dialog(main, cn.net.zalvotia.wifibodyfatscale.Dialog.ClaimDataDialong.class).getDialog().findViewById(R.id.dialog_affirm).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        DialogFragment diff = dialog(main, cn.net.zalvotia.wifibodyfatscale.Dialog.DiffDataDialog.class);
        String text = ((TextView) diff.getDialog().findViewById(R.id.tv_hint_data_context)).getText().toString();
        assertTrue(text, text.contains("61.5kg") && text.contains("72.3kg"));
        assertFalse(rows(main).contains("72.3"));
        // OK on the difference dialog completes the claim, after which the row appears.
        diff.getDialog().findViewById(R.id.tv_hint_data_ok).performClick();
        ShellTestSupport.until(() -> rows(main).contains("72.3"));
    }

    @Test
    public void asksForExactAlarmsAndKeepsTheWeighInReminders() {
        // AlarmUtils keeps the first application it was given (an earlier test's)
        org.robolectric.util.ReflectionHelpers.setStaticField(com.solretro.alarmlib.AlarmUtils.class, "sInstance", null);
        // exact alarms are not allowed yet: the screen stays and asks for them
        WifiBodyFatMainActivity main = open();
        // Grants exact alarms on the open screen; it must stay open rather than finish.
        ShellTestSupport.allowExactAlarms(main);
        assertFalse(main.isFinishing());
        Switch first = main.findViewById(R.id.switch1);
        // Switches the first reminder on.
        first.performClick();
        // Saved once the screen goes to the background (or after 3 s).
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Calling the reminder fragment's onPause directly triggers the save without sending
            // the whole screen to the background.
            if (f instanceof cn.net.zalvotia.wifibodyfatscale.Fragment.AlarmClockFragment) f.onPause();
        }
        // Waits until the database holds a reminder with status true for the device, then until
        // the alarm manager has an alarm scheduled.
        ShellTestSupport.until(() -> DBHelper.getInstance().getsDBAlarmHelper().getAlarmData(mDeviceId).stream()
                .anyMatch(a -> Boolean.TRUE.equals(a.getStatus())));
        android.app.AlarmManager am = (android.app.AlarmManager) main.getSystemService(android.content.Context.ALARM_SERVICE);
        ShellTestSupport.until(() -> shadowOf(am).peekNextScheduledAlarm() != null);
    }

    @Test
    public void aReminderSwitchedOnAsksToKeepTheAppOutOfBatteryOptimisation() {
        // AlarmUtils is reset again, so it takes this test's application.
        org.robolectric.util.ReflectionHelpers.setStaticField(com.solretro.alarmlib.AlarmUtils.class, "sInstance", null);
        WifiBodyFatMainActivity main = open();
        ShellTestSupport.allowExactAlarms(main);
        ((Switch) main.findViewById(R.id.switch1)).performClick();
        // The switch may start other activities first; the loop skips them until the
        // battery-optimisation request.
        Intent prompt = shadowOf(main).getNextStartedActivity();
        while (prompt != null && !android.provider.Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS.equals(prompt.getAction())) {
            prompt = shadowOf(main).getNextStartedActivity();
        }
        // the system's prompt is for this app
        assertEquals("package:" + main.getPackageName(), prompt.getDataString());
    }

    @Test
    public void theDifferenceDialogsOkOnlyConfirmsAndACategory2ScaleStoresTheLibrarysProteinRate() {
        WifiBodyFatMainActivity main = open();
        java.util.List<String> calls = new java.util.ArrayList<>();
        // A dialog built by hand with its four texts; pressing its OK must call confirm once and
        // never cancel.
        cn.net.zalvotia.wifibodyfatscale.Dialog.DiffDataDialog.newInstance().initData("Tips", "Keep this weight?", "Cancel", "OK")
                .setOnClickListener(new cn.net.zalvotia.wifibodyfatscale.Dialog.DiffDataDialog.OnDialogListener() {
                    @Override
                    public void cancel() {
                        calls.add("cancel");
                    }

                    @Override
                    public void confirm() {
                        calls.add("confirm");
                    }

                    @Override
                    public void nextshow(boolean isShow) {
                    }
                }).show(main.getSupportFragmentManager());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        dialog(main, cn.net.zalvotia.wifibodyfatscale.Dialog.DiffDataDialog.class).getDialog().findViewById(R.id.tv_hint_data_ok).performClick();
        assertEquals(java.util.List.of("confirm"), calls);

        // a man of 30, 175 cm, 65 kg, 500 ohm, worked out by the Holtek library
        BodyFatRecord record = new BodyFatRecord();
        record.setWeightUnit(0);
        // The app's getBodyFat fills the record from height 175, weight 65, age 30 and impedance
        // 500, with 2 and 1 passed as given; the same person is then run through the Holtek
        // library directly.
        cn.net.zalvotia.wifibodyfatscale.Util.ArithmeticUtils.getInstance().getBodyFat(record, 2, 1, 175, 65f, 30, 500);
        com.holtek.libHTBodyfat.HTBodyBasicInfo info = new com.holtek.libHTBodyfat.HTBodyBasicInfo(1, 175, 65f, 30);
        info.htZAllBodyImpedance = 500;
        com.holtek.libHTBodyfat.HTBodyResultAllBody result = new com.holtek.libHTBodyfat.HTBodyResultAllBody();
        // ERROR_NONE shows the library accepted the inputs, so its protein rate is a computed
        // value; the record's pp must match it within 0.05.
        assertEquals(com.holtek.libHTBodyfat.HTBodyResultAllBody.ERROR_NONE, result.getBodyfatWithBasicInfo(info));
        assertEquals(result.htProteinPercentage, record.getPp(), 0.05);
    }
}
