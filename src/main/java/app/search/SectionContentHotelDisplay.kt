/*
 * Carries a banner type, a format string and a list of hotel items across a Parcel. writeToParcel
 * and the creator must agree on order: banner name, then format, then count, then each item.
 */
package app.search

import android.os.Parcel
import android.os.Parcelable
import app.common.enums.BannerType

data class SectionContentHotelDisplay(var contentType: BannerType,
                                             private val contentFormat: String,
                                             val hotel: List<SearchHotelItemDisplay>
): Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(contentType.name)
        writeString(contentFormat)
        // Item count followed by the items, without per-item null markers
        writeInt(hotel.size)
        for (item in hotel) {
            item.writeToParcel(this, flags)
        }
    }

    class SectionContentHotelDisplayCreator : Parcelable.Creator<SectionContentHotelDisplay> {
        override fun createFromParcel(parcel: Parcel): SectionContentHotelDisplay {
            // The enum travels by name, so valueOf throws if the name no longer matches a
            // BannerType constant, and the !! throws when a null string is read.
            val contentType = BannerType.valueOf(parcel.readString()!!)
            val contentFormat = parcel.readString()!!
            val size = parcel.readInt()
            // A count of 0 skips the loop and yields an empty list; otherwise the count presizes
            // the list.
            val hotel = ArrayList<SearchHotelItemDisplay>(size)
            for (i in 0 until size) {
                hotel.add(SearchHotelItemDisplay.CREATOR.createFromParcel(parcel))
            }
            return SectionContentHotelDisplay(contentType, contentFormat, hotel)
        }

        override fun newArray(size: Int): Array<SectionContentHotelDisplay?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SectionContentHotelDisplay> = SectionContentHotelDisplayCreator()
    }
}
