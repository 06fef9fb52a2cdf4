/*
 * Parcels four nullable strings in a fixed order: writeToParcel writes color, type, line1 and
 * line2, and the creator reads them back positionally in that same order. No presence flags are
 * needed because writeString and readString carry null themselves. PlaylistSectionObject calls
 * both sides directly to parcel its overlay lists.
 */
package app.landing

import android.os.Parcel
import android.os.Parcelable

data class PlaylistSectionOverlay(
    val color: String? = null,
    val type: String? = null,
    val line1: String? = null,
    val line2: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(color)
        writeString(type)
        writeString(line1)
        writeString(line2)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlaylistSectionOverlay> =
            PlaylistSectionOverlayCreator()
    }

    class PlaylistSectionOverlayCreator : Parcelable.Creator<PlaylistSectionOverlay> {
        override fun createFromParcel(source: Parcel): PlaylistSectionOverlay = with(source) {
            PlaylistSectionOverlay(
                readString(),
                readString(),
                readString(),
                readString()
            )
        }

        override fun newArray(size: Int): Array<PlaylistSectionOverlay?> = arrayOfNulls(size)
    }
}
