/*
 * Caches one LockAPIService behind a shared instance. httpPost creates the service on first use,
 * checking again under a class lock before building it. resetAPIService forces the next httpPost
 * to rebuild the service from the current Retrofit.
 */
package com.normevik.httplib.device.lock;

import com.normevik.httplib.RetrofitUtils;

class LockAPIServiceIm {

    private static LockAPIServiceIm sAPIServiceIm;
    private LockAPIService mAPIService;

    public static LockAPIServiceIm getInstance() {
        if (sAPIServiceIm == null) {
            sAPIServiceIm = new LockAPIServiceIm();
        }
        return sAPIServiceIm;
    }

    public LockAPIService httpPost() {
        if (mAPIService == null) {
            synchronized (LockAPIServiceIm.class) {
                if (mAPIService == null) {
                    mAPIService = RetrofitUtils.getRetrofit().create(LockAPIService.class);
                }
            }
        }
        return mAPIService;
    }

    public void resetAPIService() {
        mAPIService = null;
    }
}
