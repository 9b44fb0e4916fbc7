/*
 * One shared instance holds a lazily created ForeheadAPIService, which is built on the first
 * httpPost inside a class lock and then reused. Calling resetAPIService drops it, so the next
 * httpPost builds a fresh service from the Retrofit that RetrofitUtils returns then.
 */
package com.normevik.httplib.device.foreheadthermometer;

import com.normevik.httplib.RetrofitUtils;

class ForeheadAPIServiceIm {

    private static ForeheadAPIServiceIm sAPIServiceIm;
    private ForeheadAPIService mAPIService;

    public static ForeheadAPIServiceIm getInstance() {
        if (sAPIServiceIm == null) {
            sAPIServiceIm = new ForeheadAPIServiceIm();
        }
        return sAPIServiceIm;
    }

    public ForeheadAPIService httpPost() {
        if (mAPIService == null) {
            synchronized (ForeheadAPIServiceIm.class) {
                if (mAPIService == null) {
                    mAPIService = RetrofitUtils.getRetrofit().create(ForeheadAPIService.class);
                }
            }
        }
        return mAPIService;
    }

    public void resetAPIService() {
        mAPIService = null;
    }
}
