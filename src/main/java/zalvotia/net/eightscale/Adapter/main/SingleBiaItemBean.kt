package zalvotia.net.eightscale.Adapter.main

import zalvotia.net.eightscale.Bean.DualEightDeCodeAdcBean

// 单独的阻抗数据
data class SingleBiaItemBean(val dualEightBean20kHz: DualEightDeCodeAdcBean) :
    MainItemBean(MainItemType.SINGLE_BIA)
