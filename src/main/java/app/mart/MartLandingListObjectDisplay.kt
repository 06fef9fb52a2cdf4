/*
 * The Parcelable form of one item in a mart section, carrying shop details, overlays and rating
 * alongside the id, image, name and URL. writeToParcel and the nested creator must agree on field
 * order: primitives and strings are written flat, and overlay follows a presence flag and a size.
 */
package app.mart

import android.os.Parcel
import android.os.Parcelable
import base.BaseModel

data class MartLandingListObjectDisplay(
    val id: Long = 0L,
    val sortSequence: Int = 0,
    val image: String = "",
    val name: String = "",
    val url: String = "",
    val description: String = "",
    val displacement: String = "",
    val deliveryTime: String = "",
    val shopStatus: String = "",
    val enableStatus: String = "",
    val overlay: List<MartLandingSectionOverlayDisplay>? = emptyList(),
    val ratingScore: Double = 0.0,
    val showRatingFlag: Boolean = false
) : BaseModel() {
    /**
     * Fields are written in the order the creator reads them, so a change on one side without the
     * other shifts every later read.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeInt(sortSequence)
        out.writeString(image)
        out.writeString(name)
        out.writeString(url)
        out.writeString(description)
        out.writeString(displacement)
        out.writeString(deliveryTime)
        out.writeString(shopStatus)
        out.writeString(enableStatus)
        // Presence flag first, then the size and the items
        if (overlay == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(overlay.size)
            overlay.forEach { it.writeToParcel(out, flags) }
        }
        out.writeDouble(ratingScore)
        out.writeInt(if (showRatingFlag) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MartLandingListObjectDisplay> = MartLandingListObjectDisplayCreator()
    }

    class MartLandingListObjectDisplayCreator : Parcelable.Creator<MartLandingListObjectDisplay> {
        /**
         * Named arguments are evaluated top to bottom, which keeps the reads in write order. Each
         * string uses !!, so a null string at that spot throws NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): MartLandingListObjectDisplay = MartLandingListObjectDisplay(
            id = parcel.readLong(),
            sortSequence = parcel.readInt(),
            image = parcel.readString()!!,
            name = parcel.readString()!!,
            url = parcel.readString()!!,
            description = parcel.readString()!!,
            displacement = parcel.readString()!!,
            deliveryTime = parcel.readString()!!,
            shopStatus = parcel.readString()!!,
            enableStatus = parcel.readString()!!,
            overlay = if (parcel.readInt() == 0) null else List(parcel.readInt()) {
                // This is reached only when the flag is non-zero, and List reads the size first.
                // Two overlays come back as a list of two, and an empty list comes back empty, not
                // null.
                MartLandingSectionOverlayDisplay.CREATOR.createFromParcel(parcel)
            },
            ratingScore = parcel.readDouble(),
            showRatingFlag = parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<MartLandingListObjectDisplay?> = arrayOfNulls(size)
    }
}
