/*
 * Binds an email address to an account. The account id, email and token go into a map,
 * APIServiceIm supplies the Retrofit call, and the inherited post runs it. The wrapper forwards
 * the BindEmailBean on success but reports failure without it.
 */
package com.normevik.httplib.app.user;

import com.normevik.httplib.BaseHttpUtils;
import com.normevik.httplib.OnHttpListener;
import com.normevik.httplib.app.APIServiceIm;
import com.normevik.httplib.app.bean.BindEmailBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 绑定邮箱
 */
public class BindEmailHttpUtils extends BaseHttpUtils {

    public void postBindEmail(long appUserId, String email, String token, final OnBindEmailListener listener) {
        Map<String, Object> map = new HashMap<>();
        map.put("appUserId", appUserId);
        map.put("email", email);
        map.put("token", token);
        post(new OnHttpListener<BindEmailBean>() {
            @Override
            public void onSuccess(BindEmailBean data) {
                listener.onSuccess(data);
            }

            @Override
            public void onFailed(BindEmailBean data) {
                listener.onFailed();
            }
        }, BindEmailBean.class, APIServiceIm.getInstance().httpPost().postBindEmail(map));
    }

    public interface OnBindEmailListener {

        void onSuccess(BindEmailBean data);

        void onFailed();
    }
}
