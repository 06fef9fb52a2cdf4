/*
 * Carries optional sharing content and a URL, parcelling them as two nullable strings written and
 * read in the same order; equals and hashCode use both fields.
 */
package app.merchant.model

import android.os.Parcel
import android.os.Parcelable
import base.BaseModel

class SharingShopDisplay(
    val sharingContent: String? = null,
    val sharingUrl: String? = null
) : BaseModel() {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SharingShopDisplay> = SharingShopDisplayCreator()
    }

    class SharingShopDisplayCreator : Parcelable.Creator<SharingShopDisplay> {
        /**
         * Reads content first, then the URL, matching writeToParcel; either may come back null.
         */
        override fun createFromParcel(parcel: Parcel): SharingShopDisplay {
            return SharingShopDisplay(
                sharingContent = parcel.readString(),
                sharingUrl = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SharingShopDisplay?> =
            Array(size) { null }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SharingShopDisplay) return false
        if (this.sharingContent != other.sharingContent) return false
        if (this.sharingUrl != other.sharingUrl) return false
        return true
    }

    /**
     * Null fields count as 0, so an all-null instance hashes to 0. With only sharingUrl "a", the
     * result is 31*0 + 97 = 97.
     */
    override fun hashCode(): Int {
        var result = sharingContent?.hashCode() ?: 0
        result = 31 * result + (sharingUrl?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SharingShopDisplay(" +
            "sharingContent=$sharingContent, " +
            "sharingUrl=$sharingUrl" +
            ")"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(sharingContent)
        out.writeString(sharingUrl)
    }
}
