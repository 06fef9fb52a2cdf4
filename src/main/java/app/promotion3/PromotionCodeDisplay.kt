/*
 * Describes one promotion code with its discount figures, text fields, dates and links, compares
 * and hashes it field by field, and moves it through an Android Parcel. writeToParcel emits an
 * int, a string, a double, a flagged optional double, then thirteen strings. createFromParcel
 * reads the same sequence, so adding, removing or reordering a property means changing both in
 * step. Only maximumDiscount and discountType may be null, and every other string is read back
 * with !!. The transaction class in this package parcels lists of these by calling the two methods
 * directly.
 */
package app.promotion3

import android.os.Parcel
import android.os.Parcelable
import model.BaseModel

/**
 * Because equals, hashCode and toString are written out here, the data class does not generate its
 * own versions, so a new property must be added to each of them by hand.
 */
data class PromotionCodeDisplay(
    var promotionId: Int,
    var promotionName: String,
    var discount: Double,
    var maximumDiscount: Double?,
    var discountType: String?,
    var discountFor: String,
    var shortDescription: String,
    var iconUrl: String,
    var promotionCode: String,
    var promotionType: String,
    var voucherCode: String,
    var promotionLink: String,
    var startDate: String,
    var endDate: String,
    var applicationKey: String,
    var note: String,
    var stockStatus: String,

    ) : BaseModel() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PromotionCodeDisplay) return false

        if (promotionId != other.promotionId) return false
        if (promotionName != other.promotionName) return false
        // compareTo gives Double a total order, so NaN matches NaN and -0.0 differs from 0.0, the
        // same split that Double.hashCode makes below.
        if (discount.compareTo(other.discount) != 0) return false
        // The nullable maximumDiscount is compared with equals on the boxed value, which treats
        // NaN and signed zero the same way compareTo does.
        if (maximumDiscount != other.maximumDiscount) return false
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
        if (applicationKey != other.applicationKey) return false
        if (note != other.note) return false
        if (stockStatus != other.stockStatus) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the properties in declaration order with the multiplier 31; the two nullable ones
        // add 0 when null.
        var result = promotionId.hashCode()
        result = 31 * result + promotionName.hashCode()
        result = 31 * result + discount.hashCode()
        result = 31 * result + (maximumDiscount?.hashCode() ?: 0)
        result = 31 * result + (discountType?.hashCode() ?: 0)
        result = 31 * result + discountFor.hashCode()
        result = 31 * result + shortDescription.hashCode()
        result = 31 * result + iconUrl.hashCode()
        result = 31 * result + promotionCode.hashCode()
        result = 31 * result + promotionType.hashCode()
        result = 31 * result + voucherCode.hashCode()
        result = 31 * result + promotionLink.hashCode()
        result = 31 * result + startDate.hashCode()
        result = 31 * result + endDate.hashCode()
        result = 31 * result + applicationKey.hashCode()
        result = 31 * result + note.hashCode()
        result = 31 * result + stockStatus.hashCode()
        return result
    }

    override fun toString(): String {
        return "PromotionCodeDisplay(promotionId=$promotionId, promotionName=$promotionName, discount=$discount, maximumDiscount=$maximumDiscount, discountType=$discountType, discountFor=$discountFor, shortDescription=$shortDescription, iconUrl=$iconUrl, promotionCode=$promotionCode, promotionType=$promotionType, voucherCode=$voucherCode, promotionLink=$promotionLink, startDate=$startDate, endDate=$endDate, applicationKey=$applicationKey, note=$note, stockStatus=$stockStatus)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(promotionId)
        parcel.writeString(promotionName)
        parcel.writeDouble(discount)
        // Copied to a local so the mutable property can be smart-cast to a non-null Double for
        // writeDouble.
        val maximumDiscount = this.maximumDiscount
        // A leading 1 marks a present value, 0 marks null
        if (maximumDiscount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(maximumDiscount)
        }
        // discountType is written without a flag because writeString stores null directly and
        // readString returns it.
        parcel.writeString(discountType)
        parcel.writeString(discountFor)
        parcel.writeString(shortDescription)
        parcel.writeString(iconUrl)
        parcel.writeString(promotionCode)
        parcel.writeString(promotionType)
        parcel.writeString(voucherCode)
        parcel.writeString(promotionLink)
        parcel.writeString(startDate)
        parcel.writeString(endDate)
        parcel.writeString(applicationKey)
        parcel.writeString(note)
        parcel.writeString(stockStatus)
    }

    companion object CREATOR : Parcelable.Creator<PromotionCodeDisplay> {

        override fun createFromParcel(parcel: Parcel): PromotionCodeDisplay {
            // Arguments are evaluated in order and must match the write sequence. The flag before
            // maximumDiscount decides whether a double is read at all, so a written 0 yields null
            // and moves straight on to discountType. Each !! throws NullPointerException if a
            // non-null property finds a null string at its position.
            return PromotionCodeDisplay(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        /**
         * Returns a null-filled array of the requested size.
         */
        override fun newArray(size: Int): Array<PromotionCodeDisplay?> {
            return arrayOfNulls<PromotionCodeDisplay>(size)
        }
    }
}
