/*
 * Carries one TIPS item: tips as an int and a string, a value defaulting to 0f, and optional
 * schedule beans.
 */
package zalvotia.net.modulebroadcastscale.Adapter.main

import com.normevik.modulebase.bodyfatView.ScheduleViewBean

data class TipsItemBean(val tips:Int,val tipsStr:String,val value:Float = 0f,
                        val scheduleDataList:List<ScheduleViewBean> = listOf()) :MainItemBean(MainItemType.TIPS)
