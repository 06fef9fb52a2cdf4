/*
 * Carries a profile's show-ads flag, a taxonomy map and optional intended coordinates, and parcels
 * them for Android. Each nullable field is preceded by a 1 or 0 presence marker, and
 * createFromParcel reads that marker before deciding whether a value follows. Map values go
 * through writeValue, so they must be types Parcel can write.
 */
package app.ads.display

import android.os.Parcel
import android.os.Parcelable

data class AdsProfileDisplay(
    val showAdsFlag: Boolean,
    var taxonomy: Map<String, Any?>?,
    val intendedLatitude: Double?,
    val intendedLongitude: Double?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (this.showAdsFlag) 1 else 0)
        // A present map writes 1, the entry count, then key and value per entry; for example {"a":
        // 5} writes 1, 1, "a", then the tagged value 5.
        this.taxonomy?.also {
            parcel.writeInt(1)
            parcel.writeInt(it.count())
            for (pair in it) {
                parcel.writeString(pair.key)
                parcel.writeValue(pair.value)
            }
        } ?: run { parcel.writeInt(0) }
        this.intendedLatitude?.also {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: run { parcel.writeInt(0) }
        this.intendedLongitude?.also {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: run { parcel.writeInt(0) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AdsProfileDisplay> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): AdsProfileDisplay {
            val showAdsFlag = parcel.readInt() != 0
            // LinkedHashMap keeps entries in written order; keys are read as nullable and the map
            // is cast to Map<String, Any?> without a runtime check.
            val taxonomy = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                LinkedHashMap<String?, Any?>(size).also {
                    repeat(size) { _ ->
                        it[parcel.readString()] = parcel.readValue(AdsProfileDisplay::class.java.classLoader)
                    }
                } as Map<String, Any?>
            }
            // Marker 0 means null with no double after it; marker 1 means a double follows.
            val intendedLatitude = if (parcel.readInt() == 0) null else parcel.readDouble()
            val intendedLongitude = if (parcel.readInt() == 0) null else parcel.readDouble()
            return AdsProfileDisplay(showAdsFlag, taxonomy, intendedLatitude, intendedLongitude)
        }

        override fun newArray(size: Int): Array<AdsProfileDisplay?> {
            return arrayOfNulls(size)
        }
    }
}
