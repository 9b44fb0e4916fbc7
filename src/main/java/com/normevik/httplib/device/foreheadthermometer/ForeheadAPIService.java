/*
 * Retrofit declarations for forehead thermometer records. Add and delete go out as POSTs and list
 * as a GET. All three put their map entries into the URL query string, with no request body.
 */
package com.normevik.httplib.device.foreheadthermometer;

import com.normevik.httplib.device.foreheadthermometer.bean.AddForeheadBean;
import com.normevik.httplib.device.foreheadthermometer.bean.DeleteForeheadBean;
import com.normevik.httplib.device.foreheadthermometer.bean.ListForeheadBean;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * 额温枪记录接口
 */
interface ForeheadAPIService {

    @POST("api/foreheadTemp/add")
    Call<AddForeheadBean> postAddForehead(@QueryMap Map<String, Object> map);

    @POST("api/foreheadTemp/delete")
    Call<DeleteForeheadBean> postDeleteForehead(@QueryMap Map<String, Object> map);

    @GET("api/foreheadTemp/list")
    Call<ListForeheadBean> getListForehead(@QueryMap Map<String, Object> map);
}
