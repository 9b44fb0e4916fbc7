/*
 * Registers a new account. The user name, password and roomList strings go into a map, and
 * APIServiceIm provides the Retrofit call. The inherited post runs it through an adapter that
 * forwards the RegisteredBean on success and drops it on failure.
 */
package com.normevik.httplib.app.user;

import android.content.Context;

import com.normevik.httplib.BaseHttpUtils;
import com.normevik.httplib.OnHttpListener;
import com.normevik.httplib.app.APIServiceIm;
import com.normevik.httplib.app.bean.RegisteredBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 注册账号
 */
public class RegisteredHttpUtils extends BaseHttpUtils {

    private Context mContext;

    public RegisteredHttpUtils(Context context) {
        mContext = context;
    }

    /**
     * pwd 为 MD5 后的密码，roomList 为新账号默认家庭的房间名
     */
    public void postRegisteredUser(String username, String pwd, String roomList, final OnRegisteredListener listener) {
        Map<String, String> map = new HashMap<>();
        map.put("username", username);
        map.put("password", pwd);
        // roomList is sent as a single string, so the caller must join any room names into the
        // form the server expects.
        map.put("roomList", roomList);
        post(new OnHttpListener<RegisteredBean>() {
            @Override
            public void onSuccess(RegisteredBean data) {
                listener.onSuccess(data);
            }

            @Override
            public void onFailed(RegisteredBean data) {
                listener.onFailed();
            }
        }, RegisteredBean.class, APIServiceIm.getInstance().httpPost().postRegisteredUser(map));
    }

    public interface OnRegisteredListener {

        void onSuccess(RegisteredBean data);

        void onFailed();
    }
}
