/*
 * Response bean that adds to BaseHttpBean an optional data field, which defaults to null.
 */
package com.normevik.httplib.device.eightScale.oneEight

import com.normevik.httplib.BaseHttpBean

data class RespOneEightBean(
    val data: ReqOneEightItemBean? = null
) : BaseHttpBean()
