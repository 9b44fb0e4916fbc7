package com.normevik.httplib;

import android.os.Handler;
import android.os.Looper;

import com.normevik.httplib.app.APIServiceIm;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 共用的 Retrofit，地址为 HttpConfig.HTTP_API。
 */
public class RetrofitUtils {

    private static Retrofit sRetrofit;

    public static synchronized Retrofit getRetrofit() {
        if (sRetrofit == null || !sRetrofit.baseUrl().toString().equals(HttpConfig.HTTP_API)) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS)
                    .writeTimeout(15, TimeUnit.SECONDS)
                    .build();
            sRetrofit = new Retrofit.Builder()
                    .baseUrl(HttpConfig.HTTP_API)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    // Answers reach the callers on the main thread, as Retrofit does on a phone
                    // (off a phone it would call back on OkHttp's threads).
                    .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
                    .build();
        }
        return sRetrofit;
    }

    /**
     * 地址改变后，已建好的接口重新创建。
     */
    static synchronized void reset() {
        sRetrofit = null;
        APIServiceIm.getInstance().resetAPIService();
    }
}
