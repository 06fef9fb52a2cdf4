/*
 * Parcelable bundle of four display parts, flattened into one parcel by each part's own
 * writeToParcel and rebuilt through each part's CREATOR.
 */
package app.transaction.detail

import android.os.Parcel
import android.os.Parcelable
import app.transaction.TransactionDisplay
import base.BaseModel

data class TransactionDetailDisplay(
    val transactionDisplay: TransactionDisplay,
    val shopDisplay: ShopDisplay,
    val paymentDisplay: PaymentDisplay,
    val orderDisplay: OrderDisplay
) : BaseModel() {
    override fun writeToParcel(out: Parcel, flags: Int) {
        // No length or marker separates the parts, so this write order must exactly match the read
        // order in createFromParcel.
        transactionDisplay.writeToParcel(out, flags)
        shopDisplay.writeToParcel(out, flags)
        paymentDisplay.writeToParcel(out, flags)
        orderDisplay.writeToParcel(out, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransactionDetailDisplay> = TransactionDetailDisplayCreator()
    }

    class TransactionDetailDisplayCreator : Parcelable.Creator<TransactionDetailDisplay> {
        override fun createFromParcel(parcel: Parcel): TransactionDetailDisplay {
            // Each CREATOR reads only the values its writeToParcel produced, which leaves the
            // parcel at the start of the next part. For example, ShopDisplay reads two strings,
            // and then PaymentDisplay reads seven strings and an int.
            return TransactionDetailDisplay(
                TransactionDisplay.CREATOR.createFromParcel(parcel),
                ShopDisplay.CREATOR.createFromParcel(parcel),
                PaymentDisplay.CREATOR.createFromParcel(parcel),
                OrderDisplay.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<TransactionDetailDisplay?> {
            return arrayOfNulls(size)
        }
    }
}
