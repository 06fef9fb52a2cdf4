/*
 * Describes one promotion as a flat record of nullable fields, each defaulted so it can be built
 * without arguments.
 */
package app.promotion2

/**
 * discountFor alone defaults to null; every other text field, dates included, defaults to an empty
 * string.
 */
data class PromotionCode (
    val promotionId: Int? = 0,
    val promotionName: String? = "",
    val discount: Double? = 0.0,
    val maximumDiscount: Double? = 0.0,
    val discountType: String? = "",
    val discountFor: String? = null,
    val shortDescription: String? = "",
    val iconUrl: String? = "",
    val promotionCode: String? = "",
    val promotionType: String? = "",
    val voucherCode: String? = "",
    val promotionLink: String? = "",
    val startDate: String? = "",
    val endDate: String? = "",
    val applicationKey: String? = "",
    val note: String? = "",
    val stockStatus: String? = "",
)
