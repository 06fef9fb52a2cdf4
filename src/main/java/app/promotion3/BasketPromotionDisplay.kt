/*
 * Wraps a single non-null basket identifier, compares and hashes by it alone, and passes it
 * through an Android Parcel as one string.
 */
package app.promotion3

import android.os.Parcel
import android.os.Parcelable
import model.BaseModel

class BasketPromotionDisplay(
    var basketId: String
) : BaseModel() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BasketPromotionDisplay) return false

        if (basketId != other.basketId) return false

        return true
    }

    override fun hashCode(): Int {
        // Delegates to the String hash, which stays consistent with equals checking only basketId.
        return basketId.hashCode()
    }

    override fun toString(): String {
        return "BasketPromotionDisplay(basketId=$basketId)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(basketId)
    }

    companion object CREATOR : Parcelable.Creator<BasketPromotionDisplay> {

        override fun createFromParcel(parcel: Parcel): BasketPromotionDisplay {
            // The !! throws NullPointerException if the string at this position is null, because
            // the constructor takes a non-null String; the writer always stores the non-null
            // basketId there.
            return BasketPromotionDisplay(
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<BasketPromotionDisplay?> {
            return arrayOfNulls<BasketPromotionDisplay>(size)
        }
    }
}
