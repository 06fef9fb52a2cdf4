/*
 * Moves one square carousel banner entry into an Android Parcel and rebuilds it from one. A Parcel
 * carries no field names, so writeToParcel emits the fields in a fixed order and the CREATOR
 * companion reads them back in that same order. The nested action is handled by its own Parcelable
 * code partway through the stream, before sortSequence.
 */
package app.landing

import android.os.Parcel
import android.os.Parcelable

data class MainLandingBannerCarousalSquareSectionDisplay(
    val imageUrl: String,
    val eventName: String?,
    val eventParams: Map<String, String>?,
    val action: LandingSectionActionDisplay?,
    val sortSequence: Int
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imageUrl)
        parcel.writeString(eventName)
        // Nullable values are prefixed with a presence flag: 0 for null, 1 otherwise
        if (eventParams == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The entry count goes before the key/value strings so the reader knows how many pairs
            // to take. For example, {"a" to "x"} is written as 1, 1, "a", "x".
            parcel.writeInt(eventParams.size)
            for (entry in eventParams) {
                parcel.writeString(entry.key)
                parcel.writeString(entry.value)
            }
        }

        if (action == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The action's writer must produce exactly what its CREATOR reads, or the sortSequence
            // read afterwards lands on the wrong data.
            action.writeToParcel(parcel, flags)
        }

        parcel.writeInt(this.sortSequence)
    }

    companion object CREATOR : Parcelable.Creator<MainLandingBannerCarousalSquareSectionDisplay> {

        override fun createFromParcel(parcel: Parcel): MainLandingBannerCarousalSquareSectionDisplay {

            // If the parcel holds null where the image URL belongs, the !! throws a
            // NullPointerException rather than building an object with a null non-null field.
            val imageUrl = parcel.readString()!!
            val eventName = parcel.readString()
            val eventParams = if (parcel.readInt() != 0) {
                val count = parcel.readInt()
                val eventParams = mutableMapOf<String, String>()
                for (i in 0 until count) {
                    eventParams[parcel.readString()!!] = parcel.readString()!!
                }
                eventParams
            } else {
                null
            }

            val action = if (parcel.readInt() != 0) {
                LandingSectionActionDisplay.CREATOR.createFromParcel(parcel)
            } else {
                null
            }

            return MainLandingBannerCarousalSquareSectionDisplay(
                imageUrl,
                eventName,
                eventParams,
                action,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<MainLandingBannerCarousalSquareSectionDisplay?> {
            return arrayOfNulls(size)
        }
    }
}
