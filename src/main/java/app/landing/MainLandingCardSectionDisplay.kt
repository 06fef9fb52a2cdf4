/*
 * Flattens a service card's four text fields, image URL, placeholder int and sort order into a
 * Parcel and reads them back. All seven fields are non-null and written every time, so the layout
 * is five strings followed by two ints, with no presence flags.
 */
package app.landing

import android.os.Parcel
import android.os.Parcelable

data class MainLandingCardSectionDisplay(
    val service: String,
    val serviceText: String,
    val serviceTitle: String,
    val serviceDescription: String,
    val imageUrl: String,
    val imagePlaceholder: Int,
    val sortSequence: Int
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.service)
        parcel.writeString(this.serviceText)
        parcel.writeString(this.serviceTitle)
        parcel.writeString(this.serviceDescription)
        parcel.writeString(this.imageUrl)
        parcel.writeInt(this.imagePlaceholder)
        parcel.writeInt(this.sortSequence)
    }

    companion object CREATOR : Parcelable.Creator<MainLandingCardSectionDisplay> {

        override fun createFromParcel(parcel: Parcel): MainLandingCardSectionDisplay {
            return MainLandingCardSectionDisplay(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<MainLandingCardSectionDisplay?> {
            return arrayOfNulls(size)
        }
    }
}
