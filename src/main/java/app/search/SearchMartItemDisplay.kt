/*
 * Carries a mart search result as a Parcelable value whose fields are all non-null and have
 * default values, so it can pass through an Android Parcel. writeToParcel and the Parcel
 * constructor must handle the fields in exactly the same order and with the same types. The
 * boolean travels as an int and the overlay list as a count followed by each entry. CREATOR
 * rebuilds an instance by calling the Parcel constructor.
 */
package app.search

import android.os.Parcel
import android.os.Parcelable
import overlay2.OverlayDataDisplay

data class SearchMartItemDisplay(
    val sortSequence: Int = 0,
    val merchantId: Long = 0,
    val merchantName: String = "",
    val shopId: Long = 0,
    val shopName: String = "",
    val shopDescription: String = "",
    val shopLatitude: String = "",
    val shopLongitude: String = "",
    val shopPhoto: String = "",
    val shopStatus: String = "",
    val distance: String = "",
    val ratingScore: Double = 0.0,
    val showRatingFlag: Boolean = false,
    val enableStatus: String = "",
    val overlay: List<OverlayDataDisplay> = emptyList()
) : Parcelable {

    /**
     * Reads the fields in the order writeToParcel writes them. Each readString result is asserted
     * non-null, which holds for parcels written by writeToParcel because every string property is
     * non-nullable.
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
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readInt() != 0,
        parcel.readString()!!,
        // entries read from the parcel are passed on without a null check
        mutableListOf<OverlayDataDisplay?>().apply {
            // This is the overlay count written before the entries, so a count of 2 means two
            // readParcelable calls follow.
            val size = parcel.readInt()
            for (i in 0 until size) {
                // readParcelable finds the entry's creator through this class loader, using the
                // class name that writeParcelable stored ahead of the entry.
                add(parcel.readParcelable(SearchMartItemDisplay::class.java.classLoader))
            }
        } as List<OverlayDataDisplay>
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
        parcel.writeString(distance)
        parcel.writeDouble(ratingScore)
        // The flag is stored as 1 or 0, and the constructor turns any non-zero value back into
        // true.
        parcel.writeInt(if (showRatingFlag) 1 else 0)
        parcel.writeString(enableStatus)
        // The size goes first so the reader knows how many entries to read.
        parcel.writeInt(overlay.size)
        overlay.forEach { parcel.writeParcelable(it, flags) }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchMartItemDisplay> = SearchMartItemDisplayCreator()
    }

    class SearchMartItemDisplayCreator : Parcelable.Creator<SearchMartItemDisplay> {
        override fun createFromParcel(parcel: Parcel): SearchMartItemDisplay {
            return SearchMartItemDisplay(parcel)
        }

        override fun newArray(size: Int): Array<SearchMartItemDisplay?> {
            // Returns an array of the requested size with every slot null.
            return arrayOfNulls(size)
        }
    }

}
