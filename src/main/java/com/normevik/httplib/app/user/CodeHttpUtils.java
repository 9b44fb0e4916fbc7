/*
 * Sends and checks verification codes. Both public methods fill a map of strings, converting the
 * int parameters with String.valueOf, for example codeType 2 becomes "2". They hand the resulting
 * Retrofit call to a private post overload that wraps the listener. The response is read only as
 * BaseHttpBean, so success yields just the common response fields.
 */
package com.normevik.httplib.app.user;

import com.normevik.httplib.BaseHttpBean;
import com.normevik.httplib.BaseHttpUtils;
import com.normevik.httplib.OnHttpListener;
import com.normevik.httplib.app.APIServiceIm;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

/**
 * 验证码：发送与校验
 */
public class CodeHttpUtils extends BaseHttpUtils {

    /**
     * @param codeType     验证码用途
     * @param userNameType 账号类型（邮箱或手机）
     * @param language     邮件或短信的语言
     */
    public void sendCode(String username, int codeType, int userNameType, String language, OnCodeListener listener) {
        Map<String, String> map = new HashMap<>();
        map.put("username", username);
        map.put("codeType", String.valueOf(codeType));
        map.put("userNameType", String.valueOf(userNameType));
        map.put("language", language);
        post(listener, APIServiceIm.getInstance().httpPost().postSendCode(map));
    }

    public void checkCode(String username, int codeType, String code, OnCodeListener listener) {
        Map<String, String> map = new HashMap<>();
        map.put("username", username);
        map.put("codeType", String.valueOf(codeType));
        map.put("code", code);
        post(listener, APIServiceIm.getInstance().httpPost().postCheckCode(map));
    }

    /**
     * This overload shares its name with the inherited post but takes the code listener and a
     * Call, so the two public methods resolve to it. It wraps the listener, and the failed
     * response body is dropped before the listener is called.
     */
    private void post(final OnCodeListener listener, Call<BaseHttpBean> call) {
        post(new OnHttpListener<BaseHttpBean>() {
            @Override
            public void onSuccess(BaseHttpBean data) {
                listener.onSuccess(data);
            }

            @Override
            public void onFailed(BaseHttpBean data) {
                listener.onFailed();
            }
        }, BaseHttpBean.class, call);
    }

    public interface OnCodeListener {

        void onSuccess(BaseHttpBean data);

        void onFailed();
    }
}
