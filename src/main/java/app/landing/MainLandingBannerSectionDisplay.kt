/*
 * Parcels a banner section with its URLs, flags, event name, parameters and an optional nested
 * action, and rebuilds it from a Parcel. Its layout matches the image banner's up to the event
 * map, without campaignName, and then adds the action behind a presence flag. createFromParcel
 * reads in constructor-argument order, so every write must stay in the same position as its
 * matching read.
 */
package app.landing

import android.os.Parcel
import android.os.Parcelable

data class MainLandingBannerSectionDisplay(
    val id: String,
    val imageUrl: String,
    val deeplinkUrl: String,
    val deeplinkType: String,
    val lookupDeeplink: Boolean,
    val sortSequence: Int,
    val isBraze: Boolean? = false,
    val eventName: String? = "",
    val eventParams: Map<String, String>? = null,
    val action: LandingSectionActionDisplay? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.id)
        parcel.writeString(this.imageUrl)
        parcel.writeString(this.deeplinkUrl)
        parcel.writeString(this.deeplinkType)
        // The value is stored as 1 or 0, and on reading any nonzero int becomes true.
        parcel.writeInt(if (this.lookupDeeplink.equals(true)) 1 else 0)
        parcel.writeInt(this.sortSequence)
        // Nullable values are prefixed with a presence flag: 0 for null, 1 otherwise
        if (this.isBraze == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (this.isBraze == true) 1 else 0)
        }
        parcel.writeString(this.eventName)
        if (this.eventParams == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size goes before the pairs. A two-entry map is written after eventName as 1, 2,
            // key1, value1, key2, value2.
            parcel.writeInt(this.eventParams.size)
            for (value in this.eventParams) {
                parcel.writeString(value.key)
                parcel.writeString(value.value)
            }
        }

        if (this.action == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The action's fields end the stream. Its CREATOR is called only after the presence
            // flag reads nonzero.
            this.action.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<MainLandingBannerSectionDisplay> {

        override fun createFromParcel(parcel: Parcel): MainLandingBannerSectionDisplay {
            return MainLandingBannerSectionDisplay(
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
                parcel.readString(),
                if (parcel.readInt() != 0) {
                    var eventParams: MutableMap<String, String> = mutableMapOf<String, String>()
                    for (i in 0 until parcel.readInt()) {
                        eventParams[parcel.readString()!!] = parcel.readString()!!
                    }
                    eventParams
                } else {
                    null
                },
                if (parcel.readInt() != 0) {
                    LandingSectionActionDisplay.CREATOR.createFromParcel(parcel)
                } else {
                    null
                }
            )
        }

        override fun newArray(size: Int): Array<MainLandingBannerSectionDisplay?> {
            return arrayOfNulls(size)
        }
    }
}
