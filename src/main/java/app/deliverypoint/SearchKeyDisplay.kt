/*
 * Parcelable holder for a single search string, which SearchHistoryDisplay writes and reads item
 * by item.
 */
package app.deliverypoint

import android.os.Parcel
import android.os.Parcelable

data class SearchKeyDisplay(
    var searchKey: String = ""
): Parcelable
{
    // If the parcel holds a null string here, the non-null assertion throws. writeToParcel only
    // ever writes the non-null searchKey.
    constructor(parcel: Parcel) : this(
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(searchKey)
    }

    override fun describeContents(): Int {

        return 0
    }

    companion object CREATOR : Parcelable.Creator<SearchKeyDisplay> {

        override fun createFromParcel(parcel: Parcel) = SearchKeyDisplay(parcel)

        override fun newArray(size: Int): Array<SearchKeyDisplay?> {

            return arrayOfNulls(size)
        }
    }
}
