/*
 * Parcelable display form of the ordering state, where orderList may be null or contain null items
 * and orderProcess may be null. writeToParcel writes the two counts, then the optional list, then
 * allowOrder as 1 or 0, then the optional orderProcess, and createFromParcel reads them back in
 * that same order. equals and hashCode cover all five properties.
 */
package app.ordering

import android.os.Parcel
import android.os.Parcelable
import app.model.BaseModel

/**
 * orderList is the only var, so the compiler cannot smart-cast it after a null check.
 */
class OrderingProcessDisplay(val orderLimit: Int = 0,
                             val numOfOrders: Int = 0,
                             var orderList: List<OrderListDisplay?>? = null,
                             val allowOrder: Boolean = true,
                             val orderProcess: OrderProcessDisplay? = null) : BaseModel(), Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderingProcessDisplay) return false
        if (orderLimit != other.orderLimit) return false
        if (numOfOrders != other.numOfOrders) return false
        if (orderList != other.orderList) return false
        if (allowOrder != other.allowOrder) return false
        if (orderProcess != other.orderProcess) return false
        return true
    }

    override fun hashCode(): Int {
        var result = orderLimit.hashCode()
        result = 31 * result + numOfOrders.hashCode()
        result = 31 * result + (orderList?.hashCode() ?: 0)
        // allowOrder is non-null here and is hashed as 1 or 0.
        result = 31 * result + (if (allowOrder) 1 else 0)
        result = 31 * result + (orderProcess?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "OrderingProcessDisplay(orderLimit=$orderLimit, numOfOrders=$numOfOrders, orderList=$orderList, allowOrder=$allowOrder, orderProcess=$orderProcess)"
    }

    // Nullable values and list items are preceded by a presence flag (0 = null, 1 = present)
    override fun writeToParcel(dest: Parcel, flags: Int): Unit = with(dest) {
        writeInt(orderLimit)
        writeInt(numOfOrders)
        when (orderList) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                // The null case was already handled, so the ?: fallbacks only satisfy the compiler
                // for the var property.
                writeInt(orderList?.size ?: 0)
                // For the list [a, null] the writer emits 1, 2, 1, a's fields, 0.
                for (item: OrderListDisplay? in (orderList ?: listOf<OrderListDisplay?>())) {
                    when (item) {
                        null -> writeInt(0)
                        else -> {
                            writeInt(1)
                            item.writeToParcel(this, flags)
                        }
                    }
                }
            }
        }
        writeInt((if (allowOrder) 1 else 0))
        when (orderProcess) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                orderProcess.writeToParcel(this, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderingProcessDisplay> = OrderingProcessDisplayCreator()
    }

    class OrderingProcessDisplayCreator : Parcelable.Creator<OrderingProcessDisplay> {
        override fun createFromParcel(source: Parcel): OrderingProcessDisplay {
            val orderLimit = source.readInt()
            val numOfOrders = source.readInt()
            // A 0 flag yields a null list, which is different from an empty list (flag 1 and then
            // size 0).
            val orderList = if (source.readInt() == 0) {
                null
            } else {
                val size = source.readInt()
                // The capacity is preset to the count that was read, and each item reads its own
                // presence flag before its data.
                ArrayList<OrderListDisplay?>(size).apply {
                    repeat(size) {
                        add(
                            when (source.readInt()) {
                                0 -> null
                                else -> OrderListDisplay.CREATOR.createFromParcel(source)
                            }
                        )
                    }
                }
            }
            val allowOrder = source.readInt() != 0
            // Same flag rule as the list: 0 means null, and any other value means an
            // OrderProcessDisplay follows.
            val orderProcess = when (source.readInt()) {
                0 -> null
                else -> OrderProcessDisplay.CREATOR.createFromParcel(source)
            }
            return OrderingProcessDisplay(orderLimit, numOfOrders, orderList, allowOrder, orderProcess)
        }

        override fun newArray(size: Int): Array<OrderingProcessDisplay?> = arrayOfNulls(size)
    }
}
