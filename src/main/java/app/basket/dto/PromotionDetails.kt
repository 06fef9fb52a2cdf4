package app.basket.dto

import ee.c_2

/**
 * Every field has a default, so the class can be created without arguments.
 */
class PromotionDetails {
    @c_2("promotionId") private
    var promotionId: Int = 0

    @c_2("promotionCode") private
    var promotionCode: String = ""

    @c_2("voucherCode") private
    var voucherCode: String = ""

    @c_2("promotionLink") private
    var promotionLink: String = ""

    @c_2("discountAmount") private
    var discountAmount: Double = 0.0

    @c_2("discountType") private
    var discountType: String = ""

    @c_2("note") private
    var note: String = ""
}
