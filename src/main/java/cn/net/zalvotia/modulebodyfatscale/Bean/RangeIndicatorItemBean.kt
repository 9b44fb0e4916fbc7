package cn.net.zalvotia.modulebodyfatscale.Bean

/**
 * 范围指示条的单项
 */
class RangeIndicatorItemBean(
        val color: Int = 0,//颜色
        val name: String? =null,//名称
        val showMin: String="",//文字的最小值，要带符号
        val valueMin: Float = 0f,  //范围的最小值
        val showMax: String ="",//文字的最大值，要带符号
        val valueMax: Float = 0f,  //范围的最大值
        val calculate: String = Calculate.LT_MAX//表示计算规则，Calculate定义或者其他规则
)
