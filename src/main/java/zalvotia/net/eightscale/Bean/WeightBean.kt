/*
 * Holds a weight as display text, an integer unit code and kilograms.
 */
package zalvotia.net.eightscale.Bean

class WeightBean(
    val weightStr: String,
    val weightUnit: Int,
    val weightKg: Float
)
