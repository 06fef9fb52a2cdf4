/*
 * Holds a nullable validity flag that defaults to false and compares and hashes by it. It is
 * parceled as a presence int followed, when non-null, by 1 for true or 0 for false, and
 * createFromParcel reads the same one or two ints back.
 */
package app.promotion3

import android.os.Parcel
import android.os.Parcelable
import model.BaseModel

class PromotionCodeValidationDisplay(
    var isValid: Boolean? = false
) : BaseModel() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PromotionCodeValidationDisplay) return false

        if (isValid != other.isValid) return false

        return true
    }

    override fun hashCode(): Int {
        // Null hashes to 0 through Kotlin's nullable hashCode, while true and false take Boolean's
        // 1231 and 1237.
        return isValid.hashCode()
    }

    override fun toString(): String {
        return "PromotionCodeValidationDisplay(isValid=$isValid)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val isValid = this.isValid
        // A leading 1 marks a present value, 0 marks null
        if (isValid == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isValid) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<PromotionCodeValidationDisplay> {

        override fun createFromParcel(parcel: Parcel): PromotionCodeValidationDisplay {
            // A leading 0 gives null. Otherwise any non-zero second int gives true, so a written
            // 1, 1 reads back as true and 1, 0 as false.
            return PromotionCodeValidationDisplay(
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<PromotionCodeValidationDisplay?> {
            return arrayOfNulls<PromotionCodeValidationDisplay>(size)
        }
    }
}
