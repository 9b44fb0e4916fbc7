/*
 * Carries one PULSE_WAVE item: an int title, a max, and a list of LineChartView line beans that is
 * empty by default.
 */
package zalvotia.net.modulebroadcastscale.Adapter.main

import zalvotia.net.modulebroadcastscale.View.LineChartView

import java.util.ArrayList

data class PulseWaveItemBean(val title:Int,val max:Int,val list: ArrayList<LineChartView.LineDrawBean> = ArrayList()): MainItemBean(MainItemType.PULSE_WAVE)
