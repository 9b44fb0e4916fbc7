package com.normevik.httplib.manage.configinfo;

import com.normevik.httplib.BaseHttpUtils;
import com.normevik.httplib.HttpConfig;
import com.normevik.httplib.OnHttpListener;
import com.normevik.httplib.RetrofitUtils;
import com.normevik.httplib.manage.configinfo.bean.AppConfigurationInfoHttpBean;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * App configuration kept on the server, e.g. the per-brand help pages for keeping the app running.
 */
public class ConfigInfoHttpUtils extends BaseHttpUtils {

    interface ConfigInfoAPIService {
        /**
         * appId, languageId
         */
        @POST("api/appConfig/faqList")
        Call<AppConfigurationInfoHttpBean> postAppConfigInfoFaq(@QueryMap Map<String, Object> map);
    }

    public void postAppConfigInfoFaq(int languageId, OnHttpListener<AppConfigurationInfoHttpBean> listener) {
        Map<String, Object> data = new HashMap<>();
        data.put("appId", HttpConfig.appId);
        data.put("languageId", languageId);
        post(listener, AppConfigurationInfoHttpBean.class,
                RetrofitUtils.getRetrofit().create(ConfigInfoAPIService.class).postAppConfigInfoFaq(data));
    }
}
