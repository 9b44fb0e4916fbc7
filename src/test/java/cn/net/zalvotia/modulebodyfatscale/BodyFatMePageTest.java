/*
 * Covers the "me" tab of the scale screens and the MeActivity pages it opens, selected by the
 * AcToSFg page code: 400 for the member, 401 for device settings and 402 for themes. Most tests
 * log in with a type-14 scale and reset the theme colour to 0 so colour checks start from a known
 * value. They then click through the main screen and open the recorded intent in MeActivity. The
 * results are checked in shared preferences, the local DB, the cloud server, AlarmManager, or on
 * the still-open main screen.
 */
package cn.net.zalvotia.modulebodyfatscale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.net.zalvotia.modulebodyfatscale.Activity.BodyFatMainActivity;
import cn.net.zalvotia.modulebodyfatscale.Activity.MeActivity;
import cn.net.zalvotia.modulebodyfatscale.Fragment.SettingBodyfatFragment;
import cn.net.zalvotia.modulebodyfatscale.Util.SPbodyfat;
import cn.net.zalvotia.modulebodyfatscale.network.BodyFatMainNetworkActivity;

import com.normevik.cloudstub.CloudServer;
import com.normevik.greendaolib.bean.User;
import com.normevik.greendaolib.db.DBHelper;
import com.solretro.alarmlib.AlarmUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The "me" pages (the network scale's, the BLE scales') and the pages they open in MeActivity: the
 * theme colour, the measurement reminders, the device's settings, the member (and switching the
 * member measured).
 */
@RunWith(RobolectricTestRunner.class)
public class BodyFatMePageTest {
    /**
     * The type-14 scale address used by every test except the member-page test, which logs in with
     * a type-118 scale.
     */
    private static final String MAC = "C1:0E:00:00:00:17";

    @After
    public void tearDown() {
        BodyFatTestSupport.closeAll();
    }

    /**
     * Logs in, makes the member the one whose data is shown and resets the theme colour to 0, then
     * opens MeActivity directly on the given page code.
     */
    private static MeActivity openMePage(String account, int page) {
        // Called before loggedInWithScale here and in the tests below, with its result unused.
        CloudServer.shared();
        BodyFatTestSupport.loggedInWithScale(account, MAC, 14, "bodyfat-14.txt");
        SPbodyfat.getInstance().setDataSubUserId(BodyFatTestSupport.member.getSubUserId());
        SPbodyfat.getInstance().saveTHemeColor(0);
        return BodyFatTestSupport.open(MeActivity.class, new Intent(RuntimeEnvironment.getApplication(), MeActivity.class)
                .putExtra("AcToSFg", page));
    }

    @Test
    public void aNewThemeColourReachesTheOpenMePage() {
        CloudServer.shared();
        long deviceId = BodyFatTestSupport.loggedInWithScale("theme@example.com", MAC, 14, "bodyfat-14.txt");
        SPbodyfat.getInstance().saveTHemeColor(0);
        BodyFatMainNetworkActivity main = BodyFatTestSupport.open(BodyFatMainNetworkActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BodyFatMainNetworkActivity.class)
                        .putExtra("device_id", deviceId).putExtra("device_name", "Network Scale"));
        main.findViewById(R.id.tab_bottom_personal_ll).performClick();
        // The themes entry starts MeActivity with page code 402, checked just below.
        main.findViewById(R.id.me_themes_ll).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(402, intent.getIntExtra("AcToSFg", 0));
        MeActivity themes = BodyFatTestSupport.open(MeActivity.class, intent);
        RecyclerView swatches = themes.findViewById(R.id.fragment_rlv);
        BodyFatTestSupport.until(() -> swatches.getChildCount() > 2);
        // Tapping the third swatch (index 2) should save colour 2 and close the themes page.
        swatches.getChildAt(2).findViewById(R.id.adapter_theme).performClick();

