package zalvotia.net.modulebroadcastscale.Bean

/**
 * 功能：目标
 */
class GoalBean(
        /**
         * 当前体重 kg
         */
        val curWeightKg: Float,
        /**
         * 初始体重
         */
        var initWeightBean: WeightBean,
        /**
         * 目标体重
         */
        var targetWeightBean: WeightBean) {


}
