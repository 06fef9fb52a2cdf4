/*
 * Pairs a header and a description, both StatusDesLanguageDisplay, and parcels them by letting
 * each append its own fields in turn.
 */
package app.display2

import android.os.Parcel
import android.os.Parcelable
import app.base.BaseModel

data class PaymentStatusDataDisplay constructor(
    val header: StatusDesLanguageDisplay,
    val description: StatusDesLanguageDisplay
) : BaseModel(){

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The header is written and read first, so swapping the order on either side alone would
        // swap the two texts.
        header.writeToParcel(out, flags)
        description.writeToParcel(out, flags)
    }

    companion object CREATOR : Parcelable.Creator<PaymentStatusDataDisplay> {
        override fun createFromParcel(parcel: Parcel): PaymentStatusDataDisplay = PaymentStatusDataDisplay(
            StatusDesLanguageDisplay.createFromParcel(parcel),
            StatusDesLanguageDisplay.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<PaymentStatusDataDisplay?> = arrayOfNulls(size)
    }

}
