/*
 * Parcelable payment-method summary: seven strings followed by the virtual-account flag, written
 * and read by hand in declaration order.
 */
package app.transaction.detail

import android.os.Parcel
import android.os.Parcelable
import base.BaseModel

data class PaymentDisplay(
    val methodId: String,
    val channel: String,
    val type: String,
    val cardRef: String,
    val cardMask: String,
    val cardType: String,
    val nickName: String,
    val useVirtualAccount: Boolean
) : BaseModel() {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(methodId)
        out.writeString(channel)
        out.writeString(type)
        out.writeString(cardRef)
        out.writeString(cardMask)
        out.writeString(cardType)
        out.writeString(nickName)
        // The flag is stored as an int, 1 for true and 0 for false; the reader treats any non-zero
        // value as true.
        out.writeInt(if (useVirtualAccount) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentDisplay> = PaymentDisplayCreator()
    }

    class PaymentDisplayCreator : Parcelable.Creator<PaymentDisplay> {
        override fun createFromParcel(parcel: Parcel): PaymentDisplay {
            // Each readString must line up with the writeString sequence above, from methodId
            // through nickName. A null string fails at !! with NullPointerException, and a new
            // field must be added to both methods at the same position.
            return PaymentDisplay(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<PaymentDisplay?> {
            return arrayOfNulls(size)
        }
    }
}
