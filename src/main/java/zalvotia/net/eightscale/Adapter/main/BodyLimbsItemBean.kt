/*
 * LIMBS row holding metric type, title, LimbsBean and dialog tip text, empty by default.
 */
package zalvotia.net.eightscale.Adapter.main

import zalvotia.net.eightscale.Bean.LimbsBean

data class BodyLimbsItemBean(
    val metricType: Int,
    val title: Int,
    val showBean: LimbsBean,
    val dialogTipsStr: String = ""
) : MainItemBean(MainItemType.LIMBS)
