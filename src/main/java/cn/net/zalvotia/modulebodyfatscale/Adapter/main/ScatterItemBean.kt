package cn.net.zalvotia.modulebodyfatscale.Adapter.main

import cn.net.zalvotia.modulebodyfatscale.View.ScatterPlotView

import java.util.ArrayList

/**
 * 分散视图
 */
data class ScatterItemBean(
    val title: Int, val list: ArrayList<ScatterPlotView.ScatterPlotBean> = arrayListOf()
) : MainItemBean(MainItemType.SCATTER)
