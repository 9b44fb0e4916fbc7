package com.normevik.httplib.device.deviceUser

import com.normevik.httplib.BaseHttpBean

/**
 * 设备成员分页查询的返回
 */
data class ResqDeviceSubuserListBean(
    val data: DeviceSubuserList? = null
) : BaseHttpBean()
