/*
 * Checks how a device's customised look (name, icon and bind icon), keyed by cid, vid and pid, is
 * fetched from the shared CloudServer and kept in the DB. The first test logs in, binds a device
 * with vid 3 and pid 7, and lets saveLoginData fill the device's icon URLs. It then shows that an
 * ask is answered from the DB once the server entry is gone, and that a missing look or an
 * unreachable server ends in onFailure. The second test loads the served icon into a view and
 * shows the module info dialog.
 */
package cn.net.zalvotia.modulecustomize;

import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.normevik.cloudstub.CloudServer;
import com.normevik.elink.MyApplication;
import com.normevik.elink.activity.user.http.LoginDataUtils;
import com.normevik.greendaolib.bean.CustomizeInfo;
import com.normevik.greendaolib.bean.Device;
import com.normevik.greendaolib.db.DBHelper;
import com.normevik.httplib.HttpConfig;
import com.normevik.httplib.app.bean.LoginBean;
import com.normevik.httplib.app.bean.RegisteredBean;
import com.normevik.httplib.app.user.LoginHttpUtils;
import com.normevik.httplib.app.user.RegisteredHttpUtils;
import com.normevik.modulebase.R;
import com.normevik.modulebase.utils.SP;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A client's look of a device (name, icons by cid/vid/pid) from the cloud stand-in, kept in the DB.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomizeTest {

    @Test
    public void loginKeepsClientLookAndNextAskIsAnsweredFromDb() throws Exception {
        CloudServer server = CloudServer.shared();
        SP.getInstance().setIsAgreePolicy(true);
        MyApplication.getInstance().init();
        LoginBean login = login("customize.login@example.com");
        long appUserId = login.getData().getAppUserId();
        // Finds the home created for this account, then a room in it, so the device is bound where
        // this account's login data includes it.
        long homeId = server.homes.values().stream().filter(h -> h.get("appUserId").equals(appUserId))
                .map(h -> (Long) h.get("homeId")).findFirst().get();
        long roomId = server.rooms.values().stream().filter(r -> r.get("homeId").equals(homeId))
                .map(r -> (Long) r.get("roomId")).findFirst().get();
        long deviceId = server.addDevice(roomId, "Scale", "AA:BB:CC:00:11:22", 1);
        // vid and pid are set on the server device so they match the look added next under cid 1,
        // vid 3, pid 7.
        server.devices.get(deviceId).put("vid", 3L);
        server.devices.get(deviceId).put("pid", 7L);
        // The icon is an 8x6 PNG and the bind icon a 4x4 PNG.
        server.addCustomizeInfo(1, 3, 7, "Erin Scale", png(8, 6), png(4, 4));

        // The device row and its icon URL arrive later, so both are polled before anything is
        // read.
        new LoginDataUtils().saveLoginData(login);
        until(() -> DBHelper.getInstance().findDevice(deviceId) != null
                && DBHelper.getInstance().findDevice(deviceId).getIconUrl() != null);
        Device device = DBHelper.getInstance().findDevice(deviceId);
        CustomizeInfo kept = DBHelper.getInstance().getCustomize().getCustomizeInfo(1, 3, 7);
        assertEquals("Erin Scale", kept.getName());
        // The device's icon and bind URLs must be exactly the ones kept with the look.
        assertEquals(kept.getIcon(), device.getIconUrl());
        assertEquals(kept.getBindIcon(), device.getBindUrl());

        // The admin takes the look off the server: the next ask is still answered, from the DB.
        server.customizeInfos.clear();
        // With the server's looks cleared, this answer for 1, 3, 7 can only come from the DB.
        assertEquals("Erin Scale", ask(login, 1, 3, 7).getName());
        // A product with no look, and a server that cannot be reached, answer onFailure.
        assertNull(ask(login, 1, 3, 8).getName());
        // A failed ask leaves no entry in the DB for that product.
        assertNull(DBHelper.getInstance().getCustomize().getCustomizeInfo(1, 3, 8));
        String api = HttpConfig.HTTP_API;
        // Port 1 on the loopback address refuses the request, so the look added for pid 9 exists
        // on the server but cannot be fetched.
        HttpConfig.HTTP_API = "http://127.0.0.1:1/";
        server.addCustomizeInfo(1, 3, 9, "Unreached", png(2, 2), png(2, 2));
        try {
            assertNull(ask(login, 1, 3, 9).getName());
        } finally {
            // Restored in finally, so a failed assertion does not leave the static API address
            // broken for later tests.
            HttpConfig.HTTP_API = api;
        }
    }

    @Test
    public void settingsScreenShowsClientIconAndModuleInfo() throws Exception {
        CloudServer server = CloudServer.shared();
        LoginBean login = login("customize.settings@example.com");
        server.addCustomizeInfo(2, 5, 6, "Finn Oximeter", png(8, 6), png(4, 4));
        // A bare FragmentActivity hosts the ImageView at 100 x 100 px, and the same view is passed
        // twice to init below.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ImageView icon = new ImageView(activity);
        activity.setContentView(icon, new ViewGroup.LayoutParams(100, 100));

        new CustomizeLayoutUtils().init(icon, icon, login.getData().getAppUserId(), login.getToken(), 2, 5, 6);
        until(() -> icon.getDrawable() instanceof BitmapDrawable);
        // The served 8x6 picture, fitted into the 100 px view.
        assertEquals(75, ((BitmapDrawable) icon.getDrawable()).getBitmap().getHeight());
        assertEquals("Finn Oximeter", DBHelper.getInstance().getCustomize().getCustomizeInfo(2, 5, 6).getName());

        // Opens the module info dialog for deviceId 12, cid 2, vid 5, pid 6 and version 1.8;
        // idling the looper commits it.
        CustomizeModuleUtil.getModuleInfo(activity.getSupportFragmentManager(), 12L, 2, 5, 6, "1.8");
        shadowOf(Looper.getMainLooper()).idle();
        TextView content = activity.getSupportFragmentManager().getFragments().get(0).requireView()
                .findViewById(R.id.tv_hint_data_context);
        // Each value sits on its own line, in the order deviceId, cid, vid, pid, version.
        assertEquals("deviceId: 12\ncid: 2\nvid: 5\npid: 6\nversion: 1.8", content.getText().toString());
    }

    /** The look the listener got; an empty one on onFailure. */
    private static CustomizeInfo ask(LoginBean login, int cid, int vid, int pid) {
        AtomicReference<CustomizeInfo> answer = new AtomicReference<>();
        // The answer comes back on the listener, so the call is followed by a wait of up to 10 s.
        CustomizeInfoUtils.getInstance(org.robolectric.RuntimeEnvironment.getApplication()).getCustomizeInfo(
                login.getData().getAppUserId(), login.getToken(), cid, vid, pid, new CustomizeInfoUtils.onCustomizeInfoListener() {
                    @Override
                    public void onSuccess(CustomizeInfo customizeInfo) {
                        answer.set(customizeInfo);
                    }

                    @Override
                    public void onFailure() {
                        // An empty CustomizeInfo marks a failure, and the assertions above read
                        // its name as null.
                        answer.set(new CustomizeInfo());
                    }
                });
        until(() -> answer.get() != null);
        return answer.get();
    }

    private static LoginBean login(String name) {
        // The HTTP base is set on every login call, before registering.
        HttpConfig.initHttpManageConfig("https://app.api.example/");
        AtomicReference<Object> registered = new AtomicReference<>();
        com.normevik.elink.ShellTestSupport.codeChecked(name);
        // Every account uses the password "md5", for both register and login.
        new RegisteredHttpUtils(null).postRegisteredUser(name, "md5", "Living room", new RegisteredHttpUtils.OnRegisteredListener() {
            @Override
            public void onSuccess(RegisteredBean bean) {
                registered.set(bean);
            }

            @Override
            public void onFailed() {
                // A failed register still ends the wait, and the login after it then fails its own
                // wait if the account does not exist.
                registered.set("failed");
            }
        });
        until(() -> registered.get() != null);
        AtomicReference<LoginBean> login = new AtomicReference<>();
        new LoginHttpUtils().postLoginUser(name, "md5", "phone", "alias", 2, new LoginHttpUtils.OnLoginListener() {
            @Override
            public void onSuccess(LoginBean bean) {
                login.set(bean);
            }

            @Override
            public void onFailed() {
            }
        });
        until(() -> login.get() != null);
        return login.get();
    }

    /**
     * Encodes a blank RGB image of the given size as PNG bytes; only the dimensions matter to the
     * tests.
     */
    private static byte[] png(int width, int height) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", out);
        return out.toByteArray();
    }

    /** Runs the main looper until the condition holds, at most 10 s, at the pace of real time. */
    private static void until(BooleanSupplier condition) {
        long end = System.nanoTime() + Duration.ofSeconds(10).toNanos();
        // Unlike BodyFatTestSupport.until, this calls the condition directly and sleeps 50 ms on
        // each pass.
        while (!condition.getAsBoolean() && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Checked once more after the deadline, so a condition met on the last pass does not fail.
        assertTrue("condition not reached", condition.getAsBoolean());
    }
}
