/*
 * Carries a single key string and parcels it for Android. createFromParcel reads back that one
 * string with !!, so a parcel holding null at that position throws NullPointerException.
 */
package app.ads.display

import android.os.Parcel
import android.os.Parcelable

data class AdsUserDisplay(val key: String) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
    }

    companion object CREATOR : Parcelable.Creator<AdsUserDisplay> {
        override fun createFromParcel(parcel: Parcel): AdsUserDisplay {
            return AdsUserDisplay(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<AdsUserDisplay?> {
            return arrayOfNulls(size)
        }
    }
}
