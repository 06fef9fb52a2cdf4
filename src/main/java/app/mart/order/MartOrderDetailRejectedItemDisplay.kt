/*
 * Non-null, parcelable form of a rejected order line, shaped the same as the ordered-line display
 * class. writeToParcel and the CREATOR companion must keep the same field order: id, name, note,
 * quantity, then the three prices. Value equality compares prices with Double.compareTo, which
 * keeps it consistent with hashCode for NaN and signed zero.
 */
package app.mart.order

import android.os.Parcel
import android.os.Parcelable
import model.BaseModel

/**
 * Defaults of 0, empty string and 0.0 let this display form hold a line even when source values
 * are absent.
 */
class MartOrderDetailRejectedItemDisplay(
    val productId: Int = 0,
    val productName: String = "",
    val productNote: String = "",
    val quantity: Int = 0,
    val productPrice: Double = 0.0,
    val productTotalPrice: Double = 0.0,
    val originalProductPrice: Double = 0.0
) : BaseModel() {
    /**
     * A companion named CREATOR becomes the static field Android uses to unparcel this type.
     */
    companion object CREATOR : Parcelable.Creator<MartOrderDetailRejectedItemDisplay> {
        override fun createFromParcel(parcel: Parcel): MartOrderDetailRejectedItemDisplay {
            // Reads in the exact order writeToParcel writes. The two string reads are asserted
            // non-null; that holds for Parcels this class writes, because both strings are
            // non-null properties.
            return MartOrderDetailRejectedItemDisplay(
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
         * Gives back an all-null array of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): Array<MartOrderDetailRejectedItemDisplay?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * This sequence is the Parcel layout, and reordering it without changing createFromParcel
     * corrupts the rebuilt object; flags is not used.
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
     * Returns early on identity, rejects other types, then stops at the first field that differs.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is MartOrderDetailRejectedItemDisplay) return false

        if (productId != other.productId) return false
        if (productName != other.productName) return false
        if (productNote != other.productNote) return false
        if (quantity != other.quantity) return false
        // compareTo gives a total order, so NaN equals NaN and 0.0 differs from -0.0, the same
        // split Double.hashCode makes.
        if (productPrice.compareTo(other.productPrice) != 0) return false
        if (productTotalPrice.compareTo(other.productTotalPrice) != 0) return false
        if (originalProductPrice.compareTo(other.originalProductPrice) != 0) return false

        return true
    }

    /**
     * A fully defaulted instance hashes to 0, since 0, "" and 0.0 all hash to 0; quantity 3 alone
     * gives 3 × 31^3 = 89373.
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
        // The printed label is MartMyOrderDetailRejectedItemDisplay.
        return "MartMyOrderDetailRejectedItemDisplay(" +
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
