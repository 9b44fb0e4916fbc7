/*
 * Drives the home shell's screens after a real login against the cloud server kept by
 * ShellTestSupport. loggedIn registers an account, saves the login data and waits for that save.
 * Only then does it build MainActivity, so the screen starts from stored data. Each test works the
 * UI through clicks, dialogs and popups, follows started activities with next, and waits with
 * until for asynchronous results. It then checks both the local database or SP and the server's
 * maps. Some tests insert data straight into the database or the server to set up what a screen
 * should show.
 */
package com.normevik.elink;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.normevik.cloudstub.CloudServer;
import com.normevik.elink.activity.data.UserSportShareActivity;
import com.normevik.elink.activity.family.EditRoomActivity;
import com.normevik.elink.activity.main.MainActivity;
import com.normevik.elink.activity.user.AddFamilyPeopleActivity;
import com.normevik.elink.activity.user.BindActivity;
import com.normevik.elink.activity.user.UserFaqMessageDetailActivity;
import com.normevik.elink.activity.user.UserMessageActivity;
import com.normevik.elink.activity.user.http.LoginDataUtils;
import com.normevik.greendaolib.bean.Device;
import com.normevik.greendaolib.bean.Room;
import com.normevik.greendaolib.bean.User;
import com.normevik.greendaolib.bean.WatchRecord;
import com.normevik.greendaolib.dao.DaoMaster;
import com.normevik.greendaolib.db.DBHelper;
import com.normevik.httplib.HttpConfig;
import com.normevik.httplib.app.bean.LoginBean;
import com.normevik.modulebase.utils.SP;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.concurrent.atomic.AtomicBoolean;

