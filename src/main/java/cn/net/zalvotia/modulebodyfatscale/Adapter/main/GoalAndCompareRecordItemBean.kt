/*
 * List entry tagged GOAT_AND_COMPARE that wraps one GoalAndCompareBean.
 */
package cn.net.zalvotia.modulebodyfatscale.Adapter.main

import cn.net.zalvotia.modulebodyfatscale.Bean.GoalAndCompareBean

data class GoalAndCompareRecordItemBean(
    val goalAndCompareBean: GoalAndCompareBean
) : MainItemBean(MainItemType.GOAT_AND_COMPARE)
