/*
 * Holds a shop's five address text fields and lets them travel through an Android Parcel.
 * writeToParcel and AddressCreator must handle the fields in the same order, because a parcel is
 * read back by position.
 */
package shop

import android.os.Parcel
import android.os.Parcelable
import base.BaseModel

data class ShopAddressDisplay(
    var addressDetail: String = "",
    var addressSubdistrict: String = "",
    var addressDistrict: String = "",
    var addressProvince: String = "",
    var addressPostalCode: String = ""
) : BaseModel() {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShopAddressDisplay> = AddressCreator()
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(addressDetail)
        out.writeString(addressSubdistrict)
        out.writeString(addressDistrict)
        out.writeString(addressProvince)
        out.writeString(addressPostalCode)
    }

    class AddressCreator: Parcelable.Creator<ShopAddressDisplay> {

        /**
         * Reads the strings in the order they were written. The !! holds because writeToParcel
         * only writes these non-null fields.
         */
        override fun createFromParcel(p: Parcel): ShopAddressDisplay =
            ShopAddressDisplay(
                p.readString()!!,
                p.readString()!!,
                p.readString()!!,
                p.readString()!!,
                p.readString()!!
            )

        override fun newArray(size: Int): Array<ShopAddressDisplay?>  =
            arrayOfNulls(size)
    }
}
