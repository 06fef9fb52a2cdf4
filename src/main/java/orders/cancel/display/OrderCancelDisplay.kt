/*
 * Parcelable holder for a single nullable order id, so it can be passed between Android
 * components. Equality, hashing and the parcel format all depend on orderId alone.
 */
package orders.cancel.display

import android.os.Parcel
import android.os.Parcelable
import app.base.EmptyModule

class OrderCancelDisplay(private var orderId: String? = "") : EmptyModule(), Parcelable {
    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderCancelDisplay) return false

        if (orderId != other.orderId) return false

        return true
    }

    /**
     * Returns 0 for a null id, which agrees with equals, since two null ids compare as equal.
     */
    override fun hashCode() = orderId?.hashCode() ?: 0

    override fun toString() = "OrderCancelDisplay(orderId=$orderId)"

    /**
     * Writes only orderId. createFromParcel reads that one string back, so any added field must be
     * written and read in the same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(orderId)
        }
    }

    companion object {
        /**
         * Android looks up a static field named CREATOR through reflection, and JvmField exposes
         * it as one.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<OrderCancelDisplay> = OrderCancelDisplayCreator()
    }

    class OrderCancelDisplayCreator : Parcelable.Creator<OrderCancelDisplay> {
        override fun createFromParcel(parcel: Parcel) = OrderCancelDisplay(parcel.readString())

        override fun newArray(size: Int) = arrayOfNulls<OrderCancelDisplay>(size)
    }
}
