package cn.net.zalvotia.modulebodyfatscale.Adapter.main

import cn.net.zalvotia.modulebodyfatscale.View.LineChartView

import java.util.ArrayList

/**
 * 脉搏波
 */
data class PulseWaveItemBean(
    val title: Int, val max: Int,
    val list: ArrayList<LineChartView.LineDrawBean> = arrayListOf()
) : MainItemBean(MainItemType.PULSE_WAVE)
