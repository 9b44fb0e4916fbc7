/*
 * Holds one lazily created DeviceAPIService built from the shared Retrofit instance, so device
 * requests reuse a single proxy until resetAPIService clears it.
 */
package com.normevik.httplib.device;

import com.normevik.httplib.RetrofitUtils;

class DeviceAPIServiceIm {

    private static DeviceAPIServiceIm sAPIServiceIm;
    private DeviceAPIService mAPIService;

    public static DeviceAPIServiceIm getInstance() {
        if (sAPIServiceIm == null) {
            sAPIServiceIm = new DeviceAPIServiceIm();
        }
        return sAPIServiceIm;
    }

    public DeviceAPIService httpPost() {
        if (mAPIService == null) {
            synchronized (DeviceAPIServiceIm.class) {
                if (mAPIService == null) {
                    mAPIService = RetrofitUtils.getRetrofit().create(DeviceAPIService.class);
                }
            }
        }
        return mAPIService;
    }

    /**
     * Clearing the field makes the next httpPost call create the proxy again from
     * RetrofitUtils.getRetrofit().
     */
    public void resetAPIService() {
        mAPIService = null;
    }
}
