/*
 * Holds the first packet of an offline weighing record, decoded from raw bytes, and can be passed
 * as a Parcelable. parse checks the length and that byte 2 equals PART, then reads each field at a
 * fixed offset. writeToParcel and Creator.createFromParcel must keep the same field order and
 * types, otherwise the fields are restored shifted.
 */
package zalvotia.net.eightscale.ble

import android.os.Parcel
import android.os.Parcelable

data class OffLineRecordPart1(
    val year: Int,          //测量时间年
    val month: Int,         //测量时间月
    val day: Int,           //测量时间日
    val hour: Int,          //测量时间时
    val minute: Int,        //测量时间分
    val second: Int,        //测量时间秒
    val userMode: Int,      //用户模式
    val subUserId: Long,    //用户Id
    val weightInt: Int,     //实测体重
    val weightPoint: Int,   //体重小数位
    val weightUnit: Int     //体重单位
) : Parcelable {

    /**
     * The order here must match the read order in Creator.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(year)
        dest.writeInt(month)
        dest.writeInt(day)
        dest.writeInt(hour)
        dest.writeInt(minute)
        dest.writeInt(second)
        dest.writeInt(userMode)
        dest.writeLong(subUserId)
        dest.writeInt(weightInt)
        dest.writeInt(weightPoint)
        dest.writeInt(weightUnit)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<OffLineRecordPart1> {
        override fun createFromParcel(parcel: Parcel): OffLineRecordPart1 {
            return OffLineRecordPart1(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readLong(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<OffLineRecordPart1?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        const val PART = 1

        @JvmField
        val CREATOR: Parcelable.Creator<OffLineRecordPart1> = Creator()

        fun parse(data: ByteArray): OffLineRecordPart1? {
            // At least 24 bytes are needed because byte 23 is read. Any other part number returns
            // null. Bytes 10 to 15 are not read.
            if (data.size > 23 && data[2].toUnsignedInt() == PART) {
                // The year is byte 3 plus 2000. The user mode is byte 9's high nibble, and the ID
                // is bytes 16-19 unsigned. The weight is a 24-bit value from bytes 20-22, and byte
                // 23's high nibble is the decimal places and its low nibble the unit.
                return OffLineRecordPart1(
                    data[3].toUnsignedInt() + 2000,
                    data[4].toUnsignedInt(),
                    data[5].toUnsignedInt(),
                    data[6].toUnsignedInt(),
                    data[7].toUnsignedInt(),
                    data[8].toUnsignedInt(),
                    data[9].unsignedShiftRight(4),
                    calValOrTime(data[16], data[17], data[18], data[19]),
                    calVal(data[20], data[21], data[22]),
                    data[23].unsignedShiftRight(4),
                    data[23].toUnsignedInt() and 0x0F
                )
            }
            return null
        }
    }
}
