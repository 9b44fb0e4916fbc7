package zalvotia.net.modulebroadcastscale.Adapter.main

//项目Adapter类型枚举
enum class MainItemType (val type:Int){
    /**
     * These values are compared with getItemViewType, so each must stay distinct.
     */
    NORMAL_ONE(0),//多数据条目类型
    NORMAL_TWO(1),//少数据条目类型
    TIPS(2),//Tips类型
    SCATTER(3),//散点图类型
    PULSE_WAVE(4),//脉搏波类型
    BOTTOM_DESC(5),//底部描述
    GOAT_AND_COMPARE(6),//目标和上次对比等等
    SORT_SET(7) //设置顺序
}
