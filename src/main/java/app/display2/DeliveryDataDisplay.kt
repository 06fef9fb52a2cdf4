/*
 * Holds a delivery point, with lat and long kept as strings, plus a name and description. It moves
 * through a Parcel as four strings written and read in one fixed order.
 */
package app.display2

import android.os.Parcel
import android.os.Parcelable
import app.base.BaseModel

data class DeliveryDataDisplay constructor(
    val lat: String,
    val long: String,
    val name: String,
    val desc: String
) : BaseModel(){

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(lat)
        out.writeString(long)
        out.writeString(name)
        out.writeString(desc)
    }

    companion object CREATOR : Parcelable.Creator<DeliveryDataDisplay> {
        /**
         * Each readString()!! throws if its slot holds null. writeToParcel writes the four
         * non-null properties, so this holds only while both sides keep the same order.
         */
        override fun createFromParcel(parcel: Parcel): DeliveryDataDisplay = DeliveryDataDisplay(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<DeliveryDataDisplay?> = arrayOfNulls(size)
    }

}
