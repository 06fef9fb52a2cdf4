/*
 * Describes one merchant shop in search results, with its location, rating, overlay badges and ad
 * data, and flattens it to a Parcel field by field. writeToParcel and the parcel constructor walk
 * the same fixed order. Booleans travel as 1 or 0 ints, and the nullable lists and the nullable
 * sponsored flag use presence flags. Overlay entries are written without a class name and rebuilt
 * with OverlayDataDisplay.createFromParcel. Ad entries and the request body go through
 * writeParcelable and readParcelable instead.
 */
package app.deliverypoint

import android.os.Parcel
import android.os.Parcelable
import app.ads.display.AdsItemDisplay
import app.ads.display.AdsRequestBodyDisplay
import app.base.EmptyModule

data class SearchMerchantDisplay constructor(

        var sortSequence: Int = 0,
        var merchantId: Long = 0,
        var merchantName: String = "",
        var shopId: Long = 0,
        var shopName: String = "",
        var shopDescription: String = "",
        var shopLatitude: String = "",
        var shopLongitude: String = "",
        var duration: String = "",
        var distance: String ="",
        var shopPhoto: String = "",
        var shopStatus: String = "",
        var ratingScore: Double = 0.0,
        var showRatingFlag: Boolean = false,
        var formattedRatingTotal: String = "",
        var enableStatus: Boolean = false,
        var overlay: List<OverlayDataDisplay>? = emptyList(),
        var objectName: String? = "",
        var requestBodyDisplay: AdsRequestBodyDisplay? = null,
        var ads: List<AdsItemDisplay?>? = emptyList(),
        var adsIndex: Int = 0,
        var isNoAds: Boolean = false,
        var sponsored: Boolean? = false
): EmptyModule(), Parcelable
{
    // Nullable values are preceded by a presence flag (0 = null)
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!, parcel.readString()!!, parcel.readDouble(),
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else MutableList(parcel.readInt()) { OverlayDataDisplay.createFromParcel(parcel) },
        parcel.readString(),
        parcel.readParcelable(SearchMerchantDisplay::class.java.classLoader),
        if (parcel.readInt() == 0) null else MutableList(parcel.readInt()) {
            // A null ad item is written by writeParcelable as a null marker, so this read returns
            // null and the item keeps its position in the list.
            parcel.readParcelable<AdsItemDisplay>(SearchMerchantDisplay::class.java.classLoader)
        },
        parcel.readInt(),
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
)

    // Parcel values are positional, so any change in order or type here must be mirrored in the
    // parcel constructor. Kotlin evaluates that constructor's arguments left to right, which
    // matches this sequence.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeInt(sortSequence)
            writeLong(merchantId)
            writeString(merchantName)
            writeLong(shopId)
            writeString(shopName)
            writeString(shopDescription)
            writeString(shopLatitude)
            writeString(shopLongitude)
            writeString(duration)
            writeString(distance)
            writeString(shopPhoto)
            writeString(shopStatus)
            writeDouble(ratingScore)
            writeInt(if (showRatingFlag) 1 else 0)
            writeString(formattedRatingTotal)
            writeInt(if (enableStatus) 1 else 0)
            // Copying the mutable property into a local lets the null check smart-cast it. For
            // example, two overlays write 1, then 2, then each overlay's four strings, while a
            // null list writes only 0.
            val overlayList = overlay
            if (overlayList == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(overlayList.size)
                overlayList.forEach {
                    it.writeToParcel(parcel, flags)
                }
            }
            writeString(objectName)
            // writeParcelable records the class name before the object, and readParcelable needs
            // the class loader to rebuild it. A null request body reads back as null.
            writeParcelable(requestBodyDisplay, flags)
            val adsList = ads
            if (adsList == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(adsList.size)
                adsList.forEach {
                    writeParcelable(it, flags)
                }
            }
            writeInt(adsIndex)
            writeInt(if (isNoAds) 1 else 0)
            // The three states take at most two ints: null writes 0, true writes 1 then 1, and
            // false writes 1 then 0.
            val sponsoredFlag = sponsored
            if (sponsoredFlag == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (sponsoredFlag) 1 else 0)
            }
        }

    }

    override fun describeContents(): Int {

        return 0
    }

    companion object CREATOR : Parcelable.Creator<SearchMerchantDisplay> {

        override fun createFromParcel(parcel: Parcel) = SearchMerchantDisplay(parcel)

        override fun newArray(size: Int): Array<SearchMerchantDisplay?> {

            return arrayOfNulls(size)
        }
    }
}
