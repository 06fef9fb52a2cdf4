/*
 * Describes one ordered menu line (quantity, name, prices, note, id and its modifier groups) and
 * moves it through a Parcel. writeToParcel writes the fields in sequence, followed by a counted
 * list of modifier groups, and the CREATOR reads that same sequence back in the same order.
 */
package app.orderdisplay

import android.os.Parcel
import android.os.Parcelable
import app.base.EmptyModule

/**
 * Every parameter has a default, so a no-argument call gives quantity 0, zero prices, empty
 * strings and no modifier groups.
 */
data class MyOrderDetailItemDisplay(
        val quantity: Int = 0,
        val menuName: String = "",
        val menuTotalPrice: Double = 0.0,
        val menuNote: String = "",
        private val menuId: String = "",
        private val menuPrice: Double = 0.0,
        private val sumMenuPrice: Double = 0.0,
        private val itemsTotalPrice: Double = 0.0,
        var modifierGroup: List<ModifierGroupDisplay> = emptyList()
) : EmptyModule(), Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(quantity)
        out.writeString(menuName)
        out.writeDouble(menuTotalPrice)
        out.writeString(menuNote)
        out.writeString(menuId)
        out.writeDouble(menuPrice)
        out.writeDouble(sumMenuPrice)
        out.writeDouble(itemsTotalPrice)
        // The count comes before the groups. For example, 3 groups are written as 3 followed by
        // three group blocks.
        out.writeInt(modifierGroup.size)
        modifierGroup.forEach { group ->
            group.writeToParcel(out, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<MyOrderDetailItemDisplay> {
        /**
         * Reads must follow writeToParcel's order exactly, since the Parcel holds no field names.
         */
        override fun createFromParcel(parcel: Parcel): MyOrderDetailItemDisplay {
            val quantity = parcel.readInt()
            val menuName = parcel.readString()!!
            val menuTotalPrice = parcel.readDouble()
            val menuNote = parcel.readString()!!
            val menuId = parcel.readString()!!
            val menuPrice = parcel.readDouble()
            val sumMenuPrice = parcel.readDouble()
            val itemsTotalPrice = parcel.readDouble()
            val groupSize = parcel.readInt()
            // The list is sized from the count read just before; a count of 0 gives an empty list.
            val modifier = ArrayList<ModifierGroupDisplay>(groupSize)
            for (i in 0 until groupSize) {
                modifier.add(ModifierGroupDisplay.CREATOR.createFromParcel(parcel))
            }
            // The arguments follow the constructor's parameter order, ending with the rebuilt
            // modifier list.
            return MyOrderDetailItemDisplay(quantity, menuName, menuTotalPrice, menuNote, menuId, menuPrice, sumMenuPrice, itemsTotalPrice, modifier)
        }

        override fun newArray(size: Int): Array<MyOrderDetailItemDisplay?> = arrayOfNulls(size)
    }
}
