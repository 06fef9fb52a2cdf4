/*
 * Gson-mapped form of a rejected order line, using the same seven JSON keys as an ordered line.
 * Every property is nullable with a null default, so any field the server leaves out arrives as
 * null. equals and hashCode go over all seven values in declaration order, and toString prints
 * them for logging.
 */
package app.mart.order

import com.google.gson.annotations.SerializedName

class MartOrderDetailRejectedItemEntity(
    @SerializedName("productId") val productId: Int? = null,
    @SerializedName("productName") val productName: String? = null,
    @SerializedName("productNote") val productNote: String? = null,
    @SerializedName("quantity") val quantity: Int? = null,
    @SerializedName("productPrice") val productPrice: Double? = null,
    @SerializedName("productTotalPrice") val productTotalPrice: Double? = null,
    @SerializedName("originalProductPrice") val originalProductPrice: Double? = null
) {
    /**
     * Equal only when every one of the seven nullable fields matches, with null matching null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is MartOrderDetailRejectedItemEntity) return false

        if (productId != other.productId) return false
        if (productName != other.productName) return false
        if (productNote != other.productNote) return false
        if (quantity != other.quantity) return false
        // The nullable prices are compared with !=, unlike the compareTo check in the display
        // class.
        if (productPrice != other.productPrice) return false
        if (productTotalPrice != other.productTotalPrice) return false
        if (originalProductPrice != other.originalProductPrice) return false

        return true
    }

    /**
     * Nulls add 0 at each step; productName "a" (hash 97) with all else null gives 97 × 31^5 =
     * 2772537487, which wraps to -1522429809.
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
        // The printed label is MartMyOrderDetailRejectedItemEntity.
        return "MartMyOrderDetailRejectedItemEntity(" +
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
