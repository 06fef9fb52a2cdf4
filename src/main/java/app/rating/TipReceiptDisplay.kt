/*
 * Passes a formatted tip receipt through an Android Parcel. It holds six strings and then the
 * nested payment info, with the amount already stored as a formatted string rather than a number.
 * writeToParcel writes the strings in declaration order, and createFromParcel reads them back in
 * that same order by position. Adding or reordering a field means changing both sides together.
 */
package app.rating

import android.os.Parcel
import android.os.Parcelable
import app.common.model.BaseModel

data class TipReceiptDisplay(
    val tipId: String,
    val tipOrderId: String,
    val shopName: String,
    val transactionAmount: String,
    val transactionDateTime: String,
    val paymentChannel: String,
    val paymentInfo: TipPaymentInfoDisplay
): BaseModel() {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(tipId)
        out.writeString(tipOrderId)
        out.writeString(shopName)
        out.writeString(transactionAmount)
        out.writeString(transactionDateTime)
        out.writeString(paymentChannel)
        // Payment info is written inline with no null flag, so the creator reads it back directly
        // through TipPaymentInfoDisplay.CREATOR.
        paymentInfo.writeToParcel(out, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TipReceiptDisplay> = TipReceiptDisplayCreator()
    }

    class TipReceiptDisplayCreator : Parcelable.Creator<TipReceiptDisplay> {
        /**
         * Each readString!! assumes its slot held a string, which holds because every field is
         * non-null; the constructor arguments follow the order of the writes.
         */
        override fun createFromParcel(parcel: Parcel): TipReceiptDisplay {
            return TipReceiptDisplay(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                TipPaymentInfoDisplay.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<TipReceiptDisplay?> {
            return arrayOfNulls(size)
        }
    }
}
