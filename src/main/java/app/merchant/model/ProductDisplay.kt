/*
 * Carries a product in display form, with most fields non-null and defaulted, and writes it to and
 * rebuilds it from an Android Parcel. writeToParcel and ProductDisplayCreator must agree on the
 * exact order and encoding of all eleven fields, including the nested amount limit, which parcels
 * itself. A Parcel is read back sequentially, so a single mismatch shifts every later value.
 * Equality, hashing and toString cover the same eleven fields.
 */
package app.merchant.model

import android.os.Parcel
import android.os.Parcelable
import ij.BaseModel
import mart.search2.MartProductAmountLimitDisplay

@Suppress("MemberVisibilityCanBePrivate", "CanBeParameter", "unused")
class ProductDisplay(
        val productId: Long = 0,
        val productName: String = "",
        val productDescription: String = "",
        val productCapacity: String? = "",
        val productAmountLimit: MartProductAmountLimitDisplay = MartProductAmountLimitDisplay(),
        val productPhoto: String = "",
        val productPrice: Double = 0.0,
        val originalProductPrice: Double? = 0.0,
        val percentDiscountPrice: Int? = 0,
        val productStatus: Boolean = false,
        val isOffline: Boolean = true
) : BaseModel() {


    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other !is ProductDisplay) {
            return false
        }

        if (productId != other.productId) {
            return false
        }

        if (productName != other.productName) {
            return false
        }

        if (productDescription != other.productDescription) {
            return false
        }

        if (productCapacity != other.productCapacity) {
            return false
        }

        if (productAmountLimit != other.productAmountLimit) {
            return false
        }

        if (productPhoto != other.productPhoto) {
            return false
        }

        // compareTo uses Double's total order, so NaN equals NaN and -0.0 differs from 0.0,
        // matching what Double.hashCode gives below.
        if (productPrice.compareTo(other.productPrice) != 0) {
            return false
        }

        if (originalProductPrice != other.originalProductPrice) {
            return false
        }

        if (percentDiscountPrice != other.percentDiscountPrice) {
            return false
        }

        if (productStatus != other.productStatus) {
            return false
        }

        if (isOffline != other.isOffline) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        var result: Int = productId.hashCode()
        result = result * 31 + productName.hashCode()
        result = result * 31 + productDescription.hashCode()
        result = result * 31 + (productCapacity?.hashCode() ?: 0)
        result = result * 31 + productAmountLimit.hashCode()
        result = result * 31 + productPhoto.hashCode()
        result = result * 31 + productPrice.hashCode()
        result = result * 31 + (originalProductPrice?.hashCode() ?: 0)
        result = result * 31 + (percentDiscountPrice?.hashCode() ?: 0)
        // Booleans contribute 1 for true and 0 for false, so two products that differ only in
        // isOffline hash exactly 1 apart.
        result = result * 31 + if (productStatus) 1 else 0
        return result * 31 + if (isOffline) 1 else 0
    }

    override fun toString(): String {
        return "ProductDisplay(" +
                "productId=" + productId +
                ", productName=" + productName +
                ", productDescription=" + productDescription +
                ", productCapacity=" + productCapacity +
                ", productAmountLimit=" + productAmountLimit +
                ", productPhoto=" + productPhoto +
                ", productPrice=" + productPrice +
                ", originalProductPrice=" + originalProductPrice +
                ", percentDiscountPrice=" + percentDiscountPrice +
                ", productStatus=" + productStatus +
                ", isOffline=" + isOffline +
                ")"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(productId)
        out.writeString(productName)
        out.writeString(productDescription)
        out.writeString(productCapacity)
        // The amount limit writes its own fields inline at this point in the stream, and
        // createFromParcel reads them back through MartProductAmountLimitDisplay.CREATOR at the
        // same position.
        productAmountLimit.writeToParcel(out, flags)
        out.writeString(productPhoto)
        out.writeDouble(productPrice)
        // Nullable numbers use a presence flag: 0 alone for null, or 1 followed by the value. For
        // originalProductPrice = 19.5 the stream gets 1 then 19.5; for null it gets just 0, with
        // no double slot.
        if (originalProductPrice == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(originalProductPrice)
        }
        if (percentDiscountPrice == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(percentDiscountPrice)
        }
        // Booleans are written as ints, 1 for true and 0 for false, and read back as "not 0".
        out.writeInt(if (productStatus) 1 else 0)
        out.writeInt(if (isOffline) 1 else 0)
    }

    companion object {
        @JvmField val CREATOR : Parcelable.Creator<ProductDisplay> = ProductDisplayCreator()
    }

    class ProductDisplayCreator : Parcelable.Creator<ProductDisplay> {
        override fun createFromParcel(source: Parcel): ProductDisplay {
            // Kotlin evaluates these arguments left to right, so each read consumes the stream in
            // write order, and each flag read decides whether the following value is read at all.
            // !! throws when a non-null string field finds null, while productCapacity is read as
            // nullable.
            return ProductDisplay(
                    source.readLong(),  //productId
                    source.readString()!!,  //productName
                    source.readString()!!,  //productDescription
                    source.readString(),  //productCapacity
                    MartProductAmountLimitDisplay.CREATOR.createFromParcel(source),  //productAmountLimit
                    source.readString()!!,  //productPhoto
                    source.readDouble(),  //productPrice
                    if (source.readInt() == 0) null else source.readDouble(),  //originalProductPrice
                    if (source.readInt() == 0) null else source.readInt(),  //percentDiscountPrice
                    source.readInt() != 0,  //productStatus
                    source.readInt() != 0  //isOffline
            )
        }

        /**
         * Supplies a typed array of the requested size filled with null, as Parcelable.Creator
         * requires.
         */
        override fun newArray(size: Int): Array<ProductDisplay?> {
            return arrayOfNulls(size)
        }
    }
}
