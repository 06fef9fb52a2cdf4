/*
 * Holds a driver's id, name, image and phone, and implements Parcelable by hand so it can travel
 * in a Parcel.
 */
package driver.model

import android.os.Parcel
import android.os.Parcelable
import app.base.EmptyModule

data class DriverDisplay(
    val id: String,
    val name: String,
    val image: String,
    val phone: String,
) : EmptyModule(), Parcelable {

    /**
     * Writes the four strings in declaration order; createFromParcel reads them back in the same
     * order, so both must change together.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(id)
            writeString(name)
            writeString(image)
            writeString(phone)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DriverDisplay> {
        override fun createFromParcel(parcel: Parcel): DriverDisplay {
            // Each non-null assertion throws NullPointerException if a read returns null.
            return DriverDisplay(
                id = parcel.readString()!!,
                name = parcel.readString()!!,
                image = parcel.readString()!!,
                phone = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<DriverDisplay?> {
            return arrayOfNulls(size)
        }
    }

}
