package app.ads.model

import serialization.SerializedName2

/**
 * Coordinates and distance arrive as strings, unlike the Double coordinates in AdsProfileEntity,
 * so parse them before arithmetic. Properties merchantID and shopID read keys "merchantId" and
 * "shopId".
 */
data class ShopsListEntity(
    @SerializedName2("objectName") val objectName: String?,
    @SerializedName2("sortSequence") val sortSequence: Int?,
    @SerializedName2("merchantId") val merchantID: Int?,
    @SerializedName2("merchantName") val merchantName: String?,
    @SerializedName2("shopId") val shopID: Int?,
    @SerializedName2("shopName") val shopName: String?,
    @SerializedName2("shopDescription") val shopDescription: String?,
    @SerializedName2("shopLatitude") val shopLatitude: String?,
    @SerializedName2("shopLongitude") val shopLongitude: String?,
    @SerializedName2("shopPhoto") val shopPhoto: String?,
    @SerializedName2("shopStatus") val shopStatus: String?,
    @SerializedName2("distance") val distance: String?,
    @SerializedName2("duration") val duration: Int?,
    @SerializedName2("enableStatus") val enableStatus: String?,
    @SerializedName2("overlay") val overlay: List<OverlayEntity>?,
    @SerializedName2("ratingScore") val ratingScore: Double?,
    @SerializedName2("showRatingFlag") val showRatingFlag: Boolean?
)
