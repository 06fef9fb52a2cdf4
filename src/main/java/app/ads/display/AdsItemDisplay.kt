/*
 * Holds one ad creative's display data (sizes, click, image, impression and event URLs, title and
 * numeric ids) and carries it across Android parcels. writeToParcel writes the fields in a fixed
 * order, and CREATOR.createFromParcel reads them back in that same order, so any added, removed or
 * reordered field must change both methods together. isImpressionTriggered is the only mutable
 * field, so a holder can flag an impression after construction and have that flag survive
 * parcelling.
 */
package app.ads.display

import android.os.Parcel
import android.os.Parcelable

data class AdsItemDisplay(
    val height: Double = 0.0,
    val clickUrl: String = "",
    val imageUrl: String = "",
    val impressionUrl: String = "",
    val title: String = "",
    val width: Double = 0.0,
    val eventUrl: String = "",
    var isImpressionTriggered: Boolean = false,
    val ctContentPlaybackId: String = "",
    val shopId: List<String> = emptyList(),
    val adId: Int = 0,
    val creativeId: Int = 0,
    val flightId: Int = 0,
    val campaignId: Int = 0,
    val advertiserId: Int = 0
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(height)
        parcel.writeString(clickUrl)
        parcel.writeString(imageUrl)
        parcel.writeString(impressionUrl)
        parcel.writeString(title)
        parcel.writeDouble(width)
        parcel.writeString(eventUrl)
        // Parcel has no boolean write here, so the flag travels as 1 or 0 and the reader treats
        // any nonzero int as true.
        parcel.writeInt(if (isImpressionTriggered) 1 else 0)
        parcel.writeString(ctContentPlaybackId)
        // Written as a string list so createStringArrayList can rebuild it; it must stay between
        // ctContentPlaybackId and adId for the read order to match.
        parcel.writeStringList(shopId)
        parcel.writeInt(adId)
        parcel.writeInt(creativeId)
        parcel.writeInt(flightId)
        parcel.writeInt(campaignId)
        parcel.writeInt(advertiserId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AdsItemDisplay> {
        override fun createFromParcel(parcel: Parcel): AdsItemDisplay {
            // Named arguments are listed in write order, which is also the order they are read
            // from the parcel; each !! throws NullPointerException if the parcel holds null for
            // that string or list.
            return AdsItemDisplay(height = parcel.readDouble(), clickUrl = parcel.readString()!!,
                imageUrl = parcel.readString()!!, impressionUrl = parcel.readString()!!, title = parcel.readString()!!,
                width = parcel.readDouble(), eventUrl = parcel.readString()!!,
                isImpressionTriggered = parcel.readInt() != 0, ctContentPlaybackId = parcel.readString()!!,
                shopId = parcel.createStringArrayList()!!, adId = parcel.readInt(), creativeId = parcel.readInt(),
                flightId = parcel.readInt(), campaignId = parcel.readInt(), advertiserId = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<AdsItemDisplay?> {
            return arrayOfNulls(size)
        }
    }
}
