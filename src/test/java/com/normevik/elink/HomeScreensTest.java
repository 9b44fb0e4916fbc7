package com.normevik.elink;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.normevik.cloudstub.CloudServer;
import com.normevik.elink.activity.family.EditRoomActivity;
import com.normevik.elink.activity.main.MainActivity;
import com.normevik.elink.activity.user.AddFamilyPeopleActivity;
import com.normevik.elink.activity.user.BindActivity;
import com.normevik.elink.activity.user.http.LoginDataUtils;
import com.normevik.greendaolib.bean.Device;
import com.normevik.greendaolib.bean.Room;
import com.normevik.greendaolib.bean.User;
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
import java.util.concurrent.atomic.AtomicBoolean;

import static com.normevik.elink.ShellTestSupport.next;
import static com.normevik.elink.ShellTestSupport.until;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 5 from the home screen: adding a family member, editing a room, binding an e-mail, against
 * the cloud stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeScreensTest {

    private CloudServer server;
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void loggedIn() {
        server = ShellTestSupport.server();
        SP.getInstance().setIsAgreePolicy(true);
        MyApplication.getInstance().init();
        LoginBean login = ShellTestSupport.registerAndLogin("erin@example.com");
        AtomicBoolean saved = new AtomicBoolean();
        LoginDataUtils data = new LoginDataUtils();
        data.setListener(() -> saved.set(true));
        data.saveLoginData(login);
        until(saved::get);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
    }

    @Test
    public void roomRenamedFromTheHomeTab() {
        ViewGroup rows = main.findViewById(R.id.ll_home_devices);
        until(() -> rows.getChildCount() > 0);
        TextView room = (TextView) rows.getChildAt(0);
        assertEquals("Living room", room.getText().toString());
        room.performClick();
        EditRoomActivity edit = next(main, EditRoomActivity.class);
        edit.findViewById(R.id.ll_edit_room_name).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_move_data_context)).setText("Study");
        dialog.findViewById(R.id.tv_move_data_ok).performClick();
        long homeId = SP.getInstance().getSelectedHomeId();
        until(() -> DBHelper.getInstance().findRoomList(homeId).stream().anyMatch(r -> "Study".equals(r.getRoomName())));
        Room renamed = DBHelper.getInstance().findRoomList(homeId).stream().filter(r -> "Study".equals(r.getRoomName())).findFirst().get();
        assertEquals("Study", server.rooms.get(renamed.getRoomId()).get("roomName"));
    }

    @Test
    public void memberAddedFromTheFamilyDrawer() throws Exception {
        main.changeMenuStatus();
        RecyclerView members = main.findViewById(R.id.rv_menu_family);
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
        topWindow().findViewById(R.id.tv_popup_female).performClick();
        add.findViewById(R.id.ll_user_info_birthday).performClick();
        View birth = topWindow();
        ((DatePicker) birth.findViewById(R.id.date_picker)).updateDate(2015, 2, 9);
        birth.findViewById(R.id.tv_popup_ok).performClick();
        // The avatar picked from the gallery goes up to OSS (the stand-in) before the member is added.
        byte[] jpeg = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3};
        File picked = new File(add.getCacheDir(), "finn.jpg");
        Files.write(picked.toPath(), jpeg);
        add.findViewById(R.id.img_add_people_avatar).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_open_photo).performClick();
        Intent pick = shadowOf(add).getNextStartedActivityForResult().intent;
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        until(() -> add.findViewById(R.id.roundBgTextView).getVisibility() == View.VISIBLE);
        add.findViewById(R.id.tv_add_people_ok).performClick();
        until(() -> add.isFinishing());
        long subUserId = shadowOf(add).getResultIntent().getLongExtra("subUserId", -1);
        User member = DBHelper.getInstance().findUserId(subUserId);
        assertEquals("Finn", member.getNickname());
        assertEquals("2015-03-09", member.getBirthday());
        assertEquals("Finn", server.subUsers.get(subUserId).get("nickname"));
        String photo = (String) server.subUsers.get(subUserId).get("photo");
        assertTrue(photo, photo.matches("Elink/\\d{6}/\\d+\\.jpg"));
        assertArrayEquals(jpeg, server.objects.get(HttpConfig.BucketName + "/" + photo));
    }

    @Test
    public void notificationDeviceIdOpensItsModule() {
        Device device = new Device();
        device.setDeviceId(91L);
        device.setDeviceName("Thermometer");
        device.setMac("C1:00:00:00:00:91");
        device.setType(2);
        DBHelper.getInstance().addDevice(device);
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
        until(() -> server.sentCodes.containsKey("erin.new@example.com"));
        ((EditText) bind.findViewById(R.id.et_code)).setText(server.sentCodes.get("erin.new@example.com"));
        bind.findViewById(R.id.tv_bing_ok).performClick();
        until(() -> "erin.new@example.com".equals(SP.getInstance().getEmail()));
        assertEquals("erin.new@example.com", server.accounts.get("erin@example.com").get("email"));
    }
}
