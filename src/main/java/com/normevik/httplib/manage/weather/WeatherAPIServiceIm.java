/*
 * Hands out one shared holder whose httpPost lazily builds a WeatherAPIService proxy from
 * RetrofitUtils.getRetrofit() and reuses it on later calls. resetAPIService clears the proxy, so
 * the next httpPost builds a new one from whatever Retrofit instance is current at that time.
 */
package com.normevik.httplib.manage.weather;

import com.normevik.httplib.RetrofitUtils;

class WeatherAPIServiceIm {
    private static WeatherAPIServiceIm sAPIServiceIm = null;
    private WeatherAPIService mAPIService;

    public static WeatherAPIServiceIm getInstance() {
        if (sAPIServiceIm == null) {
            sAPIServiceIm = new WeatherAPIServiceIm();
        }
        return sAPIServiceIm;
    }

    public  WeatherAPIService httpPost() {
        if (mAPIService == null) {
            synchronized (WeatherAPIServiceIm.class) {
                if (mAPIService == null) {
                    mAPIService = RetrofitUtils.getRetrofit().create(WeatherAPIService.class);
                }
            }
        }
        return mAPIService;

    }
    public void resetAPIService() {
        mAPIService = null;
    }
}
