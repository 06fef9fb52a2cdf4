/*
 * Carries a banner type, a format string and a list of mart items across a Parcel. The reads in
 * the creator must mirror writeToParcel exactly: banner name, then format, then count, then each
 * item.
 */
package app.search

import android.os.Parcel
import android.os.Parcelable
import app.common.enums.BannerType

data class SectionContentMartDisplay(var contentType: BannerType,
                                             private val contentFormat: String,
                                             var mart: List<SearchMartItemDisplay>
): Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(contentType.name)
        writeString(contentFormat)
        // Item count followed by the items, without per-item null markers
        writeInt(mart.size)
        for (item in mart) {
            item.writeToParcel(this, flags)
        }
    }

    class SectionContentMartDisplayCreator : Parcelable.Creator<SectionContentMartDisplay> {
        override fun createFromParcel(parcel: Parcel): SectionContentMartDisplay {
            // valueOf throws when the stored name matches no BannerType constant, and the !!
            // throws on a null string.
            val contentType = BannerType.valueOf(parcel.readString()!!)
            val contentFormat = parcel.readString()!!
            val size = parcel.readInt()
            // A zero count yields an empty list; otherwise the list is presized to the count read.
            val mart = ArrayList<SearchMartItemDisplay>(size)
            for (i in 0 until size) {
                mart.add(SearchMartItemDisplay.CREATOR.createFromParcel(parcel))
            }
            return SectionContentMartDisplay(contentType, contentFormat, mart)
        }

        override fun newArray(size: Int): Array<SectionContentMartDisplay?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SectionContentMartDisplay> = SectionContentMartDisplayCreator()
    }
}
