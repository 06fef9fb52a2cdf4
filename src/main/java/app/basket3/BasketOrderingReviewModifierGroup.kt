/*
 * Nullable modifier group of a basket review line, with its total price and sub-items.
 */
package app.basket3

data class BasketOrderingReviewModifierGroup(

	val groupId: String? = null,

	val groupName: String? = null,

	val groupTotalPrice: Double? = null,

	val subItems: List<BasketSubItems>? = null
)
