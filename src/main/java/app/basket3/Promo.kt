/*
 * Holds promotion or voucher details with a discount amount, all fields nullable.
 */
package app.basket3

data class Promo(
    val promotionId: Int? = null,
    val promotionCode: String? = null,
    val voucherCode: String? = null,
    val promotionLink: String? = null,
    val discountAmount: Double? = null,
    val discountFor: String? = null,
    val note: String? = null
)
