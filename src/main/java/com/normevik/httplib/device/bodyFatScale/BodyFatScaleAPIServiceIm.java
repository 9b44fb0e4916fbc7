/*
 * Package-private holder of one lazily created instance, which lazily builds the
 * BodyFatScaleApiService proxy from the Retrofit returned by RetrofitUtils. httpPost locks on this
 * class and checks again inside the lock, so threads that waited reuse the first proxy.
 * resetAPIService clears the proxy so the next httpPost builds a fresh one.
 */
package com.normevik.httplib.device.bodyFatScale;

import com.normevik.httplib.RetrofitUtils;

class BodyFatScaleAPIServiceIm {
    private static BodyFatScaleAPIServiceIm mDeviceHttpUtils;
    private BodyFatScaleApiService mAPIService;

    public static BodyFatScaleAPIServiceIm getInstance() {
        if (mDeviceHttpUtils == null) {
            mDeviceHttpUtils = new BodyFatScaleAPIServiceIm();
        }
        return mDeviceHttpUtils;
    }

    public BodyFatScaleApiService httpPost() {
        if (mAPIService == null) {
            synchronized (BodyFatScaleAPIServiceIm.class) {
                if (mAPIService == null) {
                    mAPIService = RetrofitUtils.getRetrofit().create(BodyFatScaleApiService.class);
                }
            }
        }
        return mAPIService;
    }

    public void resetAPIService() {
        mAPIService = null;
    }
}
