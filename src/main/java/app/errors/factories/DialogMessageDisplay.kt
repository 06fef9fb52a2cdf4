/*
 * Holds a dialog's title, message and button texts, and implements Parcelable by hand.
 * writeToParcel writes the four strings in field order, and CREATOR reads them back in that same
 * order, so the two must change together.
 */
package app.errors.factories

import android.os.Parcel
import android.os.Parcelable

data class DialogMessageDisplay(
    val title: String = "",
    val message: String = "",
    val cancelText: String? = null,
    val confirmText: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(message)
        parcel.writeString(cancelText)
        parcel.writeString(confirmText)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DialogMessageDisplay> {
        override fun createFromParcel(parcel: Parcel): DialogMessageDisplay {
            // title and message use !!, so a null at either of the first two positions throws. The
            // button texts may be null.
            return DialogMessageDisplay(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DialogMessageDisplay?> {
            return arrayOfNulls(size)
        }
    }
}
