/*
 * Holds one shop search result ready for the screen and carries it between Android components
 * through a Parcel. Every field is non-null except shopStatus. A Parcel holds no field names, so
 * writeToParcel and the CREATOR's createFromParcel must handle the same fields in the same order
 * with the same types; adding, removing or reordering a field means changing both together.
 * Overlays travel through writeParcelable together with their class, while products are written
 * inline and rebuilt by MartSearchProductDisplay.CREATOR. equals, hashCode and toString cover all
 * seventeen fields.
 */
package mart.search2

import android.os.Parcel
import android.os.Parcelable
import model.BaseModel
import overlay2.OverlayDataDisplay

/**
 * Every parameter has a default, so a bare MartSearchShopDisplay() gets zeros, empty strings,
 * empty lists, a null shopStatus and a false showRatingFlag.
 */
class MartSearchShopDisplay(
    val sortSequence: Int = 0,
    val merchantId: Long = 0,
    val merchantName: String = "",
    val shopId: Long = 0,
    val shopName: String = "",
    val shopDescription: String = "",
    val shopCategoryName: String = "",
    val shopLatitude: String = "",
    val shopLongitude: String = "",
    val distance: String = "",
    val shopPhoto: String = "",
    val shopStatus: String? = null,
    val enableStatus: String = "",
    val overlay: List<OverlayDataDisplay> = listOf(),
    val productList: List<MartSearchProductDisplay> = listOf(),
    val ratingScore: Double = 0.0,
    val showRatingFlag: Boolean = false
) : BaseModel() {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MartSearchShopDisplay> = object : Parcelable.Creator<MartSearchShopDisplay> {
            // readParcelable yields nullable elements, so casting the built list to
            // List<OverlayDataDisplay> is unchecked.
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): MartSearchShopDisplay {
                // Every string except shopStatus is read with !!, so a null written for any of
                // them throws NullPointerException here. Only shopStatus can round-trip as null.
                return MartSearchShopDisplay(
                    sortSequence = parcel.readInt(),
                    merchantId = parcel.readLong(),
                    merchantName = parcel.readString()!!,
                    shopId = parcel.readLong(),
                    shopName = parcel.readString()!!,
                    shopDescription = parcel.readString()!!,
                    shopCategoryName = parcel.readString()!!,
                    shopLatitude = parcel.readString()!!,
                    shopLongitude = parcel.readString()!!,
                    distance = parcel.readString()!!,
                    shopPhoto = parcel.readString()!!,
                    shopStatus = parcel.readString(),
                    enableStatus = parcel.readString()!!,
                    overlay = List(parcel.readInt()) {
                        // The count read just before sizes the list, and List(n) runs this block n
                        // times in order. The class name stored by writeParcelable is resolved
                        // with this class's loader.
                        parcel.readParcelable<OverlayDataDisplay>(MartSearchShopDisplay::class.java.classLoader)
                    } as List<OverlayDataDisplay>,
                    productList = List(parcel.readInt()) {
                        // Products carry no class name because they are written by their own
                        // writeToParcel, so they must be rebuilt with this CREATOR, not with
                        // readParcelable.
                        MartSearchProductDisplay.CREATOR.createFromParcel(parcel)
                    },
                    ratingScore = parcel.readDouble(),
                    showRatingFlag = parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<MartSearchShopDisplay?> {
                // Android uses this to allocate typed arrays when it unparcels arrays of this
                // class; the slots start null.
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The write order below must mirror the reads in createFromParcel exactly. A single
        // swapped pair, such as shopLatitude and shopLongitude, would silently exchange their
        // values.
        out.writeInt(sortSequence)
        out.writeLong(merchantId)
        out.writeString(merchantName)
        out.writeLong(shopId)
        out.writeString(shopName)
        out.writeString(shopDescription)
        out.writeString(shopCategoryName)
        out.writeString(shopLatitude)
        out.writeString(shopLongitude)
        out.writeString(distance)
        out.writeString(shopPhoto)
        // writeString accepts null here, which matches the read without !! for shopStatus.
        out.writeString(shopStatus)
        out.writeString(enableStatus)
        // The size prefix lets List(parcel.readInt()) know how many items follow. An empty list
        // writes only 0.
        out.writeInt(overlay.size)
        for (item in overlay) {
            out.writeParcelable(item, flags)
        }
        out.writeInt(productList.size)
        for (item in productList) {
            // Written inline with no type tag, which pairs with MartSearchProductDisplay.CREATOR
            // on the read side.
            item.writeToParcel(out, flags)
        }
        out.writeDouble(ratingScore)
        // The Boolean is stored as 1 or 0, and the reader treats any non-zero value as true.
        out.writeInt(if (showRatingFlag) 1 else 0)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MartSearchShopDisplay) return false

        if (sortSequence != other.sortSequence) return false
        if (merchantId != other.merchantId) return false
        if (merchantName != other.merchantName) return false
        if (shopId != other.shopId) return false
        if (shopName != other.shopName) return false
        if (shopDescription != other.shopDescription) return false
        if (shopCategoryName != other.shopCategoryName) return false
        if (shopLatitude != other.shopLatitude) return false
        if (shopLongitude != other.shopLongitude) return false
        if (distance != other.distance) return false
        if (shopPhoto != other.shopPhoto) return false
        if (shopStatus != other.shopStatus) return false
        if (enableStatus != other.enableStatus) return false
        if (overlay != other.overlay) return false
        if (productList != other.productList) return false
        // compareTo rather than == makes NaN equal to NaN and 0.0 unequal to -0.0, which agrees
        // with Double.hashCode at the ratingScore step below.
        if (ratingScore.compareTo(other.ratingScore) != 0) return false
        if (showRatingFlag != other.showRatingFlag) return false

        return true
    }

    override fun hashCode(): Int {
        // A 31-based polynomial over the same fields that equals checks, with Int overflow
        // wrapping around. Objects that are equal therefore always get equal hashes.
        var result = sortSequence.hashCode()
        result = 31 * result + merchantId.hashCode()
        result = 31 * result + merchantName.hashCode()
        result = 31 * result + shopId.hashCode()
        result = 31 * result + shopName.hashCode()
        result = 31 * result + shopDescription.hashCode()
        result = 31 * result + shopCategoryName.hashCode()
        result = 31 * result + shopLatitude.hashCode()
        result = 31 * result + shopLongitude.hashCode()
        result = 31 * result + distance.hashCode()
        result = 31 * result + shopPhoto.hashCode()
        result = 31 * result + (shopStatus?.hashCode() ?: 0)
        result = 31 * result + enableStatus.hashCode()
        result = 31 * result + overlay.hashCode()
        result = 31 * result + productList.hashCode()
        result = 31 * result + ratingScore.hashCode()
        result = 31 * result + (if (showRatingFlag) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "MartSearchShopDisplay(sortSequence=$sortSequence, merchantId=$merchantId, merchantName=$merchantName, shopId=$shopId, shopName=$shopName, shopDescription=$shopDescription, shopCategoryName=$shopCategoryName, shopLatitude=$shopLatitude, shopLongitude=$shopLongitude, distance=$distance, shopPhoto=$shopPhoto, shopStatus=$shopStatus, enableStatus=$enableStatus, overlay=$overlay, productList=$productList, ratingScore=$ratingScore, showRatingFlag=$showRatingFlag)"
    }
}
