/*
 * Holds a title and a body, both nullable strings that default to empty, and writes them to a
 * Parcel in that order; the constructor reads them back in the same order. ConsentInfoDataDisplay
 * embeds it inline in its own parcel through writeToParcel and CREATOR.
 */
package app.consent4

import android.os.Parcel
import android.os.Parcelable
import app.base.EmptyModule

data class ContentDataDisplay(
    var title: String? = "",
    var body: String? = ""
) : EmptyModule(), Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(body)
    }

    companion object CREATOR : Parcelable.Creator<ContentDataDisplay> {
        override fun createFromParcel(parcel: Parcel): ContentDataDisplay {
            return ContentDataDisplay(parcel)
        }

        override fun newArray(size: Int): Array<ContentDataDisplay?> {
            return arrayOfNulls(size)
        }
    }
}
