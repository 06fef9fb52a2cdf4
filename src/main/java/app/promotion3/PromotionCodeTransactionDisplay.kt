/*
 * Bundles an optional promotion count, a list of PromotionCodeDisplay entries and a
 * PromotionCodePaginationDisplay, comparing and hashing through the nested classes' own equals and
 * hashCode. It writes the flagged count, the list size, each entry's fields and then the
 * pagination fields into one Parcel with no class markers between them. createFromParcel rebuilds
 * them by calling the nested CREATOR objects in that same order. A change to either nested layout
 * therefore shifts everything read after it.
 */
package app.promotion3

import android.os.Parcel
import android.os.Parcelable
import model.BaseModel

class PromotionCodeTransactionDisplay(
    var numOfPromotion: Int?,
    var promotionCodeList: ArrayList<PromotionCodeDisplay>,
    var pagination: PromotionCodePaginationDisplay
) : BaseModel() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PromotionCodeTransactionDisplay) return false

        if (numOfPromotion != other.numOfPromotion) return false
        // ArrayList equality compares size and then elements pairwise in order with
        // PromotionCodeDisplay.equals, so the same codes in another order are not equal.
        if (promotionCodeList != other.promotionCodeList) return false
        if (pagination != other.pagination) return false

        return true
    }

    override fun hashCode(): Int {
        // A null count hashes to 0 through Kotlin's nullable hashCode.
        var result = numOfPromotion.hashCode()
        result = 31 * result + promotionCodeList.hashCode()
        result = 31 * result + pagination.hashCode()
        return result
    }

    override fun toString(): String {
        return "PromotionCodeTransactionDisplay(numOfPromotion=$numOfPromotion, promotionCodeList=$promotionCodeList, pagination=$pagination)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val numOfPromotion = this.numOfPromotion
        // A leading 1 marks a present value, 0 marks null
        if (numOfPromotion == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(numOfPromotion)
        }
        // The size prefix tells the reader how many entries follow; an empty list writes just 0
        // and no entry data.
        parcel.writeInt(promotionCodeList.size)
        promotionCodeList.forEach {
            it.writeToParcel(parcel, flags)
        }
        pagination.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<PromotionCodeTransactionDisplay> {

        override fun createFromParcel(parcel: Parcel): PromotionCodeTransactionDisplay {
            val numOfPromotion = if (parcel.readInt() == 0) null else parcel.readInt()
            val size = parcel.readInt()
            val promotionCodeList = ArrayList<PromotionCodeDisplay>(size)
            // Each createFromParcel call consumes exactly one entry's fields, so the loop must run
            // size times before pagination is read. The list's capacity is preset to size.
            for (i in 0 until size) promotionCodeList.add(PromotionCodeDisplay.createFromParcel(parcel))
            val pagination = PromotionCodePaginationDisplay.createFromParcel(parcel)
            return PromotionCodeTransactionDisplay(numOfPromotion, promotionCodeList, pagination)
        }

        override fun newArray(size: Int): Array<PromotionCodeTransactionDisplay?> {
            return arrayOfNulls<PromotionCodeTransactionDisplay>(size)
        }
    }
}
