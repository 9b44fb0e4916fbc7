package zalvotia.net.eightscale.Adapter.main

/**
 * Main 页面类型
 */
enum class MainItemType(val type:Int) {
    //正常数据类型1
    NORMAL_ONE(0),
    //正常数据类型2
    NORMAL_TWO(1),
    //提示类型
    TIPS(2),
    //散点图
    SCATTER(3),
    //脉冲波
    PULSE_WAVE(4),
    //底部提示
    BOTTOM_DESC(5),
    //分数
    SCORE(6),
    //分段数据
    LIMBS(7),
    //bia
    BIA(8),
    //单个 bia
    SINGLE_BIA(9),
    //与目标对比
    GOAT_AND_COMPARE(10),
    //身体组成分析
    BODY_COMPOSITION_ANALYSIS(11),
    //排序设置
    SORT_SET(12),

}
