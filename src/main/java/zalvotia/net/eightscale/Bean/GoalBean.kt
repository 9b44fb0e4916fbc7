package zalvotia.net.eightscale.Bean

import androidx.annotation.Keep

@Keep
class GoalBean (
    /**
     * current weight
     */
    val curWeightKg: Float,
    /**
     * initial weight
     */
    var initWeightBean: WeightBean,
    /**
     * goal  weight
     */
    var targetWeightBean: WeightBean
)
