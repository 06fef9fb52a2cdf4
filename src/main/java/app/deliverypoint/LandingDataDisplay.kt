/*
 * Holds the fields shown for one landing-page carousel entry and lets Android pass it between
 * components as a Parcelable. writeToParcel flattens every field into a Parcel in a fixed order,
 * and LandingDataDisplayCreator reads them back in exactly that order to rebuild the object.
 * Nullable fields are preceded by an int flag that says whether a value follows. The CREATOR field
 * in the companion object is how Android locates the creator when unparceling.
 */
package app.deliverypoint

import android.os.Parcel
import android.os.Parcelable
import app.ads.display.AdsRequestBodyDisplay
import app.base.EmptyModule
import app.consent.model2.CarouselType

data class LandingDataDisplay(
    var type : CarouselType = CarouselType.LARGE_CAROUSEL,
    var title : String = "",
    var actionUrl : String = "",
    var categoryType : String = "",
    var id : Long? = 0,
    var sortSequence : Int = 0,
    var image : String = "",
    var name : String = "",
    var description : String = "",
    var displacement : String = "",
    var address : String = "",
    var ribbon : String = "",
    var shopStatus : String = "",
    var ratingScore : Double = 0.0,
    var showRatingFlag : Boolean = false,
    var formattedRatingTotal : String = "",
    var enableStatus : Boolean = false,
    var url : String = "",
    var deliveryTime: String = "",
    var overlay: List<OverlayDataDisplay>? = emptyList(),
    var firebaseTrack: String = "",
    var sectionName: String? = "",
    var sponsored : Boolean? = false,
    var requestBodyDisplay: AdsRequestBodyDisplay? = null
) : EmptyModule() , Parcelable {
    /**
     * Zero means the parcel contains no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0;
    }

    /**
     * Every write here must stay in step with the matching read in createFromParcel, because a
     * Parcel has no field names and a single misordered or missing write shifts every later value.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(type.name)
        out.writeString(title)
        out.writeString(actionUrl)
        out.writeString(categoryType)
        // A nullable Long is written as a presence flag and then the value. For example, null
        // writes only 0, while 42 writes 1 and then 42L.
        if (id == null){
            out.writeInt(0)
        }else{
            out.writeInt(1)
            out.writeLong(id!!)
        }
        out.writeInt(sortSequence)
        out.writeString(image)
        out.writeString(name)
        out.writeString(description)
        out.writeString(displacement)
        out.writeString(address)
        out.writeString(ribbon)
        out.writeString(shopStatus)
        out.writeDouble(ratingScore)
        // Booleans are stored as ints, 1 for true and 0 for false, and are read back as "not equal
        // to 0".
        out.writeInt(if (showRatingFlag) 1 else 0)
        out.writeString(formattedRatingTotal)
        out.writeInt(if (enableStatus) 1 else 0)
        out.writeString(url)
        out.writeString(deliveryTime)
        // The list is written as a presence flag, a count and then each item. For example, two
        // overlays write 1, then 2, then the two item payloads.
        if (overlay == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(overlay!!.size)
            for (item in overlay!!) {
                item.writeToParcel(out, flags)
            }
        }
        out.writeString(firebaseTrack)
        out.writeString(sectionName)
        // Sponsored takes two ints when present: a flag of 1, then 1 or 0 for the value. Null
        // writes a single 0.
        if (sponsored == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(if (sponsored!!) 1 else 0)
        }

        // writeParcelable records the object's class along with its data and also accepts null, so
        // no separate flag is needed here.
        out.writeParcelable(requestBodyDisplay, flags)

    }

    class LandingDataDisplayCreator : Parcelable.Creator<LandingDataDisplay>{
        /**
         * The enum is rebuilt from its name with valueOf, so renaming a CarouselType constant
         * breaks reading parcels written under the old name.
         */
        override fun createFromParcel(parcel: Parcel): LandingDataDisplay {
            return LandingDataDisplay(
                type = CarouselType.valueOf(parcel.readString()!!),
                title = parcel.readString()!!,
                actionUrl = parcel.readString()!!,
                categoryType = parcel.readString()!!,
                id = if (parcel.readInt() == 0) null else parcel.readLong(),
                sortSequence = parcel.readInt(),
                image = parcel.readString()!!,
                name = parcel.readString()!!,
                description = parcel.readString()!!,
                displacement = parcel.readString()!!,
                address = parcel.readString()!!,
                ribbon = parcel.readString()!!,
                shopStatus = parcel.readString()!!,
                ratingScore = parcel.readDouble(),
                showRatingFlag = parcel.readInt() != 0,
                formattedRatingTotal = parcel.readString()!!,
                enableStatus = parcel.readInt() != 0,
                url = parcel.readString()!!,
                deliveryTime = parcel.readString()!!,
                overlay = if (parcel.readInt() == 0) null else mutableListOf<OverlayDataDisplay>().apply {
                    // The count read here is the size written before the items, and each item is
                    // decoded by OverlayDataDisplay's own creator.
                    repeat(parcel.readInt()) {
                        add(OverlayDataDisplay.CREATOR.createFromParcel(parcel))
                    }
                },
                firebaseTrack = parcel.readString()!!,
                sectionName = parcel.readString(),
                sponsored = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                requestBodyDisplay = parcel.readParcelable(LandingDataDisplay::class.java.classLoader)
            )

        }

        override fun newArray(size: Int): Array<LandingDataDisplay?> {
            return arrayOfNulls(size)
        }

    }

    companion object{
        @JvmField val CREATOR: Parcelable.Creator<LandingDataDisplay> = LandingDataDisplayCreator()
    }
}
