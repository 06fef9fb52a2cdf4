/*
 * Makes a playlist section item Parcelable by hand: writeToParcel writes each field in declaration
 * order, and the creator reads them back in that same order as the constructor's positional
 * arguments. Nullable numbers and booleans are prefixed with a 1 or 0 presence int, while strings
 * rely on writeString and readString carrying null themselves. The overlay list is written as a
 * presence flag, a count and then each element through PlaylistSectionOverlay's own parcel code.
 */
package app.landing

import android.os.Parcel
import android.os.Parcelable

data class PlaylistSectionObject(
    val sortSequence: Int? = null,
    val id: Int? = null,
    val name: String? = null,
    val description: String? = null,
    val image: String? = null,
    val shopStatus: String? = null,
    val displacement: String? = null,
    val deliveryTime: String? = null,
    val enableStatus: Boolean? = null,
    val overlay: List<PlaylistSectionOverlay>? = null,
    val ratingScore: Double? = null,
    val ratingTotal: Int? = null,
    val formattedRatingTotal: String? = null,
    val showRatingFlag: Boolean? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        // Example: sortSequence 5 writes the ints 1 then 5; null writes a single 0, and the reader
        // then skips reading a value.
        if (sortSequence != null) {
            writeInt(1)
            writeInt(sortSequence)
        } else {
            writeInt(0)
        }
        if (id != null) {
            writeInt(1)
            writeInt(id)
        } else {
            writeInt(0)
        }
        writeString(name)
        writeString(description)
        writeString(image)
        writeString(shopStatus)
        writeString(displacement)
        writeString(deliveryTime)
        // A boolean goes as the presence flag and then 1 for true or 0 for false, because it is
        // stored as an int.
        if (enableStatus != null) {
            writeInt(1)
            writeInt(if (enableStatus) 1 else 0)
        } else {
            writeInt(0)
        }
        // Two overlays write 1, 2 and then both elements; an empty list writes 1, 0, which reads
        // back as an empty list rather than null.
        if (overlay != null) {
            writeInt(1)
            writeInt(overlay.size)
            overlay.forEach {
                it.writeToParcel(this, flags)
            }
        } else {
            writeInt(0)
        }
        if (ratingScore != null) {
            writeInt(1)
            writeDouble(ratingScore)
        } else {
            writeInt(0)
        }
        if (ratingTotal != null) {
            writeInt(1)
            writeInt(ratingTotal)
        } else {
            writeInt(0)
        }
        writeString(formattedRatingTotal)
        if (showRatingFlag != null) {
            writeInt(1)
            writeInt(if (showRatingFlag) 1 else 0)
        } else {
            writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlaylistSectionObject> = PlaylistSectionObjectCreator()
    }

    class PlaylistSectionObjectCreator : Parcelable.Creator<PlaylistSectionObject> {
        /**
         * Arguments are evaluated left to right, so each presence readInt consumes the flag just
         * before its value; changing the field order on one side without the other misaligns every
         * later read.
         */
        override fun createFromParcel(source: Parcel): PlaylistSectionObject = with(source) {
            PlaylistSectionObject(
                if (readInt() == 0) null else readInt(),
                if (readInt() == 0) null else readInt(),
                readString(),
                readString(),
                readString(),
                readString(),
                readString(),
                readString(),
                if (readInt() == 0) null else readInt() != 0,
                if (readInt() == 0) null else mutableListOf<PlaylistSectionOverlay>().apply {
                    repeat(readInt()) {
                        add(PlaylistSectionOverlay.CREATOR.createFromParcel(this@with))
                    }
                },
                if (readInt() == 0) null else readDouble(),
                if (readInt() == 0) null else readInt(),
                readString(),
                if (readInt() == 0) null else readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<PlaylistSectionObject?> = arrayOfNulls(size)
    }
}
