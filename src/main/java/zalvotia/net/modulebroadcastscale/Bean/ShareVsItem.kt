/*
 * Data class pairing two values of one named metric, each with its standard text and color.
 */
package zalvotia.net.modulebroadcastscale.Bean

data class ShareVsItem(
        val name: String,
        val valueOne: String,
        val standardOne: String,
        val colorOne: Int,
        val valueTwo: String,
        val standardTwo: String,
        val colorTwo: Int
) {
}
