/*
 * Groups a category's id, name and status with an optional grouping and product list, and
 * compares, hashes and prints all five fields by hand. The grouping and products are private, so
 * outside code sees them only through toString.
 */
package app.merchant.model

@Suppress("MemberVisibilityCanBePrivate", "unused")
class ProductCategories(
        private val productCategoryGrouping: ProductCategoryGrouping? = null,
        val productCategoryId: Int? = null,
        val productCategoryName: String? = null,
        val productCategoryStatus: String? = null,
        private val products: List<Product>? = null
) {


    /**
     * products is compared as a list, element by element in order using Product.equals, so the
     * same products in another order make two categories unequal. ProductCategoryGrouping defines
     * no equals, so two groupings match only when both are null or are the same instance.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other !is ProductCategories) {
            return false
        }

        if (productCategoryGrouping != other.productCategoryGrouping) {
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

        if (products != other.products) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        var result: Int = productCategoryGrouping?.hashCode() ?: 0
        result = result * 31 + (productCategoryId?.hashCode() ?: 0)
        result = result * 31 + (productCategoryName?.hashCode() ?: 0)
        result = result * 31 + (productCategoryStatus?.hashCode() ?: 0)
        return result * 31 + (products?.hashCode() ?: 0)
    }

    /**
     * The products list prints each element through Product.toString.
     */
    override fun toString(): String {
        return "ProductCategories(" +
                "productCategoryGrouping=" + productCategoryGrouping +
                ", productCategoryId=" + productCategoryId +
                ", productCategoryName=" + productCategoryName +
                ", productCategoryStatus=" + productCategoryStatus +
                ", products=" + products +
                ")"
    }

}
