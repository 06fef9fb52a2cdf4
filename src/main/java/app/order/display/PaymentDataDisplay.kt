/*
 * Holds one payment's display details and makes them Parcelable by hand. writeToParcel writes the
 * fields in declaration order, and the nested creator reads them back in exactly that order. The
 * optional payment status is preceded by an int flag, and when present its strings are written
 * inline. The parcel carries no field names, so any change to the field list must be mirrored in
 * both methods.
 */
package app.order.display

import android.os.Parcel
import android.os.Parcelable
import app.base.EmptyModule

data class PaymentDataDisplay(
    val type: String,
    val amount: Number,
    val cardMask: String,
    val nickName: String,
    val brand: String,
    val paymentStatus: PaymentStatusDataDisplay?,
    val logo: Int,
    val channel: String,
    val paymentAmount: Double,
    val vaAmount: Double,
    val smallOrderFee: Double
) : EmptyModule(), Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentDataDisplay> = PaymentDataDisplayCreator()
    }

    class PaymentDataDisplayCreator : Parcelable.Creator<PaymentDataDisplay> {
        override fun createFromParcel(parcel: Parcel): PaymentDataDisplay {
            return PaymentDataDisplay(
                parcel.readString()!!,
                parcel.readSerializable() as Number,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else PaymentStatusDataDisplay.CREATOR.createFromParcel(parcel),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<PaymentDataDisplay?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeSerializable(amount)
        parcel.writeString(cardMask)
        parcel.writeString(nickName)
        parcel.writeString(brand)
        // Presence marker for the optional payment status
        if (paymentStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Written inline with the same flags rather than as a nested Parcelable, so the reader
            // calls the status creator directly.
            paymentStatus.writeToParcel(parcel, flags)
        }
        parcel.writeInt(logo)
        parcel.writeString(channel)
        parcel.writeDouble(paymentAmount)
        parcel.writeDouble(vaAmount)
        parcel.writeDouble(smallOrderFee)
    }
}
