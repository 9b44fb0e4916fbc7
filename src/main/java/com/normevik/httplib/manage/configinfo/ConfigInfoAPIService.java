/*
 * Declares the FAQ configuration query: map entries go as query parameters on a POST, and the
 * reply is parsed as AppConfigurationInfoHttpBean.
 */
package com.normevik.httplib.manage.configinfo;

import com.normevik.httplib.manage.configinfo.bean.AppConfigurationInfoHttpBean;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * App 配置信息
 */
interface ConfigInfoAPIService {

    @POST("api/appConfig/faq")
    Call<AppConfigurationInfoHttpBean> postAppConfigInfoFaq(@QueryMap Map<String, Object> map);
}
