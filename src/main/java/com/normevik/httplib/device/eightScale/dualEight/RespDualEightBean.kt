/*
 * Response wrapper on BaseHttpBean whose data field holds a ReqDualEightItemBean.
 */
package com.normevik.httplib.device.eightScale.dualEight

import com.normevik.httplib.BaseHttpBean

data class RespDualEightBean(
    val data: ReqDualEightItemBean
) : BaseHttpBean()
