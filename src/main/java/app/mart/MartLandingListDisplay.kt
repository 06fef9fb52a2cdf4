/*
 * The Parcelable form of one mart landing section, including its ads state (isNoAds,
 * adsItemDisplay, adsType). Parceling is written by hand: writeToParcel emits fields in a fixed
 * order, and MartLandingListDisplayCreator, reached through CREATOR, reads them back in that same
 * order.
 */
package app.mart

import android.os.Parcel
import android.os.Parcelable
import app.ads.display.AdsItemDisplay
import app.ads.display.AdsRequestBodyDisplay
import base.BaseModel

data class MartLandingListDisplay(
    val firebaseTrack: String = "",
    val type: String = "",
    val sortSequence: Int = 0,
    val sectionName: String = "",
    val title: String = "",
    val seeAll: MartSeeAllDisplay? = null,
    val callDetailsFlag: Boolean = false,
    val actionUrl: String = "",
    val categoryType: String = "",
    var objectList: List<MartLandingListObjectDisplay> = emptyList(),
    var requestBody: AdsRequestBodyDisplay? = null,
    var isNoAds: Boolean = false,
    var adsItemDisplay: List<AdsItemDisplay>? = null,
    var delayTime: Long? = null,
    var adsType: String = "",
) : BaseModel() {
    /**
     * Fields are written in declaration order, and createFromParcel reads them in exactly this
     * order. Adding, removing or reordering a write needs the same change in the reader, or every
     * later field is read from the wrong bytes.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(firebaseTrack)
        out.writeString(type)
        out.writeInt(sortSequence)
        out.writeString(sectionName)
        out.writeString(title)
        // Nullable values are preceded by a presence flag (0 = null, 1 = present)
        if (seeAll == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            seeAll.writeToParcel(out, flags)
        }
        // Booleans go as ints, 1 for true and 0 for false, and the reader treats any non-zero
        // value as true.
        out.writeInt(if (callDetailsFlag) 1 else 0)
        out.writeString(actionUrl)
        out.writeString(categoryType)
        // The size goes first with no presence flag, because objectList is never null: three items
        // write 3, then each item's own fields.
        out.writeInt(objectList.size)
        objectList.forEach {
            it.writeToParcel(out, flags)
        }
        // writeParcelable records a null by itself, so requestBody needs no separate flag;
        // readParcelable reads it back with this class's class loader.
        out.writeParcelable(requestBody, flags)
        out.writeInt(if (isNoAds) 1 else 0)
        val adsItems = adsItemDisplay
        // Null and empty differ here: null writes only 0, while an empty list writes 1 and then a
        // size of 0.
        if (adsItems == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(adsItems.size)
            adsItems.forEach {
                out.writeParcelable(it, flags)
            }
        }
        val delay = delayTime
        // A delay of 1500 writes 1 and then 1500, while null writes only the 0 flag.
        if (delay == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(delay)
        }
        out.writeString(adsType)
    }

    /**
     * Each presence flag decides whether the value after it is read at all.
     */
    class MartLandingListDisplayCreator : Parcelable.Creator<MartLandingListDisplay> {
        override fun createFromParcel(parcel: Parcel): MartLandingListDisplay {
            val firebaseTrack = parcel.readString()
            val type = parcel.readString()
            val sortSequence = parcel.readInt()
            val sectionName = parcel.readString()
            val title = parcel.readString()
            val seeAll =
                if (parcel.readInt() != 0) {
                    MartSeeAllDisplay.CREATOR.createFromParcel(parcel)
                } else {
                    null
                }
            val isCallDetails = parcel.readInt() != 0
            val actionUrl = parcel.readString()
            val categoryType = parcel.readString()
            val objectListLength = parcel.readInt()
            val objectList: List<MartLandingListObjectDisplay> =
                MutableList(objectListLength) {
                    MartLandingListObjectDisplay.CREATOR.createFromParcel(parcel)
                }
            val requestBody: AdsRequestBodyDisplay? =
                parcel.readParcelable(MartLandingListDisplay::class.java.classLoader)
            val isNoAds = parcel.readInt() != 0
            val adsItemDisplay =
                if (parcel.readInt() != 0) {
                    val adsItemDisplayLength = parcel.readInt()
                    val adsItemDisplayList =
                        MutableList(adsItemDisplayLength) {
                            parcel.readParcelable<AdsItemDisplay>(MartLandingListDisplay::class.java.classLoader)
                        }
                    ArrayList(adsItemDisplayList)
                } else {
                    null
                }
            val delayTime =
                if (parcel.readInt() != 0) {
                    parcel.readLong()
                } else {
                    null
                }
            val adsType = parcel.readString()
            return MartLandingListDisplay(
                firebaseTrack = firebaseTrack,
                type = type,
                sortSequence = sortSequence,
                sectionName = sectionName,
                title = title,
                seeAll = seeAll,
                callDetailsFlag = isCallDetails,
                actionUrl = actionUrl,
                categoryType = categoryType,
                objectList = objectList,
                requestBody = requestBody,
                isNoAds = isNoAds,
                adsItemDisplay = adsItemDisplay,
                delayTime = delayTime,
                adsType = adsType,
            )
        }

        override fun newArray(size: Int): Array<MartLandingListDisplay?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<MartLandingListDisplay> = MartLandingListDisplayCreator()
    }
}
