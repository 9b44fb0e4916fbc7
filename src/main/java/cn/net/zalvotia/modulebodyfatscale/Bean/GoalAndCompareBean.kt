/*
 * Bundles the weight-goal data with an optional comparison, which is null when absent.
 */
package cn.net.zalvotia.modulebodyfatscale.Bean

class GoalAndCompareBean(
    val goalBean: GoalBean,//目标减重体重数据指标
    val compareBean: CompareBean? = null,//对比数据指标
) {
}
