/*
 * Holds one shop entry of a see-all list in display form, with non-null defaults for every field,
 * and lets Android pass it through a Parcel. writeToParcel writes the fields in declaration order,
 * putting each list's size before its items, and the Parcel constructor reads them back in exactly
 * that order. The CREATOR companion hands incoming Parcels to that constructor. Any field that is
 * added or moved must change on both sides in the same way, or every later read lands on the wrong
 * bytes.
 */
package app.mart

import android.os.Parcel
import android.os.Parcelable
import base.BaseModel

//PlayListSeeAllMartListDisplay
data class PlayListSeeAllMartListDisplay (
    val sortSequence: Int = 0,
    val merchantId: Long = 0,
    val merchantName: String= "",
    val shopId: Long = 0,
    val shopName: String = "",
    val shopDescription: String = "",
    val shopLatitude: String = "",
    val shopLongitude: String= "",
    val shopPhoto: String = "",
    val shopStatus: String = "",
    val openHours: List<OpenHoursDisplay> = emptyList(),
    val distance: String = "",
    val duration: String = "",
    val enableStatus: String = "",
    val overlay: List<PlayListSeeAllOverlayDisplay> = emptyList(),
    val ratingScore: Double = 0.0,
    val showRatingFlag: Boolean = false,
): BaseModel(), Parcelable {
    /**
     * The reads follow the order in writeToParcel. Each readString()!! throws a
     * NullPointerException if the Parcel holds a null string at that position.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        mutableListOf<OpenHoursDisplay>().apply {
            // The count that writeToParcel wrote sets how many entries to read. For example, a
            // count of 3 reads three OpenHoursDisplay entries before distance is read.
            val size = parcel.readInt()
            for (i in 0 until size) {
                add(OpenHoursDisplay.createFromParcel(parcel))
            }
        },
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        mutableListOf<PlayListSeeAllOverlayDisplay>().apply {
            // A count of 0 reads no overlay items, so the next read is ratingScore.
            val size = parcel.readInt()
            for (i in 0 until size) {
                add(PlayListSeeAllOverlayDisplay.createFromParcel(parcel))
            }
        },
        parcel.readDouble(),
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(sortSequence)
        parcel.writeLong(merchantId)
        parcel.writeString(merchantName)
        parcel.writeLong(shopId)
        parcel.writeString(shopName)
        parcel.writeString(shopDescription)
        parcel.writeString(shopLatitude)
        parcel.writeString(shopLongitude)
        parcel.writeString(shopPhoto)
        parcel.writeString(shopStatus)
        // The size goes before the items so the reader knows where the list ends. An empty list
        // writes only 0.
        parcel.writeInt(openHours.size)
        openHours.forEach { item ->
            item.writeToParcel(parcel, flags)
        }
        parcel.writeString(distance)
        parcel.writeString(duration)
        parcel.writeString(enableStatus)
        parcel.writeInt(overlay.size)
        overlay.forEach { item ->
            item.writeToParcel(parcel, flags)
        }
        parcel.writeDouble(ratingScore)
        // Parcel here stores the Boolean as an int. The constructor turns any non-zero value back
        // into true.
        parcel.writeInt(if (showRatingFlag) 1 else 0)
    }

    /**
     * Android finds the Parcelable factory through a static field named CREATOR, and the
     * companion's name supplies it.
     */
    companion object CREATOR : Parcelable.Creator<PlayListSeeAllMartListDisplay> {
        override fun createFromParcel(parcel: Parcel): PlayListSeeAllMartListDisplay {
            return PlayListSeeAllMartListDisplay(parcel)
        }

        override fun newArray(size: Int): Array<PlayListSeeAllMartListDisplay?> {
            return arrayOfNulls(size)
        }
    }
}
