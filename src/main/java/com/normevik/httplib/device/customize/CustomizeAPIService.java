package com.normevik.httplib.device.customize;

import com.normevik.httplib.device.customize.bean.CustomizeInfoHttpBean;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * 设备定制信息（客户的设备名称与图标）
 */
interface CustomizeAPIService {

    /**
     * appUserId, token, cid, vid, pid
     */
    @POST("api/customize/getCustomizeInfo")
    Call<CustomizeInfoHttpBean> postGetCustomizeInfo(@QueryMap Map<String, Object> map);
}
