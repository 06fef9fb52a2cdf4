/*
 * Holds a product type's id and name with non-null defaults of 0 and an empty string, writes them
 * to a Parcel, and CREATOR reads them back.
 */
package app.merchant.model

import android.os.Parcel
import android.os.Parcelable
import base.BaseModel

data class ProductTypesDisplay(
        val productTypeId: Int = 0,
        val productTypeName: String = ""
) : BaseModel() {

    /**
     * Writes the int id before the name string, and createFromParcel must read the values in this
     * same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(productTypeId)
        out.writeString(productTypeName)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductTypesDisplay> = object : Parcelable.Creator<ProductTypesDisplay> {
            override fun createFromParcel(parcel: Parcel): ProductTypesDisplay = ProductTypesDisplay(
                    parcel.readInt(),
                    parcel.readString()!!
            )
            override fun newArray(size: Int): Array<ProductTypesDisplay?> = arrayOfNulls(size)
        }
    }
}
