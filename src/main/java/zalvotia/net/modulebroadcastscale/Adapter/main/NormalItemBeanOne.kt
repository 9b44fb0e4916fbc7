/*
 * Row data for a NORMAL_ONE entry, which takes one grid cell. MetricDialogShowHelper reads its
 * metricType to choose a dialog.
 */
package zalvotia.net.modulebroadcastscale.Adapter.main

import zalvotia.net.modulebroadcastscale.Bean.RangeIndicatorItemBean
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * status defaults to -1 and value to 0. Only unit, status, value, scheduleDataList, tipsStr and
 * suggest may be left out.
 */
data class NormalItemBeanOne(
    val metricType:Int,
    @StringRes val title:Int,
    val valueShow:String,
    val unit:String = "",
    @ColorRes val statusColor:Int,
    val status:Int = -1,
    val value:Float = 0f,
    val statusShow: String,
    val scheduleDataList:List<RangeIndicatorItemBean> = emptyList(),//可为空
    @DrawableRes val tips:Int,
    val tipsStr:String = "",
    val suggest:String = ""
    ) : MainItemBean(MainItemType.NORMAL_ONE) {

}
