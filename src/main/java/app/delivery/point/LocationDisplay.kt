/*
 * Holds a latitude and longitude pair as floats and carries it across Android Parcels, with
 * equality and hashing based on the two values.
 */
package app.delivery.point

import android.os.Parcel
import android.os.Parcelable
import ij.BaseModel

class LocationDisplay(
    var latitude: Float = 0F,
    var longitude: Float = 0F
) : BaseModel() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocationDisplay) return false

        // compareTo rather than == makes NaN equal to NaN and -0.0F unequal to 0.0F, which matches
        // Float.hashCode below, so equal objects hash alike.
        if (latitude.compareTo(other.latitude) != 0) return false
        if (longitude.compareTo(other.longitude) != 0) return false

        return true
    }

    override fun hashCode(): Int {
        var result = latitude.hashCode()
        result = 31 * result + longitude.hashCode()
        return result
    }

    override fun toString(): String {
        return "LocationDisplay(latitude=$latitude, longitude=$longitude)"
    }

    /**
     * Latitude is written first and longitude second, and createFromParcel must read them back in
     * that same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeFloat(latitude)
        out.writeFloat(longitude)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocationDisplay> = object : Parcelable.Creator<LocationDisplay> {
            override fun createFromParcel(parcel: Parcel): LocationDisplay {
                // Kotlin evaluates arguments left to right, so the first readFloat becomes
                // latitude and the second becomes longitude.
                return LocationDisplay(parcel.readFloat(),parcel.readFloat())
            }

            override fun newArray(size: Int): Array<LocationDisplay?> {
                return arrayOfNulls(size)
            }
        }
    }
}
