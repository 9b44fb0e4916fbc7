/*
 * One page of sub-user rows with its paging counts; the defaults give an empty list, zeros and a
 * null pageSize.
 */
package com.normevik.httplib.device.deviceUser

data class DeviceSubuserList(
    val list: List<HttpDeviceSubUser> = listOf(),
    val pageNum: Int = 0,
    val pageSize: Int? = null,
    val total: Long = 0,
    val pages:Int = 0
)
