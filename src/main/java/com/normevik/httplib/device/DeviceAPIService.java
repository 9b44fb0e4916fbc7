package com.normevik.httplib.device;

import com.normevik.httplib.device.bean.DeleteDeviceBean;
import com.normevik.httplib.device.bean.DeviceIsBindBean;
import com.normevik.httplib.device.bean.UpdateDeviceBean;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * 设备接口
 */
interface DeviceAPIService {

    @POST("api/device/update")
    Call<UpdateDeviceBean> postUpdateDevice(@QueryMap Map<String, Object> map);

    @POST("api/device/delete")
    Call<DeleteDeviceBean> postDeleteDevice(@QueryMap Map<String, Object> map);

    @GET("api/device/isBind")
    Call<DeviceIsBindBean> getDeviceIsBind(@QueryMap Map<String, Object> map);
}
