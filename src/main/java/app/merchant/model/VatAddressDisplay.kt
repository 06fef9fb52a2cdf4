/*
 * Holds a VAT address as eight non-null strings and parcels it as those eight strings in
 * declaration order. The parcel stores no field names and every field is a String, so a read out
 * of order still succeeds but fills the wrong properties.
 */
package app.merchant.model

import android.os.Parcel
import android.os.Parcelable
import base.BaseModel

data class VatAddressDisplay(
    val vatAddressBranchNo: String = "",
    val vatAddressName: String = "",
    val vatAddressTaxId: String = "",
    val vatAddressDetail: String = "",
    val vatAddressSubdistrict: String = "",
    val vatAddressDistrict: String = "",
    val vatAddressProvince: String = "",
    val vatAddressPostalCode: String = ""
) : BaseModel() {
    @Suppress("unused")
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<VatAddressDisplay> {
            override fun createFromParcel(source: Parcel): VatAddressDisplay {
                // There is one read per constructor parameter, in declaration order, matching the
                // eight writes in writeToParcel.
                return VatAddressDisplay(
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!
                )
            }

            override fun newArray(size: Int): Array<VatAddressDisplay?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * A new field needs a write here and a read at the same position in CREATOR.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(vatAddressBranchNo)
        dest.writeString(vatAddressName)
        dest.writeString(vatAddressTaxId)
        dest.writeString(vatAddressDetail)
        dest.writeString(vatAddressSubdistrict)
        dest.writeString(vatAddressDistrict)
        dest.writeString(vatAddressProvince)
        dest.writeString(vatAddressPostalCode)
    }
}
