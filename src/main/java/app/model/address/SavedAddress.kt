/*
 * Holds one saved address, with its coordinates as strings, a nickname, a note, a sort position
 * and a default flag, and compares instances by value. It can be sent through a Parcel:
 * writeToParcel writes the fields in constructor order, and CREATOR.createFromParcel reads them
 * back in that same order. Any change to one side's order must be made on the other side too.
 */
package app.model.address

import android.os.Parcel
import android.os.Parcelable
import app.model.BaseModel

/**
 * Every field has a default, so an empty constructor gives blank strings, coordinates of "0.00",
 * sequence 0 and a false flag.
 */
class SavedAddress(
    var savedAddrId: String? = "",
    var latitude: String? = "0.00",
    var longitude: String? = "0.00",
    var savedAddrName: String? = "",
    var savedAddrDesc: String? = "",
    var savedAddrNickname: String? = "",
    var savedAddrNote: String? = "",
    var sortSequence: Int? = 0,
    var setDefaultAddr: Boolean = false
) : BaseModel() {

    /**
     * Compares all nine fields, so two addresses with the same id but different nicknames are not
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SavedAddress) return false

        if (savedAddrId != other.savedAddrId) return false
        if (latitude != other.latitude) return false
        if (longitude != other.longitude) return false
        if (savedAddrName != other.savedAddrName) return false
        if (savedAddrDesc != other.savedAddrDesc) return false
        if (savedAddrNickname != other.savedAddrNickname) return false
        if (savedAddrNote != other.savedAddrNote) return false
        if (sortSequence != other.sortSequence) return false
        return setDefaultAddr == other.setDefaultAddr
    }

    /**
     * Uses the same fields as equals with multiplier 31, and a null field adds 0; an instance with
     * every nullable field null and the flag false hashes to 0.
     */
    override fun hashCode(): Int {
        var result = savedAddrId?.hashCode() ?: 0
        result = 31 * result + (latitude?.hashCode() ?: 0)
        result = 31 * result + (longitude?.hashCode() ?: 0)
        result = 31 * result + (savedAddrName?.hashCode() ?: 0)
        result = 31 * result + (savedAddrDesc?.hashCode() ?: 0)
        result = 31 * result + (savedAddrNickname?.hashCode() ?: 0)
        result = 31 * result + (savedAddrNote?.hashCode() ?: 0)
        result = 31 * result + (sortSequence?.hashCode() ?: 0)
        result = 31 * result + if (setDefaultAddr) 1 else 0
        return result
    }

    override fun toString(): String {
        return "SavedAddrDetailDisplay(savedAddrId=$savedAddrId, latitude=$latitude, longitude=$longitude, savedAddrName=$savedAddrName, savedAddrDesc=$savedAddrDesc, savedAddrNickname=$savedAddrNickname, savedAddrNote=$savedAddrNote, sortSequence=$sortSequence, setDefaultAddr=$setDefaultAddr)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(savedAddrId)
        out.writeString(latitude)
        out.writeString(longitude)
        out.writeString(savedAddrName)
        out.writeString(savedAddrDesc)
        out.writeString(savedAddrNickname)
        out.writeString(savedAddrNote)
        // A presence flag precedes the sort sequence; null is written as a single 0
        val sequence = sortSequence
        if (sequence == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(sequence)
        }
        // The boolean is stored as 1 or 0 because it is written with writeInt.
        out.writeInt(if (setDefaultAddr) 1 else 0)
    }

    /**
     * Android looks up this companion through the name CREATOR when it recreates the object.
     */
    companion object CREATOR : Parcelable.Creator<SavedAddress> {
        /**
         * Arguments are evaluated left to right, matching the write order; sortSequence 5 was
         * written as 1 then 5, so the first readInt is non-zero and the second returns 5.
         */
        override fun createFromParcel(parcel: Parcel): SavedAddress = SavedAddress(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<SavedAddress?> = arrayOfNulls(size)
    }
}
