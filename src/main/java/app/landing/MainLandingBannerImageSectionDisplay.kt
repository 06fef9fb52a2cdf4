/*
 * Carries an image banner's ids, URLs, flags, campaign name, event name and parameters across an
 * Android Parcel. writeToParcel writes the ten fields in declaration order. createFromParcel
 * passes each read straight into the constructor, and Kotlin evaluates arguments left to right, so
 * each read lines up with the write in the same position. Adding or reordering a field means
 * changing both methods the same way.
 */
package app.landing

import android.os.Parcel
import android.os.Parcelable

data class MainLandingBannerImageSectionDisplay(
    val id: String,
    val imageUrl: String,
    val deeplinkUrl: String,
    val deeplinkType: String,
    val lookupDeeplink: Boolean,
    val sortSequence: Int,
    val isBraze: Boolean? = false,
    val campaignName: String,
    val eventName: String? = "",
    val eventParams: Map<String, String>? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.id)
        parcel.writeString(this.imageUrl)
        parcel.writeString(this.deeplinkUrl)
        parcel.writeString(this.deeplinkType)
        // Booleans are stored as the ints 1 or 0, and on reading any nonzero value becomes true.
        parcel.writeInt(if (this.lookupDeeplink.equals(true)) 1 else 0)
        parcel.writeInt(this.sortSequence)
        // Nullable values are prefixed with a presence flag: 0 for null, 1 otherwise
        if (this.isBraze == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // isBraze takes two ints: null becomes 0, true becomes 1 then 1, and false becomes 1
            // then 0.
            parcel.writeInt(if (this.isBraze == true) 1 else 0)
        }
        parcel.writeString(this.campaignName)
        parcel.writeString(this.eventName)
        if (this.eventParams == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(this.eventParams.size)
            for (value in this.eventParams) {
                parcel.writeString(value.key)
                parcel.writeString(value.value)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<MainLandingBannerImageSectionDisplay> {

        override fun createFromParcel(parcel: Parcel): MainLandingBannerImageSectionDisplay {
            return MainLandingBannerImageSectionDisplay(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt(),
                if (parcel.readInt() != 0) {
                    parcel.readInt() != 0
                } else {
                    null
                },
                parcel.readString()!!,
                parcel.readString(),
                if (parcel.readInt() != 0) {
                    var eventParams: MutableMap<String, String> = mutableMapOf<String, String>()
                    // The count is read once, when the range is built and before any key or value.
                    // mutableMapOf keeps the pairs in the order they were written.
                    for (i in 0 until parcel.readInt()) {
                        eventParams[parcel.readString()!!] = parcel.readString()!!
                    }
                    eventParams
                } else {
                    null
                }
            )
        }

        override fun newArray(size: Int): Array<MainLandingBannerImageSectionDisplay?> {
            return arrayOfNulls(size)
        }
    }
}
