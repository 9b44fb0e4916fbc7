package com.normevik.httplib.device.eightScale

/**
 * 八电极算法请求体的父类
 */
open class BaseReqAilinkBean
