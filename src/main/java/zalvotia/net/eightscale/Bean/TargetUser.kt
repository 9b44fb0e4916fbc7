/*
 * Carries one sub-user's sex, height, target weight and initial weight, each height or weight
 * paired with its unit string, through Android Parcels. writeToParcel writes the fields in
 * declaration order and Creator.createFromParcel reads them back in that same order, so both must
 * be changed together. CREATOR exposes the Creator as the static field Android looks up when
 * unparcelling.
 */
package zalvotia.net.eightscale.Bean

import android.os.Parcel
import android.os.Parcelable

data class TargetUser(
    val subUserId: Long,
    var sex: Int = 1,
    var height: String? = "",
    var heightUnit: String? = "",
    var targetWeight: String? = "",
    var targetWeightUnit: String? = "",
    var initWeight: String? = "",
    var initWeightUnit: String? = ""
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(subUserId)
        dest.writeInt(sex)
        dest.writeString(height)
        dest.writeString(heightUnit)
        dest.writeString(targetWeight)
        dest.writeString(targetWeightUnit)
        dest.writeString(initWeight)
        dest.writeString(initWeightUnit)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<TargetUser> {
        override fun createFromParcel(parcel: Parcel) = TargetUser(
            parcel.readLong(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<TargetUser>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TargetUser> = Creator()
    }
}
