/*
 * Retrofit interface whose methods each return a Call that the caller must enqueue or execute.
 * Every method passes its parameters through @QueryMap, so even the POST requests carry them in
 * the URL query and send no body. The paths are relative to the base URL of the Retrofit instance
 * that builds it.
 */
package cn.net.zalvotia.modulebodyfatscale.imp;

import cn.net.zalvotia.modulebodyfatscale.Bean.AddHistoryBean;
import cn.net.zalvotia.modulebodyfatscale.Bean.DeviceListBean;
import cn.net.zalvotia.modulebodyfatscale.Bean.DeviceStatusBean;
import cn.net.zalvotia.modulebodyfatscale.Bean.HistoryBean;
import cn.net.zalvotia.modulebodyfatscale.Bean.UpdataHistoryBean;

import com.normevik.httplib.BaseHttpBean;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * The body-fat scale's cloud requests: its history records, the bind status of the device and the
 * accounts that use a Wi-Fi scale.
 */
public interface HttpApi {

    @GET("api/BFScale/list")
    Call<HistoryBean> postBFscalehistory(@QueryMap Map<String, Object> map);

    @POST("api/BFScale/add")
    Call<AddHistoryBean> postaddBFscalehistory(@QueryMap Map<String, Object> map);

    @POST("api/BFScale/delete")
    Call<AddHistoryBean> postdelBFscalehistory(@QueryMap Map<String, Object> map);

    @POST("api/BFScale/update")
    Call<UpdataHistoryBean> postUpBFscalehistory(@QueryMap Map<String, Object> map);

    /**
     * Map entries become query names and values; Retrofit rejects a null key or value.
     */
    @GET("api/device/isBind")
    Call<DeviceStatusBean> getDeviceBindStatus(@QueryMap Map<String, Object> map);

    @GET("api/device/userList")
    Call<DeviceListBean> getDeviceList(@QueryMap Map<String, Object> map);

    @POST("api/device/deleteUser")
    Call<BaseHttpBean> delDeviceList(@QueryMap Map<String, Object> map);
}
