/*
 * Holds the promotion data nested in BasketPromoRequest: ids, codes, link, discount amount and
 * type, and a note.
 */
package app.basket.dto

import com.google.gson.annotations.SerializedName

/**
 * The no-argument constructor lets Gson keep these defaults (0, empty strings, 0.0) for keys
 * missing from incoming JSON.
 */
class PromotionDetails {
    @SerializedName("promotionId") private
    var promotionId: Int = 0

    @SerializedName("promotionCode") private
    var promotionCode: String = ""

    @SerializedName("voucherCode") private
    var voucherCode: String = ""

    @SerializedName("promotionLink") private
    var promotionLink: String = ""

    @SerializedName("discountAmount") private
    var discountAmount: Double = 0.0

    @SerializedName("discountType") private
    var discountType: String = ""

    @SerializedName("note") private
    var note: String = ""
}
