/*
 * GOAT_AND_COMPARE row of the main list, wrapping a single GoalAndCompareBean.
 */
package zalvotia.net.eightscale.Adapter.main

import zalvotia.net.eightscale.Bean.GoalAndCompareBean

data class GoalAndCompareRecordItemBean(
    val goalAndCompareBean: GoalAndCompareBean
) : MainItemBean(MainItemType.GOAT_AND_COMPARE)
