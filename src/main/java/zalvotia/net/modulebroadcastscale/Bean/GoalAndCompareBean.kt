/*
 * Pairs a goal with an optional comparison, which defaults to null.
 */
package zalvotia.net.modulebroadcastscale.Bean

class GoalAndCompareBean(
        val goalBean: GoalBean,
        val compareBean: CompareBean? = null) {

}
