/*
 * Lets the httplib tests write one-line asynchronous calls. start() fetches the CloudServer and
 * sets the HTTP base address, and each test calls it before any request. await() turns a
 * callback-style request into a returned value by polling an AtomicReference while draining
 * Robolectric's main looper. register and login are await wrappers that also act as the account
 * setup most tests begin with; on failure they store an empty bean rather than nothing.
 */
package com.normevik.httplib;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.normevik.cloudstub.CloudServer;
import com.normevik.elink.ShellTestSupport;
import com.normevik.httplib.app.bean.LoginBean;
import com.normevik.httplib.app.bean.RegisteredBean;
import com.normevik.httplib.app.user.LoginHttpUtils;
import com.normevik.httplib.app.user.RegisteredHttpUtils;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

/** Starts the cloud stand-in, points the app at it, and waits for one asynchronous answer. */
final class CloudCalls {

    /**
     * The tests treat the server as shared, so its maps may still hold rows from earlier tests.
     * The base address is set again on every call.
     */
    static CloudServer start() {
        CloudServer server = CloudServer.shared();
        HttpConfig.initHttpManageConfig("https://app.api.example/");
        return server;
    }

    /** Runs a request that hands its answer to the consumer; returns that answer. */
    static <T> T await(Consumer<AtomicReference<T>> request) {
        // The request must set this reference from its callback. Null means no answer yet, so a
        // callback that stores null is treated the same as no answer.
        AtomicReference<T> answer = new AtomicReference<>();
        request.accept(answer);
        // The 10-second deadline uses nanoTime, which is monotonic, so changes to the wall clock
        // do not shorten or extend it.
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(10);
        while (answer.get() == null && System.nanoTime() < end) {
            // Under Robolectric, work posted to the main looper runs only when the test idles that
            // looper, so each pass drains it.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        // Past the deadline, the test fails here instead of receiving null.
        assertTrue("no answer from the stand-in", answer.get() != null);
        return answer.get();
    }

    static RegisteredBean register(String name, String md5) {
        ShellTestSupport.codeChecked(name);
        // The third argument lists the new account's room names, separated by commas. The home
        // tests expect the first name as the first room.
        return await(r -> new RegisteredHttpUtils(null).postRegisteredUser(name, md5, "Living room,Bedroom",
                new RegisteredHttpUtils.OnRegisteredListener() {
                    @Override
                    public void onSuccess(RegisteredBean data) {
                        r.set(data);
                    }

                    @Override
                    public void onFailed() {
                        // An empty bean lets await return at once, and its code will not match
                        // what the caller expects.
                        r.set(new RegisteredBean());
                    }
                }));
    }

    static LoginBean login(String name, String md5) {
        return await(r -> new LoginHttpUtils().postLoginUser(name, md5, "phone", "alias", 2,
                new LoginHttpUtils.OnLoginListener() {
                    @Override
                    public void onSuccess(LoginBean data) {
                        r.set(data);
                    }

                    @Override
                    public void onFailed() {
                        r.set(new LoginBean());
                    }
                }));
    }

    private CloudCalls() {
    }
}
