package cn.net.zalvotia.moudleAnemometer.bean

/**
 * 测量表格的一格：名称、数值、单位、评价（0 正常，1 低于下限，2 高于上限）
 */
data class AneMeasureTableBean(val title: String, val value: String, val unit: String, val eva: Int)
