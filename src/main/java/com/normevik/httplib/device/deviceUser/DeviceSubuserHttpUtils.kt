/*
 * Turns sub-user operations into query maps and sends them through the proxy from
 * DeviceSubuserApiServiceIm. Each call hands the Retrofit call, the expected response class and
 * the listener to BaseHttpUtils.post. Ids are sent as decimal strings and arrays as comma-joined
 * lists.
 */
package com.normevik.httplib.device.deviceUser

import com.normevik.httplib.BaseHttpUtils
import com.normevik.httplib.OnHttpListener

object DeviceSubuserHttpUtils : BaseHttpUtils() {

    // api/deviceAppSubUser/getDeviceAppSubUserPage
    fun queryDeviceUser(
        appUserId: Long,
        deviceId: Long,
        listener: OnHttpListener<ResqDeviceSubuserListBean>
    ) {
        // LinkedHashMap keeps insertion order, so the parameters appear in the order they are put.
        val map: MutableMap<String, String> = LinkedHashMap()
        map["appUserId"] = appUserId.toString()
        map["deviceId"] = deviceId.toString()
        // If getInstance or httpPost yields null, the let block is skipped: no request is made and
        // the listener is never called.
        DeviceSubuserApiServiceIm.getInstance()?.httpPost()?.let {
            post(
                listener,
                ResqDeviceSubuserListBean::class.java,
                it.getDeviceAppSubUserList(map)
            )
        }
    }

    // api/deviceAppSubUser/saveOrUpdateDeviceAppSubUser
    fun addOneUser(
        appUserId: Long,
        deviceId: Long,
        subUserId: Long,
        listener: OnHttpListener<ResqAddDeviceSubuserBean>
    ) {
        val map: MutableMap<String, String> = LinkedHashMap()
        map["appUserId"] = appUserId.toString()
        map["deviceId"] = deviceId.toString()
        map["subUserId"] = subUserId.toString()
        // This uses the same endpoint as addMultiUser; this single form sends subUserId, while the
        // bulk form sends subUserIds.
        DeviceSubuserApiServiceIm.getInstance()?.httpPost()
            ?.let { post(listener, ResqAddDeviceSubuserBean::class.java, it.addDeviceAppSubUser(map)) }
    }

    // api/deviceAppSubUser/saveOrUpdateDeviceAppSubUser
    fun addMultiUser(
        appUserId: Long,
        deviceId: Long,
        subUserIds: LongArray,
        listener: OnHttpListener<ResqAddDeviceSubuserBean>
    ) {
        val map: MutableMap<String, String> = LinkedHashMap()
        map["appUserId"] = appUserId.toString()
        map["deviceId"] = deviceId.toString()
        // For example, [3, 7, 9] becomes "3,7,9", and an empty array sends an empty string.
        map["subUserIds"] = subUserIds.joinToString(",")
        DeviceSubuserApiServiceIm.getInstance()?.httpPost()
            ?.let { post(listener, ResqAddDeviceSubuserBean::class.java, it.addDeviceAppSubUser(map)) }
    }

    // api/deviceAppSubUser/deleteDeviceAppSubUser
    fun deleteMultiUser(
        appUserId: Long,
        ids: LongArray,
        listener: OnHttpListener<ResqAddDeviceSubuserBean>
    ) {
        val map: MutableMap<String, String> = LinkedHashMap()
        map["appUserId"] = appUserId.toString()
        // The ids are comma-joined, so [12, 15] becomes "12,15"; deleteUser instead sends the
        // single key id to the same endpoint.
        map["ids"] = ids.joinToString(",")
        DeviceSubuserApiServiceIm.getInstance()?.httpPost()
            ?.let { post(listener, ResqAddDeviceSubuserBean::class.java, it.deleteDeviceAppSubUser(map)) }
    }

    // api/deviceAppSubUser/deleteDeviceAppSubUser
    fun deleteUser(
        appUserId: Long,
        id: Long,
        listener: OnHttpListener<ResqAddDeviceSubuserBean>
    ) {
        val map: MutableMap<String, String> = LinkedHashMap()
        map["appUserId"] = appUserId.toString()
        map["id"] = id.toString()
        DeviceSubuserApiServiceIm.getInstance()?.httpPost()
            ?.let { post(listener, ResqAddDeviceSubuserBean::class.java, it.deleteDeviceAppSubUser(map)) }
    }

}
