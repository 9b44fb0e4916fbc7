/*
 * Kotlin singleton object that forwards each eight-electrode request to the cached EightAPIService
 * from EightAPIServiceIm. It passes the resulting call, the response class and the listener to the
 * inherited post. Both methods accept a nullable listener, and nothing here checks it.
 */
package com.normevik.httplib.device.eightScale

import com.normevik.httplib.BaseHttpUtils
import com.normevik.httplib.OnHttpListener
import com.normevik.httplib.device.eightScale.dualEight.ReqDualEightBean
import com.normevik.httplib.device.eightScale.dualEight.RespDualEightBean
import com.normevik.httplib.device.eightScale.oneEight.ReqOneEightBean
import com.normevik.httplib.device.eightScale.oneEight.RespOneEightBean

/**
 * 八电极（单频、双频）体脂数据计算
 */
object EightHttpUtils : BaseHttpUtils() {

    fun getOneEightBodyData(bean: ReqOneEightBean, listener: OnHttpListener<RespOneEightBean?>?) {
        post(listener, RespOneEightBean::class.java, EightAPIServiceIm.getInstance().httpPost().getOneEightBodyData(bean))
    }

    fun getDualEightBodyData(bean: ReqDualEightBean, listener: OnHttpListener<RespDualEightBean?>?) {
        post(listener, RespDualEightBean::class.java, EightAPIServiceIm.getInstance().httpPost().getDualEightBodyData(bean))
    }
}
