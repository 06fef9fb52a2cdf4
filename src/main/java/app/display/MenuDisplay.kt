/*
 * Carries one menu entry's id, name, description, photo, price and two flags across Android
 * parcels: writeToParcel writes the fields in constructor order and CREATOR reads them back in
 * that same order, so the two must be edited together.
 */
package app.display

import android.os.Parcel
import android.os.Parcelable
import model.BaseModel

data class MenuDisplay(
    var menuId: Long = 0L,
    var menuName: String = "",
    var menuDescription: String = "",
    var menuPhoto: String = "",
    var menuPrice: Double = 0.0,
    var menuStatus: Boolean = false,
    var isOffline: Boolean = true
) : BaseModel() {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MenuDisplay> = object : Parcelable.Creator<MenuDisplay> {
            override fun createFromParcel(parcel: Parcel): MenuDisplay {
                // Arguments are read by position, so reading a Double where a Long was written
                // would shift every later field.
                return MenuDisplay(
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readDouble(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<MenuDisplay?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(menuId)
        parcel.writeString(menuName)
        parcel.writeString(menuDescription)
        parcel.writeString(menuPhoto)
        parcel.writeDouble(menuPrice)
        // Booleans travel as ints: true becomes 1, and createFromParcel maps any nonzero value
        // back to true.
        parcel.writeInt(if (menuStatus) 1 else 0)
        parcel.writeInt(if (isOffline) 1 else 0)
    }
}
