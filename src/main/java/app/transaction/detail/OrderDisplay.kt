/*
 * Parcelable order id and date, written as two strings in field order.
 */
package app.transaction.detail

import android.os.Parcel
import android.os.Parcelable
import base.BaseModel

data class OrderDisplay(
    val orderId: String,
    val date: String
) : BaseModel() {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(orderId)
        out.writeString(date)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderDisplay> = OrderDisplayCreator()
    }

    class OrderDisplayCreator : Parcelable.Creator<OrderDisplay> {
        override fun createFromParcel(parcel: Parcel): OrderDisplay {
            // Reads orderId, then date, in the order they were written. Each !! throws
            // NullPointerException if the parcel holds a null string at that position.
            return OrderDisplay(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<OrderDisplay?> {
            return arrayOfNulls(size)
        }
    }
}
