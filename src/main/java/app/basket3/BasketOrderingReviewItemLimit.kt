/*
 * Plain holder of an item's purchase limit; both fields may be null.
 */
package app.basket3

data class BasketOrderingReviewItemLimit(
        val isItemUnlimit: Boolean? = null,
        val purchasingAmountLimit: Int? = null
)
