/*
 * Carries a promotion's display fields between Android components by flattening them into a Parcel
 * and rebuilding them from it. writeToParcel writes the thirteen fields in constructor order. The
 * private Parcel constructor, reached through CREATOR, reads them back in that same order, so the
 * two lists must change together. equals, hashCode and toString are written by hand over all
 * thirteen fields because this is a plain class, not a data class.
 */
package app.mart.order

import android.os.Parcel
import android.os.Parcelable
import base.BaseModel

class MartPromotionCodeDisplay (
    var promotionId: Int,
    var promotionName: String,
    var discount: Double,
    var discountType: String,
    var discountFor: String?,
    var shortDescription: String,
    var iconUrl: String,
    var promotionCode: String,
    var promotionType: String,
    var voucherCode: String,
    var promotionLink: String,
    var startDate: String,
    var endDate: String
) : BaseModel(){

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MartPromotionCodeDisplay> {
            override fun createFromParcel(parcel: Parcel) = MartPromotionCodeDisplay(parcel)
            // Returns an array of the requested size filled with nulls, for the framework to fill.
            override fun newArray(size: Int): Array<MartPromotionCodeDisplay?> = arrayOfNulls(size)
        }
    }

    /**
     * Reads each value strictly in write order. Every string except discountFor is asserted with
     * !!, so a parcel holding null in any of those slots throws NullPointerException here.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeInt(promotionId)
        writeString(promotionName)
        writeDouble(discount)
        writeString(discountType)
        // discountFor is the only nullable field. writeString records the null, and readString
        // returns it as null on the way back.
        writeString(discountFor)
        writeString(shortDescription)
        writeString(iconUrl)
        writeString(promotionCode)
        writeString(promotionType)
        writeString(voucherCode)
        writeString(promotionLink)
        writeString(startDate)
        writeString(endDate)
    }
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MartPromotionCodeDisplay) return false
        if (promotionId != other.promotionId) return false
        if (promotionName != other.promotionName) return false
        // Uses compareTo rather than != on the doubles. NaN therefore equals NaN, while 0.0 and
        // -0.0 differ, which matches how Double.hashCode treats them below.
        if (discount.compareTo(other.discount) != 0) return false
        if (discountType != other.discountType) return false
        if (discountFor != other.discountFor) return false
        if (shortDescription != other.shortDescription) return false
        if (iconUrl != other.iconUrl) return false
        if (promotionCode != other.promotionCode) return false
        if (promotionType != other.promotionType) return false
        if (voucherCode != other.voucherCode) return false
        if (promotionLink != other.promotionLink) return false
        if (startDate != other.startDate) return false
        if (endDate != other.endDate) return false
        return true
    }

    override fun hashCode(): Int {
        // Folds the fields in with the usual multiply-by-31 scheme, in the same order equals
        // checks them.
        var result = promotionId.hashCode()
        result = 31 * result + promotionName.hashCode()
        result = 31 * result + discount.hashCode()
        result = 31 * result + discountType.hashCode()
        // A null discountFor adds 0, so two instances that both have null there still hash alike,
        // as equals requires.
        result = 31 * result + (discountFor?.hashCode() ?: 0)
        result = 31 * result + shortDescription.hashCode()
        result = 31 * result + iconUrl.hashCode()
        result = 31 * result + promotionCode.hashCode()
        result = 31 * result + promotionType.hashCode()
        result = 31 * result + voucherCode.hashCode()
        result = 31 * result + promotionLink.hashCode()
        result = 31 * result + startDate.hashCode()
        result = 31 * result + endDate.hashCode()
        return result
    }

    override fun toString(): String {
        return "MartPromotionCodeDisplay(promotionId=$promotionId, promotionName=$promotionName, discount=$discount, discountType=$discountType, discountFor=$discountFor, shortDescription=$shortDescription, iconUrl=$iconUrl, promotionCode=$promotionCode, promotionType=$promotionType, voucherCode=$voucherCode, promotionLink=$promotionLink, startDate=$startDate, endDate=$endDate)"
    }
}
