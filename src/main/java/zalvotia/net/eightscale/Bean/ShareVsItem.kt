/*
 * Pairs one named metric's value, standard label and color for two compared sides.
 */
package zalvotia.net.eightscale.Bean

data class ShareVsItem(val name : String, val valueOne : String, val standardOne : String, val colorOne : Int,
                  val valueTwo : String, val standardTwo : String, val colorTwo : Int)
