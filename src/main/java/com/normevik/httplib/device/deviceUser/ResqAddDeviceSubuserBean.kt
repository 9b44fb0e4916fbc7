package com.normevik.httplib.device.deviceUser

import com.normevik.httplib.BaseHttpBean

/**
 * 添加或删除设备成员的返回
 */
data class ResqAddDeviceSubuserBean(
    val data: List<HttpDeviceSubUser>? = null
) : BaseHttpBean()
