/*
 * Holds one lazily created Retrofit proxy for DeviceSubuserApiService behind an instance kept in
 * the companion. httpPost builds the proxy on first use. resetAPIService drops it, so the next
 * httpPost builds a fresh one from whatever RetrofitUtils.getRetrofit() then returns.
 */
package com.normevik.httplib.device.deviceUser

import com.normevik.httplib.RetrofitUtils

class DeviceSubuserApiServiceIm {

    private var mAPIService: DeviceSubuserApiService? = null

    fun httpPost(): DeviceSubuserApiService? {
        if (mAPIService == null) {
            synchronized(DeviceSubuserApiServiceIm::class.java) {
                if (mAPIService == null) {
                    mAPIService = RetrofitUtils.getRetrofit()
                        .create(DeviceSubuserApiService::class.java)
                }
            }
        }
        return mAPIService
    }

    fun resetAPIService() {
        mAPIService = null
    }

    companion object {
        private var mDeviceHttpUtils: DeviceSubuserApiServiceIm? = null
        fun getInstance(): DeviceSubuserApiServiceIm? {
            if (mDeviceHttpUtils == null) {
                mDeviceHttpUtils = DeviceSubuserApiServiceIm()
            }
            return mDeviceHttpUtils
        }
    }
}
