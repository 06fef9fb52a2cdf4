/*
 * Parcels a playlist section's actionUrl, sectionName and firebaseTrack as three strings. All are
 * nullable, so a null passes through writeString and readString without any presence flag.
 */
package app.landing

import android.os.Parcel
import android.os.Parcelable

data class PlaylistSectionSeeAll(
    val actionUrl: String? = null,
    val sectionName: String? = null,
    val firebaseTrack: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.actionUrl)
        parcel.writeString(this.sectionName)
        parcel.writeString(this.firebaseTrack)
    }

    companion object CREATOR : Parcelable.Creator<PlaylistSectionSeeAll> {

        override fun createFromParcel(parcel: Parcel): PlaylistSectionSeeAll {
            return PlaylistSectionSeeAll(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PlaylistSectionSeeAll?> {
            return arrayOfNulls(size)
        }
    }
}
