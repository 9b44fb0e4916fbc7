/*
 * Hands out one APIService built from the shared Retrofit. It is created on first use and dropped
 * by resetAPIService when the server address changes, so the next httpPost builds it against the
 * new address.
 */
package com.normevik.httplib.app;

import com.normevik.httplib.RetrofitUtils;

public class APIServiceIm {

    private static APIServiceIm sAPIServiceIm;
    private APIService mAPIService;

    public static APIServiceIm getInstance() {
        if (sAPIServiceIm == null) {
            sAPIServiceIm = new APIServiceIm();
        }
        return sAPIServiceIm;
    }

    public APIService httpPost() {
        if (mAPIService == null) {
            synchronized (APIServiceIm.class) {
                if (mAPIService == null) {
                    mAPIService = RetrofitUtils.getRetrofit().create(APIService.class);
                }
            }
        }
        return mAPIService;
    }

    public void resetAPIService() {
        mAPIService = null;
    }
}
