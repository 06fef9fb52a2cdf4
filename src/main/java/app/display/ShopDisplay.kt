/*
 * Holds a shop's display data in sixteen mutable properties and makes it Parcelable so it can
 * travel through Android Parcels. writeToParcel and ShopDisplayCreator.createFromParcel must
 * handle the fields in exactly the same order, because the Parcel holds no field names. The two
 * lists are written as a count followed by each element, and the nested address and list items
 * write and read themselves through their own parcel code. equals and hashCode cover every
 * property, including the nested address and both lists.
 */
package app.display

import android.os.Parcel
import android.os.Parcelable
import app.model.BaseModel

/**
 * Every String defaults to empty and both lists start empty, so a bare ShopDisplay() is complete;
 * favoriteStatus is the only nullable property.
 */
class ShopDisplay(
    var shopName: String = "",
    var shopDescription: String = "",
    var shopPhotoUrl: String = "",
    var shopPhoneNo: String = "",
    var shopLatitude: String = "",
    var shopLongitude: String = "",
    var shopLandmark: String = "",
    var branchCode: String = "",
    var shopStatus: Boolean = false,
    var address: AddressDisplay = AddressDisplay(),
    var menuCategories: MutableList<MenuCategoriesDisplay> = mutableListOf(),
    var openHours: MutableList<OpenHoursDisplay> = mutableListOf(),
    var favoriteStatus: String? = "",
    var ratingScore: Double = 0.0,
    var formattedRatingTotal: String = "",
    var showRatingFlag: Boolean = false
) : BaseModel(), Parcelable {

    /**
     * Nested address, list items and open hours are compared through their own equals; the lists
     * match only when they hold equal elements in the same order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShopDisplay) return false
        if (shopName != other.shopName) return false
        if (shopDescription != other.shopDescription) return false
        if (shopPhotoUrl != other.shopPhotoUrl) return false
        if (shopPhoneNo != other.shopPhoneNo) return false
        if (shopLatitude != other.shopLatitude) return false
        if (shopLongitude != other.shopLongitude) return false
        if (shopLandmark != other.shopLandmark) return false
        if (branchCode != other.branchCode) return false
        if (shopStatus != other.shopStatus) return false
        if (address != other.address) return false
        if (menuCategories != other.menuCategories) return false
        if (openHours != other.openHours) return false
        if (favoriteStatus != other.favoriteStatus) return false
        // compareTo treats NaN as equal to NaN and 0.0 as different from -0.0, which agrees with
        // Double.hashCode below, so equal objects always hash alike.
        if (ratingScore.compareTo(other.ratingScore) != 0) return false
        if (formattedRatingTotal != other.formattedRatingTotal) return false
        if (showRatingFlag != other.showRatingFlag) return false
        return true
    }

    /**
     * Folds each property in the same order as equals with result = 31 * result + next, letting
     * Int overflow wrap; a true flag adds 1 and a false one adds 0.
     */
    override fun hashCode(): Int {
        var result = shopName.hashCode()
        result = 31 * result + shopDescription.hashCode()
        result = 31 * result + shopPhotoUrl.hashCode()
        result = 31 * result + shopPhoneNo.hashCode()
        result = 31 * result + shopLatitude.hashCode()
        result = 31 * result + shopLongitude.hashCode()
        result = 31 * result + shopLandmark.hashCode()
        result = 31 * result + branchCode.hashCode()
        result = 31 * result + (if (shopStatus) 1 else 0)
        result = 31 * result + address.hashCode()
        result = 31 * result + menuCategories.hashCode()
        result = 31 * result + openHours.hashCode()
        // A null favoriteStatus contributes 0, so null and "" hash differently, just as equals
        // tells them apart.
        result = 31 * result + (favoriteStatus?.hashCode() ?: 0)
        result = 31 * result + ratingScore.hashCode()
        result = 31 * result + formattedRatingTotal.hashCode()
        result = 31 * result + (if (showRatingFlag) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "ShopDisplay(shopName=$shopName, shopDescription=$shopDescription, shopPhotoUrl=$shopPhotoUrl, shopPhoneNo=$shopPhoneNo, shopLatitude=$shopLatitude, shopLongitude=$shopLongitude, shopLandmark=$shopLandmark, branchCode=$branchCode, shopStatus=$shopStatus, address=$address, menuCategories=$menuCategories, openHours=$openHours, favoriteStatus=$favoriteStatus, ratingScore=$ratingScore, formattedRatingTotal=$formattedRatingTotal, showRatingFlag=$showRatingFlag)"
    }

    /**
     * Any field added or moved here must be changed at the same position in createFromParcel, or
     * every later read takes the wrong bytes.
     */
    override fun writeToParcel(dest: Parcel, flags: Int): Unit = with(dest) {
        writeString(shopName)
        writeString(shopDescription)
        writeString(shopPhotoUrl)
        writeString(shopPhoneNo)
        writeString(shopLatitude)
        writeString(shopLongitude)
        writeString(shopLandmark)
        writeString(branchCode)
        writeInt((if (shopStatus) 1 else 0))
        // The address is written inline with no presence flag, which works only because the
        // property cannot be null.
        address.writeToParcel(this, flags)
        // The count comes first so the reader knows how many elements follow; three categories
        // write 3 and then three category records.
        writeInt(menuCategories.size)
        menuCategories.forEach {
            it.writeToParcel(this, flags)
        }
        writeInt(openHours.size)
        openHours.forEach {
            it.writeToParcel(this, flags)
        }
        // favoriteStatus may be null, and readString gives the null back, which is why the reader
        // applies no !! at this position.
        writeString(favoriteStatus)
        writeDouble(ratingScore)
        writeString(formattedRatingTotal)
        writeInt((if (showRatingFlag) 1 else 0))
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShopDisplay> = ShopDisplayCreator()
    }

    class ShopDisplayCreator : Parcelable.Creator<ShopDisplay> {
        /**
         * The non-null Strings are read with !!, so a parcel that holds null at any of those
         * positions throws NullPointerException.
         */
        override fun createFromParcel(source: Parcel): ShopDisplay {
            return ShopDisplay(
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readInt() != 0,
                AddressDisplay.CREATOR.createFromParcel(source),
                ArrayList<MenuCategoriesDisplay>().apply {
                    // Reads the count written before the list and then builds exactly that many
                    // categories, consuming their bytes in order.
                    repeat(source.readInt()) {
                        add(MenuCategoriesDisplay.CREATOR.createFromParcel(source))
                    }
                },
                ArrayList<OpenHoursDisplay>().apply {
                    repeat(source.readInt()) {
                        add(OpenHoursDisplay.CREATOR.createFromParcel(source))
                    }
                },
                source.readString(),
                source.readDouble(),
                source.readString()!!,
                source.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ShopDisplay?> {
            return arrayOfNulls(size)
        }
    }
}
