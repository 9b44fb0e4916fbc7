/*
 * Sends an old and a new password with the user identifiers to the password-update endpoint. It
 * reports the result once through OnMovePwdListener: onSuccess for a non-null body, otherwise
 * onFailed.
 */
package com.normevik.httplib.app.user;

import com.normevik.httplib.app.APIServiceIm;
import com.normevik.httplib.app.bean.UpDatePwdBean;
import com.normevik.httplib.utils.HttpLog;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpDatePwdHttpUtils {
    /**
     * An instance field rather than static, unlike the tags in the other helpers. It holds the
     * simple class name.
     */
    private String TAG = UpDatePwdHttpUtils.class.getSimpleName();

    //修改密码信息
    public void postUpdatePwd(String oldPassword, String newPassword, long appUserId, String token, final
    OnMovePwdListener onUpdatePwdLTokenistener) {
        // All four keys are always sent. appUserId is a primitive long, so it cannot be null and
        // is boxed when put into the map.
        Map<String, Object> map = new HashMap<>();
        map.put("oldPassword", oldPassword);
        map.put("newPassword", newPassword);
        map.put("appUserId", appUserId);
        map.put("token", token);
        // A 2xx response with a null body is treated as a failure. Non-2xx responses and transport
        // errors are logged before onFailed is called.
        APIServiceIm.getInstance().httpPost().postUpdatePwd(map).enqueue(new Callback<UpDatePwdBean>() {
            @Override
            public void onResponse(Call<UpDatePwdBean> call, Response<UpDatePwdBean> response) {
                if (response.isSuccessful()) {
                    UpDatePwdBean body = response.body();
                    if (body != null) {
                        onUpdatePwdLTokenistener.onSuccess(body);
                    } else {
                        onUpdatePwdLTokenistener.onFailed();
                    }
                } else {
                    onUpdatePwdLTokenistener.onFailed();
                    HttpLog.e(TAG, "响应失败");
                }
            }

            @Override
            public void onFailure(Call<UpDatePwdBean> call, Throwable t) {
                HttpLog.e(TAG, "error: " + t.toString());
                onUpdatePwdLTokenistener.onFailed();
            }
        });
    }

    public interface OnMovePwdListener {
        void onSuccess(UpDatePwdBean upDatePwdBean);

        void onFailed();
    }

}
