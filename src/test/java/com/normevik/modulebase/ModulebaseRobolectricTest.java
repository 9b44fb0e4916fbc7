package com.normevik.modulebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import com.normevik.modulebase.LineChart.Axis;
import com.normevik.modulebase.LineChart.AxisValue;
import com.normevik.modulebase.LineChart.OnItemEventListener;
import com.normevik.modulebase.LineChart.OutsideLineChart;
import com.normevik.modulebase.dialog.HintDataDialogFragment;
import com.normevik.modulebase.listener.HttpCodeIm;
import com.normevik.cloudstub.CloudServer;
import com.normevik.greendaolib.bean.User;
import com.normevik.greendaolib.bean.UserDataWeight;
import com.normevik.greendaolib.db.DBHelper;
import com.normevik.httplib.HttpConfig;
import com.normevik.httplib.app.bean.LoginBean;
import com.normevik.httplib.app.bean.RegisteredBean;
import com.normevik.httplib.app.user.LoginHttpUtils;
import com.normevik.httplib.app.user.RegisteredHttpUtils;
import com.normevik.modulebase.utils.SP;
import com.normevik.modulebase.utils.UserDataHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ModulebaseRobolectricTest {

    /**
     * Writing null into the private static field means the next getInstance builds a new object; a
     * renamed field would make getDeclaredField throw.
     */
    @Before
    public void freshSingletons() throws Exception {
        Field f = HttpCodeIm.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
    }

    @Test
    public void settingsPersistAndReadBack() {
        SP.getInstance().putAppUserId(42L);
        SP.getInstance().putToken("tok");
        SP.getInstance().putSelectedHomeId(7L);
        SP.getInstance().setIsAgreePolicy(true);
        SP.getInstance().saveWifiPassword("home", "secret");

        Context app = ApplicationProvider.getApplicationContext();
        // Reads the raw preference file to pin down where SP stores the user id, not just that SP
        // reads it back.
        assertEquals(42L, app.getSharedPreferences("elink_sp", Context.MODE_PRIVATE).getLong("user_id", 0));
        assertEquals("tok", SP.getInstance().getToken());
        assertEquals(7L, SP.getInstance().getSelectedHomeId());
        assertTrue(SP.getInstance().isAgreePolicy());
        assertEquals("secret", SP.getInstance().getWifiPassword("home"));
        // An SSID with no saved password reads as an empty string.
        assertEquals("", SP.getInstance().getWifiPassword("other"));

        // After clear, the id reads as 0 and the token as an empty string.
        SP.getInstance().clear();
        assertEquals(0L, SP.getInstance().getAppUserId());
        assertEquals("", SP.getInstance().getToken());
    }

    @Test
    public void serverErrorCodeShowsItsMessage() {
        // Code 200 must show no toast at all; 500 shows a fixed message and other codes show one
        // naming the code.
        HttpCodeIm.getInstance().onCode(200);
        assertNull(ShadowToast.getTextOfLatestToast());
        HttpCodeIm.getInstance().onCode(500);
        assertEquals("Network error, please try again later", ShadowToast.getTextOfLatestToast());
        HttpCodeIm.getInstance().onCode(30001);
        assertEquals("Request failed (code 30001)", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void hintDialogInflatesAndReportsOk() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        boolean[] ok = {false};
        HintDataDialogFragment dialog = HintDataDialogFragment.newInstance()
                .setTitle("Delete")
                .setContent("Delete this device?", true)
                .setCancel(null, 0)
                .setOnDialogListener(new HintDataDialogFragment.OnDialogListener() {
                    @Override
                    public void onSucceedListener(View view) {
                        ok[0] = true;
                    }
                });
        dialog.show(activity.getSupportFragmentManager());
        // The dialog's view is created on the main looper, so it must be idled before requireView.
        ShadowLooper.idleMainLooper();

        View root = dialog.requireView();
        assertEquals("Delete", ((TextView) root.findViewById(R.id.tv_hint_data_title)).getText().toString());
        assertEquals("Delete this device?", ((TextView) root.findViewById(R.id.tv_hint_data_context)).getText().toString());
        assertEquals(View.GONE, root.findViewById(R.id.tv_hint_data_cancel).getVisibility());
        root.findViewById(R.id.tv_hint_data_ok).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(ok[0]);
        // OK both calls the listener and dismisses the dialog.
        assertFalse(dialog.isShow());
    }

    @Test
    public void lineChartDrawsAndTapSelectsNearestPoint() {
        Context context = ApplicationProvider.getApplicationContext();
        OutsideLineChart chart = new OutsideLineChart(context);
        List<AxisValue> values = new ArrayList<>();
        // Four points valued 60 to 63 at times 0, 1000, 2000 and 3000, labelled 01 to 04.
        for (int i = 0; i < 4; i++) {
            AxisValue value = new AxisValue();
            value.setValue(60 + i);
            value.setValue_1((60 + i) + "kg");
            value.setTime(1000L * i);
            value.setLabel("0" + (i + 1));
            values.add(value);
        }
        long[] clicked = {-1, -1};
        chart.setOnItemEventListener(new OnItemEventListener() {
            @Override
            public void onItemSlide(String value, String dateTime) {
            }

            @Override
            public void onItemClick(long time) {
            }

            @Override
            public void onItemClick(long time, int point) {
                clicked[0] = time;
                clicked[1] = point;
            }
        });
        // Measure and layout come before setAxisX and draw, so the chart has its 1080 x 600 size
        // when drawing assigns each point its x.
        chart.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        chart.layout(0, 0, 1080, 600);
        chart.setAxisX(new Axis(values));
        chart.draw(new Canvas(Bitmap.createBitmap(1080, 600, Bitmap.Config.ARGB_8888)));

        // A tap 3 px right of the third point must select that point, giving time 2000 and index
        // 2.
        float x = values.get(2).getPointX() + 3;
        long now = SystemClock.uptimeMillis();
        chart.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 300, 0));
        chart.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, 300, 0));
        assertEquals(2000L, clicked[0]);
        assertEquals(2L, clicked[1]);
    }

    @Test
    public void membersReloadFromServerAndMeasurementsBecomeTheirWeight() {
        CloudServer server = CloudServer.shared();
        HttpConfig.initHttpManageConfig("https://app.api.example/");
        AtomicReference<RegisteredBean> registered = new AtomicReference<>();
        // Run for the address before postRegisteredUser uses the same address.
        com.normevik.elink.ShellTestSupport.codeChecked("mb@example.com");
        new RegisteredHttpUtils(null).postRegisteredUser("mb@example.com", "md5-mb", "Living room", new RegisteredHttpUtils.OnRegisteredListener() {
            @Override
            public void onSuccess(RegisteredBean data) {
                registered.set(data);
            }

            @Override
            public void onFailed() {
            }
        });
        idleUntil(registered);
        AtomicReference<LoginBean> login = new AtomicReference<>();
        new LoginHttpUtils().postLoginUser("mb@example.com", "md5-mb", "phone", "alias", 2, new LoginHttpUtils.OnLoginListener() {
            @Override
            public void onSuccess(LoginBean data) {
                login.set(data);
            }

            @Override
            public void onFailed() {
            }
        });
        idleUntil(login);
        long appUserId = login.get().getData().getAppUserId();

        // Loads the account's members. The loop then polls, up to 10 s per member, until that
        // member's row appears in the local database.
        UserDataHelper.getInstance().getUserAllData(appUserId, login.get().getToken(), 0, 1, 1200, 1);
        AtomicReference<User> stored = new AtomicReference<>();
        for (Map<String, Object> row : server.subUsers.values()) {
            if (row.get("appUserId").equals(appUserId)) {
                long subUserId = ((Number) row.get("subUserId")).longValue();
                long end = System.currentTimeMillis() + 10000;
                while (stored.get() == null && System.currentTimeMillis() < end) {
                    ShadowLooper.idleMainLooper();
                    stored.set(DBHelper.getInstance().findUserId(subUserId));
                }
            }
        }
        User user = stored.get();
        assertTrue(user != null);

        // The later time (2000) is saved first with unit 4, and the earlier one (1000) second.
        // History is expected newest first, and the user must keep the newer weight and unit even
        // though the older one was saved last.
        UserDataHelper.getInstance().saveWeight(2000L, appUserId, user.getSubUserId(), 9L, "11:0.3", 4, 1, user);
        UserDataHelper.getInstance().saveWeight(1000L, appUserId, user.getSubUserId(), 9L, "60.0", 0, 1, user);
        List<UserDataWeight> history = DBHelper.getInstance().getsDBUserDataHelper().getUserWeightdata(user.getSubUserId(), appUserId, 5);
        assertEquals(2, history.size());
        assertEquals("11:0.3", history.get(0).getWeight());
        User reread = DBHelper.getInstance().findUserId(user.getSubUserId());
        assertEquals("11:0.3", reread.getWeight());
        assertEquals("4", reread.getWeightUnit());
    }

    /**
     * Polls for up to 10 s of wall time, idling the main looper and yielding so callbacks can
     * land. It fails the test if the reference is still null.
     */
    private static <T> void idleUntil(AtomicReference<T> answer) {
        long end = System.currentTimeMillis() + 10000;
        while (answer.get() == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.yield();
        }
        assertTrue(answer.get() != null);
    }
}
