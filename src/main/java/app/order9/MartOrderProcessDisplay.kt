/*
 * Parcelable form of the order-limit data, with OrderProcessDisplay and OrderListDisplay for the
 * nested values so the whole tree can pass through a Parcel. writeToParcel writes the fields in a
 * fixed order and CREATOR.createFromParcel reads them back in the same order, handing nested
 * values to their own CREATORs. The two sides must change together, or every later read misaligns.
 * allowOrder is the one var, so reassigning it changes the equals and hashCode results.
 */
package app.order9

import android.os.Parcel
import android.os.Parcelable
import app.base.BaseModel

class MartOrderProcessDisplay  constructor(
    val orderLimit: Int = 0,
    val numOfOrders: Int = 0,
    var allowOrder: Boolean? = null,
    val orderProcess: OrderProcessDisplay? = null,
    val orderList: List<OrderListDisplay>? = null,
) : BaseModel() {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MartOrderProcessDisplay> =
            object : Parcelable.Creator<MartOrderProcessDisplay> {
                // Reads in write order: two ints, then a marker int per optional value where 0
                // means null. For allowOrder, a nonzero marker is followed by an int read as true
                // when nonzero, so a written 1 then 0 gives false.
                override fun createFromParcel(source: Parcel): MartOrderProcessDisplay =
                    MartOrderProcessDisplay(
                        source.readInt(),
                        source.readInt(),
                        if (source.readInt() == 0) null else source.readInt() != 0,
                        if (source.readInt() == 0) null else OrderProcessDisplay.CREATOR.createFromParcel(source),
                        if (source.readInt() == 0) null else {
                            // The list was written as its size followed by each item, so exactly
                            // that many items are read into a list presized to the count. An empty
                            // list comes back as present with size 0, which stays distinct from
                            // null.
                            val size = source.readInt()
                            ArrayList<OrderListDisplay>(size).apply {
                                repeat(size) { add(OrderListDisplay.CREATOR.createFromParcel(source)) }
                            }
                        }
                    )

                override fun newArray(size: Int): Array<MartOrderProcessDisplay?> = arrayOfNulls(size = size)
            }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MartOrderProcessDisplay) return false

        if (orderLimit != other.orderLimit) return false
        if (numOfOrders != other.numOfOrders) return false
        if (allowOrder != other.allowOrder) return false
        if (orderProcess != other.orderProcess) return false
        if (orderList != other.orderList) return false

        return true
    }

    override fun hashCode(): Int {
        var result = orderLimit.hashCode()
        result = 31 * result + numOfOrders.hashCode()
        result = 31 * result + (allowOrder?.hashCode() ?: 0)
        result = 31 * result + (orderProcess?.hashCode() ?: 0)
        result = 31 * result + (orderList?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MartOrderProcessDisplay(orderLimit=$orderLimit, numOfOrders=$numOfOrders, allowOrder=$allowOrder, orderProcess=$orderProcess, orderList=$orderList)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(orderLimit)
        dest.writeInt(numOfOrders)
        // Each optional value is preceded by a marker: 0 for null, 1 for present
        val allowOrder = this.allowOrder
        if (allowOrder == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (allowOrder) 1 else 0)
        }
        if (orderProcess == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            orderProcess.writeToParcel(dest, flags)
        }
        if (orderList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(orderList.size)
            for (item in orderList) {
                item.writeToParcel(dest, flags)
            }
        }
    }
}
