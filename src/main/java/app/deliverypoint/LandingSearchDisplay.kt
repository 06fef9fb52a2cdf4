/*
 * Holds one page of merchant search results with its paging state, two title strings, a cache flag
 * and an ads request body, and moves it through a Parcel. writeToParcel and the positional
 * arguments of CREATOR.createFromParcel follow the same field order. Any new field must therefore
 * be added to both at the same place.
 */
package app.deliverypoint

import android.os.Parcel
import android.os.Parcelable
import app.ads.display.AdsRequestBodyDisplay
import app.base.EmptyModule

/**
 * By default lastPageFlag is true, so an object built with no arguments reads as a single finished
 * page with no merchants.
 */
data class LandingSearchDisplay(var merchantList : List<SearchMerchantDisplay>? = emptyList(),
                                var pageSize : Int = 0,
                                var pageNumber : Int = 0,
                                var totalPage : Int = 0,
                                var lastPageFlag : Boolean = true,
                                var restaurantListTitleTh : String = "",
                                var restaurantListTitleEn : String = "",
                                var cacheFlag: Boolean = false,
                                var requestBodyDisplay: AdsRequestBodyDisplay? = null): EmptyModule(),Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes 0 for a null list. Otherwise it writes 1, the size, then each entry inline, read
        // back through SearchMerchantDisplay.CREATOR.
        merchantList.let{if (it == null)parcel.writeInt(0)else{parcel.writeInt(1);parcel.writeInt(it.size);for (item in it){item.writeToParcel(parcel,flags)}}}
        parcel.writeInt(pageSize)
        parcel.writeInt(pageNumber)
        parcel.writeInt(totalPage)
        // Booleans travel as one int, 0 for false and 1 for true, and the reader turns any
        // non-zero value back into true.
        parcel.writeInt(when(lastPageFlag) { false -> 0; else -> 1})
        parcel.writeString(restaurantListTitleTh)
        parcel.writeString(restaurantListTitleEn)
        parcel.writeInt(when(cacheFlag) { false -> 0; else -> 1})
        parcel.writeParcelable(requestBodyDisplay, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<LandingSearchDisplay> {
        /**
         * The arguments are positional, so their order must match both the constructor parameters
         * and the write order. The two title reads use !! because both titles were written from
         * non-null Strings.
         */
        override fun createFromParcel(parcel: Parcel): LandingSearchDisplay = LandingSearchDisplay(
            if (parcel.readInt() == 0) null else { val size = parcel.readInt(); ArrayList<SearchMerchantDisplay>(size).apply { repeat(size) { add(SearchMerchantDisplay.CREATOR.createFromParcel(parcel)) } } },
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readParcelable(LandingSearchDisplay::class.java.classLoader)
        )
        override fun newArray(size: Int): Array<LandingSearchDisplay?> = arrayOfNulls(size)
    }
}
