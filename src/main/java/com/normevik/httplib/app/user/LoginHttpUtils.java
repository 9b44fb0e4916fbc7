/*
 * Logs in with either a user name and password or a third-party open id; both return a LoginBean.
 * The two calls differ only in their parameter maps and endpoint. Both use the adapter from
 * toHttpListener, which turns the generic result into the OnLoginListener callbacks. getALIAS
 * produces a fresh alias that callers can pass into either login.
 */
package com.normevik.httplib.app.user;

import com.normevik.httplib.BaseHttpUtils;
import com.normevik.httplib.OnHttpListener;
import com.normevik.httplib.app.APIServiceIm;
import com.normevik.httplib.app.bean.LoginBean;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * 登录与第三方登录
 */
public class LoginHttpUtils extends BaseHttpUtils {

    /**
     * 新的推送别名，登录时传给服务器
     */
    public String getALIAS() {
        // A random UUID with its dashes removed gives 32 hex characters; for example,
        // 123e4567-e89b-12d3-a456-426614174000 becomes 123e4567e89b12d3a456426614174000. Each call
        // returns a new value, so callers must keep it if they need the same alias again.
        return UUID.randomUUID().toString().replace("-", "");
    }

    /**
     * 账号登录，pwd 为 MD5 后的密码
     */
    public void postLoginUser(String username, String pwd, String phoneInfo, String alias, int userLanguage,
                              final OnLoginListener listener) {
        Map<String, Object> map = new HashMap<>();
        map.put("username", username);
        map.put("password", pwd);
        map.put("phoneInfo", phoneInfo);
        map.put("alias", alias);
        map.put("userLanguage", userLanguage);
        post(toHttpListener(listener), LoginBean.class, APIServiceIm.getInstance().httpPost().postLoginUser(map));
    }

    /**
     * 第三方登录，type：1 微信，2 Facebook，6 Google
     */
    public void postThirdLoginUser(String openId, int type, String phoneInfo, String roomList, String alias,
                                   int userLanguage, final OnLoginListener listener) {
        Map<String, Object> map = new HashMap<>();
        map.put("openId", openId);
        map.put("type", type);
        map.put("phoneInfo", phoneInfo);
        // Third-party login also sends roomList, which password login does not.
        map.put("roomList", roomList);
        map.put("alias", alias);
        map.put("userLanguage", userLanguage);
        post(toHttpListener(listener), LoginBean.class, APIServiceIm.getInstance().httpPost().postThirdLoginUser(map));
    }

    private OnHttpListener<LoginBean> toHttpListener(final OnLoginListener listener) {
        return new OnHttpListener<LoginBean>() {
            @Override
            public void onSuccess(LoginBean data) {
                listener.onSuccess(data);
            }

            @Override
            public void onFailed(LoginBean data) {
                listener.onFailed();
            }
        };
    }

    public interface OnLoginListener {

        void onSuccess(LoginBean data);

        void onFailed();
    }
}
