/*
 * Fetches one page of thermometer records and hands the unwrapped Data page to a listener.
 * getNetworkData builds the query map, creates a new Retrofit service on every call and enqueues
 * the request asynchronously. Retrofit then calls either onResponse or onFailure, and each of
 * those ends in one listener call, so a request reports either success or onFailure.
 */
package com.normevik.httplib.device.Thermometer;

import com.normevik.httplib.RetrofitUtils;
import com.normevik.httplib.utils.HttpLog;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * Wi-Fi 温湿度计记录接口
 */
public class ThermometerHttp {
    private String TAG = ThermometerHttp.class.getName();

    interface ThermometerAPIService {
        @GET("api/tempHumidity/list")
        Call<TempHumidityBean> getNetworkData(@QueryMap Map<String, Object> map);
    }

    /**
     * 【获取设备上传的记录】id 大于 maxId 的一页记录
     */
    public void getNetworkData(String token, long appUserId, long deviceId, long maxId, final OnHttpListener onHttpListener) {
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("appUserId", appUserId);
        map.put("deviceId", deviceId);
        map.put("maxId", maxId);
        Call<TempHumidityBean> call = RetrofitUtils.getRetrofit().create(ThermometerAPIService.class).getNetworkData(map);
        call.enqueue(new Callback<TempHumidityBean>() {
            @Override
            public void onResponse(Call<TempHumidityBean> call, Response<TempHumidityBean> response) {
                TempHumidityBean bean = response.body();
                // A missing body, a server code other than 200, or a null data page all count as
                // failure. Only the HTTP status is logged, so a reply with HTTP 200 and server
                // code 500 logs "error:200".
                if (bean == null || bean.getCode() != 200 || bean.getData() == null) {
                    HttpLog.e(TAG, "onResponse->error:" + response.code());
                    onHttpListener.onFailure();
                    return;
                }
                onHttpListener.success(bean.getData());
            }

            @Override
            public void onFailure(Call<TempHumidityBean> call, Throwable t) {
                HttpLog.e(TAG, "onFailure:" + t.toString());
                onHttpListener.onFailure();
            }
        });
    }

    public interface OnHttpListener {
        void success(TempHumidityBean.Data data);

        void onFailure();
    }
}
