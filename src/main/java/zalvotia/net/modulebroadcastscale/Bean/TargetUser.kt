/*
 * Parcelable settings for one sub-user: sex, height, target and initial weight, each numeric value
 * kept as a string beside its unit string.
 */
package zalvotia.net.modulebroadcastscale.Bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TargetUser(
        val subUserId: Long,
        var sex: Int = 1,
        var height: String? = "",
        var heightUnit: String? = "",
        var targetWeight: String? = "",
        var targetWeightUnit: String? = "",
        var initWeight: String? = "",
        var initWeightUnit: String? = "") : Parcelable {


}
