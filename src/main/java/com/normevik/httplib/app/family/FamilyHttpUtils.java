/*
 * Wraps the home endpoints of APIService in callback-style methods. Each one builds a HashMap with
 * appUserId, token and the call's own fields, gets the service from
 * APIServiceIm.getInstance().httpPost(), and enqueues the Call, so the method returns at once. The
 * result comes back later through a per-operation listener: onSuccess fires only for a 2xx status
 * with a non-null body, and onFailed fires for every other outcome. The only state is the static
 * log tag, so one instance can serve any number of requests.
 */
package com.normevik.httplib.app.family;

import com.normevik.httplib.app.APIServiceIm;
import com.normevik.httplib.app.bean.AddFamilyBean;
import com.normevik.httplib.app.bean.DeleteFamilyBean;
import com.normevik.httplib.app.bean.ListFamilyBean;
import com.normevik.httplib.app.bean.UpdateFamilyBean;
import com.normevik.httplib.utils.HttpLog;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 家庭接口网络请求
 */
public class FamilyHttpUtils {
    private static String TAG = FamilyHttpUtils.class.getName();

    /**
     * onFailed carries no detail. A non-2xx status, an empty body and a transport or conversion
     * error all end up here, so callers cannot tell them apart.
     */
    public interface OnAddFamilyListener {
        void onSuccess(AddFamilyBean addFamilyBean);

        void onFailed();
    }
    public interface OnUpdateFamilyListener {
        void onSuccess(UpdateFamilyBean bean);

        void onFailed();
    }
    public interface OnDeleteFamilyListener {
        void onSuccess(DeleteFamilyBean bean);

        void onFailed();
    }

    /**
     * Unlike the other three listeners, onFailed here receives a description: the response's
     * string form for HTTP-level failures, or the throwable's string for transport failures.
     */
    public interface OnListFamilyListener{
        void onSuccess(ListFamilyBean bean);
        void onFailed(String error);
    }

    /**
     * 添加家庭
     */
    public void postAddFamily(long appUserId, String token, String homeName, OnAddFamilyListener listener) {
        // Long and String values are boxed into the map, and each becomes a query parameter. A
        // null token or homeName makes Retrofit reject the map while building the request, which
        // surfaces through onFailure and then onFailed.
        Map<String, Object> param = new HashMap<>();
        param.put("appUserId", appUserId);
        param.put("token", token);
        param.put("homeName", homeName);
        APIServiceIm.getInstance().httpPost().postAddFamily(param).enqueue(new Callback<AddFamilyBean>() {
            @Override
            public void onResponse(Call<AddFamilyBean> call, Response<AddFamilyBean> response) {
                // isSuccessful is true only for status codes 200 to 299, so a 401 reply takes this
                // failure branch and its error body is never read here.
                if (response.isSuccessful()) {
                    AddFamilyBean data = response.body();
                    // body() is null when the status is 204 or 205, which Retrofit delivers
                    // without conversion; that case is reported as a failure rather than an empty
                    // success.
                    if (data != null) {
                        listener.onSuccess(data);
                    } else {
                        listener.onFailed();
                    }
                } else {
                    listener.onFailed();
                    HttpLog.e(TAG, "响应失败");
                }
            }

            @Override
            public void onFailure(Call<AddFamilyBean> call, Throwable t) {
                // Reached on connection errors, timeouts, converter exceptions or cancellation;
                // the listener gets the same argument-less onFailed as for an HTTP error.
                HttpLog.e(TAG, "error: " + t.toString());
                listener.onFailed();
            }
        });
    }

    /**
     * 修改家庭
     */
    public void postUpdateFamily(long appUserId, String token, long homeId,String homeName, OnUpdateFamilyListener listener) {
        Map<String, Object> param = new HashMap<>();
        param.put("appUserId", appUserId);
        param.put("token", token);
        param.put("homeId",homeId);
        param.put("homeName", homeName);
        APIServiceIm.getInstance().httpPost().postUpdateFamily(param).enqueue(new Callback<UpdateFamilyBean>() {
            @Override
            public void onResponse(Call<UpdateFamilyBean> call, Response<UpdateFamilyBean> response) {
                if (response.isSuccessful()) {
                    UpdateFamilyBean data = response.body();
                    if (data != null) {
                        listener.onSuccess(data);
                    } else {
                        listener.onFailed();
                    }
                } else {
                    listener.onFailed();
                    HttpLog.e(TAG, "响应失败");
                }
            }

            @Override
            public void onFailure(Call<UpdateFamilyBean> call, Throwable t) {
                HttpLog.e(TAG, "error: " + t.toString());
                listener.onFailed();
            }
        });
    }

    /**
     * 删除家庭
     */
    public void postDeleteFamily(long appUserId, String token, long homeId, OnDeleteFamilyListener listener) {
        Map<String, Object> param = new HashMap<>();
        param.put("appUserId", appUserId);
        param.put("token", token);
        param.put("homeId",homeId);
        APIServiceIm.getInstance().httpPost().postDeleteFamily(param).enqueue(new Callback<DeleteFamilyBean>() {
            @Override
            public void onResponse(Call<DeleteFamilyBean> call, Response<DeleteFamilyBean> response) {
                if (response.isSuccessful()) {
                    DeleteFamilyBean data = response.body();
                    if (data != null) {
                        listener.onSuccess(data);
                    } else {
                        listener.onFailed();
                    }
                } else {
                    listener.onFailed();
                    HttpLog.e(TAG, "响应失败");
                }
            }

            @Override
            public void onFailure(Call<DeleteFamilyBean> call, Throwable t) {
                HttpLog.e(TAG, "error: " + t.toString());
                listener.onFailed();
            }
        });
    }

    /**
     * 获取家庭列表
     */
    public void getListFamily(long appUserId, String token, OnListFamilyListener listener) {
        Map<String, Object> param = new HashMap<>();
        param.put("appUserId", appUserId);
        param.put("token", token);
        // The service method is a GET, so this same map becomes the URL query string instead of
        // POST parameters.
        APIServiceIm.getInstance().httpPost().getListFamily(param).enqueue(new Callback<ListFamilyBean>() {
            @Override
            public void onResponse(Call<ListFamilyBean> call, Response<ListFamilyBean> response) {
                // the response URL carries the token as a query parameter, so only the code is logged
                HttpLog.e(TAG, "请求家庭列表" + response.code());
                if (response.isSuccessful()) {
                    ListFamilyBean data = response.body();
                    if (data != null) {
                        listener.onSuccess(data);
                    } else {
                        // A 2xx reply with no body is reported through onFailed with the
                        // response's string form, which includes the status code and message.
                        listener.onFailed(response.toString());
                    }
                } else {
                    listener.onFailed(response.toString());
                    HttpLog.e(TAG, "响应失败");
                }
            }

            @Override
            public void onFailure(Call<ListFamilyBean> call, Throwable t) {
                HttpLog.e(TAG, "error: " + t.toString());
                // t.toString() gives the exception's class name followed by its message, and that
                // text is passed on unchanged.
                listener.onFailed(t.toString());
            }
        });
    }
}
