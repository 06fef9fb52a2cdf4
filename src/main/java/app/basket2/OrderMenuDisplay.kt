/*
 * Holds one ordered menu line for the basket and lets it cross Android Parcel boundaries. The line
 * carries item identity, text, prices, quantity, chosen modifiers and over-limit flags.
 * writeToParcel flattens every field in a fixed sequence. CREATOR builds an empty instance and has
 * readFromParcel pull the values back in that same sequence. Nullable fields and the modifier list
 * carry a leading int, either a 1/0 presence flag or an element count, so the reader knows how
 * many values follow; the two methods must change together.
 */
package app.basket2

import android.os.Parcel
import android.os.Parcelable
import base.BaseModel
import mart.search2.MartProductAmountLimitDisplay

data class OrderMenuDisplay(
    var menuId: Long = 0L,
    var name: String = "",
    var detail: String = "",
    var productCapacity: String = "",
    var productAmountLimit: MartProductAmountLimitDisplay? = null,
    var photo: String = "",
    var price: Double? = null,
    var priceForMart: Double? = null,
    var note: String = "",
    var quantity: Int = 0,
    var menuIndex: Int = 0,
    var menuModifiers: List<MenuModifierDisplay> = emptyList(),
    var isOverLimitQuantity: Boolean = false,
    var isOverLimitPrice: Boolean = false,
    var isOverLimitItem: Boolean = false,
    var originalProductPrice: Double? = null,
    var percentDiscountPrice: Int? = null,
) : BaseModel() {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OrderMenuDisplay> {
            override fun createFromParcel(parcel: Parcel): OrderMenuDisplay {
                // Starts from the all-default constructor so readFromParcel can overwrite each var
                // in place.
                return OrderMenuDisplay().apply { readFromParcel(parcel) }
            }

            override fun newArray(size: Int): Array<OrderMenuDisplay?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeLong(menuId)
            writeString(name)
            writeString(detail)
            writeString(productCapacity)

            // Presence flag 1 is followed by the nested object's own parcel data; 0 alone marks
            // null, which readFromParcel maps back to null.
            productAmountLimit?.also {
                writeInt(1)
                it.writeToParcel(out, flags)
            } ?: writeInt(0)

            writeString(photo)

            price?.also {
                writeInt(1)
                writeDouble(it)
            } ?: writeInt(0)

            priceForMart?.also {
                writeInt(1)
                writeDouble(it)
            } ?: writeInt(0)

            writeString(note)
            writeInt(quantity)
            writeInt(menuIndex)

            // The size goes first so the reader knows how many modifier records to consume; for
            // example, two modifiers write 2 and then both records.
            writeInt(menuModifiers.size)
            menuModifiers.forEach {
                it.writeToParcel(out, flags)
            }

            // Booleans are stored as ints, 1 for true and 0 for false; the reader treats any
            // nonzero value as true.
            writeInt(if (isOverLimitQuantity) 1 else 0)

            writeInt(if (isOverLimitPrice) 1 else 0)

            writeInt(if (isOverLimitItem) 1 else 0)

            originalProductPrice?.also {
                writeInt(1)
                writeDouble(it)
            } ?: writeInt(0)

            percentDiscountPrice?.also {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)
        }
    }

    private fun readFromParcel(parcel: Parcel) {
        menuId = parcel.readLong()
        // The !! throws if the parcel holds a null string here; writeToParcel writes these fields
        // from non-null properties.
        name = parcel.readString()!!
        detail = parcel.readString()!!
        productCapacity = parcel.readString()!!
        productAmountLimit = if (parcel.readInt() == 0) null
            else MartProductAmountLimitDisplay.CREATOR.createFromParcel(parcel)
        photo = parcel.readString()!!
        price = if (parcel.readInt() == 0) null else parcel.readDouble()
        priceForMart = if (parcel.readInt() == 0) null else parcel.readDouble()
        note = parcel.readString()!!
        quantity = parcel.readInt()
        menuIndex = parcel.readInt()

        val modifierCount = parcel.readInt()
        // Capacity is preset to the written count so the list does not grow while filling.
        menuModifiers = ArrayList<MenuModifierDisplay>(modifierCount).apply {
            repeat(modifierCount) {
                add(MenuModifierDisplay.CREATOR.createFromParcel(parcel))
            }
        }

        isOverLimitQuantity = parcel.readInt() != 0

        isOverLimitPrice = parcel.readInt() != 0

        isOverLimitItem = parcel.readInt() != 0

        originalProductPrice = if (parcel.readInt() == 0) null else parcel.readDouble()

        // Read last, matching the final write, so a new field must be appended to both methods at
        // the same position.
        percentDiscountPrice = if (parcel.readInt() == 0) null else parcel.readInt()
    }
}
