/*
 * Parcelable display model holding twelve tipping strings: labels and error texts in two
 * languages, the amount, the minimum and maximum amounts and a max time, all kept as strings
 * rather than numbers. RatingConfigMapper fills absent values with empty strings, but reading from
 * a parcel can still produce nulls. writeToParcel writes the twelve values in constructor order
 * and TippingConfigDisplayCreator reads them back in that same order. The constructor, the writes
 * and the reads must therefore change together.
 */
package app.rating

import android.os.Parcel
import android.os.Parcelable
import app.model.BaseModel

class TippingConfigDisplay(
    val tippingLabelEn: String?,
    val tippingLabelTh: String?,
    val tippingAmount: String?,
    val tippingAmountLabelEn: String?,
    val tippingAmountLabelTh: String?,
    val tippingMinAmount: String?,
    val tippingMaxAmount: String?,
    private val tippingMaxTime: String?,
    val tippingValidationErrorEn: String?,
    val tippingValidationErrorTh: String?,
    val tipInvalidAmountErrorEn: String?,
    val tipInvalidAmountErrorTh: String?
) : BaseModel() {


    /**
     * tippingMaxTime is private, yet it still takes part in equality, hashing, toString and
     * parceling. It survives a round trip even though code outside the class cannot read it.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        other as? TippingConfigDisplay ?: return false
        if (tippingLabelEn != other.tippingLabelEn) return false
        if (tippingLabelTh != other.tippingLabelTh) return false
        if (tippingAmount != other.tippingAmount) return false
        if (tippingAmountLabelEn != other.tippingAmountLabelEn) return false
        if (tippingAmountLabelTh != other.tippingAmountLabelTh) return false
        if (tippingMinAmount != other.tippingMinAmount) return false
        if (tippingMaxAmount != other.tippingMaxAmount) return false
        if (tippingMaxTime != other.tippingMaxTime) return false
        if (tippingValidationErrorEn != other.tippingValidationErrorEn) return false
        if (tippingValidationErrorTh != other.tippingValidationErrorTh) return false
        if (tipInvalidAmountErrorEn != other.tipInvalidAmountErrorEn) return false
        if (tipInvalidAmountErrorTh != other.tipInvalidAmountErrorTh) return false
        return true
    }

    /**
     * Folds the twelve hashes in declaration order as result = 31 * result + h, a null field
     * adding 0. For example, two objects with every field null both hash to 0, which matches their
     * equality.
     */
    override fun hashCode(): Int {
        var result = tippingLabelEn?.hashCode() ?: 0
        result = 31 * result + (tippingLabelTh?.hashCode() ?: 0)
        result = 31 * result + (tippingAmount?.hashCode() ?: 0)
        result = 31 * result + (tippingAmountLabelEn?.hashCode() ?: 0)
        result = 31 * result + (tippingAmountLabelTh?.hashCode() ?: 0)
        result = 31 * result + (tippingMinAmount?.hashCode() ?: 0)
        result = 31 * result + (tippingMaxAmount?.hashCode() ?: 0)
        result = 31 * result + (tippingMaxTime?.hashCode() ?: 0)
        result = 31 * result + (tippingValidationErrorEn?.hashCode() ?: 0)
        result = 31 * result + (tippingValidationErrorTh?.hashCode() ?: 0)
        result = 31 * result + (tipInvalidAmountErrorEn?.hashCode() ?: 0)
        result = 31 * result + (tipInvalidAmountErrorTh?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TippingConfigDisplay(tippingLabelEn=$tippingLabelEn," +
            " tippingLabelTh=$tippingLabelTh, tippingAmount=$tippingAmount," +
            " tippingAmountLabelEn=$tippingAmountLabelEn," +
            " tippingAmountLabelTh=$tippingAmountLabelTh," +
            " tippingMinAmount=$tippingMinAmount," +
            " tippingMaxAmount=$tippingMaxAmount," +
            " tippingMaxTime=$tippingMaxTime," +
            " tippingValidationErrorEn=$tippingValidationErrorEn," +
            " tippingValidationErrorTh=$tippingValidationErrorTh," +
            " tipInvalidAmountErrorEn=$tipInvalidAmountErrorEn," +
            " tipInvalidAmountErrorTh=$tipInvalidAmountErrorTh)"
    }

    /**
     * No presence flags are needed because Parcel.writeString accepts null and readString returns
     * it. Every slot is a string, so reordering the writes without the reads would not fail; it
     * would silently move values between fields, for instance between the min and max amount.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(tippingLabelEn)
        out.writeString(tippingLabelTh)
        out.writeString(tippingAmount)
        out.writeString(tippingAmountLabelEn)
        out.writeString(tippingAmountLabelTh)
        out.writeString(tippingMinAmount)
        out.writeString(tippingMaxAmount)
        out.writeString(tippingMaxTime)
        out.writeString(tippingValidationErrorEn)
        out.writeString(tippingValidationErrorTh)
        out.writeString(tipInvalidAmountErrorEn)
        out.writeString(tipInvalidAmountErrorTh)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TippingConfigDisplay> = TippingConfigDisplayCreator()
    }

    class TippingConfigDisplayCreator : Parcelable.Creator<TippingConfigDisplay> {
        /**
         * Arguments are evaluated left to right, so the first readString fills tippingLabelEn and
         * the last fills tipInvalidAmountErrorTh.
         */
        override fun createFromParcel(parcel: Parcel): TippingConfigDisplay =
            TippingConfigDisplay(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )

        /**
         * Required by Parcelable.Creator; returns an array of the given size with every slot null.
         */
        override fun newArray(size: Int): Array<TippingConfigDisplay?> = arrayOfNulls(size)
    }
}
