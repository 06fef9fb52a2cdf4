/*
 * Wraps a list of landing sections and an optional search label so they can be passed through a
 * Parcel. Each section is written inline by LandingListDisplay.writeToParcel and rebuilt by
 * LandingListDisplay.CREATOR, so this format contains the whole section layout.
 */
package app.deliverypoint

import android.os.Parcel
import android.os.Parcelable
import app.base.EmptyModule

data class MerchantLandingDisplay(var landingList : List<LandingListDisplay>? = listOf(),
                                  var searchLabel : String? = null): EmptyModule(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null list writes only 0, while a list writes 1 and its size before the sections. For
        // example, three sections write 1, 3, then three section bodies.
        landingList.let {
            if (it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                for (item in it) {
                    item.writeToParcel(parcel, flags)
                }
            }
        }
        // searchLabel is written last and may be null, so the reader takes it without !!.
        parcel.writeString(searchLabel)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MerchantLandingDisplay> {
        override fun createFromParcel(parcel: Parcel): MerchantLandingDisplay = MerchantLandingDisplay(
            landingList = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                ArrayList<LandingListDisplay>(size).apply {
                    repeat(size) {
                        add(LandingListDisplay.CREATOR.createFromParcel(parcel))
                    }
                }
            },
            searchLabel = parcel.readString()
        )

        override fun newArray(size: Int): Array<MerchantLandingDisplay?> = arrayOfNulls(size)
    }
}
