/*
 * Passes one search term through a Parcelable, written and read as a single string.
 */
package app.searchhistory

import android.os.Parcel
import android.os.Parcelable

data class SearchKeyDisplay(
        var searchKey: String = ""
): Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(searchKey)
    }

    override fun describeContents(): Int =0

    companion object CREATOR : Parcelable.Creator<SearchKeyDisplay> {
        /**
         * The non-null assertion throws if the parcel holds a null string at this position.
         */
        override fun createFromParcel(parcel: Parcel) = SearchKeyDisplay(searchKey = parcel.readString()!!)

        override fun newArray(size: Int): Array<SearchKeyDisplay?> {
            return arrayOfNulls(size)
        }
    }
}
