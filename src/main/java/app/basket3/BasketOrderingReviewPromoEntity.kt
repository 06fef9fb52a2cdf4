package app.basket3

/**
 * Every field is nullable with a null default, so any key may be absent; the mappers replace these
 * nulls.
 */
data class BasketOrderingReviewPromoEntity(
    @ee.c_2("promotionId")
    val promotionId: Int? = null,

    @ee.c_2("promotionCode")
    val promotionCode: String? = null,

    @ee.c_2("voucherCode")
    val voucherCode: String? = null,

    @ee.c_2("promotionLink")
    val promotionLink: String? = null,

    @ee.c_2("discountAmount")
    val discountAmount: Double? = null,

    @ee.c_2("discountFor")
    val discountFor: String? = null,

    @ee.c_2("discountType")
    val discountType: String? = null,

    @ee.c_2("maximumDiscount")
    val maximumDiscount: Double? = null,

    @ee.c_2("note")
    val note: String? = null
)
