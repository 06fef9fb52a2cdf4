/*
 * Holds one selectable modifier option with its price and flags, and converts it to and from a
 * Parcel using the same fixed field order in both directions. MenuModifierDisplay embeds these
 * records inside its own parcel, so adding or reordering a field here shifts everything that group
 * reads after its items.
 */
package app.basket2

import android.os.Parcel
import android.os.Parcelable
import app.base.BaseModel

/**
 * Item trong group modifier
 */
data class MenuModifierItemsDisplay(
    var id: Long = 0,
    var name: String = "",
    var price: Double = 0.0,
    var isOffline: Boolean = false,
    var isSelect: Boolean = false,
    var isEnable: Boolean = true,
    var itemPriceFormat: String = ""
) : Parcelable , BaseModel(){

    /**
     * Reads fields in write order; the three booleans come back as ints where nonzero means true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeDouble(price)
        // Flags are stored as 1 or 0 ints, matching the != 0 checks in the Parcel constructor.
        parcel.writeInt(if (isOffline) 1 else 0)
        parcel.writeInt(if (isSelect) 1 else 0)
        parcel.writeInt(if (isEnable) 1 else 0)
        parcel.writeString(itemPriceFormat)
    }

    companion object CREATOR : Parcelable.Creator<MenuModifierItemsDisplay> {
        override fun createFromParcel(parcel: Parcel): MenuModifierItemsDisplay {
            return MenuModifierItemsDisplay(parcel)
        }

        override fun newArray(size: Int): Array<MenuModifierItemsDisplay?> {
            return arrayOfNulls(size)
        }
    }
}
