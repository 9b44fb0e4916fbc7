/*
 * Sends user-level requests through the shared service: refreshing online status, looking up a
 * user by email and changing the user's language. The first two pass their call, listener and
 * expected bean class to the inherited post helper. The language change enqueues its own call and
 * reports nothing back.
 */
package com.normevik.httplib.app.user;

import com.normevik.httplib.BaseHttpBean;
import com.normevik.httplib.BaseHttpUtils;
import com.normevik.httplib.HttpConfig;
import com.normevik.httplib.OnHttpListener;
import com.normevik.httplib.OnHttpNewListener;
import com.normevik.httplib.app.APIServiceIm;
import com.normevik.httplib.app.bean.HttpUserOtherBean;
import com.normevik.httplib.app.bean.OnLineStatusBean;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserHttpUtils extends BaseHttpUtils {


    /**
     * 刷新用户在线状态
     */
    public void postRefreshOnLineStatus(long appUserId, String token, final OnHttpNewListener listener) {
        Map<String, Object> map = new HashMap<>();
        map.put("appUserId", appUserId);
        map.put("token", token);
        // The response is expected to parse as OnLineStatusBean, and the outcome goes to the
        // untyped OnHttpNewListener.
        post(listener,OnLineStatusBean.class,APIServiceIm.getInstance().httpPost().refreshOnLineStatus(map));
    }

    //通过邮箱获取用户信息
    public void postGetUserDetailByEmail(long appUserId, String token, String email, final OnUserDataListener listener) {
        Map<String, Object> map = new HashMap<>();
        map.put("appUserId", appUserId);
        map.put("token", token);
        map.put("email", email);
        // Alongside the user's own identifiers, the email lookup also sends the fixed
        // HttpConfig.HTTP_KEY value. The result is read as HttpUserOtherBean.
        map.put("key", HttpConfig.HTTP_KEY);
        post(listener,HttpUserOtherBean.class,APIServiceIm.getInstance().httpPost().postGetUserDetailByEmail(map));
    }

    /**
     * Takes no listener, and both callback bodies are empty, so the caller learns nothing about
     * whether the language change reached the server.
     */
    public void changeUserInfo(long appUserId, String token,  int userLanguage) {
        Map<String, Object> map = new HashMap<>();
        map.put("appUserId", appUserId);
        map.put("token", token);
        map.put("userLanguage",userLanguage);
        APIServiceIm.getInstance().httpPost().postUserInfo(map).enqueue(new Callback<BaseHttpBean>() {
            @Override
            public void onResponse(Call<BaseHttpBean> call, Response<BaseHttpBean> response) {

            }

            @Override
            public void onFailure(Call<BaseHttpBean> call, Throwable t) {

            }
        });
    }

    /**
     * Adds no members. It only fixes OnHttpListener's type parameter to HttpUserOtherBean for the
     * email lookup.
     */
    public interface OnUserDataListener extends OnHttpListener<HttpUserOtherBean> {

    }
}
