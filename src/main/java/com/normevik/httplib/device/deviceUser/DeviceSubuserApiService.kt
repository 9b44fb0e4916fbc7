/*
 * Declares the Retrofit endpoints for listing, saving and deleting device sub-users. Each is a
 * POST whose parameters go in the query string through @QueryMap, and save and delete share one
 * response type.
 */
package com.normevik.httplib.device.deviceUser

import retrofit2.Call
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface DeviceSubuserApiService {

    @POST("api/deviceAppSubUser/getDeviceAppSubUserPage")
    fun getDeviceAppSubUserList(
        @QueryMap param: Map<String, String>
    ): Call<ResqDeviceSubuserListBean>

    @POST("api/deviceAppSubUser/saveOrUpdateDeviceAppSubUser")
    fun addDeviceAppSubUser(
        @QueryMap param: Map<String, String>
    ): Call<ResqAddDeviceSubuserBean>

    @POST("api/deviceAppSubUser/deleteDeviceAppSubUser")
    fun deleteDeviceAppSubUser(
        @QueryMap param: Map<String, String>
    ): Call<ResqAddDeviceSubuserBean>

}
