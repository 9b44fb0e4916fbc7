package zalvotia.net.eightscale.Adapter.main

// 排序设置
data class SortSetItemBean(var selectType: Int) :
    MainItemBean(MainItemType.SORT_SET)
