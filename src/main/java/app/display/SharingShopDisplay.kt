/*
 * Holds an optional share URL and share text and parcels them as two strings, written and read in
 * the same order.
 */
package app.display

import android.os.Parcel
import android.os.Parcelable
import model.BaseModel

data class SharingShopDisplay(
    var sharingUrl: String? = null,
    var sharingContent: String? = null
) : BaseModel() {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SharingShopDisplay> = object : Parcelable.Creator<SharingShopDisplay> {
            override fun createFromParcel(parcel: Parcel): SharingShopDisplay {
                // There is no !! here because readString returns null when null was written, so an
                // unset URL or content comes back as null instead of throwing.
                return SharingShopDisplay(
                    parcel.readString(), // อ่าน sharingUrl
                    parcel.readString()  // อ่าน sharingContent
                )
            }

            override fun newArray(size: Int): Array<SharingShopDisplay?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sharingUrl) // เขียน sharingUrl
        parcel.writeString(sharingContent) // เขียน sharingContent
    }
}
