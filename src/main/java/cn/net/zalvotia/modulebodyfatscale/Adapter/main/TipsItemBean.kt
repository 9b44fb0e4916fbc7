package cn.net.zalvotia.modulebodyfatscale.Adapter.main

import com.normevik.modulebase.bodyfatView.ScheduleViewBean

/**
 * 温馨提示
 */
data class TipsItemBean(
    val tips: Int, val tipsStr: String, val value: Float = 0f,
    val scheduleDataList: List<ScheduleViewBean> = listOf()
) : MainItemBean(MainItemType.TIPS)
