/*
 * Requests a device's customized display info. postGetCustomizeInfo packs the user id, token and
 * the cid, vid and pid values into a query map, and creates a new CustomizeAPIService from the
 * current Retrofit on each call. It then hands the call, the listener and the response class to
 * the inherited post.
 */
package com.normevik.httplib.device.customize;

import com.normevik.httplib.BaseHttpUtils;
import com.normevik.httplib.OnHttpListener;
import com.normevik.httplib.RetrofitUtils;
import com.normevik.httplib.device.customize.bean.CustomizeInfoHttpBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 设备定制信息请求
 */
public class CustomizeHttpUtils extends BaseHttpUtils {

    /**
     * 按 cid、vid、pid 获取客户定制的设备名称与图标；没有定制时 data 为 null
     */
    public void postGetCustomizeInfo(long appUserId, String token, int cid, int vid, int pid,
                                     OnHttpListener<CustomizeInfoHttpBean> listener) {
        Map<String, Object> map = new HashMap<>();
        map.put("appUserId", appUserId);
        map.put("token", token);
        map.put("cid", cid);
        map.put("vid", vid);
        map.put("pid", pid);
        post(listener, CustomizeInfoHttpBean.class,
                RetrofitUtils.getRetrofit().create(CustomizeAPIService.class).postGetCustomizeInfo(map));
    }
}
