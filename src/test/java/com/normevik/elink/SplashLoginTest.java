package com.normevik.elink;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.normevik.cloudstub.CloudServer;
import com.normevik.elink.activity.SplashActivity;
import com.normevik.elink.activity.main.MainActivity;
import com.normevik.elink.activity.user.FirstLoginActivity;
import com.normevik.elink.activity.user.LoginFragment;
import com.normevik.elink.activity.user.RegisteredFragment;
import com.normevik.elink.activity.user.SelectLoginRegisteredActivity;
import com.normevik.elink.db.TableUtils;
import com.normevik.httplib.app.bean.LoginBean;
import com.normevik.greendaolib.db.DBHelper;
import com.normevik.modulebase.utils.SP;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.normevik.elink.ShellTestSupport.next;
import static com.normevik.elink.ShellTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 1 and 2: splash and consent, register and log in against the cloud stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashLoginTest {

    @Test
    public void firstStartAsksConsentThenOpensLoginWithRoutes() {
        ShellTestSupport.server();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The consent dialog does not exist right after setup, so the looper must run until it
        // appears.
        until(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_confirm).performClick();
        // Confirming stores consent at once, so it is asserted before any further looper run.
        assertTrue(SP.getInstance().isAgreePolicy());
        next(splash, SelectLoginRegisteredActivity.class);
        // init() after consent has handed ARouter the generated route tables.
        Postcard postcard = ARouter.getInstance().build("/app/MainActivity");
        // completion looks the path up and fills in the postcard's destination class.
        LogisticsCenter.completion(postcard);
        assertEquals(MainActivity.class, postcard.getDestination());
    }

    @Test
    public void registerThenLoginStoresAccountAndDevicesAndOpensHome() {
        CloudServer server = ShellTestSupport.server();
        // Consent and init() are set by hand here, in place of the splash's consent step.
        SP.getInstance().setIsAgreePolicy(true);
        MyApplication.getInstance().init();
        SelectLoginRegisteredActivity login = Robolectric.buildActivity(SelectLoginRegisteredActivity.class).setup().get();
        // Register: the new account goes to the first-login screen.
        login.findViewById(R.id.selectlogin_registered).performClick();
        View reg = fragmentView(login, RegisteredFragment.class);
        ((EditText) reg.findViewById(R.id.et_reg_name)).setText("carl@example.com");
        ((EditText) reg.findViewById(R.id.et_reg_pwd)).setText("secret12");
        // The clauses are agreed to before the code is sent or the form submitted.
        reg.findViewById(R.id.iv_clause_all).performClick();
        // The code sent to the address: a wrong one is refused, the right one makes the account.
        reg.findViewById(R.id.btn_send_code).performClick();
        // The code is recorded on the server's thread, so it can only be read once sentCodes holds
        // the address.
        until(() -> server.sentCodes.containsKey("carl@example.com"));
        ((EditText) reg.findViewById(R.id.et_reg_code)).setText("12345");
        reg.findViewById(R.id.tv_registered).performClick();
        // The refusal shows up only as a toast carrying the server's 20004, and no account is
        // made.
        until(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("20004"));
        assertFalse(server.accounts.containsKey("carl@example.com"));
        ((EditText) reg.findViewById(R.id.et_reg_code)).setText(server.sentCodes.get("carl@example.com"));
        reg.findViewById(R.id.tv_registered).performClick();
        FirstLoginActivity first = next(login, FirstLoginActivity.class);
        ((EditText) first.findViewById(R.id.et_first_login_birthday)).setText("1990-05-17");
        first.findViewById(R.id.tv_first_login_ok).performClick();
        // The first-login screen saves the birthday asynchronously, so the test waits for the DB
        // before expecting MainActivity.
        until(() -> "1990-05-17".equals(DBHelper.getInstance().findUserMain().getBirthday()));
        next(first, MainActivity.class);
        assertTrue(server.accounts.containsKey("carl@example.com"));

        // A device bound to a room of the account's home; logging in again brings it home.
        long appUserId = SP.getInstance().getAppUserId();
        // Each room is mapped to its home, and the room is kept only if that home belongs to this
        // appUserId.
        long roomId = server.rooms.values().stream().filter(r -> server.homes.get((Long) r.get("homeId")).get("appUserId").equals(appUserId))
                .map(r -> (Long) r.get("roomId")).findFirst().get();
        long deviceId = server.addDevice(roomId, "Kitchen scale", "C1:00:00:00:00:09", 2);
        // Wiping SP and the DB leaves the phone signed out; consent is set again because clear()
        // removes it too.
        SP.getInstance().clear();
        DBHelper.getInstance().clean();
        SP.getInstance().setIsAgreePolicy(true);
        SelectLoginRegisteredActivity again = Robolectric.buildActivity(SelectLoginRegisteredActivity.class).setup().get();
        View log = fragmentView(again, LoginFragment.class);
        ((EditText) log.findViewById(R.id.et_login_name)).setText("carl@example.com");
        ((EditText) log.findViewById(R.id.et_login_pwd)).setText("secret12");
        log.findViewById(R.id.iv_clause_all).performClick();
        log.findViewById(R.id.tv_login).performClick();
        // The device is only in the DB after the login data has been saved.
        until(() -> DBHelper.getInstance().findDevice(deviceId) != null);
        MainActivity main = next(again, MainActivity.class);
        assertFalse(SP.getInstance().getToken().isEmpty());
        // The home tab lists the home's device; its module (type 2) is not in this build.
        ViewGroup rows = main.findViewById(R.id.ll_home_devices);
        // The home tab is checked only once it holds exactly 4 rows.
        until(() -> rows.getChildCount() == 4);
        // The device row follows its room's header ("Living room").
        TextView name = rows.getChildAt(1).findViewById(R.id.tv_item_device_name);
        assertEquals("Kitchen scale", name.getText().toString());
        rows.getChildAt(1).performClick();
        // Type 2 has no module in this build, so a tap only shows the cant_find_module toast.
        assertEquals(main.getString(R.string.cant_find_module), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sessionReplacedElsewhereForgetsTheAccountAndOpensNoHome() {
        ShellTestSupport.server();
        SP.getInstance().setIsAgreePolicy(true);
        // The second login on the same account makes this first session the older one.
        LoginBean first = ShellTestSupport.registerAndLogin("dora@example.com");
        ShellTestSupport.registerAndLogin("dora@example.com");
        // This phone is left holding the older session: its id, token and main user.
        SP.getInstance().putAppUserId(first.getData().getAppUserId());
        SP.getInstance().putToken(first.getToken());
        DBHelper.getInstance().addUser(TableUtils.getUser(first.getData().getSubUserList()));

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash clears both the stored id and the main user before finishing.
        until(() -> SP.getInstance().getAppUserId() == 0 && DBHelper.getInstance().findUserMain() == null);
        until(splash::isFinishing);
        // The screen the splash starts is the login screen, not MainActivity.
        assertEquals(SelectLoginRegisteredActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Returns the view of the first attached fragment of the given class; it fails with the class
     * name if none is attached, and requireView throws if that fragment has no view.
     */
    private static View fragmentView(SelectLoginRegisteredActivity activity, Class<?> fragment) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.isInstance(f)) {
                return f.requireView();
            }
        }
        throw new AssertionError(fragment.getSimpleName());
    }
}
