/*
 * Promotion record deserialised by Gson, with every field nullable and defaulting to null so that
 * missing JSON keys stay null.
 */
package app.basket3

import com.google.gson.annotations.SerializedName

/**
 * Unlike the display model, discountFor is kept here as a raw string rather than the DiscountFor
 * enum.
 */
data class BasketOrderingReviewPromoEntity(
    @SerializedName("promotionId")
    val promotionId: Int? = null,

    @SerializedName("promotionCode")
    val promotionCode: String? = null,

    @SerializedName("voucherCode")
    val voucherCode: String? = null,

    @SerializedName("promotionLink")
    val promotionLink: String? = null,

    @SerializedName("discountAmount")
    val discountAmount: Double? = null,

    @SerializedName("discountFor")
    val discountFor: String? = null,

    @SerializedName("discountType")
    val discountType: String? = null,

    @SerializedName("maximumDiscount")
    val maximumDiscount: Double? = null,

    @SerializedName("note")
    val note: String? = null
)
