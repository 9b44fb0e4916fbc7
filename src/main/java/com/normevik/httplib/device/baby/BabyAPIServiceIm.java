/*
 * Keeps one shared instance that creates the Retrofit BabyAPIService on the first httpPost and
 * caches it. Creation happens under a class lock with a recheck inside. resetAPIService clears the
 * cache, so the next httpPost builds a new service from whatever RetrofitUtils.getRetrofit returns
 * at that point.
 */
package com.normevik.httplib.device.baby;

import com.normevik.httplib.RetrofitUtils;

class BabyAPIServiceIm {

    private static BabyAPIServiceIm sAPIServiceIm;
    private BabyAPIService mAPIService;

    public static BabyAPIServiceIm getInstance() {
        if (sAPIServiceIm == null) {
            sAPIServiceIm = new BabyAPIServiceIm();
        }
        return sAPIServiceIm;
    }

    public BabyAPIService httpPost() {
        if (mAPIService == null) {
            synchronized (BabyAPIServiceIm.class) {
                if (mAPIService == null) {
                    mAPIService = RetrofitUtils.getRetrofit().create(BabyAPIService.class);
                }
            }
        }
        return mAPIService;
    }

    public void resetAPIService() {
        mAPIService = null;
    }
}
