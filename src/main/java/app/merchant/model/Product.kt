/*
 * Holds a product as nullable values, any of which may be absent, with equality, hashing and text
 * form written by hand over all eleven constructor fields. Two products are equal only when every
 * field matches, including the nested amount limit, which is compared through its own equals.
 * hashCode folds the same fields in the same order, so equal products hash alike. toString lists
 * every field and prints null for missing ones.
 */
package app.merchant.model

import mart.search2.MartProductAmountLimit

@Suppress("MemberVisibilityCanBePrivate", "unused")
class Product(
        val productId: Long?=null,
        val productName: String?=null,
        val productDescription: String?=null,
        val productCapacity: String?=null,
        val productAmountLimit: MartProductAmountLimit?=null,
        val productPhoto: String?=null,
        val productPrice: Double?=null,
        val originalProductPrice: Double?=null,
        val percentDiscountPrice: Int?=null,
        val productStatus: String?=null,
        val isOffline: Boolean?=null
) {


    /**
     * Checks fields in constructor order and returns false at the first mismatch; null matches
     * only null, so two products built with no arguments are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other !is Product) {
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

        if (productPrice != other.productPrice) {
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

    /**
     * Starts from productId's hash, then for each later field multiplies by 31 and adds that
     * field's hash, or 0 when it is null; with every field null the result stays 0, and Int
     * overflow simply wraps. Any field added or removed must change here and in equals together,
     * or equal products could hash differently.
     */
    override fun hashCode(): Int {
        var result: Int = productId?.hashCode() ?: 0
        result = result * 31 + (productName?.hashCode() ?: 0)
        result = result * 31 + (productDescription?.hashCode() ?: 0)
        result = result * 31 + (productCapacity?.hashCode() ?: 0)
        result = result * 31 + (productAmountLimit?.hashCode() ?: 0)
        result = result * 31 + (productPhoto?.hashCode() ?: 0)
        result = result * 31 + (productPrice?.hashCode() ?: 0)
        result = result * 31 + (originalProductPrice?.hashCode() ?: 0)
        result = result * 31 + (percentDiscountPrice?.hashCode() ?: 0)
        result = result * 31 + (productStatus?.hashCode() ?: 0)
        return result * 31 + (isOffline?.hashCode() ?: 0)
    }

    /**
     * Prints each field in constructor order, so a missing value shows as null.
     */
    override fun toString(): String {
        return "Product(" +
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

}
