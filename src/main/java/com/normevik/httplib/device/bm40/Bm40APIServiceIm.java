/*
 * Keeps one lazily created instance, which lazily builds the Bm40APIService proxy from the
 * Retrofit returned by RetrofitUtils and caches it. resetAPIService clears the cache, so the next
 * httpPost call creates a new proxy.
 */
package com.normevik.httplib.device.bm40;

import com.normevik.httplib.RetrofitUtils;

public class Bm40APIServiceIm {

    private static Bm40APIServiceIm sAPIServiceIm;

    private Bm40APIService mAPIService;

    public static Bm40APIServiceIm getInstance() {
        if (sAPIServiceIm == null) {
            sAPIServiceIm = new Bm40APIServiceIm();
        }
        return sAPIServiceIm;
    }

    public Bm40APIService httpPost() {
        if (mAPIService == null) {
            // Checking again inside the lock stops a thread that waited here from building a
            // second proxy.
            synchronized (Bm40APIService.class) {
                if (mAPIService == null) {
                    mAPIService = RetrofitUtils.getRetrofit().create(Bm40APIService.class);
                }
            }
        }
        return mAPIService;
    }

    public void resetAPIService() {
        mAPIService = null;
    }
}
