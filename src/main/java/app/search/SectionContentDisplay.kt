/*
 * Groups one search-results section into a Parcelable: its banner type, format string, food, hotel
 * and mart lists, and an optional ads section. writeToParcel writes the fields in a fixed order.
 * Each list is written as a size followed by its entries, and the ads section sits behind a 0 or 1
 * presence flag. The Parcel constructor must read everything back in that same order. Entries are
 * written through their own writeToParcel rather than writeParcelable, so no class name comes
 * before them and the reader calls each type's CREATOR directly.
 */
package app.search

import android.os.Parcel
import android.os.Parcelable
import app.common.enums.BannerType

data class SectionContentDisplay(
    val contentType: BannerType,
    val contentFormat: String,
    var food: List<SearchFoodItemDisplay>,
    val hotel: List<SearchHotelItemDisplay>,
    val adsSectionDisplay: AdsSectionDisplay?,
    var mart: List<SearchMartItemDisplay>
) : Parcelable {

    /**
     * BannerType.valueOf throws IllegalArgumentException when the stored name matches no constant
     * of the enum.
     */
    constructor(parcel: Parcel) : this(
        BannerType.valueOf(parcel.readString()!!),
        parcel.readString()!!,
        mutableListOf<SearchFoodItemDisplay>().apply {
            val foodSize = parcel.readInt()
            repeat(foodSize) {
                add(SearchFoodItemDisplay.CREATOR.createFromParcel(parcel))
            }
        },
        mutableListOf<SearchHotelItemDisplay>().apply {
            val hotelSize = parcel.readInt()
            repeat(hotelSize) {
                add(SearchHotelItemDisplay.CREATOR.createFromParcel(parcel))
            }
        },
        if (parcel.readInt() == 0) {
            null
        } else {
            // parcelableCreator gets the CREATOR of AdsSectionDisplay, which reads the section
            // inline to match the direct writeToParcel call on the write side.
            kotlinx.parcelize.parcelableCreator<AdsSectionDisplay>().createFromParcel(parcel)
        },
        mutableListOf<SearchMartItemDisplay>().apply {
            // The mart list is read last, after the ads block, which mirrors the write order.
            val storeSize = parcel.readInt()
            repeat(storeSize) {
                add(SearchMartItemDisplay.CREATOR.createFromParcel(parcel))
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(contentType.name)
        parcel.writeString(contentFormat)
        parcel.writeInt(food.size)
        food.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(hotel.size)
        hotel.forEach {
            it.writeToParcel(parcel, flags)
        }
        if (adsSectionDisplay == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // adsSectionDisplay is a val, so the null check above lets it be used here without a
            // null-safe call.
            adsSectionDisplay.writeToParcel(parcel, flags)
        }
        // food and mart are var, so the lists written are the ones assigned when writeToParcel
        // runs.
        parcel.writeInt(mart.size)
        mart.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SectionContentDisplay> = SectionContentDisplayCreator()
    }

    class SectionContentDisplayCreator : Parcelable.Creator<SectionContentDisplay> {
        override fun createFromParcel(parcel: Parcel): SectionContentDisplay {
            return SectionContentDisplay(parcel)
        }

        override fun newArray(size: Int): Array<SectionContentDisplay?> {
            return arrayOfNulls(size)
        }
    }
}
