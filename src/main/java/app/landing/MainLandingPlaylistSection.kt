/*
 * Carries one playlist section, made of a name, its PlaylistSectionObject list and a seeAll,
 * across Android Parcels, with value equality over all three fields. writeToParcel and
 * CREATOR.createFromParcel must stay in lockstep. The parcel holds sectionName first, then a
 * presence flag for objectList followed by its count and elements, then a presence flag followed
 * by the seeAll contents. Reading any field out of order shifts every later read.
 */
package app.landing

import android.os.Parcel
import android.os.Parcelable

class MainLandingPlaylistSection(
    val sectionName: String? = null,
    val objectList: List<PlaylistSectionObject>? = null,
    val seeAll: PlaylistSectionSeeAll? = null
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MainLandingPlaylistSection) return false

        if (sectionName != other.sectionName) return false
        if (objectList != other.objectList) return false
        if (seeAll != other.seeAll) return false

        return true
    }
    override fun hashCode(): Int {
        var result = sectionName?.hashCode() ?: 0
        result = 31 * result + (objectList?.hashCode() ?: 0)
        result = 31 * result + (seeAll?.hashCode() ?: 0)
        return result
    }
    /**
     * Prints objectList under the label object.
     */
    override fun toString(): String = "MainLandingPlaylistSection(sectionName=$sectionName, object=$objectList, seeAll=$seeAll)"
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // sectionName needs no presence flag, because Parcel.writeString accepts null and
        // readString returns it as null.
        parcel.writeString(sectionName)
        // A leading 0 marks a null value, 1 a present one
        if (objectList == null) {
            parcel.writeInt(0)
        }
        else {
            parcel.writeInt(1)
            // The size goes before the elements so the reader knows how many to create. For
            // example, two objects write 1, then 2, then both elements in order.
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

    companion object CREATOR : Parcelable.Creator<MainLandingPlaylistSection> {
        override fun createFromParcel(parcel: Parcel): MainLandingPlaylistSection {
            val sectionName = parcel.readString()
            // Only a 0 flag means null; any other value is read as present.
            val objectList = when (parcel.readInt()) {
                0 -> { null }
                else -> { List(parcel.readInt()) { PlaylistSectionObject.CREATOR.createFromParcel(parcel) } }
            }
            val seeAll = when (parcel.readInt()) {
                0 -> { null }
                else -> { PlaylistSectionSeeAll.CREATOR.createFromParcel(parcel) }
            }
            return MainLandingPlaylistSection(sectionName, objectList, seeAll)
        }

        override fun newArray(size: Int): Array<MainLandingPlaylistSection?> {
            return arrayOfNulls(size)
        }
    }
}
