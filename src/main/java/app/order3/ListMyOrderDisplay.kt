/*
 * Wraps display-ready orders and their pagination so they can travel inside a Parcel.
 * writeToParcel writes the order count, then each order, then the pagination. The creator reads
 * them back in exactly that order, so any change to one side must be mirrored in the other.
 */
package app.order3

import android.os.Parcel
import android.os.Parcelable
import app.model.BaseModel
import app.pagination.PaginationDisplay

data class ListMyOrderDisplay(
    val orders: List<OrderDisplay>,
    val pagination: PaginationDisplay
) :BaseModel(){

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The creator reads this count first to know how many orders to rebuild before the
        // pagination.
        out.writeInt(orders.size)
        orders.forEach { it.writeToParcel(out, flags) }
        pagination.writeToParcel(out, flags)
    }

    class ListMyOrderDisplayCreator : Parcelable.Creator<ListMyOrderDisplay> {
        override fun createFromParcel(parcel: Parcel): ListMyOrderDisplay {

            val orderSize = parcel.readInt()
            val orders = (0 until orderSize).map { OrderDisplay.CREATOR.createFromParcel(parcel) }

            val pagination = PaginationDisplay.CREATOR.createFromParcel(parcel)

            return ListMyOrderDisplay(orders, pagination)
        }

        override fun newArray(size: Int): Array<ListMyOrderDisplay?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = ListMyOrderDisplayCreator()
    }
}
