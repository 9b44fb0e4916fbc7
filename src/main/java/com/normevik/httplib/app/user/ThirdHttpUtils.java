/*
 * Binds, unbinds and queries links between an app account and a third-party account through the
 * shared APIServiceIm service. Each method builds a map of identifiers, enqueues the call and
 * turns the result into onSuccess with a non-null body or a bare onFailed. Only the bind-info
 * query is kept in a field, so clearBIndThirdInfo can cancel it later.
 */
package com.normevik.httplib.app.user;

import com.normevik.httplib.app.APIServiceIm;
import com.normevik.httplib.app.bean.BindThirdBean;
import com.normevik.httplib.app.bean.BindThirdInfoHttpBean;
import com.normevik.httplib.app.bean.UnbindThirdBean;
import com.normevik.httplib.utils.HttpLog;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ThirdHttpUtils {
    private static String TAG = ThirdHttpUtils.class.getSimpleName();
    /**
     * Holds only the most recent bind-info call. Each getBindThirdInfo call replaces it, so
     * earlier calls can no longer be cancelled through this object.
     */
    private Call<BindThirdInfoHttpBean> mCheck;

    //绑定第三方账号
    public void postBindThird(String thirdId, int type, Long appUserId, String token, final OnBindThirdListener
            onBindThirdListener) {
        // thirdId and the integer type together name the external account, and appUserId with
        // token identify the local user. All four keys are always sent, null values included.
        Map<String, Object> map = new HashMap<>();
        map.put("thirdId", thirdId);
        map.put("type", type);
        map.put("appUserId", appUserId);
        map.put("token", token);
        APIServiceIm.getInstance().httpPost().postBindThird(map).enqueue(new Callback<BindThirdBean>() {
            @Override
            public void onResponse(Call<BindThirdBean> call, Response<BindThirdBean> response) {
                if (response.isSuccessful()) {
                    BindThirdBean body = response.body();
                    if (body != null) {
                        onBindThirdListener.onSuccess(body);
                    } else {
                        onBindThirdListener.onFailed();
                    }
                } else {
                    onBindThirdListener.onFailed();
                    HttpLog.e(TAG, "响应失败");
                }
            }

            // A transport error is reported to the listener without a log line, while the non-2xx
            // branch above does log.
            @Override
            public void onFailure(Call<BindThirdBean> call, Throwable t) {
                onBindThirdListener.onFailed();
            }
        });
    }

    //解绑第三方账号
    public void postUnBindThird(String thirdId, int type, Long appUserId, String token, final OnUnbindThirdListener
            onUnbindThirdListener) {
        // Takes the same four keys as the bind request but sends them to the unbind endpoint.
        // Results are routed the same way, to OnUnbindThirdListener.
        Map<String, Object> map = new HashMap<>();
        map.put("thirdId", thirdId);
        map.put("type", type);
        map.put("appUserId", appUserId);
        map.put("token", token);
        APIServiceIm.getInstance().httpPost().postUnbindThird(map).enqueue(new Callback<UnbindThirdBean>() {
            @Override
            public void onResponse(Call<UnbindThirdBean> call, Response<UnbindThirdBean> response) {
                if (response.isSuccessful()) {
                    UnbindThirdBean body = response.body();
                    if (body != null) {
                        onUnbindThirdListener.onSuccess(body);
                    } else {
                        onUnbindThirdListener.onFailed();
                    }
                } else {
                    onUnbindThirdListener.onFailed();
                    HttpLog.e(TAG, "响应失败");
                }
            }

            @Override
            public void onFailure(Call<UnbindThirdBean> call, Throwable t) {
                onUnbindThirdListener.onFailed();
            }
        });
    }

    //获取绑定第三方账号信息
    public void getBindThirdInfo(Long appUserId, String token, final OnBindThirdInfoListener onBindThirdInfoListener) {
        Map<String, Object> map = new HashMap<>();
        map.put("appUserId", appUserId);
        map.put("token", token);
        // The call is stored before enqueueing so that clearBIndThirdInfo can cancel it while it
        // is still in flight.
        mCheck = APIServiceIm.getInstance().httpPost().getBindThirdInfo(map);
        mCheck.enqueue(new Callback<BindThirdInfoHttpBean>() {
            @Override
            public void onResponse(Call<BindThirdInfoHttpBean> call, Response<BindThirdInfoHttpBean> response) {
                if (response.isSuccessful()) {
                    BindThirdInfoHttpBean body = response.body();
                    if (body != null) {
                        onBindThirdInfoListener.onSuccess(body);
                    } else {
                        onBindThirdInfoListener.onFailed();
                    }
                } else {
                    onBindThirdInfoListener.onFailed();
                    HttpLog.e(TAG, "响应失败");
                }
            }

            @Override
            public void onFailure(Call<BindThirdInfoHttpBean> call, Throwable t) {
                onBindThirdInfoListener.onFailed();
            }
        });
    }

    /**
     * Does nothing if getBindThirdInfo has never run. Otherwise it cancels the stored call, which
     * may already have finished.
     */
    public void clearBIndThirdInfo() {
        if (mCheck != null) {
            mCheck.cancel();
        }
    }

    /**
     * onFailed gives no reason. A non-2xx status, an empty body and a transport error all look the
     * same to the listener.
     */
    public interface OnBindThirdListener {
        void onSuccess(BindThirdBean bindThirdBean);

        void onFailed();
    }

    public interface OnUnbindThirdListener {
        void onSuccess(UnbindThirdBean unbindThirdBean);

        void onFailed();
    }

    public interface OnBindThirdInfoListener {
        void onSuccess(BindThirdInfoHttpBean bindThirdBean);

        void onFailed();
    }
}
