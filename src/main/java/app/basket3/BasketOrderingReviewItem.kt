/*
 * Holds one basket item for order review: identity, text, photo, prices, discount, quantity, note,
 * amount limit and modifier groups, each nullable and defaulting to null.
 */
package app.basket3

data class BasketOrderingReviewItem(
  val itemId: Long? = null,
  val itemName: String? = null,
  val itemDescription: String? = null,
  val itemCapacity: String? = null,
  val itemAmountLimit: BasketOrderingReviewItemLimit? = null,
  val itemPhoto: String? = null,
  val itemPrice: Double? = null,
  val itemNote: String? = null,
  val itemQuantity: Int? = null,
  val modifierGroup: List<BasketOrderingReviewModifierGroup>? = null,
  val itemOriginalPrice: Double? = null,
  val itemPercentDiscountPrice: Int? = null,
)
