/*
 * Shared holder that lazily creates the EightAPIService from Retrofit and reuses it. httpPost
 * builds the service only when the cache is empty, rechecking inside a class lock. resetAPIService
 * empties the cache, so the following httpPost picks up the Retrofit instance current at that
 * moment.
 */
package com.normevik.httplib.device.eightScale;

import com.normevik.httplib.RetrofitUtils;

class EightAPIServiceIm {

    private static EightAPIServiceIm sAPIServiceIm;
    private EightAPIService mAPIService;

    public static EightAPIServiceIm getInstance() {
        if (sAPIServiceIm == null) {
            sAPIServiceIm = new EightAPIServiceIm();
        }
        return sAPIServiceIm;
    }

    public EightAPIService httpPost() {
        if (mAPIService == null) {
            synchronized (EightAPIServiceIm.class) {
                if (mAPIService == null) {
                    mAPIService = RetrofitUtils.getRetrofit().create(EightAPIService.class);
                }
            }
        }
        return mAPIService;
    }

    public void resetAPIService() {
        mAPIService = null;
    }
}
