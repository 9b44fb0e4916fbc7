/*
 * BIA row of the main list, holding two DualEightDeCodeAdcBean readings, one per field.
 */
package zalvotia.net.eightscale.Adapter.main

import zalvotia.net.eightscale.Bean.DualEightDeCodeAdcBean

data class BiaItemBean(
    val dualEightBean20kHz: DualEightDeCodeAdcBean,
    val dualEightBean100kHz: DualEightDeCodeAdcBean
) : MainItemBean(MainItemType.BIA)
