/*
 * Wraps a list of placements and parcels it for Android. The list is written as a count followed
 * by each placement's own writeToParcel output, and read back by calling
 * AdsPlacementDisplay.createFromParcel that many times, so this layout depends on
 * AdsPlacementDisplay's field order.
 */
package app.ads.display

import android.os.Parcel
import android.os.Parcelable

data class AdsRequestBodyDisplay(
    val placements: List<AdsPlacementDisplay>
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(placements.size)
        // No separator sits between placements, so reading works only if each placement consumes
        // exactly what it wrote.
        placements.forEach { it.writeToParcel(parcel, flags) }
    }

    companion object CREATOR : Parcelable.Creator<AdsRequestBodyDisplay> {
        override fun createFromParcel(parcel: Parcel): AdsRequestBodyDisplay {
            val size = parcel.readInt()
            val placements = ArrayList<AdsPlacementDisplay>(size)
            repeat(size) {
                placements.add(AdsPlacementDisplay.createFromParcel(parcel))
            }
            return AdsRequestBodyDisplay(placements)
        }

        override fun newArray(size: Int): Array<AdsRequestBodyDisplay?> {
            return arrayOfNulls(size)
        }
    }
}
