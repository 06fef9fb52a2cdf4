/*
 * Describes one order line as it arrives in JSON, with Gson mapping each key through
 * @SerializedName onto a property of the same name. Every property is nullable and defaults to
 * null, so a key missing from the payload stays null instead of turning into zero or an empty
 * string. equals, hashCode and toString all walk the seven fields in declaration order.
 */
package app.mart.order

import com.google.gson.annotations.SerializedName

/**
 * The JSON keys are written out explicitly, so renaming a Kotlin property does not change the key
 * Gson reads.
 */
class MartOrderDetailItemEntity(
    @SerializedName("productId") val productId: Int? = null,
    @SerializedName("productName") val productName: String? = null,
    @SerializedName("productNote") val productNote: String? = null,
    @SerializedName("quantity") val quantity: Int? = null,
    @SerializedName("productPrice") val productPrice: Double? = null,
    @SerializedName("productTotalPrice") val productTotalPrice: Double? = null,
    @SerializedName("originalProductPrice") val originalProductPrice: Double? = null
) {
    /**
     * A null field equals only a null field; two entities are equal when all seven values match
     * pairwise.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is MartOrderDetailItemEntity) return false

        if (productId != other.productId) return false
        if (productName != other.productName) return false
        if (productNote != other.productNote) return false
        if (quantity != other.quantity) return false
        // The prices are nullable Doubles compared with !=, not with compareTo as the display
        // class does.
        if (productPrice != other.productPrice) return false
        if (productTotalPrice != other.productTotalPrice) return false
        if (originalProductPrice != other.originalProductPrice) return false

        return true
    }

    /**
     * A null field adds 0, the same as a zero-hash value, so an all-null entity hashes to 0;
     * productId 2 with everything else null gives 2 × 31^6 = 1775007362, which fits in an Int.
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
        // The label says MartMyOrderDetailItemEntity rather than the class name.
        return "MartMyOrderDetailItemEntity(" +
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
