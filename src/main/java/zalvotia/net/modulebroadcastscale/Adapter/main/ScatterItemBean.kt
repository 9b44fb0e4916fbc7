/*
 * Carries one SCATTER item: an int title and a ScatterPlotBean list that is empty by default.
 */
package zalvotia.net.modulebroadcastscale.Adapter.main

import zalvotia.net.modulebroadcastscale.View.ScatterPlotView

import java.util.ArrayList

data class ScatterItemBean(val title:Int,val list:ArrayList<ScatterPlotView.ScatterPlotBean> = ArrayList()): MainItemBean(MainItemType.SCATTER)
