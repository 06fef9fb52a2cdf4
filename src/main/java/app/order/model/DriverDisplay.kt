/*
 * Holds a driver's name, image and phone, and moves them through an Android Parcel. writeToParcel
 * writes the three strings in a fixed order, and DriverDisplayCreator reads them back in that same
 * order, so both must change together.
 */
package app.order.model

import android.os.Parcel
import android.os.Parcelable
import base.BaseModel

data class DriverDisplay(
    val name: String,
    val image: String,
    private val phone: String
) : BaseModel() {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(name)
            writeString(image)
            // The phone field is private, but it is still written to the parcel.
            writeString(phone)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DriverDisplay> = DriverDisplayCreator()
    }
}

class DriverDisplayCreator : Parcelable.Creator<DriverDisplay> {
    override fun newArray(size: Int): Array<DriverDisplay?> {
        return arrayOfNulls(size)
    }

    override fun createFromParcel(source: Parcel): DriverDisplay {
        return DriverDisplay(
            source.readString(),
            source.readString(),
            source.readString()
        )
    }
}
