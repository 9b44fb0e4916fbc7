package zalvotia.net.eightscale.Adapter.main

import zalvotia.net.eightscale.View.ScatterPlotView

import java.util.ArrayList

/**
 * 散点图
 */
data class ScatterItemBean(
    //名称
    val title: Int,
    val list: ArrayList<ScatterPlotView.ScatterPlotBean> = ArrayList()
) : MainItemBean(MainItemType.SCATTER)
