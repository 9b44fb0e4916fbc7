/*
 * Sends Fitbit requests through one shared OkHttp client, all asynchronously. logData posts the
 * weight and, when given, the body fat as two separate form requests whose results are only
 * logged, so the caller learns nothing of success. refreshToken posts the refresh grant, parses
 * the reply into a FitbitToken and reports the outcome through its listener.
 */
package com.normevik.modulethird.fitbit;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.Gson;
import com.normevik.modulethird.ThirdConfig;
import com.normevik.modulethird.listener.PlatformActionListener;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Fitbit Web API: logs a weight (and body fat) for the signed-in Fitbit user and refreshes the
 * token. The base URL is read from the system property "fitbit.base.url" (default the Fitbit API).
 */
public class FitbitUtils {
    private static final String TAG = "FitbitUtils";
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private static String baseUrl() {
        // The property is read on every call. Paths are appended with no separator, so a value
        // must end with a slash.
        return System.getProperty("fitbit.base.url", "https://api.fitbit.com/");
    }

    /**
     * @param date     yyyy-MM-dd
     * @param time     HH:mm:ss
     * @param weightKg weight in kg
     * @param bfr      body fat %, not sent when null or 0
     */
    public static void logData(String date, String time, String weightKg, Float bfr, FitbitToken token) {
        post("1/user/-/body/log/weight.json", new FormBody.Builder()
                .add("weight", weightKg).add("date", date).add("time", time).build(), token);
        // Null or 0 skips the second request; 22.5 is sent as "22.5". The two posts are
        // independent, so one can succeed while the other fails.
        if (bfr != null && bfr > 0) {
            post("1/user/-/body/log/fat.json", new FormBody.Builder()
                    .add("fat", String.valueOf(bfr)).add("date", date).add("time", time).build(), token);
        }
    }

    private static void post(String path, FormBody body, FitbitToken token) {
        Request request = new Request.Builder().url(baseUrl() + path)
                .header("Authorization", "Bearer " + token.getAccess_token())
                .header("Accept-Language", "en_GB")
                .post(body).build();
        // Callbacks run on OkHttp's threads and only log; no result goes back to logData's caller.
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, path + " failed", e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                Log.i(TAG, path + " " + response.code());
                // Closing releases the connection, since the body is never read.
                response.close();
            }
        });
    }

    /**
     * Gets a new token for the refresh token; the listener runs on the main thread.
     */
    public static void refreshToken(String refreshToken, PlatformActionListener<FitbitToken> listener) {
        // OkHttp calls back on its own threads, so each outcome is posted through this handler.
        Handler main = new Handler(Looper.getMainLooper());
        Request request = new Request.Builder().url(baseUrl() + "oauth2/token")
                .post(new FormBody.Builder().add("grant_type", "refresh_token")
                        .add("refresh_token", refreshToken == null ? "" : refreshToken).build())
                .build();
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> listener.onError(ThirdConfig.Error));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read in full before close, because it cannot be read after the
                // response is closed.
                String json = response.body() == null ? null : response.body().string();
                boolean ok = response.isSuccessful();
                response.close();
                FitbitToken token = null;
                // A non-2xx status or a missing body skips parsing and ends in LOGINError.
                if (ok && json != null) {
                    try {
                        token = new Gson().fromJson(json, FitbitToken.class);
                    } catch (Exception e) {
                        Log.e(TAG, "token parse failed", e);
                    }
                }
                FitbitToken result = token;
                // JSON that fails to parse or lacks access_token also gives LOGINError; only a
                // network failure gives ThirdConfig.Error.
                if (result != null && result.getAccess_token() != null) {
                    main.post(() -> listener.onComplete(result));
                } else {
                    main.post(() -> listener.onError(ThirdConfig.LOGINError));
                }
            }
        });
    }
}
