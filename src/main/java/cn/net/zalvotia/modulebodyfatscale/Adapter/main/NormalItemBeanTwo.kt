package cn.net.zalvotia.modulebodyfatscale.Adapter.main

/**
 * 两个的单值普通类型显示
 * @param metricType 公英制
 * @param title 标题 例：体重
 * @param statusColor 右侧标签颜色
 * @param value 单值
 * @param status 右侧状态标签
 * @param statusShow 评价标签
 * @param tips 温馨提示
 * @param tipsStr 需转换后显示内容
 */
data class NormalItemBeanTwo(
    val metricType: Int, val title: Int, val statusColor: Int,
    val value: Float = 0f, val status: Int = 0, val statusShow: String,
    val tips: Int, val tipsStr: String = ""
) : MainItemBean(MainItemType.NORMAL_TWO)
