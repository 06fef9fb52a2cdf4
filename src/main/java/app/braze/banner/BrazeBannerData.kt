/*
 * Holds one banner entry read from JSON through the SerializedName keys and makes it Parcelable so
 * it can be written to and rebuilt from a Parcel. The properties are private, so other code
 * reaches them only through equality, hashing, toString and the parcel round trip. writeToParcel
 * and CREATOR must handle fields in the same order with the same null flags, or each later field
 * is read from the wrong position.
 */
package app.braze.banner

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor; an explicit null
 * stays null instead of taking the default.
 */
class BrazeBannerData(
        @SerializedName("id")
        private val bannerId: String? = "",
        @SerializedName("imageUrl")
        private val imageUrl: String? = "",
        @SerializedName("url")
        private val url: String? = "",
        @SerializedName("sortSeq")
        private val sortSeq: Int? = 0,
        @SerializedName("sectionName")
        private val sectionName: String? = "",
        @SerializedName("function")
        private val function: String? = "",
        @SerializedName("isOpenWebview")
        private val openWebview: Boolean? = false,
        @SerializedName("createTimestamp")
        private val createTimestamp: String? = ""
) : Parcelable {
    /**
     * Two banners are equal only when all eight properties match, with null matching only null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BrazeBannerData) return false
        if (bannerId != other.bannerId) return false
        if (imageUrl != other.imageUrl) return false
        if (url != other.url) return false
        if (sortSeq != other.sortSeq) return false
        if (sectionName != other.sectionName) return false
        if (function != other.function) return false
        if (openWebview != other.openWebview) return false
        if (createTimestamp != other.createTimestamp) return false
        return true
    }

    override fun hashCode(): Int {
        // Folds the same eight properties as equals with the multiplier 31, each null adding 0, so
        // equal objects hash alike.
        var result = bannerId?.hashCode() ?: 0
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        result = 31 * result + (url?.hashCode() ?: 0)
        result = 31 * result + (sortSeq?.hashCode() ?: 0)
        result = 31 * result + (sectionName?.hashCode() ?: 0)
        result = 31 * result + (function?.hashCode() ?: 0)
        result = 31 * result + (openWebview?.hashCode() ?: 0)
        result = 31 * result + (createTimestamp?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
            "FlutterBrazeBannerData(" +
                    "id=$bannerId, " +
                    "imageUrl=$imageUrl, " +
                    "url=$url, " +
                    "sortSeq=$sortSeq, " +
                    "sectionName=$sectionName, " +
                    "function=$function, " +
                    "isOpenWebview=$openWebview, " +
                    "createTimestamp=$createTimestamp" +
                    ")"

    override fun writeToParcel(
            parcel: Parcel,
            flags: Int
    ) =
            with(parcel) {
                writeString(bannerId)
                writeString(imageUrl)
                writeString(url)
                // A nullable Int is written as a presence flag followed by the value: sortSeq 5
                // writes 1, 5 and a null sortSeq writes only 0.
                if (sortSeq == null) writeInt(0)
                else {
                    writeInt(1)
                    writeInt(sortSeq)
                }
                writeString(sectionName)
                writeString(function)
                // openWebview uses the same flag, followed by 1 or 0 for the boolean, so true
                // writes 1, 1 and false writes 1, 0.
                if (openWebview == null) writeInt(0)
                else {
                    writeInt(1)
                    writeInt(if (openWebview) 1 else 0)
                }
                writeString(createTimestamp)
            }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField val CREATOR =
                object : Parcelable.Creator<BrazeBannerData> {
                    // Reads in writeToParcel's order; for sortSeq and openWebview the first
                    // readInt is the flag and the value is read only when the flag is nonzero, so
                    // a 0 flag yields null.
                    override fun createFromParcel(parcel: Parcel): BrazeBannerData =
                            BrazeBannerData(
                                    bannerId = parcel.readString(),
                                    imageUrl = parcel.readString(),
                                    url = parcel.readString(),
                                    sortSeq = if (parcel.readInt() == 0) null else parcel.readInt(),
                                    sectionName = parcel.readString(),
                                    function = parcel.readString(),
                                    openWebview = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                                    createTimestamp = parcel.readString()
                            )

                    override fun newArray(size: Int): Array<BrazeBannerData?> = arrayOfNulls(size)
                }
    }
}
