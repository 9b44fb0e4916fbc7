/*
 * Data for a single-metric grid cell, tagged NORMAL_ONE. It holds display strings, a status color
 * and code, the raw value, reference ranges and tips, and its metricType decides which dialog
 * opens.
 */
package cn.net.zalvotia.modulebodyfatscale.Adapter.main

import cn.net.zalvotia.modulebodyfatscale.Bean.RangeIndicatorItemBean

data class NormalItemBeanOne(
    val metricType: Int,
    val title: Int,
    val valueShow: String,
    val unit: String = "",
    val statusColor: Int,
    val status: Int,
    val value: Float = 0f,
    val statusShow: String,
    /**
     * 参考数据
     */
    val scheduleDataList: List<RangeIndicatorItemBean> = listOf(),
    val tips: Int,
    val tipsStr: String = "",
    val suggest: String = ""
) : MainItemBean(MainItemType.NORMAL_ONE)
