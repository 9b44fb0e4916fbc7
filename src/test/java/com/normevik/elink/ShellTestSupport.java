package com.normevik.elink;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.normevik.cloudstub.CloudServer;
import com.normevik.httplib.app.bean.LoginBean;
import com.normevik.httplib.app.bean.RegisteredBean;
import com.normevik.httplib.app.user.LoginHttpUtils;
import com.normevik.httplib.app.user.RegisteredHttpUtils;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test helpers: the cloud stand-in, running the main looper until an answer, and starting the
 * activity an activity asked for.
 */
final class ShellTestSupport {

    /** The cloud stand-in, which the app's base URL setting points at. */
    static CloudServer server() {
        return CloudServer.shared();
    }

    /**
     * Runs the main looper until the condition holds, at most 10 s; its clock keeps pace with real
     * time, so the server's answers arrive when they would on a phone.
     */
    static void until(BooleanSupplier condition) {
        long end = System.nanoTime() + Duration.ofSeconds(10).toNanos();
        while (!condition.getAsBoolean() && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("condition not reached", condition.getAsBoolean());
    }

    /** Waits until the given activity asks for another one, and starts it as the system would. */
    static <T extends Activity> T next(Activity from, Class<T> expected) {
        until(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("expected " + expected.getSimpleName() + " but got " + intent,
                intent != null && intent.getComponent() != null && intent.getComponent().getClassName().equals(expected.getName()));
        ActivityController<T> controller = Robolectric.buildActivity(expected, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /** Registers the account if needed and logs it in, as another phone would. */
    static LoginBean registerAndLogin(String name) {
        AtomicReference<Object> answer = new AtomicReference<>();
        new RegisteredHttpUtils(null).postRegisteredUser(name, "md5-" + name, "Living room", new RegisteredHttpUtils.OnRegisteredListener() {
            @Override
            public void onSuccess(RegisteredBean bean) {
                answer.set(bean);
            }

            @Override
            public void onFailed() {
                answer.set("failed");
            }
        });
        until(() -> answer.get() != null);
        AtomicReference<LoginBean> login = new AtomicReference<>();
        new LoginHttpUtils().postLoginUser(name, "md5-" + name, "phone", "alias", 2, new LoginHttpUtils.OnLoginListener() {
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

    private ShellTestSupport() {
    }
}
