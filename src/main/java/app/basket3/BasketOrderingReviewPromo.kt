/*
 * Plain data holder for a promotion in an ordering review: codes, link, discount amount and type,
 * maximum discount and note, all nullable.
 */
package app.basket3

data class BasketOrderingReviewPromo(
    val promotionId: Int? = null,
    val promotionCode: String? = null,
    val voucherCode: String? = null,
    val promotionLink: String? = null,
    val discountAmount: Double? = null,
    val discountFor: String? = null,
    val discountType: String? = null,
    val maximumDiscount: Double? = null,
    val note: String? = null
)
