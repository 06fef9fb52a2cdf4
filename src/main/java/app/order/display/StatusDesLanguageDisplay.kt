/*
 * Holds a text in two fields, en and th, and parcels them as two strings with en first.
 * PaymentStatusDataDisplay embeds it with no marker, so its layout is exactly these two strings.
 */
package app.order.display

import android.os.Parcel
import android.os.Parcelable
import app.base.EmptyModule

data class StatusDesLanguageDisplay(
    val en: String,
    val th: String
) : EmptyModule(), Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StatusDesLanguageDisplay> = StatusDesLanguageDisplayCreator()
    }

    class StatusDesLanguageDisplayCreator : Parcelable.Creator<StatusDesLanguageDisplay> {
        override fun createFromParcel(parcel: Parcel): StatusDesLanguageDisplay {
            return StatusDesLanguageDisplay(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<StatusDesLanguageDisplay?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(en)
        parcel.writeString(th)
    }
}
