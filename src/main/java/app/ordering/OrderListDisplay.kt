/*
 * Carries the same three order fields as a BaseModel that Android can flatten into a Parcel and
 * rebuild through CREATOR.
 */
package app.ordering

import android.os.Parcel
import android.os.Parcelable
import app.model.BaseModel

data class OrderListDisplay(
        val orderId: String? = "",
        val service: String? = "",
        val orderDate: String? = ""
) : BaseModel() {

    override fun toString(): String {
        return "OrderingProcessOrderListDisplay(orderId=$orderId, service=$service, orderDate=$orderDate)"
    }

    /**
     * The field order here must match the reads in createFromParcel, which takes the strings back
     * by position, not by name.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(orderId)
        out.writeString(service)
        out.writeString(orderDate)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderListDisplay> = object : Parcelable.Creator<OrderListDisplay> {
            override fun createFromParcel(parcel: Parcel): OrderListDisplay =
                    OrderListDisplay(parcel.readString(), parcel.readString(), parcel.readString())

            override fun newArray(size: Int): Array<OrderListDisplay?> = arrayOfNulls(size)
        }
    }
}
