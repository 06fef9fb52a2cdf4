/*
 * Holds rating display settings and flattens them into an Android Parcel and back. Since a Parcel
 * is read in sequence with no field names, writeToParcel and createFromParcel must keep the same
 * field order.
 */
package app.ratingdisplay

import android.os.Parcel
import android.os.Parcelable
import app.base.EmptyModule

data class CommonConfigsDisplay(
    val shopRatingTimeout: String?,
    val orderIdEn: String?,
    val staticLabel1Th: String?,
    val ratingTippingTimeoutHrs: String?,
    val ratingRedirectTimeout: Int?,
    val staticLabel1En: String?,
    val orderIdTh: String?
) : EmptyModule(), Parcelable {
    class CommonConfigsDisplayCreator : Parcelable.Creator<CommonConfigsDisplay> {
        override fun createFromParcel(parcel: Parcel): CommonConfigsDisplay {
            // The nullable Int is read as a flag first: 0 means null, anything else means the next
            // int is the value.
            return CommonConfigsDisplay(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CommonConfigsDisplay?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<CommonConfigsDisplay> = CommonConfigsDisplayCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(shopRatingTimeout)
        parcel.writeString(orderIdEn)
        parcel.writeString(staticLabel1Th)
        parcel.writeString(ratingTippingTimeoutHrs)
        // Presence flag, then the value when present
        if (ratingRedirectTimeout == null) 0 else parcel.writeInt(1)
        // For null the flag write above is skipped and this writes the single 0 the reader takes
        // as absent; for 30 the parcel gets 1 then 30.
        parcel.writeInt(ratingRedirectTimeout ?: 0)
        parcel.writeString(staticLabel1En)
        parcel.writeString(orderIdTh)
    }
}
