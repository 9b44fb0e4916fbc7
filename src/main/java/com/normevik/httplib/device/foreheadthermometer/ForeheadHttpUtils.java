package com.normevik.httplib.device.foreheadthermometer;

import com.normevik.httplib.device.foreheadthermometer.bean.AddForeheadBean;
import com.normevik.httplib.device.foreheadthermometer.bean.DeleteForeheadBean;
import com.normevik.httplib.device.foreheadthermometer.bean.ListForeheadBean;
import com.normevik.httplib.utils.HttpLog;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Each call is enqueued and returns at once. Results reach the listener only through the Retrofit
 * callbacks.
 */
public class ForeheadHttpUtils {


    /**
     * getName gives the fully qualified class name, which is used as the log tag.
     */
    private String TAG = ForeheadHttpUtils.class.getName();


    public ForeheadHttpUtils() {
    }


    /**
     * Post add forehead bean.
     *
     * @param appUserId  the app user id
     * @param token      the token
     * @param deviceId   the device id
     * @param subUserId  the sub user id
     * @param temp       the temp
     * @param tempUnit   the temp unit
     * @param tempPoint  the temp point
     * @param createTime the create time
     * @param listener   the listener
     */
    public void postAddForehead(Long appUserId, String token, Long deviceId, Long subUserId, String temp,
                                int tempUnit, int tempPoint, Long createTime,
                                OnAddForeheadListener listener) {

        // Every key is put even when its value is null. HashMap accepts null values, so a null
        // argument is sent as null rather than left out. tempUnit and tempPoint are boxed to
        // Integer.
        Map<String, Object> map = new HashMap<>();
        map.put("appUserId", appUserId);
        map.put("token", token);
        map.put("deviceId", deviceId);
        map.put("subUserId", subUserId);
        map.put("temp", temp);
        map.put("tempUnit", tempUnit);
        map.put("tempPoint", tempPoint);
        map.put("createTime", createTime);


        ForeheadAPIServiceIm.getInstance().httpPost().postAddForehead(map).enqueue(new Callback<AddForeheadBean>() {

            @Override
            public void onResponse(Call<AddForeheadBean> call, Response<AddForeheadBean> response) {
                AddForeheadBean addForeheadBean = response.body();
                // Success needs a 2xx status and a non-null body. Retrofit leaves body() null for
                // non-2xx responses, and an empty 2xx body is also null, so onFailed normally gets
                // null.
                if (response.isSuccessful() && addForeheadBean != null && listener != null) {
                    listener.onSuccess(addForeheadBean);
                    return;
                }
                HttpLog.e(TAG, "onResponse->error:" + response.code());
                // A null listener is allowed, and failures are then only logged.
                if (listener != null)
                    listener.onFailed(addForeheadBean);
            }

            @Override
            public void onFailure(Call<AddForeheadBean> call, Throwable t) {
                // This runs for transport errors or a body that cannot be converted. No response
                // exists, so onFailed gets null.
                HttpLog.e(TAG, "onFailure->error:" + t.toString());
                if (listener != null)
                    listener.onFailed(null);
            }
        });
    }

    public interface OnAddForeheadListener {
        /**
         * On success.
         *
         * @param data the data
         */
        void onSuccess(AddForeheadBean data);

        /**
         * On failed.
         *
         * @param data the data
         */
        void onFailed(AddForeheadBean data);
    }

    /**
     * Post delete forehead bean.
     *
     * @param appUserId the app user id
     * @param token     the token
     * @param tempId    the temp id
     * @param listener  the listener
     */
    public void postDeleteForehead(Long appUserId, String token, String tempId, OnDeleteForeheadListener listener) {

        // All three keys are always put, null values included, as in postAddForehead.
        Map<String, Object> map = new HashMap<>();
        map.put("appUserId", appUserId);
        map.put("token", token);
        map.put("tempId", tempId);

        ForeheadAPIServiceIm.getInstance().httpPost().postDeleteForehead(map).enqueue(new Callback<DeleteForeheadBean>() {

            @Override
            public void onResponse(Call<DeleteForeheadBean> call, Response<DeleteForeheadBean> response) {
                // Same outcome rules as postAddForehead.
                DeleteForeheadBean deleteForeheadBean = response.body();
                if (response.isSuccessful() && deleteForeheadBean != null && listener != null) {
                    listener.onSuccess(deleteForeheadBean);
                    return;
                }
                HttpLog.e(TAG, "onResponse->error:" + response.code());
                if (listener != null)
                    listener.onFailed(deleteForeheadBean);
            }

            @Override
            public void onFailure(Call<DeleteForeheadBean> call, Throwable t) {
                HttpLog.e(TAG, "onFailure->error:" + t.toString());
                if (listener != null)
                    listener.onFailed(null);
            }
        });
    }

    public interface OnDeleteForeheadListener {
        /**
         * On success.
         *
         * @param data the data
         */
        void onSuccess(DeleteForeheadBean data);

        /**
         * On failed.
         *
         * @param data the data
         */
        void onFailed(DeleteForeheadBean data);
    }

    /**
     * Get list forehead bean.
     *
     * @param appUserId the app user id
     * @param token     the token
     * @param subUserId the sub user id
     * @param deviceId  the device id
     * @param maxId     the max id
     * @param page      the page
     * @param size      the size
     * @param listener  the listener
     */
    public void getListForehead(Long appUserId, String token, Long subUserId, Long deviceId,
                                Long maxId, Long page, Long size,
                                OnListForeheadListener listener) {
        // appUserId and token are always sent, and the other filters only when non-null. For
        // example, page=1 and size=20 with the rest null give four keys: appUserId, token, page,
        // size.
        Map<String, Object> map = new HashMap<>();
        map.put("appUserId", appUserId);
        map.put("token", token);
        if (subUserId != null) {
            map.put("subUserId", subUserId);
        }
        if (deviceId != null) {
            map.put("deviceId", deviceId);
        }
        if (maxId != null) {
            map.put("maxId", maxId);
        }
        if (page != null) {
            map.put("page", page);
        }
        if (size != null) {
            map.put("size", size);
        }

        ForeheadAPIServiceIm.getInstance().httpPost().getListForehead(map).enqueue(new Callback<ListForeheadBean>() {

            @Override
            public void onResponse(Call<ListForeheadBean> call, Response<ListForeheadBean> response) {
                ListForeheadBean listForeheadBean = response.body();
                if (response.isSuccessful() && listForeheadBean != null && listener != null) {
                    listener.onSuccess(listForeheadBean);
                    return;
                }
                HttpLog.e(TAG, "onResponse->error:" + response.code());
                if (listener != null)
                    listener.onFailed(listForeheadBean);
            }

            @Override
            public void onFailure(Call<ListForeheadBean> call, Throwable t) {
                HttpLog.e(TAG, "onFailure->error:" + t.toString());
                if (listener != null)
                    listener.onFailed(null);
            }
        });
    }

    public interface OnListForeheadListener {

        void onSuccess(ListForeheadBean data);

        void onFailed(ListForeheadBean data);
    }


}
