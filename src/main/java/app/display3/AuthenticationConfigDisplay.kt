/*
 * Holds configuration strings plus an optional integer taxonomyExpiry as a mutable value that can
 * travel through a Parcel. The strings are terms text, preference categories, help links, delivery
 * labels and service toggles. equals and hashCode cover all eighteen fields, so changing any var
 * after an instance is stored in a HashSet or used as a HashMap key leaves it under a stale hash.
 * writeToParcel defines the layout: seventeen strings, then taxonomyExpiry as a presence flag
 * followed by the value only when present. The nested creator reads this back in the same order,
 * so adding, removing or reordering a field means changing both sides together.
 */
package app.display3

import android.os.Parcel
import android.os.Parcelable
import app.base.EmptyModule

class AuthenticationConfigDisplay(
    var termAndCondition: String = "",
    var termAndConditionEn: String = "",
    var preferenceCategory: String = "",
    var preferenceCategoryMart: String = "",
    var helpLinkTh: String = "",
    var helpLinkEn: String = "",
    var orderReviewSummary: String? = "",
    var landingDeliveryTime: String? = "",
    var landingDeliveryDistance: String? = "",
    var merchantDeliveryTime: String? = "",
    var merchantDeliveryFee: String? = "",
    var merchantDeliveryDistance: String? = "",
    var expressServiceToggle: String? = "",
    var martServiceToggle: String? = "",
    var otaServiceToggle: String? = "",
    var foodServiceToggle: String? = "",
    var popupToggle: String? = "",
    var taxonomyExpiry : Int? = 0
) : EmptyModule(), Parcelable {

    /**
     * Returns 0 because no field carries a file descriptor, the only content flag Parcelable
     * defines.
     */
    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AuthenticationConfigDisplay) return false

        if (termAndCondition != other.termAndCondition) return false
        if (termAndConditionEn != other.termAndConditionEn) return false
        if (preferenceCategory != other.preferenceCategory) return false
        if (preferenceCategoryMart != other.preferenceCategoryMart) return false
        if (helpLinkTh != other.helpLinkTh) return false
        if (helpLinkEn != other.helpLinkEn) return false
        if (orderReviewSummary != other.orderReviewSummary) return false
        if (landingDeliveryTime != other.landingDeliveryTime) return false
        if (landingDeliveryDistance != other.landingDeliveryDistance) return false
        if (merchantDeliveryTime != other.merchantDeliveryTime) return false
        if (merchantDeliveryFee != other.merchantDeliveryFee) return false
        if (merchantDeliveryDistance != other.merchantDeliveryDistance) return false
        if (expressServiceToggle != other.expressServiceToggle) return false
        if (martServiceToggle != other.martServiceToggle) return false
        if (otaServiceToggle != other.otaServiceToggle) return false
        if (foodServiceToggle != other.foodServiceToggle) return false
        if (popupToggle != other.popupToggle) return false
        // taxonomyExpiry is an Int?, and != compares values, so two equal numbers match even as
        // separate boxed objects, and null equals only null.
        if (taxonomyExpiry != other.taxonomyExpiry) return false

        return true
    }

    override fun hashCode(): Int {
        // The first six fields are non-null and hash directly; from orderReviewSummary on, each
        // nullable field adds 0 when it is null.
        var result = termAndCondition.hashCode()
        result = 31 * result + termAndConditionEn.hashCode()
        result = 31 * result + preferenceCategory.hashCode()
        result = 31 * result + preferenceCategoryMart.hashCode()
        result = 31 * result + helpLinkTh.hashCode()
        result = 31 * result + helpLinkEn.hashCode()
        result = 31 * result + (orderReviewSummary?.hashCode() ?: 0)
        result = 31 * result + (landingDeliveryTime?.hashCode() ?: 0)
        result = 31 * result + (landingDeliveryDistance?.hashCode() ?: 0)
        result = 31 * result + (merchantDeliveryTime?.hashCode() ?: 0)
        result = 31 * result + (merchantDeliveryFee?.hashCode() ?: 0)
        result = 31 * result + (merchantDeliveryDistance?.hashCode() ?: 0)
        result = 31 * result + (expressServiceToggle?.hashCode() ?: 0)
        result = 31 * result + (martServiceToggle?.hashCode() ?: 0)
        result = 31 * result + (otaServiceToggle?.hashCode() ?: 0)
        result = 31 * result + (foodServiceToggle?.hashCode() ?: 0)
        result = 31 * result + (popupToggle?.hashCode() ?: 0)
        result = 31 * result + (taxonomyExpiry?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return ("AuthenticationConfigDisplay(" +
                "termAndCondition=$termAndCondition, " +
                "termAndConditionEn=$termAndConditionEn, " +
                "preferenceCategory=$preferenceCategory, " +
                "preferenceCategoryMart=$preferenceCategoryMart, " +
                "helpLinkTh=$helpLinkTh, " +
                "helpLinkEn=$helpLinkEn, " +
                "orderReviewSummary=$orderReviewSummary, " +
                "landingDeliveryTime=$landingDeliveryTime, " +
                "landingDeliveryDistance=$landingDeliveryDistance, " +
                "merchantDeliveryTime=$merchantDeliveryTime, " +
                "merchantDeliveryFee=$merchantDeliveryFee, " +
                "merchantDeliveryDistance=$merchantDeliveryDistance, " +
                "expressServiceToggle=$expressServiceToggle, " +
                "martServiceToggle=$martServiceToggle, " +
                "otaServiceToggle=$otaServiceToggle, " +
                "foodServiceToggle=$foodServiceToggle, " +
                "popupToggle=$popupToggle, " +
                "taxonomyExpiry=$taxonomyExpiry)")
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(termAndCondition)
        out.writeString(termAndConditionEn)
        out.writeString(preferenceCategory)
        out.writeString(preferenceCategoryMart)
        out.writeString(helpLinkTh)
        out.writeString(helpLinkEn)
        // writeString accepts null for these nullable fields, and readString on the reading side
        // returns it as null.
        out.writeString(orderReviewSummary)
        out.writeString(landingDeliveryTime)
        out.writeString(landingDeliveryDistance)
        out.writeString(merchantDeliveryTime)
        out.writeString(merchantDeliveryFee)
        out.writeString(merchantDeliveryDistance)
        out.writeString(expressServiceToggle)
        out.writeString(martServiceToggle)
        out.writeString(otaServiceToggle)
        out.writeString(foodServiceToggle)
        out.writeString(popupToggle)
        // Presence flag first, then the value when there is one
        val expiry = taxonomyExpiry
        // Copying the var into a local lets this null check smart-cast it to Int, which the
        // compiler does not do for a mutable property.
        if (expiry == null) {
            out.writeInt(0)
        } else {
            // For example, 30 is written as the int 1 followed by 30, while null is written as a
            // lone 0 with nothing after it.
            out.writeInt(1)
            out.writeInt(expiry)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AuthenticationConfigDisplay> = AuthenticationConfigDisplayCreator()
    }

    class AuthenticationConfigDisplayCreator : Parcelable.Creator<AuthenticationConfigDisplay> {
        override fun createFromParcel(parcel: Parcel): AuthenticationConfigDisplay {
            // Named arguments are evaluated in the order written, so this list sets the read order
            // and must match writeToParcel exactly. The first six fields were written from
            // non-null Strings, and a null in any of those slots throws at the non-null assertion.
            // For taxonomyExpiry the flag is read first, and the second readInt runs only when the
            // flag is nonzero. This consumes exactly the one or two ints that writeToParcel
            // produced and leaves the parcel positioned after them.
            return AuthenticationConfigDisplay(
                termAndCondition = parcel.readString()!!,
                termAndConditionEn = parcel.readString()!!,
                preferenceCategory = parcel.readString()!!,
                preferenceCategoryMart = parcel.readString()!!,
                helpLinkTh = parcel.readString()!!,
                helpLinkEn = parcel.readString()!!,
                orderReviewSummary = parcel.readString(),
                landingDeliveryTime = parcel.readString(),
                landingDeliveryDistance = parcel.readString(),
                merchantDeliveryTime = parcel.readString(),
                merchantDeliveryFee = parcel.readString(),
                merchantDeliveryDistance = parcel.readString(),
                expressServiceToggle = parcel.readString(),
                martServiceToggle = parcel.readString(),
                otaServiceToggle = parcel.readString(),
                foodServiceToggle = parcel.readString(),
                popupToggle = parcel.readString(),
                taxonomyExpiry = if (parcel.readInt() != 0) parcel.readInt() else null
            )

        }

        /**
         * Android uses this to allocate arrays of this type, and every slot starts out null.
         */
        override fun newArray(size: Int): Array<AuthenticationConfigDisplay?> = arrayOfNulls(size)
    }
}
