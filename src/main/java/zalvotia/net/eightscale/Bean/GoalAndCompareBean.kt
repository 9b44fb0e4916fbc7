/*
 * Pairs a required goal with an optional comparison that stays null unless given.
 */
package zalvotia.net.eightscale.Bean

import androidx.annotation.Keep

@Keep
class GoalAndCompareBean(val goalBean: GoalBean, val compareBean: CompareBean? = null)
