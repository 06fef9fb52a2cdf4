/*
 * Holds one payment method's display fields and passes them between components as a hand-written
 * Parcelable. writeToParcel and createFromParcel must list the fields in the same order, since a
 * Parcel is read back by position.
 */
package th.co.selrira.model.payment.paymentmethodlist

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class DefaultPaymentDisplay(
    var paymentMethodId: String = "",
    var name: String = "",
    var isToggleON: Boolean = false,
    var defaultMethodFlag: Boolean = false,
    var cardMask: String = "",
    var cardType: String = "",
    var nickname: String = "",
    var firstNDigitsCardNo: String? = null,
    var paymentChannel: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(paymentMethodId)
        out.writeString(name)
        // Booleans travel as 1 or 0 and are read back as true for any non-zero int.
        out.writeInt((if (isToggleON) 1 else 0))
        out.writeInt((if (defaultMethodFlag) 1 else 0))
        out.writeString(cardMask)
        out.writeString(cardType)
        out.writeString(nickname)
        out.writeString(firstNDigitsCardNo)
        out.writeString(paymentChannel)
    }

    class DefaultPaymentDisplayCreator : Parcelable.Creator<DefaultPaymentDisplay> {
        override fun createFromParcel(parcel: Parcel): DefaultPaymentDisplay {
            return DefaultPaymentDisplay(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DefaultPaymentDisplay?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a plain static field, the form Android looks up when
         * rebuilding the object from a Parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<DefaultPaymentDisplay> = DefaultPaymentDisplayCreator()
    }
}
