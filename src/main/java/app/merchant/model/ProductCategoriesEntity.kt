/*
 * Holds a category's id, name and status parsed from JSON by Gson under the keys named in
 * @SerializedName, each null when absent. Equality, hashing and text form are written by hand over
 * those three fields.
 */
package app.merchant.model

import com.google.gson.annotations.SerializedName

@Suppress("MemberVisibilityCanBePrivate", "unused")
class ProductCategoriesEntity(
        @SerializedName("productCategoryId")
        val productCategoryId: Int? = null,

        @SerializedName("productCategoryName")
        val productCategoryName: String? = null,

        @SerializedName("productCategoryStatus")
        val productCategoryStatus: String? = null
) {


    /**
     * A null field matches only another null, and the first differing field ends the check.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other !is ProductCategoriesEntity) {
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
     * Folds the fields with a factor of 31, counting null as 0: id 1 with name and status null
     * gives 1, then 31, then 961.
     */
    override fun hashCode(): Int {
        var result: Int = productCategoryId?.hashCode() ?: 0
        result = result * 31 + (productCategoryName?.hashCode() ?: 0)
        return result * 31 + (productCategoryStatus?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "ProductCategoriesEntity(" +
                "productCategoryId=" + productCategoryId +
                ", productCategoryName=" + productCategoryName +
                ", productCategoryStatus=" + productCategoryStatus +
                ")"
    }

}
