/*
 * Describes one body part's weight, optional percentage, status and display colour; status
 * defaults to -1 and colour to black.
 */
package zalvotia.net.eightscale.Bean

import android.graphics.Color

class LimbsItemBean(
    val type: BodyPart,
    val weight: String,
    val percentage: Float? = null,
    val percentageShow: String = "",
    val status: Int = -1,
    val statusShow: String = "",
    val color: Int = Color.BLACK
)
