/*
 * Holds one process-wide OssAPIService proxy built from the shared Retrofit instance; httpPost
 * creates it on first use under a class lock and reuses it afterwards.
 */
package com.normevik.httplib.oss;

import com.normevik.httplib.RetrofitUtils;

class OssAPIServiceIm {

    private static OssAPIServiceIm sAPIServiceIm;
    private OssAPIService mAPIService;

    public static OssAPIServiceIm getInstance() {
        if (sAPIServiceIm == null) {
            sAPIServiceIm = new OssAPIServiceIm();
        }
        return sAPIServiceIm;
    }

    public OssAPIService httpPost() {
        if (mAPIService == null) {
            synchronized (OssAPIServiceIm.class) {
                if (mAPIService == null) {
                    mAPIService = RetrofitUtils.getRetrofit().create(OssAPIService.class);
                }
            }
        }
        return mAPIService;
    }

    /**
     * The next httpPost call builds a fresh proxy.
     */
    public void resetAPIService() {
        mAPIService = null;
    }
}
