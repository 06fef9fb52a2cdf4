/*
 * Describes one ad placement (div name, network and site ids, zone ids, ad types, a count and
 * event ids) and parcels it for Android. Each integer list is written as its size followed by its
 * elements, and createFromParcel reads that same sequence to rebuild the lists.
 * AdsRequestBodyDisplay calls these two methods directly to nest placements inside its own parcel.
 */
package app.ads.display

import android.os.Parcel
import android.os.Parcelable

data class AdsPlacementDisplay(
    val divName: String,
    val networkId: Long,
    val siteId: Long,
    val zoneIds: List<Int>,
    val adsTypes: List<Int>,
    val count: Int,
    val eventIds: List<Int>
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(divName)
        parcel.writeLong(networkId)
        parcel.writeLong(siteId)
        // Length prefix: zoneIds [3, 7] writes 2, 3, 7, and the reader then loops twice to collect
        // 3 and 7.
        parcel.writeInt(zoneIds.size)
        zoneIds.forEach { parcel.writeInt(it) }
        parcel.writeInt(adsTypes.size)
        adsTypes.forEach { parcel.writeInt(it) }
        parcel.writeInt(count)
        parcel.writeInt(eventIds.size)
        eventIds.forEach { parcel.writeInt(it) }
    }

    companion object CREATOR : Parcelable.Creator<AdsPlacementDisplay> {
        override fun createFromParcel(parcel: Parcel): AdsPlacementDisplay {
            val divName = parcel.readString()!!
            val networkId = parcel.readLong()
            val siteId = parcel.readLong()
            // A zero count yields an empty list; the count also presizes the ArrayList.
            val zoneCount = parcel.readInt()
            val zoneIds = ArrayList<Int>(zoneCount)
            repeat(zoneCount) {
                zoneIds.add(parcel.readInt())
            }
            val adsTypeCount = parcel.readInt()
            val adsTypes = ArrayList<Int>(adsTypeCount)
            repeat(adsTypeCount) {
                adsTypes.add(parcel.readInt())
            }
            // count sits between adsTypes and eventIds in the write order, so it must be read here
            // and not at the end.
            val count = parcel.readInt()
            val eventCount = parcel.readInt()
            val eventIds = ArrayList<Int>(eventCount)
            repeat(eventCount) {
                eventIds.add(parcel.readInt())
            }
            return AdsPlacementDisplay(divName, networkId, siteId, zoneIds, adsTypes, count, eventIds)
        }

        override fun newArray(size: Int): Array<AdsPlacementDisplay?> {
            return arrayOfNulls(size)
        }
    }
}
