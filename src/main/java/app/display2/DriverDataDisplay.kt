/*
 * Holds a driver's id, name, image URL, phone and duration as strings and flattens them into a
 * Parcel. The creator reads the five strings back in the order they were written.
 */
package app.display2

import android.os.Parcel
import android.os.Parcelable
import app.base.BaseModel

data class DriverDataDisplay constructor(
    val id: String,
    val name: String,
    val imageURL: String,
    val phone: String,
    val duration: String) : BaseModel() {

    /**
     * The order is id, name, imageURL, phone, duration. OrderTrackingDisplay writes a presence
     * flag of 1 before calling this inline.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        out.writeString(imageURL)
        out.writeString(phone)
        out.writeString(duration)
    }

    companion object CREATOR : Parcelable.Creator<DriverDataDisplay> {
        override fun createFromParcel(parcel: Parcel): DriverDataDisplay {
            return DriverDataDisplay(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<DriverDataDisplay?> = arrayOfNulls(size)
    }

}
