/*
 * Wraps a list of search keys as a Parcelable. writeToParcel writes a count followed by each
 * SearchKeyDisplay's own fields. The parcel constructor reads the count and calls
 * SearchKeyDisplay.createFromParcel that many times, so both layouts must stay in step.
 */
package app.deliverypoint

import android.os.Parcel
import android.os.Parcelable
import app.base.EmptyModule

data class SearchHistoryDisplay constructor(
    var searchHistoryList: List<SearchKeyDisplay> = emptyList()
): EmptyModule(), Parcelable
{
    // Size first, then each item in order
    constructor(parcel: Parcel) : this(
        MutableList(parcel.readInt()) { SearchKeyDisplay.createFromParcel(parcel) }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            val size: Int = searchHistoryList.size
            writeInt(size)
            // An empty list writes only a zero count, which reads back as an empty MutableList.
            searchHistoryList.forEach{
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {

        return 0
    }

    companion object CREATOR : Parcelable.Creator<SearchHistoryDisplay> {

        override fun createFromParcel(parcel: Parcel) = SearchHistoryDisplay(parcel)

        override fun newArray(size: Int): Array<SearchHistoryDisplay?> {

            return arrayOfNulls(size)
        }
    }
}
