/*
 * Parcelable form of the six rating configuration strings, so it can travel through Android
 * Bundles and Intents. writeToParcel writes the fields in constructor order, and the nested
 * creator reads them back by position into the same constructor slots. A Parcel carries no field
 * names, so the write list and the read list must stay aligned. Only the two staticLabel1 values
 * are public, while equality, hashing and toString still cover all six fields.
 */
package app.rating

import android.os.Parcel
import android.os.Parcelable
import model.BaseModel

class CommonConfigsDisplay constructor(private val shopRatingTimeout: String?,
                         private val orderIdEn: String?,
                         val staticLabel1Th: String?,
                         private val ratingRedirectTimeout: String?,
                         val staticLabel1En: String?,
                         private val orderIdTh: String?
): BaseModel() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CommonConfigsDisplay) return false
        if (shopRatingTimeout != other.shopRatingTimeout) return false
        if (orderIdEn != other.orderIdEn) return false
        if (staticLabel1Th != other.staticLabel1Th) return false
        if (ratingRedirectTimeout != other.ratingRedirectTimeout) return false
        if (staticLabel1En != other.staticLabel1En) return false
        if (orderIdTh != other.orderIdTh) return false
        return true
    }

    override fun hashCode(): Int {
        var result = shopRatingTimeout?.hashCode() ?: 0
        result = 31 * result + (orderIdEn?.hashCode() ?: 0)
        result = 31 * result + (staticLabel1Th?.hashCode() ?: 0)
        result = 31 * result + (ratingRedirectTimeout?.hashCode() ?: 0)
        result = 31 * result + (staticLabel1En?.hashCode() ?: 0)
        result = 31 * result + (orderIdTh?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CommonConfigsDisplay(shopRatingTimeout=$shopRatingTimeout, orderIDEn=$orderIdEn, staticLabel1Th=$staticLabel1Th, ratingRedirectTimeout=$ratingRedirectTimeout, staticLabel1En=$staticLabel1En, orderIDTh=$orderIdTh)"
    }


    /**
     * Adding a field means appending a write here and a matching read at the same position in
     * createFromParcel. A mismatch shifts every later value into the wrong property.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(shopRatingTimeout)
        out.writeString(orderIdEn)
        out.writeString(staticLabel1Th)
        out.writeString(ratingRedirectTimeout)
        out.writeString(staticLabel1En)
        out.writeString(orderIdTh)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<CommonConfigsDisplay> = CommonConfigsDisplayCreator()
    }

    class CommonConfigsDisplayCreator : Parcelable.Creator<CommonConfigsDisplay> {
        override fun createFromParcel(parcel: Parcel): CommonConfigsDisplay {
            // Each readString consumes the next written string, so argument k receives the k-th
            // field written above. A null that was written is read back as null.
            return CommonConfigsDisplay(parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<CommonConfigsDisplay?> {
            // Returns an array of the requested size holding only nulls, for the framework to
            // fill.
            return arrayOfNulls(size)
        }
    }

}
