/*
 * Retrofit declarations for the single- and dual-frequency eight-electrode body data calls. Unlike
 * the map-based services, each one sends its request object as the POST body through the Retrofit
 * converter and returns the matching response bean.
 */
package com.normevik.httplib.device.eightScale;

import com.normevik.httplib.device.eightScale.dualEight.ReqDualEightBean;
import com.normevik.httplib.device.eightScale.dualEight.RespDualEightBean;
import com.normevik.httplib.device.eightScale.oneEight.ReqOneEightBean;
import com.normevik.httplib.device.eightScale.oneEight.RespOneEightBean;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 八电极体脂算法接口，请求体为 JSON
 */
interface EightAPIService {

    @POST("api/ailink/oneEightBodyData")
    Call<RespOneEightBean> getOneEightBodyData(@Body ReqOneEightBean bean);

    @POST("api/ailink/dualEightBodyData")
    Call<RespDualEightBean> getDualEightBodyData(@Body ReqDualEightBean bean);
}
