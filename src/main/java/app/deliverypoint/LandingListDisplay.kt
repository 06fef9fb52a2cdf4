/*
 * Holds one landing section and moves it through a Parcel: its entries, display strings, flags, an
 * ads request body, ad items and a delay. writeToParcel and CREATOR.createFromParcel walk the
 * fields in exactly the same order, so a field added to one must go in the same place in the
 * other. Each nullable field is written as a 0 or 1 presence marker, followed by the value when it
 * is 1. Nested entries and seeAll are written inline by their own writeToParcel and rebuilt by
 * their CREATORs, while the ads fields go through writeParcelable.
 */
package app.deliverypoint

import android.os.Parcel
import android.os.Parcelable
import app.ads.display.AdsItemDisplay
import app.ads.display.AdsRequestBodyDisplay
import app.base.EmptyModule

/**
 * Every var has a default, so LandingListDisplay() with no arguments gives an empty entry list,
 * zero sortSequence, empty strings and false flags. It also leaves seeAll, requestBodyDisplay and
 * adsItems null and sets delayTime to 0.
 */
data class LandingListDisplay(var landingDataList : ArrayList<LandingDataDisplay>? = arrayListOf(),
                              var sortSequence : Int = 0,
                              var title : String = "",
                              var type : String = "",
                              var actionUrl : String = "",
                              var categoryType : String = "",
                              var firebaseTrack : String = "",
                              var seeAll : SeeAllDisplay? = null,
                              var sectionName : String? = "",
                              var callDetailsFlag : Boolean? = null,
                              var isCallDetailsError : Boolean = false,
                              var isLandingSectionListEmpty : Boolean = false,
                              var requestBodyDisplay : AdsRequestBodyDisplay? = null,
                              var delayTime : Long? = 0,
                              var adsItems : List<AdsItemDisplay>? = null,
                              var isNoAds : Boolean = false): EmptyModule(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null list writes only 0. A list writes 1, its size, then each entry's fields inline
        // with no class name, so the reader must use LandingDataDisplay.CREATOR. For example, two
        // entries write 1, 2, entry, entry, and an empty list writes 1, 0.
        landingDataList.let {
            if (it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                for (item in it) {
                    item.writeToParcel(parcel, flags)
                }
            }
        }
        parcel.writeInt(sortSequence)
        parcel.writeString(title)
        parcel.writeString(type)
        parcel.writeString(actionUrl)
        parcel.writeString(categoryType)
        parcel.writeString(firebaseTrack)
        // The same presence marker is used here, and the SeeAllDisplay body is written inline for
        // SeeAllDisplay.CREATOR to read back.
        seeAll.let {
            if (it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(sectionName)
        callDetailsFlag.let {
            if (it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                // callDetailsFlag takes two ints so it keeps three states: null is 0, false is 1
                // then 0, and true is 1 then 1.
                parcel.writeInt(when(it) { false -> 0; else -> 1})
            }
        }
        parcel.writeInt(when(isCallDetailsError) { false -> 0; else -> 1})
        parcel.writeInt(when(isLandingSectionListEmpty) { false -> 0; else -> 1})
        // writeParcelable records the class along with the value, so the reader needs only a class
        // loader, and a null value needs no separate marker.
        parcel.writeParcelable(requestBodyDisplay, flags)
        delayTime.let {
            if (it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeLong(it)
            }
        }
        adsItems.let {
            if (it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                for (item in it) {
                    // Each ad is written with writeParcelable, which is why the reader calls
                    // readParcelable for every element instead of a CREATOR.
                    parcel.writeParcelable(item,flags)
                }
            }
        }
        parcel.writeInt(when(isNoAds) { false -> 0; else -> 1})
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<LandingListDisplay> {
        /**
         * Named arguments are still evaluated top to bottom, so each read below must stay in the
         * position of its matching write; moving one read shifts every later field. The !! on
         * title and the four strings after it holds because they were written from non-null
         * Strings, while sectionName is nullable and is read without it.
         */
        override fun createFromParcel(parcel: Parcel): LandingListDisplay = LandingListDisplay(
            landingDataList = if (parcel.readInt() == 0) null else {
                // The size read here both presizes the ArrayList and sets how many entries are
                // read.
                val size = parcel.readInt()
                ArrayList<LandingDataDisplay>(size).apply {
                    repeat(size) {
                        add(LandingDataDisplay.CREATOR.createFromParcel(parcel))
                    }
                }
            },
            sortSequence = parcel.readInt(),
            title = parcel.readString()!!,
            type = parcel.readString()!!,
            actionUrl = parcel.readString()!!,
            categoryType = parcel.readString()!!,
            firebaseTrack = parcel.readString()!!,
            seeAll = if (parcel.readInt() == 0) null else SeeAllDisplay.CREATOR.createFromParcel(parcel),
            sectionName = parcel.readString(),
            callDetailsFlag = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            isCallDetailsError = parcel.readInt() != 0,
            isLandingSectionListEmpty = parcel.readInt() != 0,
            requestBodyDisplay = parcel.readParcelable(LandingListDisplay::class.java.classLoader),
            delayTime = if (parcel.readInt() == 0) null else parcel.readLong(),
            adsItems = if (parcel.readInt() != 0) mutableListOf<AdsItemDisplay>().apply {
                repeat(parcel.readInt()) {
                    // The !! expects no null element, which matches a List<AdsItemDisplay> whose
                    // items were each written by writeParcelable.
                    add(parcel.readParcelable(LandingListDisplay::class.java.classLoader)!!)
                }
            } else null,
            isNoAds = parcel.readInt() != 0)

        override fun newArray(size: Int): Array<LandingListDisplay?> = arrayOfNulls(size)
    }
}
