package app.rating2

import app.response.ApiResponse2
import serialization.SerializedName2

/**
 * Every field is nullable, so callers must handle any missing value.
 */
data class CommonConfigsEntity(

    @SerializedName2("SHOP_RATING_TIMEOUT")
    val shopRatingTimeout: String?,

    @SerializedName2("orderIdEn")
    val orderIdEn: String?,

    @SerializedName2("staticLabel1Th")
    val staticLabel1Th: String?,

    @SerializedName2("RATING_TIPPING_TIMEOUT_HRS")
    val ratingTippingTimeoutHrs: String?,

    @SerializedName2("ratingRedirectTimeout")
    val ratingRedirectTimeout: Int?,

    @SerializedName2("staticLabel1En")
    val staticLabel1En: String?,

    @SerializedName2("orderIdTh")
    val orderIdTh: String?
) : ApiResponse2()
