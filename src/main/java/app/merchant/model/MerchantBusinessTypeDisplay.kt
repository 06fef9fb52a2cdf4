/*
 * Holds a merchant business type's id and name as non-null strings and moves them between Android
 * components through a Parcel. writeToParcel writes the two strings, and CREATOR reads them back
 * in the same order.
 */
package app.merchant.model

import android.os.Parcel
import android.os.Parcelable
import base.BaseModel

data class MerchantBusinessTypeDisplay(
    val merchantBusinessTypeId: String = "",
    val merchantBusinessTypeName: String = ""
) : BaseModel() {
    @Suppress("unused")
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MerchantBusinessTypeDisplay> {
            override fun createFromParcel(source: Parcel): MerchantBusinessTypeDisplay {
                // The reads must follow the order in writeToParcel: id first, then name.
                return MerchantBusinessTypeDisplay(
                    source.readString()!!,
                    source.readString()!!
                )
            }

            override fun newArray(size: Int): Array<MerchantBusinessTypeDisplay?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(merchantBusinessTypeId)
        dest.writeString(merchantBusinessTypeName)
    }
}
