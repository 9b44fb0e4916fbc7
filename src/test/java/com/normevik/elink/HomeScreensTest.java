package com.normevik.elink;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.normevik.cloudstub.CloudServer;
import com.normevik.elink.activity.family.EditRoomActivity;
import com.normevik.elink.activity.main.MainActivity;
import com.normevik.elink.activity.user.BindActivity;
import com.normevik.elink.activity.user.http.LoginDataUtils;
import com.normevik.greendaolib.bean.Room;
import com.normevik.greendaolib.db.DBHelper;
import com.normevik.httplib.app.bean.LoginBean;
import com.normevik.modulebase.utils.SP;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.atomic.AtomicBoolean;

import static com.normevik.elink.ShellTestSupport.next;
import static com.normevik.elink.ShellTestSupport.until;
import static org.junit.Assert.assertEquals;

/**
 * Job 5 from the home screen's tabs: editing a room, binding an e-mail, against the cloud
 * stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeScreensTest {

    private CloudServer server;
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
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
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
