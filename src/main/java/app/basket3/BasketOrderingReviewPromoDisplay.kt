/*
 * Holds a promotion shown in the ordering review as a Parcelable model with non-null defaults for
 * most fields. writeToParcel and BasketPromoDisplayCreator share one field order, and each read
 * step consumes exactly what the matching write step produced.
 */
package app.basket3

import android.os.Parcel
import android.os.Parcelable
import ij.BaseModel

data class BasketOrderingReviewPromoDisplay(
    val promotionId: Int = 0,
    val promotionCode: String = "",
    val voucherCode: String = "",
    val promotionLink: String = "",
    val discountAmount: Double = 0.0,
    val discountFor: DiscountFor = DiscountFor.EMPTY,
    val discountType: String? = null,
    val maximumDiscount: Double? = 0.0,
    val note: String = ""
) : BaseModel() {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BasketOrderingReviewPromoDisplay> = BasketPromoDisplayCreator()
    }

    /**
     * The write order must match the argument order in createFromParcel exactly, or later fields
     * would be read from the wrong bytes.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(promotionId)
        out.writeString(promotionCode)
        out.writeString(voucherCode)
        out.writeString(promotionLink)
        out.writeDouble(discountAmount)
        // The enum is stored by its name and restored with valueOf, so the name must still exist
        // when the parcel is read.
        out.writeString(discountFor.name)
        out.writeString(discountType)
        // A 0/1 flag comes before the value, so null and 0.0 stay distinct when read back.
        if (maximumDiscount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(maximumDiscount)
        }
        out.writeString(note)
    }

    class BasketPromoDisplayCreator : Parcelable.Creator<BasketOrderingReviewPromoDisplay> {
        /**
         * Kotlin evaluates the positional arguments left to right, which keeps the reads in write
         * order. The non-null strings rely on the writer never storing null for them.
         */
        override fun createFromParcel(source: Parcel): BasketOrderingReviewPromoDisplay {
            return BasketOrderingReviewPromoDisplay(
                source.readInt(),
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readDouble(),
                DiscountFor.valueOf(source.readString()!!),
                source.readString(),
                if (source.readInt() == 0) {
                    null
                } else {
                    source.readDouble()
                },
                source.readString()!!
            )
        }

        override fun newArray(size: Int): Array<BasketOrderingReviewPromoDisplay?> {
            return arrayOfNulls(size)
        }
    }
}
