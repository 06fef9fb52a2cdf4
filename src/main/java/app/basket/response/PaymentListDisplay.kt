/*
 * Parcelable wrapper around an optional PaymentItemDisplay. A leading 0/1 flag records whether the
 * item is present, and createFromParcel reads that flag before delegating to
 * PaymentItemDisplay.CREATOR.
 */
package app.basket.response

import android.os.Parcel
import android.os.Parcelable
import app.model.BaseModel

class PaymentListDisplay(
    var paymentList: PaymentItemDisplay? = null,
) : BaseModel() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentListDisplay) return false

        if (paymentList != other.paymentList) return false

        return true
    }

    override fun hashCode(): Int {
        return paymentList?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "PaymentListDisplay(paymentList=$paymentList)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {

        // Writing 0 alone for null lets the reader stop there; writing 1 means the full
        // PaymentItemDisplay layout follows.
        if (paymentList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            paymentList!!.writeToParcel(
                out,
                flags
            )
        }

    }


    companion object CREATOR : Parcelable.Creator<PaymentListDisplay> {
        override fun createFromParcel(parcel: Parcel): PaymentListDisplay {

            // A flag of 0 yields a wrapper with a null paymentList and reads nothing further. Any
            // other value reads the nested item.
            return PaymentListDisplay(
                if (parcel.readInt() == 0) null else PaymentItemDisplay.createFromParcel(
                    parcel
                )
            )
        }

        override fun newArray(size: Int): Array<PaymentListDisplay?> {
            return arrayOfNulls(size)
        }

    }
}
