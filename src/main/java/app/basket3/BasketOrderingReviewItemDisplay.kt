/*
 * Carries one basket review item's non-null display values and flattens them into an Android
 * Parcel for passing between components. writeToParcel writes each field in a fixed order,
 * delegating the limit and every modifier group to their own writeToParcel, and ItemDisplayCreator
 * rebuilds the object by reading in that same order. Adding, removing or reordering a field means
 * changing both sides together.
 */
package app.basket3

import android.os.Parcel
import android.os.Parcelable
import model.BaseModel

data class BasketOrderingReviewItemDisplay(
        var itemId: Long = 0,
        var itemName: String = "",
        var itemDescription: String = "",
        var itemCapacity: String = "",
        var itemAmountLimit: BasketOrderingReviewItemLimitDisplay = BasketOrderingReviewItemLimitDisplay(),
        var itemPhoto: String = "",
        var itemPrice: Double = 0.0,
        var originalProductPrice: Double = 0.0,
        var percentDiscountPrice: Int = 0,
        var itemNote: String = "",
        var itemQuantity: Int = 0,
        var modifierGroup: List<BasketOrderingReviewModifierGroupDisplay> = emptyList(),
        var itemOriginalPrice: Double = 0.0,
        var itemPercentDiscountPrice: Int = 0
) : BaseModel() {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(itemId)
        out.writeString(itemName)
        out.writeString(itemDescription)
        out.writeString(itemCapacity)
        // The nested limit is written inline without a presence flag, so its reader must consume
        // exactly what this writes.
        itemAmountLimit.writeToParcel(out, flags)
        out.writeString(itemPhoto)
        out.writeDouble(itemPrice)
        out.writeDouble(originalProductPrice)
        out.writeInt(percentDiscountPrice)
        out.writeString(itemNote)
        out.writeInt(itemQuantity)
        // A count prefix tells the reader how many groups follow; two groups write 2, then each
        // group's fields in turn.
        out.writeInt(modifierGroup.size)
        for (modifierGroupItem in modifierGroup) {
            modifierGroupItem.writeToParcel(out, flags)
        }
        out.writeDouble(itemOriginalPrice)
        out.writeInt(itemPercentDiscountPrice)
    }

    class ItemDisplayCreator : Parcelable.Creator<BasketOrderingReviewItemDisplay> {
        override fun createFromParcel(`in`: Parcel): BasketOrderingReviewItemDisplay {
            // Arguments are positional and follow the write order; the string fields are non-null
            // when written, so the !! reads hold for parcels from writeToParcel.
            return BasketOrderingReviewItemDisplay(
                    `in`.readLong(),
                    `in`.readString()!!,
                    `in`.readString()!!,
                    `in`.readString()!!,
                    BasketOrderingReviewItemLimitDisplay.CREATOR.createFromParcel(`in`),
                    `in`.readString()!!,
                    `in`.readDouble(),
                    `in`.readDouble(),
                    `in`.readInt(),
                    `in`.readString()!!,
                    `in`.readInt(),
                    MutableList(`in`.readInt()) { BasketOrderingReviewModifierGroupDisplay.CREATOR.createFromParcel(`in`) },
                    `in`.readDouble(),
                    `in`.readInt()
            )
        }

        override fun newArray(size: Int): Array<BasketOrderingReviewItemDisplay?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BasketOrderingReviewItemDisplay> = ItemDisplayCreator()
    }


}
