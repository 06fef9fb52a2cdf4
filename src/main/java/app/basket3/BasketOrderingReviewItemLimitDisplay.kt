/*
 * Parcelable display model for a basket item's purchase limit, made of an unlimited flag and a
 * numeric limit. The nested creator rebuilds an instance by reading the same two ints that
 * writeToParcel writes, in the same order. The flag is written as 1 or 0 and read back as true for
 * any nonzero value. Equality and hashing cover both fields.
 */
package app.basket3

import android.os.Parcel
import android.os.Parcelable
import app.model.BaseModel

class BasketOrderingReviewItemLimitDisplay(
    var itemUnlimit: Boolean = false,
    var purchasingAmountLimit: Int = 0
) : BaseModel() {

    object ParcelCreator : Parcelable.Creator<BasketOrderingReviewItemLimitDisplay> {
        /**
         * Reads must follow writeToParcel's order; swapping them would load the limit into the
         * flag and the flag into the limit.
         */
        override fun createFromParcel(parcel: Parcel) = BasketOrderingReviewItemLimitDisplay(
                itemUnlimit = parcel.readInt() != 0,
                purchasingAmountLimit = parcel.readInt())
        override fun newArray(size: Int) = arrayOfNulls<BasketOrderingReviewItemLimitDisplay>(size)
    }

    companion object {
        /**
         * Exposed as a static CREATOR field, which the Android parcel framework looks up by name.
         */
        @JvmField val CREATOR: Parcelable.Creator<BasketOrderingReviewItemLimitDisplay> = ParcelCreator
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BasketOrderingReviewItemLimitDisplay) return false

        if (itemUnlimit != other.itemUnlimit) return false
        return purchasingAmountLimit == other.purchasingAmountLimit
    }

    override fun hashCode(): Int {
        // The flag is hashed as 1 or 0
        var result = if (itemUnlimit) 1 else 0
        result = 31 * result + purchasingAmountLimit.hashCode()
        return result
    }

    override fun toString(): String =
            "BasketOrderingReviewItemLimitDisplay(isItemUnlimit=$itemUnlimit, purchasingAmountLimit=$purchasingAmountLimit)"

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (itemUnlimit) 1 else 0)
        out.writeInt(purchasingAmountLimit)
    }

}
