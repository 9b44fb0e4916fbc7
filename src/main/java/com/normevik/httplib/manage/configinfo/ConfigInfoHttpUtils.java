/*
 * Sends the FAQ configuration query with only languageId and passes the parsed reply to the
 * caller's listener through BaseHttpUtils.post.
 */
package com.normevik.httplib.manage.configinfo;

import com.normevik.httplib.BaseHttpUtils;
import com.normevik.httplib.OnHttpListener;
import com.normevik.httplib.RetrofitUtils;
import com.normevik.httplib.manage.configinfo.bean.AppConfigurationInfoHttpBean;

import java.util.HashMap;
import java.util.Map;

/**
 * App 配置信息请求
 */
public class ConfigInfoHttpUtils extends BaseHttpUtils {

    /**
     * 按语言获取后台运行设置说明的配置
     */
    public void postAppConfigInfoFaq(int languageId, OnHttpListener<AppConfigurationInfoHttpBean> listener) {
        Map<String, Object> map = new HashMap<>();
        map.put("languageId", languageId);
        // A new service proxy is created on each call instead of being cached.
        post(listener, AppConfigurationInfoHttpBean.class,
                RetrofitUtils.getRetrofit().create(ConfigInfoAPIService.class).postAppConfigInfoFaq(map));
    }
}
