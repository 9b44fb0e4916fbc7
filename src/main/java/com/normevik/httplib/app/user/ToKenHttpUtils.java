/*
 * Fetches token data for a user through the shared service and reports it through an
 * OnHttpListener typed for TokenBean. The latest call is kept so cancel can stop it.
 */
package com.normevik.httplib.app.user;

import com.normevik.httplib.OnHttpListener;
import com.normevik.httplib.app.APIServiceIm;
import com.normevik.httplib.app.bean.TokenBean;
import com.normevik.httplib.utils.HttpLog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ToKenHttpUtils {

    private static String TAG = ToKenHttpUtils.class.getName();

    /**
     * Only the latest getToKen call is held. A new request replaces it.
     */
    private Call<TokenBean> mCheck;

    public void getToKen(Long appUserId, String token, final OnTokenListener listener) {
        // appUserId and token are passed as separate arguments to the service method, not packed
        // into a map as in the other helpers.
        mCheck = APIServiceIm.getInstance().httpPost().getToKen(appUserId, token);
        mCheck.enqueue(new Callback<TokenBean>() {
            @Override
            public void onResponse(Call<TokenBean> call, Response<TokenBean> response) {
                if (response.isSuccessful()) {
                    TokenBean body = response.body();
                    if (body != null) {
                        listener.onSuccess(body);
                    } else {
                        // Every failure path passes null to onFailed, so the listener never
                        // receives an error object from this class.
                        listener.onFailed(null);
                    }
                } else {
                    listener.onFailed(null);
                }
            }

            @Override
            public void onFailure(Call<TokenBean> call, Throwable t) {
                HttpLog.e(TAG, "error: " + t.toString());
                listener.onFailed(null);
            }
        });
    }

    /**
     * Safe to call before any request has run, because the null check skips the cancel.
     */
    public void cancel() {
        if (mCheck != null) {
            mCheck.cancel();
        }
    }


    /**
     * Adds no members. It only fixes OnHttpListener's type parameter to TokenBean.
     */
    public interface OnTokenListener extends OnHttpListener<TokenBean> {

    }

}
