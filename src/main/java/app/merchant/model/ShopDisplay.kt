/*
 * Holds a shop's display data and passes it between Android components as a Parcelable. The
 * private parcel constructor reads values in exactly the order that writeToParcel writes them, and
 * CREATOR exposes that constructor to the framework. The nested address, VAT address, category and
 * opening-hour objects write and read themselves through their own writeToParcel and CREATOR, so
 * their formats are part of this one too. equals, hashCode and toString are written out by hand
 * and cover all twenty properties.
 */
package app.merchant.model

import android.os.Parcel
import android.os.Parcelable
import app.model.BaseModel

/**
 * favoriteStatus is the only mutable property, and it takes part in equals and hashCode. Changing
 * it while an instance sits in a hash-based set or map key breaks lookups for that entry.
 */
class ShopDisplay(
        val shopId: Long? = null,
        val shopName: String = "",
        val shopDescription: String = "",
        val shopPhoto: String = "",
        val shopPhoneNo: String = "",
        val shopLatitude: String = "",
        val shopLongitude: String = "",
        val shopLandmark: String = "",
        val branchCode: String = "",
        private val shopEmail: String = "",
        private val shopEmailCC: List<String> = emptyList(),
        val shopStatus: String = "",
        var favoriteStatus: String = "",
        val address: AddressDisplay = AddressDisplay(),
        private val vatAddress: VatAddressDisplay = VatAddressDisplay(),
        val productCategories: List<ProductCategoriesDisplay> = emptyList(),
        val openHours: List<OpenHoursDisplay> = emptyList(),
        val ratingScore: Double = 0.0,
        val formattedRatingTotal: String = "",
        val showRatingFlag: Boolean = false
) : BaseModel(), Parcelable {
    /**
     * Arguments are positional and must follow both the primary constructor's parameter order and
     * writeToParcel's write order. Reordering either one silently shifts every later value. Each
     * !! throws if a string slot comes back null.
     */
    private constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readLong(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.createStringArrayList()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            AddressDisplay.CREATOR.createFromParcel(parcel),
            VatAddressDisplay.CREATOR.createFromParcel(parcel),
            (1..parcel.readInt()).map { ProductCategoriesDisplay.CREATOR.createFromParcel(parcel) }.toMutableList(),
            (1..parcel.readInt()).map { OpenHoursDisplay.CREATOR.createFromParcel(parcel) }.toMutableList(),
            parcel.readDouble(),
            parcel.readString()!!,
            parcel.readInt() != 0
    )

    /**
     * The write order here is the parcel format, and the constructor above must mirror it. The
     * flags are passed on unchanged to the nested objects.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Presence marker for the nullable id
        if (shopId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(shopId)
        }
        out.writeString(shopName)
        out.writeString(shopDescription)
        out.writeString(shopPhoto)
        out.writeString(shopPhoneNo)
        out.writeString(shopLatitude)
        out.writeString(shopLongitude)
        out.writeString(shopLandmark)
        out.writeString(branchCode)
        out.writeString(shopEmail)
        out.writeStringList(shopEmailCC)
        out.writeString(shopStatus)
        out.writeString(favoriteStatus)
        address.writeToParcel(out, flags)
        vatAddress.writeToParcel(out, flags)
        // The size is written before the elements so the reader knows how many to read, and the
        // same applies to openHours below.
        out.writeInt(productCategories.size)
        for (productCategory in productCategories) {
            productCategory.writeToParcel(out, flags)
        }
        out.writeInt(openHours.size)
        for (openHour in openHours) {
            openHour.writeToParcel(out, flags)
        }
        out.writeDouble(ratingScore)
        out.writeString(formattedRatingTotal)
        out.writeInt(if (showRatingFlag) 1 else 0)
    }

    class ShopDisplayCreator : Parcelable.Creator<ShopDisplay> {
        override fun createFromParcel(parcel: Parcel) = ShopDisplay(parcel)
        override fun newArray(size: Int) = arrayOfNulls<ShopDisplay?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShopDisplay> = ShopDisplayCreator()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShopDisplay) return false
        if (shopId != other.shopId) return false
        if (shopName != other.shopName) return false
        if (shopDescription != other.shopDescription) return false
        if (shopPhoto != other.shopPhoto) return false
        if (shopPhoneNo != other.shopPhoneNo) return false
        if (shopLatitude != other.shopLatitude) return false
        if (shopLongitude != other.shopLongitude) return false
        if (shopLandmark != other.shopLandmark) return false
        if (branchCode != other.branchCode) return false
        if (shopEmail != other.shopEmail) return false
        if (shopEmailCC != other.shopEmailCC) return false
        if (shopStatus != other.shopStatus) return false
        if (favoriteStatus != other.favoriteStatus) return false
        if (address != other.address) return false
        if (vatAddress != other.vatAddress) return false
        if (productCategories != other.productCategories) return false
        if (openHours != other.openHours) return false
        // compareTo treats NaN as equal to NaN and separates 0.0 from -0.0. This matches
        // Double.hashCode, so equal objects keep equal hashes.
        if (ratingScore.compareTo(other.ratingScore) != 0) return false
        if (formattedRatingTotal != other.formattedRatingTotal) return false
        return showRatingFlag == other.showRatingFlag
    }

    override fun hashCode(): Int {
        // A null id contributes 0. Each later property is folded in as result * 31 + hash, with
        // Int overflow wrapping around.
        var result = shopId?.hashCode() ?: 0
        result = 31 * result + shopName.hashCode()
        result = 31 * result + shopDescription.hashCode()
        result = 31 * result + shopPhoto.hashCode()
        result = 31 * result + shopPhoneNo.hashCode()
        result = 31 * result + shopLatitude.hashCode()
        result = 31 * result + shopLongitude.hashCode()
        result = 31 * result + shopLandmark.hashCode()
        result = 31 * result + branchCode.hashCode()
        result = 31 * result + shopEmail.hashCode()
        result = 31 * result + shopEmailCC.hashCode()
        result = 31 * result + shopStatus.hashCode()
        result = 31 * result + favoriteStatus.hashCode()
        result = 31 * result + address.hashCode()
        result = 31 * result + vatAddress.hashCode()
        result = 31 * result + productCategories.hashCode()
        result = 31 * result + openHours.hashCode()
        result = 31 * result + ratingScore.hashCode()
        result = 31 * result + formattedRatingTotal.hashCode()
        // The flag adds 1 for true and 0 for false, mirroring how it is parcelled.
        result = 31 * result + (if (showRatingFlag) 1 else 0)
        return result
    }

    override fun toString(): String {
        // The private email fields and the VAT address are included in this string as well.
        return "ShopDisplay(shopId=$shopId, shopName=$shopName, shopDescription=$shopDescription, shopPhoto=$shopPhoto, shopPhoneNo=$shopPhoneNo, shopLatitude=$shopLatitude, shopLongitude=$shopLongitude, shopLandmark=$shopLandmark, branchCode=$branchCode, shopEmail=$shopEmail, shopEmailCC=$shopEmailCC, shopStatus=$shopStatus, favoriteStatus=$favoriteStatus, address=$address, vatAddress=$vatAddress, productCategories=$productCategories, openHours=$openHours, ratingScore=$ratingScore, formattedRatingTotal=$formattedRatingTotal, showRatingFlag=$showRatingFlag)"
    }


}
