/*
 * Pairs a ProductDisplay with a shop-active flag and a changeable item count. It parcels them by
 * nesting the product's own parcel data first, then the flag as an int, then the count.
 */
package app.merchant.model

import android.os.Parcel
import android.os.Parcelable
import base.BaseModel

data class MerchantProductDisplay(
    val productDisplay: ProductDisplay = ProductDisplay(),
    val isShopActive: Boolean = false,
    var itemsQuantity: Int = 0
) : BaseModel() {
    @Suppress("unused")
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MerchantProductDisplay> {
            override fun createFromParcel(source: Parcel): MerchantProductDisplay {
                // The reads must follow the order in writeToParcel: the nested ProductDisplay,
                // then the flag (any nonzero int reads as true), then the count.
                return MerchantProductDisplay(
                    ProductDisplay.CREATOR.createFromParcel(source),
                    source.readInt() != 0,
                    source.readInt()
                )
            }

            override fun newArray(size: Int): Array<MerchantProductDisplay?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        productDisplay.writeToParcel(dest, flags)
        // The flag is written as 1 or 0, because the Parcel calls used here carry it as an int.
        dest.writeInt(if (isShopActive) 1 else 0)
        dest.writeInt(itemsQuantity)
    }
}
