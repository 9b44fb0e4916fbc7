/*
 * Tests ThirdLoginShare and FitbitUtils against Robolectric shadows and a local HTTP server. The
 * first test initializes ThirdLoginShare with the application and reads installation state from
 * the shadow package manager. It then expects WeChat login to fail through the listener and checks
 * that sharing a bitmap starts an ACTION_SEND intent. The second test points FitbitUtils at a
 * local HttpServer through the fitbit.base.url system property. A known refresh token there parses
 * into a FitbitToken, while an unknown one produces an error callback. Both tests collect
 * callbacks in a Recorder, one list entry for each callback.
 */
package com.normevik.modulethird;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;

import com.normevik.modulethird.fitbit.FitbitToken;
import com.normevik.modulethird.fitbit.FitbitUtils;
import com.normevik.modulethird.listener.PlatformActionListener;
import com.normevik.modulethird.utils.ThirdBean;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Config(application = Application.class) makes Robolectric use the plain Application instead of
 * an application class named in the manifest.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ThirdLoginShareTest {

    /**
     * Records every callback in order: the data itself for onComplete, null included, and "error
     * N" or "cancel N" strings otherwise, so assertions compare against strings built from
     * ThirdConfig codes.
     */
    private static class Recorder<T> implements PlatformActionListener<T> {
        final List<Object> events = new ArrayList<>();

        @Override
        public void onComplete(T data) {
            events.add(data);
        }

        @Override
        public void onError(int code) {
            events.add("error " + code);
        }

        @Override
        public void onCancel(int code) {
            events.add("cancel " + code);
        }
    }

    @Test
    public void installationComesFromTheDeviceAndSignInWithoutSdkFails() {
        Application app = RuntimeEnvironment.getApplication();
        ThirdLoginShare.init(app);
        ThirdLoginShare share = ThirdLoginShare.getInstance();
        // Nothing is installed in the shadow package manager yet, so both checks are false.
        assertFalse(share.isWXAppInstalled());
        assertFalse(share.isFacebookInstalled(app));
        // No Play services under the host: the login screen's "not available" path.
        assertFalse(GoogleLogin.getInstance().isEnable(app));

        PackageInfo wechat = new PackageInfo();
        wechat.packageName = ThirdLoginShare.WX_PKG;
        // Installing only a package named WX_PKG is enough to make isWXAppInstalled true.
        shadowOf(app.getPackageManager()).installPackage(wechat);
        assertTrue(share.isWXAppInstalled());

        Recorder<ThirdBean> listener = new Recorder<>();
        share.setListener(listener);
        // The failed login is reported through the listener rather than thrown, and its first
        // event carries LOGINError.
        share.wxLogin();
        assertEquals("error " + ThirdConfig.LOGINError, listener.events.get(0));

        // Sharing hands the picture to the installed app.
        com.normevik.elink.ShellTestSupport.picturesInExternalStorage();
        share.wxBitmapShare(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888), ThirdConfig.WECHAT_FRIEND);
        // The share started an activity on the application, and this returns its intent.
        Intent sent = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals(ThirdLoginShare.WX_PKG, sent.getPackage());
        // The picture is handed over as a content Uri rather than a file Uri.
        assertEquals("content", ((Uri) sent.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());
        // After the share, the listener received onComplete with null as its second event.
        assertNull(listener.events.get(1));
        // Cleared at the end because the instance came from getInstance and keeps its listener.
        share.setListener(null);
    }

    @Test
    public void fitbitTokenRefreshParsesTheAnswerOrFails() throws Exception {
        // Port 0 lets the system choose a free port, which is read back for the base URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        List<String> bodies = new ArrayList<>();
        // Answers according to the request body: refresh_token=r1 gets 200 with new tokens, and
        // anything else gets 400 with an invalid_grant error.
        server.createContext("/oauth2/token", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            bodies.add(body);
            boolean known = body.contains("refresh_token=r1");
            byte[] answer = (known ? "{\"access_token\":\"a2\",\"refresh_token\":\"r2\",\"expires_in\":28800}"
                    : "{\"errors\":[{\"errorType\":\"invalid_grant\"}]}").getBytes(StandardCharsets.UTF_8);
            // The headers, with the exact body length, have to be sent before the body is written.
            exchange.sendResponseHeaders(known ? 200 : 400, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        System.setProperty("fitbit.base.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        try {
            Recorder<FitbitToken> ok = new Recorder<>();
            // The callbacks of both refreshes are only seen after the main looper has been idled,
            // so the loop below waits for them.
            FitbitUtils.refreshToken("r1", ok);
            Recorder<FitbitToken> bad = new Recorder<>();
            FitbitUtils.refreshToken("old", bad);
            // Waits at most 100 × 50 ms, about 5 seconds, idling the main looper on each pass so
            // posted callbacks run, and stops once both recorders hold an event.
            for (int i = 0; i < 100 && (ok.events.isEmpty() || bad.events.isEmpty()); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            FitbitToken token = (FitbitToken) ok.events.get(0);
            assertEquals("r2", token.getRefresh_token());
            // toString produces JSON that Gson reads back with the access token present.
            assertNotNull(new com.google.gson.Gson().fromJson(token.toString(), FitbitToken.class).getAccess_token());
            // A 400 answer becomes the generic LOGINError code rather than the server's error
            // type.
            assertEquals("error " + ThirdConfig.LOGINError, bad.events.get(0));
            assertTrue(bodies.get(0).contains("grant_type=refresh_token"));
        } finally {
            // Runs even when an assertion fails, so the property is removed and the port is
            // released.
            System.clearProperty("fitbit.base.url");
            server.stop(0);
        }
    }
}
