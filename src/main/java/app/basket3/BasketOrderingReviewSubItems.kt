/*
 * Line item of an ordering review; every field is nullable and defaults to null.
 */
package app.basket3

data class BasketOrderingReviewSubItems(
    val itemId: String? = null,
    val itemName: String? = null,
    val itemPrice: Double? = null,
    val quantity: Int? = null,
    val sumItemPrice: Double? = null
)
