/*
 * Sends two authenticated requests for the friend features: a lookup of a user by email, and a
 * paged fetch of system messages. Each method builds a parameter map and gets the Retrofit call
 * from the shared APIServiceIm service. It passes that call, with the response class, to the
 * inherited post. An anonymous OnHttpListener adapts the result to a small listener whose onFailed
 * takes no argument, so on failure the response body never reaches the caller.
 */
package com.normevik.httplib.app.friend;

import com.normevik.httplib.BaseHttpUtils;
import com.normevik.httplib.HttpConfig;
import com.normevik.httplib.OnHttpListener;
import com.normevik.httplib.app.APIServiceIm;
import com.normevik.httplib.app.bean.FriendMessageBean;
import com.normevik.httplib.app.bean.HttpUserOtherBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 好友：查询扫码得到的用户、系统消息
 */
public class AddfrienHttpUtils extends BaseHttpUtils {

    /**
     * 按扫码得到的账号查询用户，查不到时 data 为 null
     */
    public void queryUserIsExist(long appUserId, String token, String email, final OnQueryUserIsExistListener listener) {
        Map<String, Object> map = new HashMap<>();
        map.put("appUserId", appUserId);
        map.put("token", token);
        map.put("email", email);
        // Only the lookup adds the shared HttpConfig.HTTP_KEY parameter; the message query sends
        // none.
        map.put("key", HttpConfig.HTTP_KEY);
        post(new OnHttpListener<HttpUserOtherBean>() {
            @Override
            public void onSuccess(HttpUserOtherBean data) {
                listener.onSuccess(data);
            }

            @Override
            public void onFailed(HttpUserOtherBean data) {
                listener.onFailed();
            }
        }, HttpUserOtherBean.class, APIServiceIm.getInstance().httpPost().postGetUserDetailByEmail(map));
    }

    /**
     * 分页查询系统消息
     */
    public void getMyMessgeNoRead(long appUserId, String token, int page, int size, final OnFriendMessage listener) {
        Map<String, Object> map = new HashMap<>();
        map.put("appUserId", appUserId);
        map.put("token", token);
        // page and size are passed unchanged; nothing here checks their range.
        map.put("page", page);
        map.put("size", size);
        post(new OnHttpListener<FriendMessageBean>() {
            @Override
            public void onSuccess(FriendMessageBean data) {
                listener.onSuccess(data);
            }

            @Override
            public void onFailed(FriendMessageBean data) {
                listener.onFailed();
            }
        }, FriendMessageBean.class, APIServiceIm.getInstance().httpPost().postFriendMessageList(map));
    }

    public interface OnQueryUserIsExistListener {

        void onSuccess(HttpUserOtherBean data);

        void onFailed();
    }

    public interface OnFriendMessage {

        void onSuccess(FriendMessageBean data);

        void onFailed();
    }
}
