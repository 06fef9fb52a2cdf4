/*
 * Holds the parts of a postal address as five strings, each empty by default, and passes them
 * across Android Parcel boundaries. writeToParcel writes the fields in constructor order, and
 * CREATOR rebuilds an instance by reading them back in that same order. Adding or moving a field
 * therefore means changing both places together.
 */
package app.display

import android.os.Parcel
import android.os.Parcelable
import model.BaseModel

data class AddressDisplay(
    var addressDetail: String = "",
    var addressSubdistrict: String = "",
    var addressDistrict: String = "",
    var addressProvince: String = "",
    var addressPostalCode: String = ""
) : BaseModel() {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.let {
            it.writeString(addressDetail)
            it.writeString(addressSubdistrict)
            it.writeString(addressDistrict)
            it.writeString(addressProvince)
            it.writeString(addressPostalCode)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddressDisplay> =
            object : Parcelable.Creator<AddressDisplay> {
                // Each !! throws if that slot held a null string.
                override fun createFromParcel(source: Parcel): AddressDisplay =
                    AddressDisplay(
                        source.readString()!!,
                        source.readString()!!,
                        source.readString()!!,
                        source.readString()!!,
                        source.readString()!!
                    )

                override fun newArray(size: Int): Array<AddressDisplay?> =
                    arrayOfNulls(size)
            }
    }
}
