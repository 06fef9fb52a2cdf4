/*
 * Domain model of one product in a search result, built from MartSearchProductEntity and then
 * turned into a display model. Every field is nullable. After MartSearchEntityMapper, though, the
 * amount limit is always set and the two price fields have passed through orZero and orZeroInt.
 * equals compares all twelve fields and hashCode folds the same twelve in the same order, so a new
 * field must be added to equals, hashCode and toString together.
 */
package mart.search2

class MartSearchProduct (
    val productId: Long? = null,
    val productName: String? = null,
    val productDescription: String? = null,
    val productCapacity: String? = null,
    val productAmountLimit: MartProductAmountLimit? = null,
    val productPhoto: String? = null,
    val productPrice: Double? = null,
    val productStatus: String? = null,
    val isOffline: Boolean? = null,
    val productCategoryId: Long? = null,
    val originalProductPrice: Double? = null,
    val percentDiscountPrice: Int? = null
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MartSearchProduct) return false

        if (productId != other.productId) return false
        if (productName != other.productName) return false
        if (productDescription != other.productDescription) return false
        if (productCapacity != other.productCapacity) return false
        // Compares through MartProductAmountLimit.equals. Products whose limits hold the same
        // values count as equal only if that class compares by value.
        if (productAmountLimit != other.productAmountLimit) return false
        if (productPhoto != other.productPhoto) return false
        if (productPrice != other.productPrice) return false
        if (productStatus != other.productStatus) return false
        if (isOffline != other.isOffline) return false
        if (productCategoryId != other.productCategoryId) return false
        if (originalProductPrice != other.originalProductPrice) return false
        if (percentDiscountPrice != other.percentDiscountPrice) return false

        return true
    }

    /**
     * Null fields add 0. With only productId = 5 set, the result is 5 times 31 to the eleventh
     * power, which overflows and wraps in Int arithmetic.
     */
    override fun hashCode(): Int {
        var result = productId?.hashCode() ?: 0
        result = 31 * result + (productName?.hashCode() ?: 0)
        result = 31 * result + (productDescription?.hashCode() ?: 0)
        result = 31 * result + (productCapacity?.hashCode() ?: 0)
        result = 31 * result + (productAmountLimit?.hashCode() ?: 0)
        result = 31 * result + (productPhoto?.hashCode() ?: 0)
        result = 31 * result + (productPrice?.hashCode() ?: 0)
        result = 31 * result + (productStatus?.hashCode() ?: 0)
        result = 31 * result + (isOffline?.hashCode() ?: 0)
        result = 31 * result + (productCategoryId?.hashCode() ?: 0)
        result = 31 * result + (originalProductPrice?.hashCode() ?: 0)
        result = 31 * result + (percentDiscountPrice?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MartSearchProduct(productId=$productId, productName=$productName, productDescription=$productDescription, productCapacity=$productCapacity, productAmountLimit=$productAmountLimit, productPhoto=$productPhoto, productPrice=$productPrice, productStatus=$productStatus, isOffline=$isOffline, productCategoryId=$productCategoryId, originalProductPrice=$originalProductPrice, percentDiscountPrice=$percentDiscountPrice)"
    }


}