        assertEquals(2, SPbodyfat.getInstance().getThemeColor());
        assertTrue(themes.isFinishing());
        // The expected colour is read from the same theme_color array at index 2, not hard-coded.
        int colour = main.getResources().getIntArray(R.array.theme_color)[2];
        View info = main.findViewById(R.id.me_info_tv);
        // The main screen stays open behind the themes page, so the test waits until its header
        // background picks up the new colour.
        BodyFatTestSupport.until(() -> ((ColorDrawable) info.getBackground()).getColor() == colour);
    }

    @Test
    public void aReminderSwitchedOnIsScheduledForTheAlarmReceiver() {
        // AlarmUtils keeps the first application it was given (an earlier test's)
        org.robolectric.util.ReflectionHelpers.setStaticField(AlarmUtils.class, "sInstance", null);
        CloudServer.shared();
        long deviceId = BodyFatTestSupport.loggedInWithScale("reminder@example.com", MAC, 14, "bodyfat-14.txt");
        SPbodyfat.getInstance().saveTHemeColor(0);
        BodyFatMainActivity main = BodyFatTestSupport.open(BodyFatMainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BodyFatMainActivity.class)
                        .putExtra("device_id", deviceId).putExtra("device_name", "Body Fat Scale"));
        main.findViewById(R.id.tab_bottom_personal_ll).performClick();
        main.findViewById(R.id.me_mr_ll).performClick();
        // The main screen's start request is opened here as a real MeActivity so the reminder page
        // runs.
        MeActivity reminders = BodyFatTestSupport.open(MeActivity.class, shadowOf(main).getNextStartedActivity());
        // exact alarms are not allowed yet: the page stays and asks for them
        com.normevik.elink.ShellTestSupport.allowExactAlarms(reminders);
        // Once exact alarms are allowed, the page must stay open instead of finishing.
        assertFalse(reminders.isFinishing());
        // three reminders, off, at 08:00, 12:00 and 18:00
        assertEquals("18:00", ((TextView) reminders.findViewById(R.id.fragment_clock_3)).getText().toString());
        ((Switch) reminders.findViewById(R.id.switch3)).setChecked(true);
        // timeHm counts minutes since midnight: 18:00 gives 18 × 60 = 1080. Status true means the
        // switch was saved as on for this device.
        assertTrue(DBHelper.getInstance().getsDBAlarmHelper().getAlarmData(deviceId).stream()
                .anyMatch(a -> a.getTimeHm() == 1080 && a.getStatus()));

        AlarmManager am = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        BodyFatTestSupport.until(() -> shadowOf(am).peekNextScheduledAlarm() != null);
        // The scheduled alarm's PendingIntent is unwrapped to the intent it would fire.
        Intent fired = shadowOf(shadowOf(am).peekNextScheduledAlarm().operation).getSavedIntent();
        assertEquals("com.normevik.elink.Broad.AlarmReceiver", fired.getComponent().getClassName());
        assertEquals("18:00", fired.getStringExtra(AlarmUtils.ALARM_EXTRA_TIME));
        assertEquals(deviceId, fired.getLongExtra(AlarmUtils.ALARM_EXTRA_DEVICE_ID, 0));
    }

    @Test
    public void theDeviceSettingsShowTheScaleAndRenameIt() {
        MeActivity settings = openMePage("deviceinfo@example.com", 401);
        // openMePage does not return the device id, so it is read from SPbodyfat, where the login
        // stored it.
        long deviceId = SPbodyfat.getInstance().getDeviceId();
        TextView name = settings.findViewById(R.id.setting_name);
        assertTrue(name.getText().toString().contains("Mac:" + MAC));

        // Clicking the name opens the rename dialog inside SettingBodyfatFragment's child fragment
        // manager, not the activity's.
        name.performClick();
        Fragment page = settings.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SettingBodyfatFragment).findFirst().get();
        BodyFatTestSupport.until(() -> !page.getChildFragmentManager().getFragments().isEmpty());
        DialogFragment rename = (DialogFragment) page.getChildFragmentManager().getFragments().get(0);
        BodyFatTestSupport.until(() -> rename.getDialog() != null);
        ((EditText) rename.getDialog().findViewById(R.id.et_move_data_context)).setText("Bathroom Scale");
        rename.getDialog().findViewById(R.id.tv_move_data_ok).performClick();
        // The rename must reach the server's device entry and then the local DB copy.
        BodyFatTestSupport.until(() -> "Bathroom Scale".equals(CloudServer.shared().devices.get(deviceId).get("deviceName")));
        assertEquals("Bathroom Scale", DBHelper.getInstance().findDevice(deviceId).getDeviceName());
    }

    @Test
    public void theMemberPageShowsTheMemberAndSwitchesTheOneMeasured() {
        CloudServer.shared();
        long deviceId = BodyFatTestSupport.loggedInWithScale("member@example.com", "C1:76:00:00:01:18", 118, "bodyfat-118.txt");
        User ben = new User();
        ben.setAppUserId(BodyFatTestSupport.appUserId);
        // Adding 1000 gives the second member a sub-user id distinct from the logged-in member's.
        ben.setSubUserId(BodyFatTestSupport.member.getSubUserId() + 1000);
        ben.setNickname("Ben");
        ben.setSex(2);
        ben.setBirthday("1990-05-01");
        ben.setHeight("160");
        ben.setHeightUnit("0");
        // Mode type 1 is shown as athlete mode, which is asserted once Ben is selected.
        ben.setModeType(1);
        DBHelper.getInstance().addUser(ben);
        SPbodyfat.getInstance().setDataSubUserId(BodyFatTestSupport.member.getSubUserId());
        SPbodyfat.getInstance().saveTHemeColor(0);
        BodyFatMainActivity main = BodyFatTestSupport.open(BodyFatMainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BodyFatMainActivity.class)
                        .putExtra("device_id", deviceId).putExtra("device_name", "Body Fat Scale"));
        // The main screen loads its current member asynchronously; clicking before it is set would
        // find no member.
        BodyFatTestSupport.until(() -> main.onSyncUserInfo() != null);
        main.findViewById(R.id.tab_bottom_personal_ll).performClick();
        main.findViewById(R.id.me_info_tv).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(400, intent.getIntExtra("AcToSFg", 0));
        MeActivity page = BodyFatTestSupport.open(MeActivity.class, intent);
        TextView nickname = page.findViewById(R.id.fragment_nickname_value);
        // Ann, 175 cm, is the member the login creates.
        assertEquals("Ann", nickname.getText().toString());
        assertEquals("175 cm", ((TextView) page.findViewById(R.id.fragment_height_value)).getText().toString());

        page.findViewById(R.id.fragment_icon_iv).performClick();
        Fragment user = page.getSupportFragmentManager().findFragmentById(R.id.me_fl);
        BodyFatTestSupport.until(() -> !user.getChildFragmentManager().getFragments().isEmpty());
        DialogFragment members = (DialogFragment) user.getChildFragmentManager().getFragments().get(0);
        BodyFatTestSupport.until(() -> members.getDialog() != null);
        RecyclerView list = members.getDialog().findViewById(R.id.dialog_userlist);
        // The list holds the logged-in member and Ben; the second row is the one chosen.
        BodyFatTestSupport.until(() -> list.getChildCount() == 2);
        list.getChildAt(1).findViewById(R.id.adapter_select).performClick();
        members.getDialog().findViewById(R.id.dialog_affirm).performClick();
        assertEquals("Ben", nickname.getText().toString());
        assertEquals(page.getString(R.string.body_fat_scale_mode_athlete),
                ((TextView) page.findViewById(R.id.fragment_model_value)).getText().toString());
        page.findViewById(R.id.tv_user_ok).performClick();
        // Confirming the member page finishes it.
        assertTrue(page.isFinishing());

        // Robolectric does not return results between activities by itself, so the main screen is
        // handed RESULT_OK for the intent it started.
        shadowOf(main).receiveResult(intent, android.app.Activity.RESULT_OK, null);
        // The result makes the main screen sync the member again, which now yields Ben.
        BodyFatTestSupport.until(() -> "Ben".equals(main.onSyncUserInfo().getNickname()));
        assertEquals("Ben", ((TextView) main.findViewById(R.id.me_name_tv)).getText().toString());
    }

    @Test
    public void aTurnedPageShowsItsEntryOnce() {
        CloudServer.shared();
        BodyFatTestSupport.loggedInWithScale("turned@example.com", MAC, 14, "bodyfat-14.txt");
        SPbodyfat.getInstance().saveTHemeColor(0);
        org.robolectric.android.controller.ActivityController<MeActivity> page = org.robolectric.Robolectric.buildActivity(MeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MeActivity.class).putExtra("AcToSFg", 402)).setup();
        page.recreate();
        // After recreation, one fragment means the page's fragment was restored rather than added
        // a second time.
        assertEquals(1, page.get().getSupportFragmentManager().getFragments().size());
        // Ends the lifecycle by hand, since this activity was built outside BodyFatTestSupport.
        page.pause().stop().destroy();
    }
}
