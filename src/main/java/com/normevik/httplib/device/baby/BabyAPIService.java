/*
 * Retrofit declarations for baby-scale records. Add and delete are POSTs and list is a GET, but
 * all three send their fields from a map as URL query parameters rather than in a body.
 */
package com.normevik.httplib.device.baby;

import com.normevik.httplib.device.baby.bean.AddBabyBean;
import com.normevik.httplib.device.baby.bean.DeleteBabyBean;
import com.normevik.httplib.device.baby.bean.ListBabyBean;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * 婴儿秤记录接口
 */
interface BabyAPIService {

    @POST("api/babyData/add")
    Call<AddBabyBean> postAddBaby(@QueryMap Map<String, Object> map);

    @POST("api/babyData/delete")
    Call<DeleteBabyBean> postDeleteBaby(@QueryMap Map<String, Object> map);

    @GET("api/babyData/list")
    Call<ListBabyBean> getListBaby(@QueryMap Map<String, Object> map);
}
