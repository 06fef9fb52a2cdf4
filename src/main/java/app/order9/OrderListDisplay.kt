/*
 * Parcelable order entry with an id and a date, used as the element type of the order list in
 * MartOrderProcessDisplay. writeToParcel writes the two strings in order and CREATOR reads them
 * back in the same order, so swapping either side would exchange the id and the date.
 */
package app.order9

import android.os.Parcel
import android.os.Parcelable
import app.base.BaseModel

class OrderListDisplay(
    val orderId: String? = null,
    val orderDate: String? = null,
) : BaseModel() {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderListDisplay> =
            object : Parcelable.Creator<OrderListDisplay> {
                // Parcel.readString returns null where null was written, so both fields keep their
                // nullness across the round trip.
                override fun createFromParcel(source: Parcel): OrderListDisplay =
                    OrderListDisplay(source.readString(), source.readString())

                override fun newArray(size: Int): Array<OrderListDisplay?> = arrayOfNulls(size = size)
            }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderListDisplay) return false

        if (orderId != other.orderId) return false
        if (orderDate != other.orderDate) return false

        return true
    }

    override fun hashCode(): Int {
        var result = orderId?.hashCode() ?: 0
        result = 31 * result + (orderDate?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "OrderListDisplay(orderId=$orderId, orderDate=$orderDate)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(orderId)
        dest.writeString(orderDate)
    }
}
