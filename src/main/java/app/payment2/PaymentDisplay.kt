/*
 * Holds a payment method's display fields and makes them Parcelable by hand. writeToParcel writes
 * seven strings, then the logo int, then four booleans as ints. createFromParcel reads them back
 * positionally in the same order, so adding or reordering a field means changing both methods
 * alike.
 */
package app.payment2

import android.os.Parcel
import android.os.Parcelable
import app.base.EmptyModule

data class PaymentDisplay(
    private val methodId: String,
    private val type: String,
    private val cardRef: String,
    val cardMask: String,
    val cardType: String,
    var nickName: String,
    var channel: String,
    var logoResource: Int,
    var showVa: Boolean,
    var hidePayment: Boolean,
    var hideCardMark: Boolean,
    var showCoin: Boolean
) : EmptyModule(), Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(methodId)
        out.writeString(type)
        out.writeString(cardRef)
        out.writeString(cardMask)
        out.writeString(cardType)
        out.writeString(nickName)
        out.writeString(channel)
        out.writeInt(logoResource)
        // True is written as 1 and false as 0, and reading treats any nonzero value as true.
        out.writeInt(if (showVa) 1 else 0)
        out.writeInt(if (hidePayment) 1 else 0)
        out.writeInt(if (hideCardMark) 1 else 0)
        out.writeInt(if (showCoin) 1 else 0)
    }

    class PaymentDisplayCreator : Parcelable.Creator<PaymentDisplay> {

        /**
         * Each string read is asserted with !!, so a parcel holding a null string throws instead
         * of building an object.
         */
        override fun createFromParcel(parcel: Parcel): PaymentDisplay {
            return PaymentDisplay(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0)
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<PaymentDisplay?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentDisplay> = PaymentDisplayCreator()
    }
}
