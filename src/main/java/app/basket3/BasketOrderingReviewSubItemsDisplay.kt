/*
 * Parcelable display row for one sub-item of the ordering review: id, name, unit price, quantity
 * and summed price. The fields are written and read in one fixed order: two strings, then a
 * double, an int and a double. sumItemPrice is carried as given and is never computed from
 * itemPrice and quantity here.
 */
package app.basket3

import android.os.Parcel
import android.os.Parcelable
import app.model.BaseModel

data class BasketOrderingReviewSubItemsDisplay(
        var itemId: String = "",
        var itemName: String = "",
        var itemPrice: Double = 0.0,
        var quantity: Int = 0,
        var sumItemPrice: Double = 0.0
) : BaseModel() {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(itemId)
        parcel.writeString(itemName)
        parcel.writeDouble(itemPrice)
        parcel.writeInt(quantity)
        parcel.writeDouble(sumItemPrice)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BasketOrderingReviewSubItemsDisplay> {
            override fun createFromParcel(parcel: Parcel): BasketOrderingReviewSubItemsDisplay {
                return BasketOrderingReviewSubItemsDisplay(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readDouble(),
                        parcel.readInt(),
                        parcel.readDouble())
            }

            override fun newArray(size: Int): Array<BasketOrderingReviewSubItemsDisplay?> {
                return arrayOfNulls(size)
            }
        }
    }
}
