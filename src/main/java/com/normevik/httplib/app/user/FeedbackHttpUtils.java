/*
 * Issues three feedback requests for an account: the count, one page of entries, and a status
 * change for a single entry. Each method builds a map with appUserId and token, adds its own
 * fields, and passes the caller's OnHttpNewListener straight to the inherited post. It also passes
 * the class the response should be read as.
 */
package com.normevik.httplib.app.user;

import com.normevik.httplib.BaseHttpUtils;
import com.normevik.httplib.OnHttpNewListener;
import com.normevik.httplib.app.APIServiceIm;
import com.normevik.httplib.app.bean.FeedbackDataBean;
import com.normevik.httplib.app.bean.FeedbackDataCountBean;
import com.normevik.httplib.app.bean.GetFeedBackDataBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 用户反馈：未读数量、分页列表、修改状态
 */
public class FeedbackHttpUtils extends BaseHttpUtils {

    public void getFeedbackCount(long appUserId, String token, OnHttpNewListener listener) {
        Map<String, Object> map = new HashMap<>();
        map.put("appUserId", appUserId);
        map.put("token", token);
        post(listener, FeedbackDataCountBean.class, APIServiceIm.getInstance().httpPost().getFeedbackCount(map));
    }

    public void getFeedback(long appUserId, String token, int page, OnHttpNewListener listener) {
        Map<String, Object> map = new HashMap<>();
        map.put("appUserId", appUserId);
        map.put("token", token);
        // Only the page number is sent; unlike the message query, there is no size parameter.
        map.put("page", page);
        post(listener, GetFeedBackDataBean.class, APIServiceIm.getInstance().httpPost().getFeedback(map));
    }

    /**
     * fid is the FeedBackDataDetail id of the entry to change; readStatus is sent as given.
     */
    public void amendFeedBack(long appUserId, String token, int readStatus, long fid, OnHttpNewListener listener) {
        Map<String, Object> map = new HashMap<>();
        map.put("appUserId", appUserId);
        map.put("token", token);
        map.put("readStatus", readStatus);
        map.put("fid", fid);
        post(listener, FeedbackDataBean.class, APIServiceIm.getInstance().httpPost().amendFeedback(map));
    }
}
