/*
 * Parcelable display form of a modifier group, with non-null fields that default to empty values.
 * writeToParcel writes the fields in a fixed order, then the sub-item count, then each sub-item.
 * GroupDisplayCreator reads them back in that same order, so both sides must change together.
 * CREATOR is exposed as a static field so Android's Parcelable lookup can find it.
 */
package app.basket3

import android.os.Parcel
import android.os.Parcelable
import model.BaseModel

data class BasketOrderingReviewModifierGroupDisplay(
    var groupId: String = "",
    var groupName: String = "",
    var groupTotalPrice: Double = 0.0,
    var subItems: List<BasketOrderingReviewSubItemsDisplay> = emptyList()
) : BaseModel()
{
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(groupId)
            writeString(groupName)
            writeDouble(groupTotalPrice)
            writeInt(subItems.size)
            subItems.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }


    class GroupDisplayCreator: Parcelable.Creator<BasketOrderingReviewModifierGroupDisplay>{
        override fun createFromParcel(source: Parcel): BasketOrderingReviewModifierGroupDisplay {
            // groupId and groupName are written from non-null properties, which is why they are
            // read back with !!.
            val groupId = source.readString()!!
            val groupName = source.readString()!!
            val groupTotalPrice = source.readDouble()
            val subItemsSize = source.readInt()
            // The count written before the sub-items sizes the list and drives the loop; for
            // example, a count of 2 reads exactly two sub-items.
            val subItems = ArrayList<BasketOrderingReviewSubItemsDisplay>(subItemsSize)
            repeat(subItemsSize){
                subItems.add(BasketOrderingReviewSubItemsDisplay.CREATOR.createFromParcel(source))
            }

            return BasketOrderingReviewModifierGroupDisplay(
                groupId,
                groupName,
                groupTotalPrice,
                subItems
            )
        }

        override fun newArray(size: Int): Array<BasketOrderingReviewModifierGroupDisplay?> = arrayOfNulls(size)

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BasketOrderingReviewModifierGroupDisplay> = GroupDisplayCreator()
    }
}
