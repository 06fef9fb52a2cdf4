/*
 * Carries a category's id, name and status as non-null display values, and can be written to an
 * Android Parcel and rebuilt from one. writeToParcel and the nested creator must handle the three
 * fields in the same order, because a Parcel is read back sequentially.
 */
package app.merchant.model

import android.os.Parcel
import android.os.Parcelable
import ij.BaseModel

@Suppress("MemberVisibilityCanBePrivate", "CanBeParameter", "unused")
class ProductCategoriesDisplay(
        val productCategoryId: Int = 0,
        val productCategoryName: String = "",
        val productCategoryStatus: String = ""
) : BaseModel() {


    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other !is ProductCategoriesDisplay) {
            return false
        }

        if (productCategoryId != other.productCategoryId) {
            return false
        }

        if (productCategoryName != other.productCategoryName) {
            return false
        }

        if (productCategoryStatus != other.productCategoryStatus) {
            return false
        }

        return true
    }

    /**
     * With the defaults, id 0 and the two empty strings each hash to 0, so a default instance
     * hashes to 0.
     */
    override fun hashCode(): Int {
        var result: Int = productCategoryId.hashCode()
        result = result * 31 + productCategoryName.hashCode()
        return result * 31 + productCategoryStatus.hashCode()
    }

    override fun toString(): String {
        return "ProductCategoriesDisplay(" +
                "productCategoryId=" + productCategoryId +
                ", productCategoryName=" + productCategoryName +
                ", productCategoryStatus=" + productCategoryStatus +
                ")"
    }

    /**
     * The write order (id, name, status) must match the read order in createFromParcel exactly.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(productCategoryId)
        out.writeString(productCategoryName)
        out.writeString(productCategoryStatus)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductCategoriesDisplay> = ProductCategoriesDisplayCreator()
    }

    class ProductCategoriesDisplayCreator : Parcelable.Creator<ProductCategoriesDisplay> {
        /**
         * Arguments are evaluated left to right, so the reads happen in write order; !! throws if
         * a null string sits where a name or status is expected.
         */
        override fun createFromParcel(source: Parcel): ProductCategoriesDisplay {
            return ProductCategoriesDisplay(
                    source.readInt(),  //productCategoryId
                    source.readString()!!,  //productCategoryName
                    source.readString()!!   //productCategoryStatus
            )
        }

        /**
         * Returns a typed array of the requested size filled with null, as Parcelable.Creator
         * requires.
         */
        override fun newArray(size: Int): Array<ProductCategoriesDisplay?> {
            return arrayOfNulls(size)
        }
    }
}
