/*
 * Keeps a weight both as display text with its unit and as kilograms, plus a unit code.
 */
package cn.net.zalvotia.modulebodyfatscale.Bean

class WeightBean(
    val weightStr: String,//带单位的体重字符串
    val weightUnit: Int,//体重单位
    val weightKg: Float//体重Kg值
){
}
