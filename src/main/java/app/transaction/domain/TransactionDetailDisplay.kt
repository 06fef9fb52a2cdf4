/*
 * Parcelable bundle of one transaction's display data: a required TransactionDisplay plus optional
 * shop, payment, order and promotion parts. writeToParcel writes the transaction first, then each
 * optional part behind a presence marker. CREATOR reads them in the same order through each part's
 * own CREATOR. Reordering either side, or changing how any part writes itself, misaligns every
 * later read. equals and hashCode cover all five parts.
 */
package app.transaction.domain

import android.os.Parcel
import android.os.Parcelable
import app.transaction.data.TransactionDisplay
import app.base.BaseModel

class TransactionDetailDisplay(
    val transactionDisplay: TransactionDisplay,
    val shopDisplay: ShopDisplay?,
    val paymentDisplay: PaymentDisplay?,
    val orderDisplay: OrderDisplay?,
    val promotionDisplay: PromotionDisplay?,
) : BaseModel() {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransactionDetailDisplay> =
            object : Parcelable.Creator<TransactionDetailDisplay> {
                // The transaction is read without a marker because it is never null. Each optional
                // part reads a marker first, and only a nonzero marker lets that part's CREATOR
                // consume data, which leaves the parcel at the next marker.
                override fun createFromParcel(source: Parcel): TransactionDetailDisplay =
                    TransactionDetailDisplay(
                        TransactionDisplay.CREATOR.createFromParcel(source),
                        if (source.readInt() == 0) null else ShopDisplay.CREATOR.createFromParcel(source),
                        if (source.readInt() == 0) null else PaymentDisplay.CREATOR.createFromParcel(source),
                        if (source.readInt() == 0) null else OrderDisplay.CREATOR.createFromParcel(source),
                        if (source.readInt() == 0) null else PromotionDisplay.CREATOR.createFromParcel(source)
                    )

                override fun newArray(size: Int): Array<TransactionDetailDisplay?> = arrayOfNulls(size = size)
            }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TransactionDetailDisplay) return false

        if (transactionDisplay != other.transactionDisplay) return false
        if (shopDisplay != other.shopDisplay) return false
        if (paymentDisplay != other.paymentDisplay) return false
        if (orderDisplay != other.orderDisplay) return false
        if (promotionDisplay != other.promotionDisplay) return false

        return true
    }

    override fun hashCode(): Int {
        // transactionDisplay is non-null, so its hash is used directly, while each null optional
        // part contributes 0.
        var result = transactionDisplay.hashCode()
        result = 31 * result + (shopDisplay?.hashCode() ?: 0)
        result = 31 * result + (paymentDisplay?.hashCode() ?: 0)
        result = 31 * result + (orderDisplay?.hashCode() ?: 0)
        result = 31 * result + (promotionDisplay?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TransactionDetailDisplay(transactionDisplay=$transactionDisplay, shopDisplay=$shopDisplay, paymentDisplay=$paymentDisplay, orderDisplay=$orderDisplay, promotionDisplay=$promotionDisplay)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Written without a marker to match createFromParcel, which reads it unconditionally as
        // the first value.
        transactionDisplay.writeToParcel(dest, flags)
        // Each optional part is preceded by a marker: 0 for null, 1 for present
        if (shopDisplay == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            shopDisplay.writeToParcel(dest, flags)
        }
        if (paymentDisplay == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            paymentDisplay.writeToParcel(dest, flags)
        }
        if (orderDisplay == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            orderDisplay.writeToParcel(dest, flags)
        }
        if (promotionDisplay == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            promotionDisplay.writeToParcel(dest, flags)
        }
    }
}