import static com.normevik.elink.ShellTestSupport.next;
import static com.normevik.elink.ShellTestSupport.until;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 5 from the home screen: adding a family member, editing a room, binding an e-mail, reading
 * the feedback answers, against the cloud stand-in; sharing a watch sport record; the red dot.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeScreensTest {

    /**
     * The same server object the app talks to. Its maps (rooms, subUsers, objects, accounts,
     * feedback, sentCodes) are read back to check what the app sent.
     */
    private CloudServer server;
    /**
     * Kept so tests can pause and resume the home screen or hand it a new intent.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void loggedIn() {
        server = ShellTestSupport.server();
        // Policy agreement is set before init.
        SP.getInstance().setIsAgreePolicy(true);
        MyApplication.getInstance().init();
        LoginBean login = ShellTestSupport.registerAndLogin("erin@example.com");
        AtomicBoolean saved = new AtomicBoolean();
        LoginDataUtils data = new LoginDataUtils();
        // saveLoginData finishes asynchronously and reports through this listener. The flag lets
        // until wait for it before MainActivity is built.
        data.setListener(() -> saved.set(true));
        data.saveLoginData(login);
        until(saved::get);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
    }

    @Test
    public void roomRenamedFromTheHomeTab() {
        ViewGroup rows = main.findViewById(R.id.ll_home_devices);
        // The home tab fills its list after loading, so the test waits for at least one row.
        until(() -> rows.getChildCount() > 0);
        TextView room = (TextView) rows.getChildAt(0);
        assertEquals("Living room", room.getText().toString());
        room.performClick();
        EditRoomActivity edit = next(main, EditRoomActivity.class);
        edit.findViewById(R.id.ll_edit_room_name).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_move_data_context)).setText("Study");
        dialog.findViewById(R.id.tv_move_data_ok).performClick();
        // The home whose room list should now contain the renamed room.
        long homeId = SP.getInstance().getSelectedHomeId();
        until(() -> DBHelper.getInstance().findRoomList(homeId).stream().anyMatch(r -> "Study".equals(r.getRoomName())));
        // The room is found again by its new name to get its id, which is also the key in the
        // server's rooms map.
        Room renamed = DBHelper.getInstance().findRoomList(homeId).stream().filter(r -> "Study".equals(r.getRoomName())).findFirst().get();
        assertEquals("Study", server.rooms.get(renamed.getRoomId()).get("roomName"));
    }

    @Test
    public void memberAddedFromTheFamilyDrawer() throws Exception {
        // Opens the family drawer.
        main.changeMenuStatus();
        RecyclerView members = main.findViewById(R.id.rv_menu_family);
        // An unspecified measure followed by a 600 × 2000 layout gives the drawer's RecyclerView
        // children to click.
        members.measure(0, 0);
        members.layout(0, 0, 600, 2000);
        // The last row adds a member, through the route /app/AddFamilyPeopleActivity.
        members.getChildAt(members.getAdapter().getItemCount() - 1).performClick();
        AddFamilyPeopleActivity add = next(main, AddFamilyPeopleActivity.class);
        add.findViewById(R.id.ll_add_people_name).performClick();
        Dialog name = ShadowDialog.getLatestDialog();
        ((EditText) name.findViewById(R.id.et_move_data_context)).setText("Finn");
        name.findViewById(R.id.tv_move_data_ok).performClick();
        add.findViewById(R.id.ll_user_info_sex).performClick();
        // The sex choice is a popup window, not a dialog, so it is reached through the most recent
        // window root.
        topWindow().findViewById(R.id.tv_popup_female).performClick();
        add.findViewById(R.id.ll_user_info_birthday).performClick();
        View birth = topWindow();
        ((DatePicker) birth.findViewById(R.id.date_picker)).updateDate(2015, 2, 9);
        birth.findViewById(R.id.tv_popup_ok).performClick();
        // The avatar picked from the gallery goes up to OSS (the stand-in) before the member is added.
        // Its crop file goes through the FileProvider, which keeps an earlier test's roots in a static cache.
        org.robolectric.util.ReflectionHelpers.setStaticField(androidx.core.content.FileProvider.class, "sCache", new java.util.HashMap<>());
        // The file starts with 0xFF 0xD8, the two bytes that begin a JPEG. The same bytes must
        // reach the server unchanged.
        byte[] jpeg = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3};
        File picked = new File(add.getCacheDir(), "finn.jpg");
        Files.write(picked.toPath(), jpeg);
        add.findViewById(R.id.img_add_people_avatar).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_open_photo).performClick();
        Intent pick = shadowOf(add).getNextStartedActivityForResult().intent;
        // Returns the file's Uri as the gallery result, so the add screen crops and uploads it.
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // roundBgTextView is expected to become visible once the avatar has been handled. The
        // member is saved only after that.
        until(() -> add.findViewById(R.id.roundBgTextView).getVisibility() == View.VISIBLE);
        add.findViewById(R.id.tv_add_people_ok).performClick();
        until(() -> add.isFinishing());
        // The finished screen returns the new member's id. -1 would make both lookups fail.
        long subUserId = shadowOf(add).getResultIntent().getLongExtra("subUserId", -1);
        User member = DBHelper.getInstance().findUserId(subUserId);
        assertEquals("Finn", member.getNickname());
        assertEquals("2015-03-09", member.getBirthday());
        assertEquals("Finn", server.subUsers.get(subUserId).get("nickname"));
        String photo = (String) server.subUsers.get(subUserId).get("photo");
        // The stored path has the form Elink/ plus six digits, a slash, digits and .jpg. The
        // object is keyed by bucket name, a slash and that path.
        assertTrue(photo, photo.matches("Elink/\\d{6}/\\d+\\.jpg"));
        assertArrayEquals(jpeg, server.objects.get(HttpConfig.BucketName + "/" + photo));
    }

    @Test
    public void addMemberScreenBroughtToFrontTakesTheNewDeviceType() {
        ActivityController<AddFamilyPeopleActivity> add = Robolectric.buildActivity(AddFamilyPeopleActivity.class,
                new Intent(main, AddFamilyPeopleActivity.class)).setup();
        // newIntent simulates bringing the existing screen to the front with deviceType 4. It must
        // update the relation list, which then has 3 entries.
        add.newIntent(new Intent(main, AddFamilyPeopleActivity.class).putExtra("deviceType", 4));
        RecyclerView relations = add.get().findViewById(R.id.rv_relation_data);
        assertEquals(3, relations.getAdapter().getItemCount());
    }

    @Test
    public void notificationDeviceIdOpensItsModule() {
        Device device = new Device();
        device.setDeviceId(91L);
        device.setDeviceName("Thermometer");
        device.setMac("C1:00:00:00:00:91");
        device.setType(2);
        DBHelper.getInstance().addDevice(device);
        // A new intent carrying device_id makes the home screen look up device 91 and try to open
        // the module for its type.
        controller.newIntent(new Intent().putExtra("device_id", 91L));
        // The module of type 2 is not in this build.
        assertEquals(main.getString(R.string.cant_find_module), ShadowToast.getTextOfLatestToast());
    }

    /** The window shown last (a popup). */
    private static View topWindow() {
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        String[] names = windows.getViewRootNames();
        return windows.getRootView(names[names.length - 1]);
    }

    @Test
    public void emailBoundFromTheMeTab() {
        main.findViewById(R.id.tv_me_bind).performClick();
        BindActivity bind = next(main, BindActivity.class);
        ((EditText) bind.findViewById(R.id.et_name)).setText("erin.new@example.com");
        bind.findViewById(R.id.tv_send_code).performClick();
        // The server records each code it sends, keyed by address, so the test can type the real
        // code.
        until(() -> server.sentCodes.containsKey("erin.new@example.com"));
        ((EditText) bind.findViewById(R.id.et_code)).setText(server.sentCodes.get("erin.new@example.com"));
        bind.findViewById(R.id.tv_bing_ok).performClick();
        until(() -> "erin.new@example.com".equals(SP.getInstance().getEmail()));
        // The server keeps the account under the login address. Binding changes that account's
        // email field.
        assertEquals("erin.new@example.com", server.accounts.get("erin@example.com").get("email"));
    }

    @Test
    public void feedbackAnswersReadFromTheMeTab() {
        long appUserId = SP.getInstance().getAppUserId();
        server.addFeedbackReply(appUserId, "The scale shows no weight", "Please change the batteries");
        // The second reply's id, checked later to confirm the app marks it read.
        long newest = server.addFeedbackReply(appUserId, "How do I add a member?", "Open the family drawer");
        TextView message = main.findViewById(R.id.tv_me_message);
        // Pausing and resuming makes the home screen ask for the unread count again. The message
        // entry's selected state is its unread mark.
        controller.pause().resume();
        until(message::isSelected);
        message.performClick();
        UserMessageActivity list = next(main, UserMessageActivity.class);
        RecyclerView rows = list.findViewById(R.id.rv_me_message);
        // Both replies are listed newest first, as the next two asserts check.
        until(() -> rows.getChildCount() == 2);
        assertEquals("How do I add a member?", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_item_device_name)).getText().toString());
        assertEquals("The scale shows no weight", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_item_device_name)).getText().toString());
        rows.getChildAt(0).performClick();
        UserFaqMessageDetailActivity detail = next(list, UserFaqMessageDetailActivity.class);
        assertEquals("Open the family drawer", ((TextView) detail.findViewById(R.id.tv_faq_reply)).getText().toString());
        // Opening a reply marks it read on the server as status 1. The test waits for that before
        // opening the other reply.
        until(() -> server.feedback.get(newest).get("status").equals(1));
        rows.getChildAt(1).performClick();
        next(list, UserFaqMessageDetailActivity.class);
        // Both answers read: the unread count is 0 and the Me tab's mark goes off.
        controller.pause().resume();
        until(() -> !message.isSelected());
    }

    @Test
    public void sportRecordSavedAsPicture() throws Exception {
        User me = DBHelper.getInstance().findUserMain();
        // GregorianCalendar months count from 0, so this is 9 March 2026 at 07:30, shown as
        // "2026/03/09 07:30".
        long uploadTime = new GregorianCalendar(2026, 2, 9, 7, 30).getTimeInMillis();
        // Running: 3725 s, 5234 m, 123456 cal, 6100 steps, 128 bpm.
        WatchRecord record = new WatchRecord(null, me.getAppUserId(), me.getSubUserId(), 0L, 2, "3725", "0", "5234", "3", "123456", "0", 6100, 128, uploadTime);
        // The record is inserted straight into elink.db through a new session. The returned row id
        // is what the share screen is opened with.
        long recordId = new DaoMaster(new DaoMaster.DevOpenHelper(main, "elink.db").getWritableDb()).newSession().getWatchRecordDao().insert(record);
        Intent intent = new Intent(main, UserSportShareActivity.class).putExtra("subUserId", me.getSubUserId()).putExtra("recordid", recordId);
        UserSportShareActivity share = Robolectric.buildActivity(UserSportShareActivity.class, intent).setup().get();
        // The card must have a width before it can be drawn to a picture, so checks wait for
        // layout.
        until(() -> share.findViewById(R.id.cl_content).getWidth() > 0);
        assertEquals("Running", text(share, R.id.tv_sport_type));
        assertEquals("2026/03/09 07:30", text(share, R.id.tv_time));
        // 3725 s is 1 h, 2 min and 5 s, which is 01:02:05.
        assertTrue(text(share, R.id.tv_sport_time).contains("01:02:05"));
        // 5234 m is shown as 5.23 km, and 123456 cal as 123.46 kcal.
        assertTrue(text(share, R.id.tv_sport_value).contains("5.23"));
        assertTrue(text(share, R.id.tv_sport_kcal).contains("123.46"));
        assertTrue(text(share, R.id.tv_sport_step).contains("6100"));
        assertTrue(text(share, R.id.tv_sport_bpm).contains("128"));
        // Speed is 5.234 km ÷ (3725 ÷ 3600 h) = 5.058, shown as 5.06.
        assertTrue(text(share, R.id.tv_sport_speed).contains("5.06"));
        share.findViewById(R.id.iv_download).performClick();
        until(() -> main.getString(R.string.save_success).equals(ShadowToast.getTextOfLatestToast()));
        // The picture goes to the public Pictures directory. Exactly one .jpg must be there,
        // starting with the JPEG bytes FF D8.
        File[] saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles((d, n) -> n.endsWith(".jpg"));
        assertEquals(1, saved.length);
        byte[] head = Arrays.copyOf(Files.readAllBytes(saved[0].toPath()), 2);
        assertArrayEquals(new byte[]{(byte) 0xFF, (byte) 0xD8}, head);
        share.findViewById(R.id.iv_wechat).performClick();
        // WeChat is not installed under Robolectric, so sharing there only shows the not-installed
        // toast.
        until(() -> main.getString(R.string.not_install_wechat_tips).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void systemMessageLightsTheRedDot() {
        View dot = main.findViewById(R.id.tv_redpostion);
        // The dot starts hidden once the first unread check has answered with no messages.
        until(() -> dot.getVisibility() == View.GONE);
        server.addSysMsg(SP.getInstance().getAppUserId(), "Finn wants to follow you");
        // A push notice makes the home screen ask for the unread system messages again.
        main.onAliNotification();
        until(() -> dot.getVisibility() == View.VISIBLE);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
