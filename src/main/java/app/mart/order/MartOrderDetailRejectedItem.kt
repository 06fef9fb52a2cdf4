/*
 * Models a rejected order line with the same seven fields as an ordered line, all nullable. There
 * are no defaults, so every caller must pass all seven values, even when they are null. equals,
 * hashCode and toString treat every field by value, with null allowed everywhere.
 */
package app.mart.order

/**
 * With no default values, this class has no no-argument constructor, which sets it apart from the
 * entity classes.
 */
class MartOrderDetailRejectedItem(
    val productId: Int?,
    val productName: String?,
    val productNote: String?,
    val quantity: Int?,
    val productPrice: Double?,
    val productTotalPrice: Double?,
    val originalProductPrice: Double?
) {
    /**
     * Two rejected items are equal when every field matches, with null counting as equal to null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is MartOrderDetailRejectedItem) return false

        if (productId != other.productId) return false
        if (productName != other.productName) return false
        if (productNote != other.productNote) return false
        if (quantity != other.quantity) return false
        if (productPrice != other.productPrice) return false
        if (productTotalPrice != other.productTotalPrice) return false
        if (originalProductPrice != other.originalProductPrice) return false

        return true
    }

    /**
     * Folds the seven field hashes with multiplier 31, and null counts as 0; productId 1 with all
     * else null gives 31^6 = 887503681.
     */
    override fun hashCode(): Int {
        var result = (productId?.hashCode() ?: 0)
        result = 31 * result + (productName?.hashCode() ?: 0)
        result = 31 * result + (productNote?.hashCode() ?: 0)
        result = 31 * result + (quantity?.hashCode() ?: 0)
        result = 31 * result + (productPrice?.hashCode() ?: 0)
        result = 31 * result + (productTotalPrice?.hashCode() ?: 0)
        result = 31 * result + (originalProductPrice?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // The label printed is MartMyOrderDetailRejectedItem.
        return "MartMyOrderDetailRejectedItem(" +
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
