/*
 * One link between an app user, a sub-user and a device, with each id defaulting to 0.
 */
package com.normevik.httplib.device.deviceUser

data class HttpDeviceSubUser(
    val id: Long = 0,
    val createTime: Long = 0,
    val appUserId: Long = 0,
    val subUserId: Long = 0,
    val deviceId: Long = 0
)
