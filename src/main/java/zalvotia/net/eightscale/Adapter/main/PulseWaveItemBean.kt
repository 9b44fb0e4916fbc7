package zalvotia.net.eightscale.Adapter.main

import zalvotia.net.eightscale.View.LineChartView

import java.util.ArrayList

/**
 * 脉冲波
 */
data class PulseWaveItemBean(
    //名称
    val title: Int,

    //最大刻度
    val max: Int,

    //数据
    val list:ArrayList<LineChartView.LineDrawBean> = ArrayList()

): MainItemBean(MainItemType.PULSE_WAVE)
