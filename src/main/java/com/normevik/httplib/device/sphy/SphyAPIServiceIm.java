/*
 * Holds one process-wide SphyAPIService proxy built from the shared Retrofit instance; httpPost
 * creates it on first use under a class lock and returns the cached one afterwards.
 */
package com.normevik.httplib.device.sphy;

import com.normevik.httplib.RetrofitUtils;

class SphyAPIServiceIm {

    private static SphyAPIServiceIm sAPIServiceIm;
    private SphyAPIService mAPIService;

    public static SphyAPIServiceIm getInstance() {
        if (sAPIServiceIm == null) {
            sAPIServiceIm = new SphyAPIServiceIm();
        }
        return sAPIServiceIm;
    }

    public SphyAPIService httpPost() {
        if (mAPIService == null) {
            synchronized (SphyAPIServiceIm.class) {
                if (mAPIService == null) {
                    mAPIService = RetrofitUtils.getRetrofit().create(SphyAPIService.class);
                }
            }
        }
        return mAPIService;
    }

    /**
     * Forces the next httpPost call to rebuild the proxy from RetrofitUtils.getRetrofit().
     */
    public void resetAPIService() {
        mAPIService = null;
    }
}
