/*
 * Holds one modifier group (limits, flags, option items, condition text) and converts it to and
 * from an Android Parcel. writeToParcel emits fields in a fixed order, and the Parcel constructor
 * reads them back in that same order, so any field change must be made in both places. The nested
 * items go through MenuModifierItemsDisplay's own writeToParcel and CREATOR, preceded by their
 * count.
 */
package app.basket2

import android.os.Parcel
import android.os.Parcelable
import app.base.BaseModel

data class MenuModifierDisplay(
    var groupId: Long = 0,
    var groupName: String = "",
    var groupMin: Int = 0,
    var groupMax: Int = 0,
    var isRequired: Boolean = false,
    var isSelectOne: Boolean = false,
    var isOffline: Boolean = false,
    var items: List<MenuModifierItemsDisplay> = emptyList(),
    var menuGroupCondition: String = ""
) : Parcelable, BaseModel(){

    /**
     * Booleans are decoded as ints, where any nonzero value means true; each !! throws if a null
     * string was written.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        mutableListOf<MenuModifierItemsDisplay>().apply {
            // The count written by writeToParcel tells how many item records to consume: with 3
            // items, three item records are read, then menuGroupCondition.
            val size = parcel.readInt()
            repeat(size) {
                add(MenuModifierItemsDisplay.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(groupId)
        parcel.writeString(groupName)
        parcel.writeInt(groupMin)
        parcel.writeInt(groupMax)
        parcel.writeInt(if (isRequired) 1 else 0)
        parcel.writeInt(if (isSelectOne) 1 else 0)
        parcel.writeInt(if (isOffline) 1 else 0)
        // The size must precede the items, or the reader cannot know where the list ends and
        // menuGroupCondition begins.
        parcel.writeInt(items.size)
        items.forEach { item ->
            item.writeToParcel(parcel, flags)
        }
        parcel.writeString(menuGroupCondition)
    }

    companion object CREATOR : Parcelable.Creator<MenuModifierDisplay> {
        override fun createFromParcel(parcel: Parcel): MenuModifierDisplay {
            return MenuModifierDisplay(parcel)
        }

        override fun newArray(size: Int): Array<MenuModifierDisplay?> {
            return arrayOfNulls(size)
        }
    }
}
