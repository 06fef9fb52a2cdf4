/*
 * Gson-mapped wire form of an item purchase limit whose fields stay null when the JSON omits them;
 * equality compares both fields, and hashing treats a null field as 0.
 */
package app.basket3

import com.google.gson.annotations.SerializedName

class BasketOrderingReviewItemLimitEntity (
    @SerializedName("isItemUnlimit")
    val itemUnlimit: Boolean? = null,
    @SerializedName("purchasingAmountLimit")
    val purchasingAmountLimit: Int? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BasketOrderingReviewItemLimitEntity) return false
        if (itemUnlimit != other.itemUnlimit) return false
        if (purchasingAmountLimit != other.purchasingAmountLimit) return false
        return true
    }
    override fun hashCode(): Int {
        // Kotlin's nullable hashCode gives 0 for null, so an entity with both fields null hashes
        // to 0.
        var result = itemUnlimit.hashCode()
        result = 31 * result + purchasingAmountLimit.hashCode()
        return result
    }
    override fun toString(): String =
        "BasketOrderingReviewItemLimitEntity(isItemUnlimit=$itemUnlimit, purchasingAmountLimit=$purchasingAmountLimit)"
}
