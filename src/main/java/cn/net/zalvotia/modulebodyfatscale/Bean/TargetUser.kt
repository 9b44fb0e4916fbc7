/*
 * Stores a target user's profile and makes it Parcelable so Android can pass it between
 * components. Height and weights are strings, each with its own unit string. writeToParcel and
 * createFromParcel must use the same field order, so a new field has to go into both at matching
 * positions.
 */
package cn.net.zalvotia.modulebodyfatscale.Bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 目标用户数据
 */
data class TargetUser (
      val subUserId: Long,
      var sex: Int = 1,
      var height: String? = "",
      var heightUnit: String? = "",
      var targetWeight: String? = "",
      var targetWeightUnit: String? = "",
      var initWeight: String? = "",
    var initWeightUnit: String? = ""
): Parcelable {
    /**
     * Android's Parcelable lookup needs this companion to be named CREATOR. Its reads mirror
     * writeToParcel's order, and null strings come back as null.
     */
    companion object CREATOR : Parcelable.Creator<TargetUser> {
        override fun createFromParcel(parcel: Parcel): TargetUser {
            return TargetUser(
                parcel.readLong(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<TargetUser?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Zero means the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(subUserId);
        dest.writeInt(sex);
        dest.writeString(height);
        dest.writeString(heightUnit);
        dest.writeString(targetWeight);
        dest.writeString(targetWeightUnit);
        dest.writeString(initWeight);
        dest.writeString(initWeightUnit);
    }
}
