/*
 * Display form of a playlist section. It adds a tri-state callDetailsFlag and an
 * isCallDetailsError flag to the section name, objects and seeAll, and sectionName is non-null
 * with an empty-string default. The type is parcelable, and CREATOR.createFromParcel reads fields
 * in exactly the order writeToParcel writes them, so any field added or reordered must change
 * both. equals and hashCode cover all five fields.
 */
package app.landing

import android.os.Parcel
import android.os.Parcelable

class MainLandingPlaylistSectionDisplay(
    val callDetailsFlag: Boolean? = null,
    val isCallDetailsError: Boolean = false,
    val sectionName: String = "",
    val objectList: List<PlaylistSectionObject>? = null,
    val seeAll: PlaylistSectionSeeAll? = null
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MainLandingPlaylistSectionDisplay) return false

        if (callDetailsFlag != other.callDetailsFlag) return false
        if (isCallDetailsError != other.isCallDetailsError) return false
        if (sectionName != other.sectionName) return false
        if (objectList != other.objectList) return false
        if (seeAll != other.seeAll) return false

        return true
    }
    override fun hashCode(): Int {
        var result = callDetailsFlag?.hashCode() ?: 0
        // The Boolean adds 1 when true and 0 when false.
        result = 31 * result + (if (isCallDetailsError) 1 else 0)
        result = 31 * result + sectionName.hashCode()
        result = 31 * result + (objectList?.hashCode() ?: 0)
        result = 31 * result + (seeAll?.hashCode() ?: 0)
        return result
    }
    override fun toString(): String {
        return "MainLandingPlaylistSectionDisplay(callDetailsFlag=$callDetailsFlag, isCallDetailsError=$isCallDetailsError, sectionName=$sectionName, objectList=$objectList, seeAll=$seeAll)"
    }
    /**
     * Parcel order is callDetailsFlag, isCallDetailsError, sectionName, objectList, then seeAll.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 0 marks a null value, 1 a present one
        if (callDetailsFlag == null) {
            parcel.writeInt(0)
        }
        else {
            parcel.writeInt(1)
            // A present flag takes two ints: 1 for presence, then its value. For example, false
            // writes 1, 0, true writes 1, 1, and null writes a single 0.
            parcel.writeInt(if (callDetailsFlag) { 1 } else { 0 })
        }
        // A non-null Boolean needs no presence marker, so it takes a single int.
        parcel.writeInt(if (isCallDetailsError) { 1 } else { 0 })
        // sectionName is never null here, which the reader's non-null assertion relies on.
        parcel.writeString(sectionName)
        if (objectList == null) {
            parcel.writeInt(0)
        }
        else {
            parcel.writeInt(1)
            parcel.writeInt(objectList.size)
            objectList.forEach { it.writeToParcel(parcel, flags) }
        }
        if (seeAll == null) {
            parcel.writeInt(0)
        }
        else {
            parcel.writeInt(1)
            seeAll.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<MainLandingPlaylistSectionDisplay> {
        override fun createFromParcel(parcel: Parcel): MainLandingPlaylistSectionDisplay {
            // Traced with the writer's output: 1, 0 gives false, 1, 1 gives true, and a lone 0
            // gives null without reading a second int.
            val callDetailsFlag = when (parcel.readInt()) {
                0 -> { null }
                else -> { parcel.readInt() != 0 }
            }
            // Any nonzero value reads as true.
            val isCallDetailsError = parcel.readInt()!= 0
            // Throws if this position holds a null string, which writeToParcel never writes.
            val sectionName = parcel.readString()!!
            val objectList = when (parcel.readInt()) {
                0 -> { null }
                else -> { List(parcel.readInt()) { PlaylistSectionObject.CREATOR.createFromParcel(parcel) } }
            }
            val seeAll = when (parcel.readInt()) {
                0 -> { null }
                else -> { PlaylistSectionSeeAll.CREATOR.createFromParcel(parcel) }
            }
            return MainLandingPlaylistSectionDisplay(callDetailsFlag, isCallDetailsError, sectionName, objectList, seeAll)
        }

        override fun newArray(size: Int): Array<MainLandingPlaylistSectionDisplay?> {
            return arrayOfNulls(size)
        }
    }
}
