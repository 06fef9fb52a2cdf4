/*
 * Carries a latitude and longitude pair as Floats through a Parcel, writing and reading them in
 * the same order. Both default to 0f when not given.
 */
package app.deliverypoint

import android.os.Parcel
import android.os.Parcelable
import app.base.EmptyModule

data class LocationDisplay(var latitude : Float = 0f,
                           var longitude : Float = 0f): EmptyModule(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(latitude)
        parcel.writeFloat(longitude)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<LocationDisplay> {
        /**
         * Latitude is read first because it is written first.
         */
        override fun createFromParcel(parcel: Parcel): LocationDisplay = LocationDisplay(
            parcel.readFloat(),
            parcel.readFloat()
        )

        override fun newArray(size: Int): Array<LocationDisplay?> = arrayOfNulls(size)
    }
}
