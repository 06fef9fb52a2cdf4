package app.menu2

import ee.SerializedName2

/**
 * Every property has a default, so the constructor can run with no arguments. Most strings default
 * to empty, but discountFor defaults to null, so a check for an absent value must handle both.
 * Dates stay unparsed strings.
 */
data class PromotionCodeEntity (
    @SerializedName2("promotionId")
    val promotionId: Int? = 0,

    @SerializedName2("promotionName")
    val promotionName: String? = "",

    @SerializedName2("discount")
    val discount: Double? = 0.0,

    @SerializedName2("maximumDiscount")
    val maximumDiscount: Double? = 0.0,

    @SerializedName2("discountType")
    val discountType: String? = "",

    @SerializedName2("discountFor")
    val discountFor: String? = null,

    @SerializedName2("shortDescription")
    val shortDescription: String? = "",

    @SerializedName2("iconUrl")
    val iconUrl: String? = "",

    @SerializedName2("promotionCode")
    val promotionCode: String? = "",

    @SerializedName2("promotionType")
    val promotionType: String? = "",

    @SerializedName2("voucherCode")
    val voucherCode: String? = "",

    @SerializedName2("promotionLink")
    val promotionLink: String? = "",

    @SerializedName2("startDate")
    val startDate: String? = "",

    @SerializedName2("endDate")
    val endDate: String? = "",

    @SerializedName2("code")
    val code: String? = "",

    @SerializedName2("applicationKey")
    val applicationKey: String? = "",

    @SerializedName2("note")
    val note: String? = "",

    @SerializedName2("stockStatus")
    val stockStatus: String? = ""
) {

}
