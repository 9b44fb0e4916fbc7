package zalvotia.net.eightscale.Adapter.main

// 分数
data class ScoreItemBean(val title: Int, val value: String = "", val tips: Int) :
    MainItemBean(MainItemType.SCORE)
