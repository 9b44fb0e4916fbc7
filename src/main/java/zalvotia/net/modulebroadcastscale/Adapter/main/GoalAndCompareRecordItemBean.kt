/*
 * List entry of type GOAT_AND_COMPARE that wraps a single GoalAndCompareBean for its row.
 */
package zalvotia.net.modulebroadcastscale.Adapter.main

import zalvotia.net.modulebroadcastscale.Bean.GoalAndCompareBean

data class GoalAndCompareRecordItemBean(
    val goalAndCompareBean: GoalAndCompareBean,
) : MainItemBean(MainItemType.GOAT_AND_COMPARE) {
}
