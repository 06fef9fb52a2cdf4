/*
 * Holds one delivery point's address id, coordinates, name, description, nickname, note and
 * default flag, and compares instances by all eight fields. Coordinates are kept as strings and
 * default to "0.00". The creator reads the seven strings and then the flag in exactly the order
 * writeToParcel writes them, so reordering either side garbles every later field.
 */
package app.deliverypoint

import android.os.Parcel
import android.os.Parcelable
import app.base.EmptyModule

class DeliveryPointDisplay(
    var savedAddrId: String? = "",
    var latitude: String? = "0.00",
    var longitude: String? = "0.00",
    var deliveryPointName: String? = "",
    var deliveryPointDesc: String? = "",
    var savedAddrNickname: String? = "",
    var savedAddrNote: String? = "",
    var setDefaultAddr: Boolean? = false
): EmptyModule(), Parcelable {

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeliveryPointDisplay) return false
        if (this.savedAddrId != other.savedAddrId) return false
        if (this.latitude != other.latitude) return false
        if (this.longitude != other.longitude) return false
        if (this.deliveryPointName != other.deliveryPointName) return false
        if (this.deliveryPointDesc != other.deliveryPointDesc) return false
        if (this.savedAddrNickname != other.savedAddrNickname) return false
        if (this.savedAddrNote != other.savedAddrNote) return false
        if (this.setDefaultAddr != other.setDefaultAddr) return false
        return true
    }

    /**
     * Combines the eight field hashes with the usual multiply-by-31 scheme, with null counting as
     * 0, so objects that are equal by equals hash the same.
     */
    override fun hashCode(): Int {
        var result = this.savedAddrId?.hashCode() ?: 0
        result = 31 * result + (this.latitude?.hashCode() ?: 0)
        result = 31 * result + (this.longitude?.hashCode() ?: 0)
        result = 31 * result + (this.deliveryPointName?.hashCode() ?: 0)
        result = 31 * result + (this.deliveryPointDesc?.hashCode() ?: 0)
        result = 31 * result + (this.savedAddrNickname?.hashCode() ?: 0)
        result = 31 * result + (this.savedAddrNote?.hashCode() ?: 0)
        result = 31 * result + (this.setDefaultAddr?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DeliveryPointDisplay(savedAddrId=$savedAddrId, latitude=$latitude, longitude=$longitude, deliveryPointName=$deliveryPointName, deliveryPointDesc=$deliveryPointDesc, savedAddrNickname=$savedAddrNickname, savedAddrNote=$savedAddrNote, setDefaultAddr=$setDefaultAddr)"
    }

    override fun writeToParcel(dest: Parcel, flag: Int) {
        dest.run {
            // writeString keeps null distinct from an empty string, so a null field reads back as
            // null rather than as the constructor default.
            writeString(savedAddrId)
            writeString(latitude)
            writeString(longitude)
            writeString(deliveryPointName)
            writeString(deliveryPointDesc)
            writeString(savedAddrNickname)
            writeString(savedAddrNote)
            // presence flag first, then the value itself
            if (setDefaultAddr == null) writeInt(0) else {
                writeInt(1)
                // The Boolean takes up to two ints so the reader can restore all three states:
                // true is written as 1,1, false as 1,0 and null as a single 0.
                writeInt(if (setDefaultAddr == true) 1 else 0)
            }
        }
    }

    class DeliveryPointDisplayCreator: Parcelable.Creator<DeliveryPointDisplay> {

        override fun createFromParcel(src: Parcel): DeliveryPointDisplay {
            return DeliveryPointDisplay(
                savedAddrId = src.readString(),
                latitude = src.readString(),
                longitude = src.readString(),
                deliveryPointName = src.readString(),
                deliveryPointDesc = src.readString(),
                savedAddrNickname = src.readString(),
                savedAddrNote = src.readString(),
                setDefaultAddr = when(src.readInt()) {
                    // A leading 0 yields null without reading further. Any other value makes the
                    // next int the flag, and any non-zero flag reads as true.
                    0 -> null; else -> src.readInt() != 0
                }
            )
        }

        /**
         * Android uses this to make a correctly typed array of the given size, filled with nulls.
         */
        override fun newArray(size: Int): Array<DeliveryPointDisplay?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeliveryPointDisplay> = DeliveryPointDisplayCreator()
    }
}
