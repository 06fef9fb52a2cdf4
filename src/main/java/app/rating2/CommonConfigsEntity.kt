/*
 * Gson model for the common rating configuration block, mapping mixed-case JSON keys onto
 * properties; every field is nullable. Timeouts and labels arrive as strings, except
 * ratingRedirectTimeout, which is an Int.
 */
package app.rating2

import app.response.ApiResponse2
import com.google.gson.annotations.SerializedName

data class CommonConfigsEntity(

    @SerializedName("SHOP_RATING_TIMEOUT")
    val shopRatingTimeout: String?,

    @SerializedName("orderIdEn")
    val orderIdEn: String?,

    @SerializedName("staticLabel1Th")
    val staticLabel1Th: String?,

    @SerializedName("RATING_TIPPING_TIMEOUT_HRS")
    val ratingTippingTimeoutHrs: String?,

    @SerializedName("ratingRedirectTimeout")
    val ratingRedirectTimeout: Int?,

    @SerializedName("staticLabel1En")
    val staticLabel1En: String?,

    @SerializedName("orderIdTh")
    val orderIdTh: String?
) : ApiResponse2()
