/*
 * Carries one promotion or voucher as read by Gson, whose @SerializedName annotations bind each
 * property to the JSON key of the same name. Every property is read-only; most default to empty
 * text or zero, while discountFor defaults to null.
 */
package app.menu2

import com.google.gson.annotations.SerializedName

/**
 * Holds values only: start and end dates stay as strings, and no method here applies discount or
 * caps it by maximumDiscount.
 */
data class PromotionCodeEntity (
    @SerializedName("promotionId")
    val promotionId: Int? = 0,

    @SerializedName("promotionName")
    val promotionName: String? = "",

    @SerializedName("discount")
    val discount: Double? = 0.0,

    @SerializedName("maximumDiscount")
    val maximumDiscount: Double? = 0.0,

    @SerializedName("discountType")
    val discountType: String? = "",

    @SerializedName("discountFor")
    val discountFor: String? = null,

    @SerializedName("shortDescription")
    val shortDescription: String? = "",

    @SerializedName("iconUrl")
    val iconUrl: String? = "",

    @SerializedName("promotionCode")
    val promotionCode: String? = "",

    @SerializedName("promotionType")
    val promotionType: String? = "",

    @SerializedName("voucherCode")
    val voucherCode: String? = "",

    @SerializedName("promotionLink")
    val promotionLink: String? = "",

    @SerializedName("startDate")
    val startDate: String? = "",

    @SerializedName("endDate")
    val endDate: String? = "",

    @SerializedName("code")
    val code: String? = "",

    @SerializedName("applicationKey")
    val applicationKey: String? = "",

    @SerializedName("note")
    val note: String? = "",

    @SerializedName("stockStatus")
    val stockStatus: String? = ""
) {

}
