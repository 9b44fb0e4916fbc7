/*
 * Sends blood pressure record requests to the server and hands each result to a caller's listener.
 * Every public method starts from map(), which holds appUserId and token. It adds its own fields
 * through put(), which skips nulls, and passes the Retrofit call from the shared SphyAPIServiceIm
 * proxy to enqueue(). enqueue() queues the call asynchronously and calls the listener's onSuccess
 * only for a successful response with a body; every other outcome, including a network failure,
 * goes to onFailed.
 */
package com.normevik.httplib.device.sphy;

import com.normevik.httplib.BaseHttpBean;
import com.normevik.httplib.device.sphy.bean.AddSphyBean;
import com.normevik.httplib.device.sphy.bean.DeleteSphyBean;
import com.normevik.httplib.device.sphy.bean.HttpSphyClaimBean;
import com.normevik.httplib.device.sphy.bean.ListSphyBean;
import com.normevik.httplib.utils.HttpLog;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 血压计记录: 添加, 列表, 删除, 待认领列表, 用药与心情. 每个请求都是异步的, 结果回到监听.
 */
public class SphyHttpUtils {

    private String TAG = SphyHttpUtils.class.getName();

    public SphyHttpUtils() {
    }

    /**
     * sys and dia are sent as strings and pul as an integer, matching SphyBean; a null argument,
     * such as an unset medicine, is omitted.
     */
    public void postAddSphy(Long appUserId, String token, Long deviceId, Long subUserId, String dia, Integer unit,
                            Integer point, String sys, Integer pul, Integer medicine, Integer feel, Long createTime,
                            OnAddSphyListener listener) {
        Map<String, Object> map = map(appUserId, token);
        put(map, "deviceId", deviceId);
        put(map, "subUserId", subUserId);
        put(map, "dia", dia);
        put(map, "unit", unit);
        put(map, "point", point);
        put(map, "sys", sys);
        put(map, "pul", pul);
        put(map, "medicine", medicine);
        put(map, "feel", feel);
        put(map, "createTime", createTime);
        // The bound method references evaluate listener at once, so a null listener throws
        // NullPointerException here before anything is queued.
        enqueue(SphyAPIServiceIm.getInstance().httpPost().postAddSphy(map), listener::onSuccess, listener::onFailed);
    }

    /**
     * @param createTime 只取这个时间之后的记录
     */
    public void getListSphy(Long appUserId, String token, Long deviceId, Long subUserId, Long createTime,
                            Integer limit, Integer offset, OnListSphyListener listener) {
        // limit and offset page the results; a null one is simply not sent.
        Map<String, Object> map = map(appUserId, token);
        put(map, "deviceId", deviceId);
        put(map, "subUserId", subUserId);
        put(map, "createTime", createTime);
        put(map, "limit", limit);
        put(map, "offset", offset);
        enqueue(SphyAPIServiceIm.getInstance().httpPost().getListSphy(map), listener::onSuccess, listener::onFailed);
    }

    /**
     * @param ids 记录id, 逗号分隔
     */
    public void postDeleteSphy(Long appUserId, String token, String ids, OnDeleteSphyListener listener) {
        // ids goes through unchanged as one string.
        Map<String, Object> map = map(appUserId, token);
        put(map, "ids", ids);
        enqueue(SphyAPIServiceIm.getInstance().httpPost().postDeleteSphy(map), listener::onSuccess, listener::onFailed);
    }

    /**
     * Deletes by subUserId and deviceId rather than by record id; a null one is omitted from the
     * request.
     */
    public void postDeleteAllSphy(Long appUserId, String token, Long subUserId, Long deviceId, OnDeleteAllSphyListener listener) {
        Map<String, Object> map = map(appUserId, token);
        put(map, "subUserId", subUserId);
        put(map, "deviceId", deviceId);
        enqueue(SphyAPIServiceIm.getInstance().httpPost().postDeleteAllSphy(map), listener::onSuccess, listener::onFailed);
    }

    /**
     * 设备上传的、还没有子用户的记录
     *
     * @param createTime 只取这个时间之后的记录
     */
    public void getClaimList(Long appUserId, String token, Long deviceId, Long createTime, OnSphyClaimListListener listener) {
        Map<String, Object> map = map(appUserId, token);
        put(map, "deviceId", deviceId);
        put(map, "createTime", createTime);
        enqueue(SphyAPIServiceIm.getInstance().httpPost().getClaimList(map), listener::onSuccess, listener::onFailed);
    }

    /**
     * Updates medicine and feel on the record with this bpId; the reply is parsed as
     * HttpSphyClaimBean.
     */
    public void updateMedicineFeel(Long appUserId, String token, Long deviceId, Long bpId, Long subUserId,
                                   Integer medicine, Integer feel, OnSphyClaimListListener listener) {
        Map<String, Object> map = map(appUserId, token);
        put(map, "deviceId", deviceId);
        put(map, "bpId", bpId);
        put(map, "subUserId", subUserId);
        put(map, "medicine", medicine);
        put(map, "feel", feel);
        enqueue(SphyAPIServiceIm.getInstance().httpPost().updateMedicineFeel(map), listener::onSuccess, listener::onFailed);
    }

    /**
     * Every request starts with these two keys; a null one is omitted like any other.
     */
    private static Map<String, Object> map(Long appUserId, String token) {
        Map<String, Object> map = new HashMap<>();
        put(map, "appUserId", appUserId);
        put(map, "token", token);
        return map;
    }

    /**
     * Retrofit refuses a null query value, so a null argument is left out.
     */
    private static void put(Map<String, Object> map, String key, Object value) {
        if (value != null) {
            map.put(key, value);
        }
    }

    /**
     * Lets enqueue() take each listener's methods as references, whatever its bean type.
     */
    private interface Result<T> {
        void on(T bean);
    }

    private <T extends BaseHttpBean> void enqueue(Call<T> call, Result<T> onSuccess, Result<T> onFailed) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                T bean = response.body();
                // An empty body also counts as failure, so onSuccess never receives null.
                if (response.isSuccessful() && bean != null) {
                    onSuccess.on(bean);
                    return;
                }
                // Retrofit leaves body() null for a non-2xx status, so bean is null here in either
                // case; e.g. a 500 logs onResponse->error:500 and then calls onFailed(null).
                HttpLog.e(TAG, "onResponse->error:" + response.code());
                onFailed.on(bean);
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                // No response was read, such as on a network error, so there is no bean to pass.
                HttpLog.e(TAG, "onFailure->error:" + t.toString());
                onFailed.on(null);
            }
        });
    }

    public interface OnAddSphyListener {
        void onSuccess(AddSphyBean data);

        void onFailed(AddSphyBean data);
    }

    public interface OnListSphyListener {
        void onSuccess(ListSphyBean data);

        void onFailed(ListSphyBean data);
    }

    public interface OnDeleteSphyListener {
        void onSuccess(DeleteSphyBean data);

        void onFailed(DeleteSphyBean data);
    }

    /**
     * Shares DeleteSphyBean with the single-record delete.
     */
    public interface OnDeleteAllSphyListener {
        void onSuccess(DeleteSphyBean data);

        void onFailed(DeleteSphyBean data);
    }

    public interface OnSphyClaimListListener {
        void onSuccess(HttpSphyClaimBean httpBean);

        void onFailed(HttpSphyClaimBean httpBean);
    }
}
