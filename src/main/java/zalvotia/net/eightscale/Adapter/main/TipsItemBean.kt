/*
 * Carries one tip entry for the main list, tagged as MainItemType.TIPS.
 */
package zalvotia.net.eightscale.Adapter.main

import com.normevik.modulebase.bodyfatView.ScheduleViewBean

/**
 * value and scheduleDataList default to 0 and empty when unused.
 */
data class TipsItemBean(
    val tips: Int/*提示的标题*/,
    val tipsStr: String/*提示的内容*/,
    val value: Float = 0F/*提示为仪表盘，显示的数据*/,
    val scheduleDataList: List<ScheduleViewBean> = emptyList()/*进度仪表盘显示的范围*/
) : MainItemBean(MainItemType.TIPS)
