/*
 * Holds an address as five non-null strings that default to empty, and carries it across Android
 * parcels. writeToParcel writes the fields in a fixed order, and the creator reads them back in
 * that same order. A new field must therefore be added at the same position on both sides.
 */
package app.merchant.model

import android.os.Parcel
import android.os.Parcelable
import base.BaseModel

data class AddressDisplay(
    var addressDetail: String = "",
    var addressSubdistrict: String = "",
    var addressDistrict: String = "",
    var addressProvince: String = "",
    var addressPostalCode: String = ""
): BaseModel() {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(addressDetail)
        out.writeString(addressSubdistrict)
        out.writeString(addressDistrict)
        out.writeString(addressProvince)
        out.writeString(addressPostalCode)
    }
    class AddressDisplayCreator: Parcelable.Creator<AddressDisplay> {
        override fun createFromParcel(parcel: Parcel): AddressDisplay {
            return AddressDisplay(
                addressDetail = parcel.readString()!!,
                addressSubdistrict = parcel.readString()!!,
                addressDistrict = parcel.readString()!!,
                addressProvince = parcel.readString()!!,
                addressPostalCode = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<AddressDisplay?> {
            return arrayOfNulls(size)
        }
    }
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<AddressDisplay> = AddressDisplayCreator()
    }
}
