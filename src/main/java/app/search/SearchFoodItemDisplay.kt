/*
 * Flattens a food search result into an Android Parcel and rebuilds it, one field at a time in a
 * fixed order. writeToParcel and createFromParcel must mirror each other exactly. Each nullable
 * number or flag is written as an int marker, 0 for null and 1 for present, followed by the value
 * only when it is present. Strings rely on Parcel's own null handling. Reordering, adding or
 * removing a field on one side without the other shifts every later read.
 */
package app.search

import android.os.Parcel
import android.os.Parcelable
import overlay2.OverlayDataDisplay

data class SearchFoodItemDisplay(
    val sortSequence: Int?,
    val merchantId: Long?,
    val merchantName: String?,
    val shopId: Long?,
    val shopName: String?,
    val shopDescription: String?,
    val shopLatitude: String?,
    val shopLongitude: String?,
    val distance: String?,
    val duration: Int?,
    val shopPhoto: String?,
    val shopStatus: String?,
    val enableStatus: String,
    val overlay: List<OverlayDataDisplay>?,
    val ratingScore: Double?,
    val showRatingFlag: Boolean?
) : Parcelable {
    /**
     * No file descriptors are written, so the content flags are 0.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // 1. sortSequence (Int?)
        if (sortSequence == null) {
            // Writes only the 0 marker, and the reader then skips the value, so no placeholder int
            // follows. Example: sortSequence 5 writes the ints 1, 5, while null writes just 0.
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(sortSequence)
        }

        // 2. merchantId (Long?)
        if (merchantId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The marker is an int even for Long fields, and the reader checks it with readInt
            // before calling readLong.
            dest.writeLong(merchantId)
        }

        // 3. merchantName (String?) - null safe
        dest.writeString(merchantName)

        // 4. shopId (Long?)
        if (shopId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(shopId)
        }

        // 5. String? fields
        dest.writeString(shopName)
        dest.writeString(shopDescription)
        dest.writeString(shopLatitude)
        dest.writeString(shopLongitude)
        dest.writeString(distance)

        // 6. duration (Int?)
        if (duration == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(duration)
        }

        // 7. String? fields
        dest.writeString(shopPhoto)
        dest.writeString(shopStatus)
        // enableStatus is non-null in this class, so a string is always written here; the reader's
        // non-null assertion relies on this.
        dest.writeString(enableStatus)

        // 8. overlay: List<OverlayDataDisplay>?
        if (overlay == null) {
            dest.writeInt(0)
        } else {
            // A present list writes marker 1, then its size, then each element together with its
            // class name. An empty list writes 1, 0 and reads back as an empty list, not as null.
            dest.writeInt(1)
            val size = overlay.size
            dest.writeInt(size)
            overlay.forEach { ov ->
                dest.writeParcelable(ov, flags)
            }
        }

        // 9. ratingScore (Double?)
        if (ratingScore == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(ratingScore)
        }

        // 10.showRatingFlag (Boolean?)
        if (showRatingFlag == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The Boolean is stored as a second int, 1 for true and 0 for false. So null, false
            // and true are written as the ints 0; 1,0; and 1,1.
            dest.writeInt(if (showRatingFlag) 1 else 0)
        }
    }

    /**
     * Android looks up this companion by its CREATOR name to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<SearchFoodItemDisplay> {

        /**
         * Returns an array of nulls for the platform to fill.
         */
        override fun newArray(size: Int): Array<SearchFoodItemDisplay?> = arrayOfNulls(size)

        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): SearchFoodItemDisplay {
            // 1. sortSequence
            val sortSequence: Int? = if (parcel.readInt() == 0) null else parcel.readInt()

            // 2. merchantId
            val merchantId: Long? = if (parcel.readInt() == 0) null else parcel.readLong()

            // 3. merchantName
            val merchantName: String? = parcel.readString()

            // 4. shopId
            val shopId: Long? = if (parcel.readInt() == 0) null else parcel.readLong()

            // 5. strings
            val shopName: String? = parcel.readString()
            val shopDescription: String? = parcel.readString()
            val shopLatitude: String? = parcel.readString()
            val shopLongitude: String? = parcel.readString()
            val distance: String? = parcel.readString()

            // 6. duration
            val duration: Int? = if (parcel.readInt() == 0) null else parcel.readInt()

            // 7. more strings
            val shopPhoto: String? = parcel.readString()
            val shopStatus: String? = parcel.readString()
            // Throws NullPointerException if the parcel holds a null string at this position.
            val enableStatus: String = parcel.readString()!!

            // 8. overlay (List<OverlayDataDisplay>?)
            val overlay: List<OverlayDataDisplay>? = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                // Capacity comes from the written size. The loop reads exactly that many elements,
                // which leaves the parcel positioned at ratingScore.
                val list = ArrayList<OverlayDataDisplay?>(size)
                for (i in 0 until size) {
                    // Read with the class loader of the enclosing type
                    val item: OverlayDataDisplay? = parcel.readParcelable<OverlayDataDisplay>(
                        SearchFoodItemDisplay::class.java.classLoader
                    )
                    list.add(item)
                }
                // This is an unchecked cast from the list of nullable elements, hence the
                // suppression on the method.
                list as List<OverlayDataDisplay>
            }

            // 9. ratingScore
            val ratingScore: Double? = if (parcel.readInt() == 0) null else parcel.readDouble()

            // 10.showRatingFlag (stored as Int?)
            val showRatingFlag: Boolean? = if (parcel.readInt() == 0) null else (parcel.readInt() != 0)

            // Named arguments keep each read value tied to its field regardless of the
            // constructor's parameter order.
            return SearchFoodItemDisplay(
                sortSequence = sortSequence,
                merchantId = merchantId,
                merchantName = merchantName,
                shopId = shopId,
                shopName = shopName,
                shopDescription = shopDescription,
                shopLatitude = shopLatitude,
                shopLongitude = shopLongitude,
                distance = distance,
                duration = duration,
                shopPhoto = shopPhoto,
                shopStatus = shopStatus,
                enableStatus = enableStatus,
                overlay = overlay,
                ratingScore = ratingScore,
                showRatingFlag = showRatingFlag
            )
        }
    }
}
