/*
 * Carries one payment method's six string fields through a Parcel so it can pass between Android
 * components. Only cardMask, cardType and nickname can be read from outside; the other three are
 * private but still take part in parcelling, equals, hashCode and toString. The Parcel constructor
 * and writeToParcel must keep the same order of six strings, and CREATOR is how the platform
 * reaches that constructor.
 */
package app.rating

import android.os.Parcel
import android.os.Parcelable
import model.BaseModel

/**
 * Even though paymentMethodId, paymentType and cardRef are private, they are still written to the
 * parcel and compared in equals, so two instances that show the same card details can still be
 * unequal.
 */
class TipPaymentInfoDisplay(
        private val paymentMethodId: String,
        private val paymentType: String,
        val cardMask: String,
        val cardType: String,
        private val cardRef: String,
        val nickname: String
) : BaseModel() {

    /**
     * Reads the six strings in the order writeToParcel writes them. A null at any position fails
     * at its !!.
     */
    constructor(source: Parcel) : this(
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!
    )

    /**
     * The order here sets the layout the Parcel constructor expects. Reordering or adding a field
     * on one side only would shift every later value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(paymentMethodId)
        writeString(paymentType)
        writeString(cardMask)
        writeString(cardType)
        writeString(cardRef)
        writeString(nickname)
    }

    /**
     * Checks all six fields in declaration order and returns false at the first one that differs.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TipPaymentInfoDisplay) return false

        if (paymentMethodId != other.paymentMethodId) return false
        if (paymentType != other.paymentType) return false
        if (cardMask != other.cardMask) return false
        if (cardType != other.cardType) return false
        if (cardRef != other.cardRef) return false
        if (nickname != other.nickname) return false

        return true
    }

    /**
     * Folds the six string hashes in the same order as equals compares them, multiplying the
     * running total by 31 before adding each one, so equal instances hash the same.
     */
    override fun hashCode(): Int {
        var result = paymentMethodId.hashCode()
        result = 31 * result + paymentType.hashCode()
        result = 31 * result + cardMask.hashCode()
        result = 31 * result + cardType.hashCode()
        result = 31 * result + cardRef.hashCode()
        result = 31 * result + nickname.hashCode()
        return result
    }

    /**
     * Prints all six values, including the private ones.
     */
    override fun toString(): String {
        return "TipPaymentInfoDisplay(paymentMethodId=$paymentMethodId, paymentType=$paymentType, cardMask=$cardMask, cardType=$cardType, cardRef=$cardRef, nickname=$nickname)"
    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TipPaymentInfoDisplay> = TipPaymentInfoDisplayCreator()
    }

    class TipPaymentInfoDisplayCreator : Parcelable.Creator<TipPaymentInfoDisplay> {
        override fun createFromParcel(source: Parcel): TipPaymentInfoDisplay {
            return TipPaymentInfoDisplay(source)
        }

        /**
         * Produces an array of nulls of the requested size for the platform to fill.
         */
        override fun newArray(size: Int): Array<TipPaymentInfoDisplay?> {
            return arrayOfNulls(size)
        }
    }
}
