/*
 * Holds the current weight in kg plus replaceable initial and target weight entries.
 */
package cn.net.zalvotia.modulebodyfatscale.Bean

class GoalBean(
    val curWeightKg: Float,//当前体重值
    var initWeightBean: WeightBean,//初始体重值
    var targetWeightBean: WeightBean//目标体重值
){
}
