/*
 * Holds the plain data a coin transaction's detail screen is built from. TransactionDetail carries
 * the raw values, and the four display classes each carry one block's text with a visibility flag.
 * Each display class writes its fields to a Parcel by hand, and each CREATOR reads them back in
 * exactly the order writeToParcel wrote them, so reordering or adding a field means changing both
 * sides together. Booleans travel as the ints 1 or 0, and a null string read back becomes empty.
 */
package app.transaction.domain

import android.os.Parcel
import android.os.Parcelable
import app.base.BaseModel

/** A coin transaction's order detail as CoinTransactionMapper reads it (its payment, statuses and references). */
class TransactionDetail(
    val payment: TransactionDetailPayment?,
    val statusText: String?,
    val merchantName: String?,
    val promoText: String?,
    // Read by CoinTransactionMapper: the reference text as the order's number, the order id field as its promotion code.
    val referenceText: String?,
    val orderId: String?
)

/** The detail screen's subtitle line. */
data class ShopDisplay(val subtitle: String, val isVisible: Boolean) : BaseModel() {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(subtitle)
        dest.writeInt(if (isVisible) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShopDisplay> = object : Parcelable.Creator<ShopDisplay> {
            // Reads the subtitle and then the flag, matching writeToParcel; comparing readInt()
            // with 1 turns any other value into false.
            override fun createFromParcel(source: Parcel) = ShopDisplay(source.readString().orEmpty(), source.readInt() == 1)
            override fun newArray(size: Int) = arrayOfNulls<ShopDisplay>(size)
        }
    }
}

/** The detail screen's order-reference line. */
data class OrderDisplay(val orderId: String, val isVisible: Boolean) : BaseModel() {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(orderId)
        dest.writeInt(if (isVisible) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderDisplay> = object : Parcelable.Creator<OrderDisplay> {
            override fun createFromParcel(source: Parcel) = OrderDisplay(source.readString().orEmpty(), source.readInt() == 1)
            override fun newArray(size: Int) = arrayOfNulls<OrderDisplay>(size)
        }
    }
}

/** The detail screen's promotion-code line. */
data class PromotionDisplay(val promotionCode: String, val isVisible: Boolean) : BaseModel() {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(promotionCode)
        dest.writeInt(if (isVisible) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PromotionDisplay> = object : Parcelable.Creator<PromotionDisplay> {
            override fun createFromParcel(source: Parcel) = PromotionDisplay(source.readString().orEmpty(), source.readInt() == 1)
            override fun newArray(size: Int) = arrayOfNulls<PromotionDisplay>(size)
        }
    }
}

/** The detail screen's payment block. */
data class PaymentDisplay(
    val cardNumber: String,
    val cardMask: String,
    val cardType: String,
    val cardName: String,
    val isCoinPayment: Boolean,
    val paymentCoinTxt: Boolean,
    val channel: String,
    val splitPayment: String,
    val isFoodPromo: Boolean
) : BaseModel() {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The parcel gets four card strings, then two flags, then channel and splitPayment, then
        // isFoodPromo, and createFromParcel depends on this exact order of nine values.
        listOf(cardNumber, cardMask, cardType, cardName).forEach(dest::writeString)
        listOf(isCoinPayment, paymentCoinTxt).forEach { dest.writeInt(if (it) 1 else 0) }
        dest.writeString(channel)
        dest.writeString(splitPayment)
        dest.writeInt(if (isFoodPromo) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentDisplay> = object : Parcelable.Creator<PaymentDisplay> {
            // Arguments are positional, so each read lands on the constructor parameter in the
            // same place; for example, the first int read becomes isCoinPayment and the second
            // becomes paymentCoinTxt.
            override fun createFromParcel(source: Parcel) = PaymentDisplay(
                source.readString().orEmpty(), source.readString().orEmpty(), source.readString().orEmpty(),
                source.readString().orEmpty(), source.readInt() == 1, source.readInt() == 1,
                source.readString().orEmpty(), source.readString().orEmpty(), source.readInt() == 1
            )
            override fun newArray(size: Int) = arrayOfNulls<PaymentDisplay>(size)
        }
    }
}
