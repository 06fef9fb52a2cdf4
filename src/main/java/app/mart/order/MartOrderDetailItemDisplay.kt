/*
 * Holds one ordered product line in non-null form and carries it across Android Parcel boundaries.
 * writeToParcel writes the seven fields in constructor order, and the CREATOR companion reads them
 * back in that same order to rebuild an equal instance, so the two lists must always change
 * together. equals, hashCode and toString cover the same seven fields. The three Double prices are
 * compared by total order, so equality agrees with the hash.
 */
package app.mart.order

import android.os.Parcel
import android.os.Parcelable
import model.BaseModel

/**
 * Every field is non-null and has a default, so a line built with no arguments has id 0, empty
 * strings and zero prices.
 */
class MartOrderDetailItemDisplay(
    val productId: Int = 0,
    val productName: String = "",
    val productNote: String = "",
    val quantity: Int = 0,
    val productPrice: Double = 0.0,
    val productTotalPrice: Double = 0.0,
    val originalProductPrice: Double = 0.0
) : BaseModel() {
    /**
     * Kotlin exposes a companion object named CREATOR as a static field, which is where Android
     * looks up the creator when it unparcels this type.
     */
    companion object CREATOR : Parcelable.Creator<MartOrderDetailItemDisplay> {
        override fun createFromParcel(parcel: Parcel): MartOrderDetailItemDisplay {
            // Arguments are read in exactly the order writeToParcel writes them; a mismatch would
            // shift every value into the wrong field. The non-null assertions on the two strings
            // throw if null was read, which a Parcel written by this class cannot hold because
            // both strings are non-null.
            return MartOrderDetailItemDisplay(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble()
            )
        }

        /**
         * Returns an array of nulls of the requested length for the caller to fill; a size of 0
         * gives an empty array.
         */
        override fun newArray(size: Int): Array<MartOrderDetailItemDisplay?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Order here is the wire format that createFromParcel depends on, and flags is ignored.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(this.productId)
        parcel.writeString(this.productName)
        parcel.writeString(this.productNote)
        parcel.writeInt(this.quantity)
        parcel.writeDouble(this.productPrice)
        parcel.writeDouble(this.productTotalPrice)
        parcel.writeDouble(this.originalProductPrice)
    }

    /**
     * Checks identity first, then type, then each field in declaration order, returning false at
     * the first difference.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is MartOrderDetailItemDisplay) return false

        if (productId != other.productId) return false
        if (productName != other.productName) return false
        if (productNote != other.productNote) return false
        if (quantity != other.quantity) return false
        // compareTo treats NaN as equal to NaN and tells 0.0 from -0.0, matching Double.hashCode,
        // whereas plain != would break the equals/hashCode contract for those values.
        if (productPrice.compareTo(other.productPrice) != 0) return false
        if (productTotalPrice.compareTo(other.productTotalPrice) != 0) return false
        if (originalProductPrice.compareTo(other.originalProductPrice) != 0) return false

        return true
    }

    /**
     * Each step multiplies by 31 and adds the next field's hash, wrapping on Int overflow: with
     * productId 5 and every other field at its default (all hash to 0) the result is 5 × 31^6 =
     * 4437518405, which wraps to 142551109.
     */
    override fun hashCode(): Int {
        var result = productId.hashCode()
        result = 31 * result + productName.hashCode()
        result = 31 * result + productNote.hashCode()
        result = 31 * result + quantity.hashCode()
        result = 31 * result + productPrice.hashCode()
        result = 31 * result + productTotalPrice.hashCode()
        result = 31 * result + originalProductPrice.hashCode()
        return result
    }

    override fun toString(): String {
        // The label reads MartMyOrderDetailItemDisplay, so log searches need that text rather than
        // the class name.
        return "MartMyOrderDetailItemDisplay(" +
                "productId=$productId, " +
                "productName=$productName, " +
                "productNote=$productNote, " +
                "quantity=$quantity, " +
                "productPrice=$productPrice, " +
                "productTotalPrice=$productTotalPrice, " +
                "originalProductPrice=$originalProductPrice" +
                ")"
    }
}
