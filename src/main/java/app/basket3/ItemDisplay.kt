/*
 * Parcelable display form of a basket item whose modifier-group list may be null. writeToParcel
 * writes the id, note and quantity, then a presence flag, and only when the list exists its size
 * and each group. ItemDisplayCreator reads the same sequence back, so a null list and an empty
 * list stay distinct.
 */
package app.basket3

import android.os.Parcel
import android.os.Parcelable
import model.BaseModel

data class ItemDisplay(
    var itemsId: Long = 0,
    var itemsNote: String = "",
    var itemsQuantity: Int = 0,
    var modifierGroup: List<ModifierGroupDisplay>? = null
) : BaseModel()
{
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel){
            writeLong(itemsId)
            writeString(itemsNote)
            writeInt(itemsQuantity)
            // 1 marks a present list, 0 a null one
            val hasList = modifierGroup != null
            writeInt(if(hasList) 1 else 0)
            if (hasList){
                val groupNotNull = modifierGroup!!
                val groupSize = groupNotNull.size
                // The size comes before the groups so the reader knows how many to read; an empty
                // list writes flag 1 and size 0, and it reads back as an empty list rather than
                // null.
                writeInt(groupSize)
                groupNotNull.forEach{
                    it.writeToParcel(parcel, flags)
                }
            }
        }
    }

    class ItemDisplayCreator: Parcelable.Creator<ItemDisplay> {
        override fun createFromParcel(source: Parcel): ItemDisplay {
            val itemsId = source.readLong()
            // itemsNote is written from a non-null property, so the !! matches what writeToParcel
            // stores.
            val itemsNote = source.readString()!!
            val itemsQuantity = source.readInt()
            // A flag of 0 gives null; any other value reads a size and then that many groups.
            val modifierGroupList: ArrayList<ModifierGroupDisplay>? = if (source.readInt() == 0){
                null
            }
            else{
                val size = source.readInt()
                val resultGroup = ArrayList<ModifierGroupDisplay>(size)
                repeat(size){
                    // This fetches ModifierGroupDisplay's CREATOR through kotlinx.parcelize, and
                    // it must read exactly what each group's own writeToParcel wrote.
                    resultGroup.add(kotlinx.parcelize.parcelableCreator<ModifierGroupDisplay>().createFromParcel(source))
                }
                resultGroup
            }

            return ItemDisplay(
                itemsId,
                itemsNote,
                itemsQuantity,
                modifierGroupList
            )
        }

        override fun newArray(size: Int): Array<ItemDisplay?> = arrayOfNulls(size)

    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ItemDisplay> = ItemDisplayCreator()
    }
}
