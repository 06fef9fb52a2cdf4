/*
 * Describes how an order was paid: amounts, card details, channel and an optional payment status.
 * It moves through a Parcel in a fixed field order. writeToParcel and createFromParcel mirror each
 * other, the optional status is preceded by a 0/1 flag, and amount goes through Java
 * serialization.
 */
package app.display2

import android.os.Parcel
import android.os.Parcelable
import app.base.BaseModel

data class PaymentDataDisplay constructor(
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
) : BaseModel(){

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(type)
        // amount has the general Number type, so it is serialized with its concrete class. An Int
        // written here reads back as an Int, not a Double, which matters for data-class equality.
        out.writeSerializable(amount)
        out.writeString(cardMask)
        out.writeString(nickName)
        out.writeString(brand)
        // A 0 flag means no status. A 1 is followed by the status's header and description fields.
        if(paymentStatus == null) out.writeInt(0) else {
            out.writeInt(1)
            paymentStatus.writeToParcel(out, flags)
        }
        out.writeInt(logo)
        out.writeString(channel)
        out.writeDouble(paymentAmount)
        out.writeDouble(vaAmount)
        out.writeDouble(smallOrderFee)
    }

    companion object CREATOR : Parcelable.Creator<PaymentDataDisplay>{

        /**
         * The readSerializable() result is cast to Number, so a value of another type in that slot
         * would throw ClassCastException.
         */
        override fun createFromParcel(parcel: Parcel): PaymentDataDisplay = PaymentDataDisplay(
            parcel.readString()!!,
            parcel.readSerializable() as Number,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            if(parcel.readInt() == 0) null else PaymentStatusDataDisplay.createFromParcel(parcel),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readDouble()
        )

        override fun newArray(size: Int): Array<PaymentDataDisplay?> = arrayOfNulls(size)

    }

}
