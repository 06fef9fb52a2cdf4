/*
 * Holds a product list ready for display, defaulting to an empty list and a totalItems of 1, and
 * carries it across Android parcels.
 */
package app.merchant.model

import android.os.Parcel
import android.os.Parcelable
import base.BaseModel

data class ProductListDisplay(
    var products: List<ProductDisplay> = emptyList(),
    var totalItems: Int = 1
): BaseModel() {
    override fun writeToParcel(out: Parcel, flags: Int) {
        // The count goes first so the reader knows how many ProductDisplay records come before
        // totalItems; two products give count 2, two product records, then totalItems.
        out.writeInt(products.size)
        products.forEach { it.writeToParcel(out, flags) }
        out.writeInt(totalItems)
    }
    class ProductListDisplayCreator: Parcelable.Creator<ProductListDisplay> {
        override fun createFromParcel(parcel: Parcel): ProductListDisplay {
            // This must mirror writeToParcel's order: the count, each product through
            // ProductDisplay.CREATOR, then totalItems.
            val size = parcel.readInt()
            val products = arrayListOf<ProductDisplay>().apply {
                for (i in 0 until size) {
                    add(ProductDisplay.CREATOR.createFromParcel(parcel))
                }
            }
            val totalItems = parcel.readInt()
            return ProductListDisplay(products = products, totalItems = totalItems)
        }

        override fun newArray(size: Int): Array<ProductListDisplay?> {
            return arrayOfNulls(size)
        }
    }
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ProductListDisplay> = ProductListDisplayCreator()
    }
}
