/*
 * Pairs a header and a description, each a StatusDesLanguageDisplay, and parcels them by
 * delegating to those objects. writeToParcel writes the header and then the description, and the
 * creator reads two of them in that same order. No marker separates them, so the layout rests on
 * that order alone.
 */
package app.order.display

import android.os.Parcel
import android.os.Parcelable
import app.base.EmptyModule

data class PaymentStatusDataDisplay(
    val header: StatusDesLanguageDisplay,
    val description: StatusDesLanguageDisplay
) : EmptyModule(), Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentStatusDataDisplay> = PaymentStatusDataDisplayCreator()
    }

    class PaymentStatusDataDisplayCreator : Parcelable.Creator<PaymentStatusDataDisplay> {
        override fun createFromParcel(parcel: Parcel): PaymentStatusDataDisplay {
            return PaymentStatusDataDisplay(
                StatusDesLanguageDisplay.CREATOR.createFromParcel(parcel),
                StatusDesLanguageDisplay.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<PaymentStatusDataDisplay?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        header.writeToParcel(parcel, flags)
        description.writeToParcel(parcel, flags)
    }
}
