/*
 * Retrofit declarations for blood pressure records, all taking a query map. Add, delete, deleteAll
 * and updateMedicineFeel are POSTs, while list and claimList are GETs. Delete and deleteAll share
 * DeleteSphyBean as their reply, and claimList and updateMedicineFeel both return
 * HttpSphyClaimBean, so each pair is parsed the same way.
 */
package com.normevik.httplib.device.sphy;

import com.normevik.httplib.device.sphy.bean.AddSphyBean;
import com.normevik.httplib.device.sphy.bean.DeleteSphyBean;
import com.normevik.httplib.device.sphy.bean.HttpSphyClaimBean;
import com.normevik.httplib.device.sphy.bean.ListSphyBean;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * 血压计记录接口
 */
interface SphyAPIService {

    @POST("api/bloodPressure/add")
    Call<AddSphyBean> postAddSphy(@QueryMap Map<String, Object> map);

    @GET("api/bloodPressure/list")
    Call<ListSphyBean> getListSphy(@QueryMap Map<String, Object> map);

    @POST("api/bloodPressure/delete")
    Call<DeleteSphyBean> postDeleteSphy(@QueryMap Map<String, Object> map);

    @POST("api/bloodPressure/deleteAll")
    Call<DeleteSphyBean> postDeleteAllSphy(@QueryMap Map<String, Object> map);

    @GET("api/bloodPressure/claimList")
    Call<HttpSphyClaimBean> getClaimList(@QueryMap Map<String, Object> map);

    @POST("api/bloodPressure/updateMedicineFeel")
    Call<HttpSphyClaimBean> updateMedicineFeel(@QueryMap Map<String, Object> map);
}
