/*
 * Runs Retrofit calls asynchronously and turns every outcome into one callback. Success needs both
 * a 2xx status and a non-null body. Any other response, and any network failure, goes to onFailed
 * with an object of the same reply class built by errorBean, so callers read the error code and
 * message from the usual reply type.
 */
package com.normevik.httplib;

import com.normevik.httplib.utils.HttpLog;
import com.normevik.httplib.utils.JsonHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 发送请求并把结果交给回调。2xx 且有返回体时 onSuccess；否则 onFailed，
 * 返回体为错误体（没有时新建一个，code 为 HTTP 状态码，网络错误为 400）。
 */
public class BaseHttpUtils {

    private static final String TAG = BaseHttpUtils.class.getName();

    protected <T> void post(final OnHttpListener<T> listener, final Class<T> clazz, Call<T> call) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                T body = response.body();
                // A 2xx reply whose body is null still takes the failure path.
                if (response.isSuccessful() && body != null) {
                    if (listener != null) {
                        listener.onSuccess(body);
                    }
                } else {
                    HttpLog.e(TAG, "onResponse->error:" + response.code());
                    if (listener != null) {
                        listener.onFailed(errorBean(clazz, response));
                    }
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                HttpLog.e(TAG, "onFailure->error:" + t.toString());
                if (listener != null) {
                    listener.onFailed(errorBean(clazz, null));
                }
            }
        });
    }

    protected <T> void post(final OnHttpNewListener listener, final Class<T> clazz, Call<T> call) {
        // A null listener stays null, so the typed post skips its callbacks; otherwise each result
        // is forwarded unchanged.
        post(listener == null ? null : new OnHttpListener<T>() {
            @Override
            public void onSuccess(T data) {
                listener.onSuccess(data);
            }

            @Override
            public void onFailed(T data) {
                listener.onFailed(data);
            }
        }, clazz, call);
    }

    private static <T> T errorBean(Class<T> clazz, Response<T> response) {
        String json = "{}";
        try {
            if (response != null && response.errorBody() != null) {
                // The error body is readable only once; if reading it fails, the JSON stays "{}".
                json = response.errorBody().string();
            }
        } catch (Exception e) {
            HttpLog.e(TAG, "errorBody:" + e);
        }
        T bean = JsonHelper.transToObject(json, clazz);
        if (bean == null) {
            bean = JsonHelper.transToObject("{}", clazz);
        }
        // A code carried in the error JSON is kept and only a missing one is replaced: a 503 reply
        // with body {"msg":"busy"} gets code 503, and a network failure gets 400.
        if (bean instanceof BaseHttpBean && ((BaseHttpBean) bean).getCode() == 0) {
            ((BaseHttpBean) bean).setCode(response == null ? 400 : response.code());
        }
        return bean;
    }
}
