/*
 * Declares the Retrofit endpoints for body fat scale records, with their relative paths kept as
 * constants. Listing uses GET and the other three use POST, yet every method takes its parameters
 * through @QueryMap, so all entries go into the URL query string rather than a request body. Each
 * returns a Call that runs only when executed or enqueued.
 */
package com.normevik.httplib.device.bodyFatScale;

import com.normevik.httplib.device.bodyFatScale.bean.AddBodyFatBean;
import com.normevik.httplib.device.bodyFatScale.bean.BaseBodyFatBean;
import com.normevik.httplib.device.bodyFatScale.bean.ListBodyFatBean;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface BodyFatScaleApiService {


    String ROUTE_BODY_FATSCALE_HIS_LIST = "api/BFScale/list";
    String ROUTE_BODY_FATSCALE_HIS_ADD = "api/BFScale/add";
    String ROUTE_BODY_FATSCALE_HIS_UPDATE = "api/BFScale/update";
    String ROUTE_BODY_FATSCALE_HIS_DEL = "api/BFScale/delete";



    @GET(ROUTE_BODY_FATSCALE_HIS_LIST)
    Call<ListBodyFatBean> postBodyFatScaleHistory(@QueryMap Map<String, Object> map);

    @POST(ROUTE_BODY_FATSCALE_HIS_ADD)
    Call<AddBodyFatBean> postAddBodyFatscalehistory(@QueryMap Map<String, Object> map);

    @POST(ROUTE_BODY_FATSCALE_HIS_UPDATE)
    Call<BaseBodyFatBean> postUpBodyFatScaleHistory(@QueryMap Map<String, Object> map);



    @POST(ROUTE_BODY_FATSCALE_HIS_DEL)
    Call<BaseBodyFatBean> postDelBodyFatscalehistory(@QueryMap Map<String, Object> map);



}
